/*
 * Covers the capture preview, the photo preview, gallery picking and the history grid, using files
 * created in CameraViewModel's folders. Saves are checked as rows in the content resolver's
 * MediaStore collections, shares through the chooser intent, and history saving as a file moved
 * into the history folder. environment() resets state that Robolectric keeps across tests in one
 * process: FileProvider's cached roots and the MIME map the fake MediaStore uses. Tests that
 * change global switches (the ad-init result, ad enabling, the watermark flag) put them back in
 * finally blocks so later tests see the defaults. CopyingBitmap is used only by the gallery test,
 * which renders a watermark.
 */
package cn.cyroro.yjgsyxj

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.AppApi
import backend.BackendServer
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.data.AppConfigData
import cn.cyroro.yjgsyxj.app.data.CameraPreviewData
import cn.cyroro.yjgsyxj.ui.activity.AppHistoryActivity
import cn.cyroro.yjgsyxj.ui.activity.MemberActivity
import cn.cyroro.yjgsyxj.ui.activity.PhotoPreviewActivity
import cn.cyroro.yjgsyxj.ui.activity.TakePreViewActivity
import cn.cyroro.yjgsyxj.ui.activity.main.MainActivity
import cn.cyroro.yjgsyxj.ui.activity.main.MainFragment
import cn.cyroro.yjgsyxj.ui.dialog.UnlockEditLoadingDialog
import cn.cyroro.yjgsyxj.vm.CameraViewModel
import com.blankj.utilcode.util.FileUtils
import com.daldero.library.ads.AdsManager
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowLegacyBitmap
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

class PreviewJobTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Created lazily, so createDirs runs inside the test after the app is set up; JUnit makes a
     * new test instance, and so a new view model, for each test.
     */
    private val vm by lazy { CameraViewModel().apply { createDirs() } }
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    private val videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    /**
     * Only the VIP flag varies; the other fields turn on VIP, ads and the first splash and turn
     * off VIP login and the second splash.
     */
    private fun config(vip: Int) = AppConfigData(vipIsValid = vip, _isEnabledVip = 1, _isEnabledVipLogin = 0, _isShowAd = 1, _isShowSplash = 1, _isShowSplash2 = 0)
    /**
     * Writes a 40×30 JPEG at quality 90, and use closes the stream afterwards.
     */
    private fun jpeg(out: java.io.OutputStream) = out.use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    private fun preview(data: CameraPreviewData) =
        launch(TakePreViewActivity::class.java, Intent(app, TakePreViewActivity::class.java).putExtra("data", data).putExtra("isHistory", true)).get()
    /**
     * Counts the rows in a media collection; the !! fails the test if the provider returns no
     * cursor.
     */
    private fun album(uri: Uri) = app.contentResolver.query(uri, null, null, null, null)!!.use { it.count }
    /**
     * Returns false while no toast has been shown, so it can be polled in waitUntil.
     */
    private fun toast(text: String) = ShadowToast.getLatestToast()?.let { findText(it.view, text) } != null
    /**
     * Unwraps the chooser's EXTRA_INTENT and reduces it to its action, MIME type and the authority
     * of the shared stream URI.
     */
    private fun shared(intent: Intent) = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.let { listOf(it.action, it.type, it.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority) }
    /**
     * The expected triple for a JPEG shared through the app's FileProvider.
     */
    private val sharedJpeg = listOf(Intent.ACTION_SEND, "image/jpeg", "cn.cyroro.yjgsyxj.fileProvider")

    private fun tap(v: View) {
        Thread.sleep(510)
        v.performClick()
        // idle runs the work the click posted to the main looper before the test goes on.
        idle()
    }

    @Before
    fun environment() {
        // FileProvider keeps the roots it read first (an earlier test's temp folders)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Robolectric's fake MediaStore wants a known extension for the MIME type; blankj sends image/* with .JPG (a device takes it)
        shadowOf(MimeTypeMap.getSingleton()).apply {
            // clearMappings removes Robolectric's defaults, so only these three extensions resolve
            // to a type.
            clearMappings(); addExtensionMimeTypeMapping("JPG", "image/*"); addExtensionMimeTypeMapping("jpg", "image/jpeg"); addExtensionMimeTypeMapping("mp4", "video/mp4")
        }
    }

    @Test
    fun photoSaveShareAndHistory() {
        // A VIP config lets the history toggle act directly instead of opening the member screen.
        MMKVConstant.appConfigData = config(vip = 1)
        val file = vm.createPhotoFile().apply { jpeg(outputStream()) }
        val activity = preview(CameraPreviewData(0, file))
        activity.mBind.rlVipHistorySave.performClick()
        assertTrue(MMKVConstant.historySave)
        activity.mBind.btnLeftCamera.performClick()
        assertEquals(sharedJpeg, shared(shadowOf(activity).nextStartedActivity))
        activity.mBind.btnSaveCamera.performClick()
        idle()
        // Saving shows the toast and finishes the preview.
        assertTrue(toast("已保存到手机相册！") && activity.isFinishing)
        assertEquals(1, album(images))
        // With historySave on, saving moves the capture into the history folder rather than
        // copying it.
        assertTrue(!file.exists() && File(vm.historyDirFile, file.name).exists())
    }

    @Test
    fun videoPlaysAndSavesAfterUnlockAd() {
        MMKVConstant.appConfigData = config(vip = 0)
        // 64 zero bytes are enough because ShadowMediaPlayer plays from the registered MediaInfo,
        // not from the file's content.
        val file = vm.createVideoFile().apply { writeBytes(ByteArray(64)) }
        // The registered media info gives a 5000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.toString()), ShadowMediaPlayer.MediaInfo(5000, 0))
        val players = mutableListOf<MediaPlayer>()
        // Collects every player created, so the test can check that exactly one exists and is
        // playing.
        ShadowMediaPlayer.setCreateListener { p, _ -> players += p }
        val activity = preview(CameraPreviewData(1, file))
        idle()
        assertTrue(activity.mBind.videoView.isShown && players.single().isPlaying)
        activity.mBind.rlVipHistorySave.performClick()
        // A non-VIP user is sent to MemberActivity, and historySave stays false.
        assertEquals(MemberActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(MMKVConstant.historySave)
        val init = AdsManager.initAdsResult.value
        try {
            // An init result of 0 makes the unlock ad fail with a toast, and nothing is saved.
            AdsManager.initAdsResult.value = 0L
            activity.mBind.btnSaveCamera.performClick()
            waitUntil { toast("解锁失败，请稍后重试") }
            assertEquals(0, album(videos))
            AdsManager.initAdsResult.value = System.currentTimeMillis() // as WelcomeActivity posts it
            activity.mBind.btnSaveCamera.performClick()
            // The save waits until the unlock ad has played, so the album is still empty while the
            // ad shows.
            waitUntil { findText(decor(activity), "广告") != null }
            assertEquals("yjg_jsjlsp", BackendServer.received("api/ad/viewAd").last()["key"].asString)
            assertEquals(0, album(videos))
            waitUntil { activity.isFinishing }
        } finally {
            AdsManager.initAdsResult.value = init
        }
        assertTrue(toast("保存到手机相册成功！"))
        assertEquals(1, album(videos))
    }

    @Test
    @Config(shadows = [CopyingBitmap::class])
    fun galleryPickCropPreviewSaveShare() {
        MMKVConstant.appConfigData = config(vip = 1)
        MMKVConstant.historySave = true
        // Fetches the model list and stores it, then waits until it is stored before the main
        // screen opens.
        MainScope().launch { MMKVConstant.setModelListStr(AppApi.getModelList().await()) }
        waitUntil { MMKVConstant.modelList.isNotEmpty() }
        // Granting the permissions up front lets the picker open without system prompts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val picked = app.contentResolver.insert(images, ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, "pick.jpg") })!!
        jpeg(app.contentResolver.openOutputStream(picked)!!)
        // what a device's media scanner fills in
        app.contentResolver.update(picked, ContentValues().apply { put(MediaStore.Files.FileColumns.MEDIA_TYPE, 1); put(MediaStore.Images.Media.SIZE, 4096) }, null, null)
        val main = launch(MainActivity::class.java).get()
        tap(main.findViewById(R.id.btn_camera_ab))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // PictureSelector drops a call within 600 ms of uptime 0
        // The confirm text belongs to the dialog the camera button opens; the picker intent is
        // queued only after it is tapped.
        tap(findText(decor(main), "确定")!!)
        val pick = shadowOf(app).nextStartedActivity
        // resolveActivity proves the intent targets an activity the app declares.
        assertNotNull(app.packageManager.resolveActivity(pick, 0))
        val picker = launch(PictureSelectorSupporterActivity::class.java, pick).get()
        val grid = picker.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        waitUntil { grid.findViewHolderForAdapterPosition(1) != null }
        tap(grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(com.luck.picture.lib.R.id.btnCheck))
        tap(picker.findViewById(com.luck.picture.lib.R.id.ps_complete_select))
        var next: Intent? = null
        // nextStartedActivity consumes the intent, so it is captured on the same call that finds
        // it.
        waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        // The picked image was copied to a non-empty file, and the storage permission was
        // recorded.
        assertTrue(File(next!!.getStringExtra("filePath")!!).length() > 0 && MMKVConstant.sdPermission)
        val preview = launch(PhotoPreviewActivity::class.java, next).get()
        val bind = preview.mBind
        assertTrue(bind.watermarkLayout.isShown)
        tap(bind.leftCameraButton)
        assertEquals(sharedJpeg, shared(shadowOf(preview).nextStartedActivity))
        // This button opens the watermark list; the test picks position 2 and closes the list, and
        // the watermark container should then hold a view.
        tap(bind.againCameraButton)
        val list = decor(preview).findViewById<RecyclerView>(R.id.rl_watermark_list)
        waitUntil { list.findViewHolderForAdapterPosition(2) != null }
        tap(list.findViewHolderForAdapterPosition(2)!!.itemView)
        tap(decor(preview).findViewById(R.id.btn_mark_close))
        assertTrue(bind.watermarkView.findViewById<ViewGroup>(R.id.watermark_container).childCount > 0)
        tap(bind.saveCameraButton)
        assertTrue(toast("已保存到手机相册！"))
        // Two images: the one inserted as the pick and the saved result.
        assertEquals(2, album(images))
        // historySave was set to true, so exactly one file lands in the history folder.
        assertEquals(1, vm.historyDirFile.listFiles()!!.size)
        MainFragment.watermarkEnabled = false
        try {
            assertFalse(launch(PhotoPreviewActivity::class.java, next).get().mBind.watermarkLayout.isShown)
        } finally {
            MainFragment.watermarkEnabled = true
        }
    }

    @Test
    fun failedSaveWithAdsOffLeavesPreviewUsable() {
        MMKVConstant.appConfigData = config(vip = 0)
        // Replaces the MediaStore provider so that every insert returns null, which makes the save
        // fail.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() { // a media store that takes no new image
            override fun onCreate() = true
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
            override fun getType(uri: Uri): String? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        val file = vm.createPhotoFile().apply { jpeg(outputStream()) }
        val preview = launch(PhotoPreviewActivity::class.java, Intent(app, PhotoPreviewActivity::class.java).putExtra("filePath", file.path)).get()
        // With ads off, the non-VIP save runs without the unlock ad step and goes straight to the
        // failing insert.
        AdsManager.isEnableAd = false
        try {
            tap(preview.mBind.saveCameraButton)
        } finally {
            AdsManager.isEnableAd = true
        }
        assertTrue(toast("保存失败，请检查存储权限！") && !preview.isFinishing)
        (decor(preview) as ViewGroup).let { d -> assertTrue((0 until d.childCount).none { d.getChildAt(it) is UnlockEditLoadingDialog }) }
    }

    @Test
    fun historyGridViewAndDelete() {
        val photo = File(vm.historyDirFile, "1_1.jpeg").apply { jpeg(outputStream()) }
        val video = File(vm.historyDirFile, "2_2.mp4").apply { writeBytes(ByteArray(64)) }
        val activity = launch(AppHistoryActivity::class.java, Intent(app, AppHistoryActivity::class.java)).get()
        val grid = activity.mBind.recyclerView
        // The grid has 3 columns and one item per history file.
        assertEquals(3 to 2, (grid.layoutManager as GridLayoutManager).spanCount to grid.adapter!!.itemCount)
        // Taps a thumbnail, then chooses the action with the given text from the menu that
        // appears.
        fun open(i: Int, action: String) {
            waitUntil { grid.findViewHolderForAdapterPosition(i) != null }
            grid.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.iv_pic).performClick()
            findText(decor(activity), action)!!.performClick()
            idle()
        }
        // The position is looked up in FileUtils' listing order, so the test does not rely on one
        // fixed order; with two items, the other is at 1 - i.
        val i = FileUtils.listFilesInDir(vm.historyDirFile).indexOf(video)
        open(i, "查看")
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(TakePreViewActivity::class.java.name, view.component!!.className)
        assertEquals(1 to video, view.getParcelableExtra<CameraPreviewData>("data")!!.let { it.type to it.file })
        // The default passed is true, so false proves the extra was set explicitly.
        assertFalse(view.getBooleanExtra("isHistory", true))
        open(1 - i, "删除")
        assertTrue(!photo.exists() && video.exists())
        assertEquals(1, grid.adapter!!.itemCount)
    }
}

/** As on a device, createBitmap(mutable source) is a copy; Robolectric's legacy bitmap returns the source, which view2Bitmap then recycles. */
@Implements(Bitmap::class)
class CopyingBitmap : ShadowLegacyBitmap() {
    companion object {
        @JvmStatic
        @Implementation
        fun createBitmap(src: Bitmap): Bitmap = if (src.isMutable) src.copy(src.config!!, true) else src
    }
}
