/*
 * Drives MainActivity's camera screen under Robolectric with shadowed camera and recorder devices.
 * Before each test, a back camera (id 0) and a front camera (id 1) are registered with a recording
 * profile and with off and torch flash modes. Each test then opens the screen with chosen
 * permissions and waits until the preview has a picture size. Helpers click a view and idle the
 * looper, find setting rows by label text, and read the resource an icon was made from. Tests
 * cover the no-permission hint, photo, video, settings, VIP, flash and facing.
 */
package cn.cyroro.yjgsyxj

import android.Manifest
import android.content.Intent
import android.hardware.Camera
import android.media.CamcorderProfile
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.data.AppConfigData
import cn.cyroro.yjgsyxj.app.data.CameraPreviewData
import cn.cyroro.yjgsyxj.ui.activity.AppHistoryActivity
import cn.cyroro.yjgsyxj.ui.activity.MemberActivity
import cn.cyroro.yjgsyxj.ui.activity.SettingUserActivity
import cn.cyroro.yjgsyxj.ui.activity.TakePreViewActivity
import cn.cyroro.yjgsyxj.ui.activity.main.MainActivity
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import me.hgj.mvvmhelper.ext.gson
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Swaps in the device shadows for the camera and video recorder, so capture runs without hardware.
 */
@Config(shadows = [device.CameraDevice::class, device.VideoRecorderDevice::class])
class CameraJobTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>
    private val act get() = controller.get()
    private val camera get() = act.findViewById<CameraView>(R.id.camera2)

    @Before
    fun device() {
        for ((id, facing) in listOf(0 to Camera.CameraInfo.CAMERA_FACING_BACK, 1 to Camera.CameraInfo.CAMERA_FACING_FRONT)) {
            ShadowCamera.addCameraInfo(id, Camera.CameraInfo().also { it.facing = facing })
            // Each camera gets a QUALITY_LOW recording profile for video to use.
            ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW,
                ShadowCamcorderProfile.createProfile(30, 0, 2, 2, 1_000_000, 30, 640, 480, 3, 96_000, 44_100, 1))
            // Sets the flash modes to off and torch, then releases the camera so the app can open
            // it.
            Camera.open(id).run { parameters.set("flash-mode-values", "off,torch"); release() }
        }
    }

    @After
    fun close() {
        // Runs only if a test opened the screen; taking it down to destroy keeps it from outliving
        // the test.
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    /** Opens the camera screen; with the camera permission, the display hands the preview its surface. */
    private fun open(vararg granted: String) {
        shadowOf(app).grantPermissions(*granted)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The no-permission test checks the hint screen, so no preview surface is fed.
        if (granted.isEmpty()) return
        // Robolectric's fake holder reports a 640×480 surface, which the preview needs before it
        // picks a picture size.
        shadowOf(surfaceOf(camera)!!).fakeSurfaceHolder.emitSurfaceChanged(0, 640, 480)
        waitUntil { camera.pictureSize != null }
    }

    private fun surfaceOf(v: View): SurfaceView? = v as? SurfaceView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { surfaceOf(g.getChildAt(it)) } }

    /** The user allows what the app asked for last. */
    private fun allowRequested() {
        val request = shadowOf(act).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // An IntArray of zeros means PERMISSION_GRANTED for every requested permission, as the
        // system would report it.
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        idle()
    }

    private fun click(id: Int) = act.findViewById<View>(id).performClick().also { idle() }
    private fun text(id: Int) = act.findViewById<TextView>(id).text.toString()
    private fun iconOf(v: ImageView) = shadowOf(v.drawable).createdFromResId
    /**
     * A setting row is the parent of the TextView with exactly that label; !! fails the test if
     * there is none.
     */
    private fun row(name: String) = findText(decor(act), name)!!.parent as ViewGroup
    private fun rowIcon(name: String) = iconOf(row(name).findViewById(R.id.iv_setting_icon))
    private fun tick(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun preview(): CameraPreviewData {
        lateinit var started: Intent
        // nextStartedActivity removes what it returns, so the intent is kept the moment it shows
        // up.
        waitUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(TakePreViewActivity::class.java.name, started.component!!.className)
        return started.getParcelableExtra("data")!!
    }

    private fun settings() {
        click(R.id.btn_camera_setting)
        waitUntil { findText(decor(act), "其他设置") != null }
    }

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    private fun nextStarted() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun withoutPermissionOnlyTheHintWorks() {
        open()
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.rl_default_camera_hint_root).visibility)
        for (id in listOf(R.id.btn_camera_take, R.id.btn_camera_setting, R.id.btn_camera_facing, R.id.ll_camera_tab2)) {
            // Clearing toasts first ties the asserted message to this click.
            ShadowToast.reset()
            click(id)
            assertEquals("请先打开相机权限后使用!", toast())
        }
        click(R.id.btn_open_camera)
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(act).lastRequestedPermission.requestedPermissions.toList())
        allowRequested()
        assertEquals(View.GONE, act.findViewById<View>(R.id.rl_default_camera_hint_root).visibility)
        waitUntil { camera.isOpened }
        controller.pause().stop()
        waitUntil { !camera.isOpened }
    }

    @Test
    fun delayedPhotoCountsDownThenOpensThePicture() {
        open(Manifest.permission.CAMERA)
        settings()
        // One click sets the first delay, 3, which is the same first value that
        // settingRowsDriveTheCamera cycles through.
        row("拍照延时").performClick()
        click(R.id.btn_camera_take)
        assertEquals("3", text(R.id.tv_camera_delay_preview))
        // One second of looper time takes the countdown from 3 to 2.
        tick(1000)
        assertEquals("2", text(R.id.tv_camera_delay_preview))
        val photo = preview()
        assertEquals(View.GONE, act.findViewById<View>(R.id.tv_camera_delay_preview).visibility)
        assertEquals(0, photo.type)
        assertEquals("yj_pic_dir", photo.file.parentFile!!.name)
        // 0xFF 0xD8 is the JPEG start-of-image marker; masking with 0xFF maps signed bytes to
        // 0..255, e.g. -1 to 255.
        assertEquals(listOf(0xFF, 0xD8), photo.file.readBytes().take(2).map { it.toInt() and 0xFF })
    }

    @Test
    fun videoRecordsWithATimerThenOpensTheVideo() {
        open(Manifest.permission.CAMERA)
        click(R.id.ll_camera_tab2)
        click(R.id.btn_camera_take)
        waitUntil { camera.isTakingVideo }
        // The timer shows the first second as soon as recording starts, then adds one per second
        // of looper time.
        assertEquals("00:00:01", text(R.id.tv_camera_video_time))
        tick(1000)
        assertEquals("00:00:02", text(R.id.tv_camera_video_time))
        // While recording, the facing button is hidden, and switching to the photo tab is refused
        // with a toast.
        assertEquals(View.GONE, act.findViewById<View>(R.id.btn_camera_facing).visibility)
        click(R.id.ll_camera_tab1)
        assertEquals("正在录像中，请先停止录像!", toast())
        click(R.id.btn_camera_take)
        val video = preview()
        assertEquals(1, video.type)
        // Bytes 4 to 7 of an MP4 file hold the ftyp box type.
        assertEquals("ftyp", String(video.file.readBytes(), 4, 4))
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.btn_camera_facing).visibility)
    }

    @Test
    fun settingRowsDriveTheCamera() {
        open(Manifest.permission.CAMERA)
        settings()
        row("录像声音").performClick()
        idle()
        // The sound row asks for confirmation first; confirming leads to the microphone permission
        // request.
        findText(decor(act), "确定")!!.performClick()
        idle()
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(act).lastRequestedPermission.requestedPermissions.toList())
        allowRequested()
        assertEquals(Audio.ON, camera.audio)
        waitUntil { rowIcon("录像声音") == R.mipmap.img_camera_setting_sound }

        // Four clicks cycle the delay through 3, 5 and 10, then back to none, shown as empty text.
        val delays = (1..4).map { row("拍照延时").performClick(); idle(); row("拍照延时").findViewById<TextView>(R.id.tv_setting_text).text.toString() }
        assertEquals(listOf("3", "5", "10", ""), delays)

        row("拍照闪光").performClick()
        waitUntil { rowIcon("拍照闪光") == R.mipmap.img_camera_setting_flash_on }
        // Turning flash on from the settings row also updates the main screen's flash button icon.
        assertEquals(Flash.TORCH, camera.flash)
        assertEquals(R.mipmap.img_main_camera_flash_on, iconOf(act.findViewById(R.id.btn_camera_flash)))

        row("历史记录").performClick()
        // Without a VIP config, the history and watermark rows both send the user to
        // MemberActivity.
        assertEquals(MemberActivity::class.java.name, nextStarted())
        row("官方水印").performClick()
        assertEquals(MemberActivity::class.java.name, nextStarted())
        row("其他设置").performClick()
        idle()
        assertEquals(SettingUserActivity::class.java.name, nextStarted())
    }

    @Test
    fun vipConfigAllowsHistoryAndWatermarkSwitch() {
        // With VIP enabled and valid, the same rows now open the history and switch the app
        // watermark off, hiding its view.
        MMKVConstant.appConfigData = gson.fromJson("""{"isEnabledVip":1,"vipIsValid":1}""", AppConfigData::class.java)
        open(Manifest.permission.CAMERA)
        settings()
        row("历史记录").performClick()
        assertEquals(AppHistoryActivity::class.java.name, nextStarted())
        row("官方水印").performClick()
        assertEquals("应用水印已关闭!", toast())
        assertEquals(View.GONE, act.findViewById<View>(R.id.ll_app_watermark).visibility)
    }

    @Test
    fun flashAndFacingButtonsToggle() {
        open(Manifest.permission.CAMERA)
        // Each click toggles flash between OFF and TORCH and facing between BACK and FRONT,
        // starting from OFF and BACK.
        click(R.id.btn_camera_flash)
        assertEquals(Flash.TORCH, camera.flash)
        assertEquals(R.mipmap.img_main_camera_flash_on, iconOf(act.findViewById(R.id.btn_camera_flash)))
        click(R.id.btn_camera_flash)
        assertEquals(Flash.OFF, camera.flash)
        assertEquals(R.mipmap.img_main_camera_flash_off, iconOf(act.findViewById(R.id.btn_camera_flash)))
        click(R.id.btn_camera_facing)
        assertEquals(Facing.FRONT, camera.facing)
        click(R.id.btn_camera_facing)
        assertEquals(Facing.BACK, camera.facing)
    }
}
