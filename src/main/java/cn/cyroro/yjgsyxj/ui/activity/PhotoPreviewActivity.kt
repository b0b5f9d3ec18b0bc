/*
 * Shows a captured photo under an optional watermark overlay and lets the user share it, save it
 * to the album, pick a watermark template, or toggle history saving. What gets saved or shared is
 * not the original file but a bitmap rendered from the previewRoot view, so it carries whatever
 * overlays are visible at that moment. Saving goes either straight to saveImageToAlbum or first
 * through showAdGate, whose callbacks call saveImageToAlbum once the ad fails or closes. The
 * history toggle lives in MMKVConstant.historySave, which moveToHistoryDir reads after each
 * successful album save.
 */
package cn.cyroro.yjgsyxj.ui.activity

import app.util.trackEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.FileProvider
import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.core.base.BaseActivity
import cn.cyroro.yjgsyxj.databinding.ActivityPhotoPreviewBinding
import cn.cyroro.yjgsyxj.ui.activity.main.MainFragment
import cn.cyroro.yjgsyxj.ui.dialog.UnlockEditLoadingDialog
import cn.cyroro.yjgsyxj.ui.dialog.WatermarkListDialog
import cn.cyroro.yjgsyxj.vm.CameraViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.data.AdsEcpmData
import me.hgj.mvvmhelper.ext.setOnClickNoRepeat
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.ext.visibleOrGone
import com.blankj.utilcode.util.FileUtils
import java.io.File

/**
 * 拍照预览界面
 */
class PhotoPreviewActivity : BaseActivity<CameraViewModel, ActivityPhotoPreviewBinding>() {

    companion object {
        /**
         * The path travels under the "filePath" extra, which initView reads with !!, so this
         * activity must be launched with that extra set or initView throws.
         */
        fun start(activity: Activity = ActivityUtils.getTopActivity(), filePath: String) {
            val intent = Intent(activity, PhotoPreviewActivity::class.java)
            intent.putExtra("filePath", filePath)
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * Set once in initView from the launch intent and used only to load the preview image.
     */
    private var filePath = ""

    private fun initTitleBar() {
        // Only the left title-bar button is handled, and it simply closes the screen.
        mBind.titleBarBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(bar: TitleBar?) {
                finish()
            }
        })
    }


    /**
     * When historySave is off the file stays where createPhotoFile put it; otherwise it keeps its
     * name and moves into mViewModel.historyDirFile.
     */
    private fun moveToHistoryDir(file: File) {
        if (MMKVConstant.historySave) {
            val dirFile = mViewModel.historyDirFile
            val fileName = FileUtils.getFileName(file)
            FileUtils.move(file, File("${dirFile}/${fileName}"))
        }
    }

    /**
     * The loading dialog ignores back presses and outside taps, so the user waits until the ad
     * shows, fails, or no config is found.
     */
    private fun showAdGate() {
        val loadingDialog = UnlockEditLoadingDialog(this)
        XPopup
            .Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(loadingDialog)
            .show()
        val viewData = mViewModel.getAdsConfig("yjg_jsjlsp")
        // With no ad config for this key the dialog closes and the save runs at once.
        if (viewData == null) {
            loadingDialog.dismiss()
            saveImageToAlbum()
        } else {
            // Each config value delivered while this activity is active starts an ad load with the
            // callbacks below.
            viewData.observe(this) { data ->
                AdsManager.loadAdsView(this, data, callback = object : AdBaseCallback {
                    override fun onError(
                        code: Int?,
                        message: String?,
                        data: AdsConfigData?
                    ) {
                        // A failed ad still leads to the save, so saving does not depend on the ad
                        // loading.
                        super.onError(code, message, data)
                        loadingDialog.dismiss()
                        saveImageToAlbum()
                    }

                    // The save runs when the shown ad is closed; the loading dialog was already
                    // dismissed in onShow.
                    override fun onClose(configData: AdsConfigData) {
                        super.onClose(configData)
                        saveImageToAlbum()
                    }

                    override fun onShow(ecpmData: AdsEcpmData, configData: AdsConfigData) {
                        super.onShow(ecpmData, configData)
                        loadingDialog.dismiss()
                    }
                })
            }
        }
    }

    /**
     * Rendering previewRoot means the album image holds the photo plus the visible watermark. On
     * album failure only a toast appears and the screen stays open; on success the activity
     * finishes.
     */
    private fun saveImageToAlbum() {
        val photoFile = mViewModel.createPhotoFile()
        val bitmap = ImageUtils.view2Bitmap(mBind.previewRoot)
        val albumFile = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)
        if (albumFile == null) {
            ToastUtils.showShort("保存失败，请检查存储权限！")
        } else {
            ToastUtils.showShort("已保存到手机相册！")
            // A second JPEG copy is written to the file from createPhotoFile, and moveToHistoryDir
            // relocates it only when history saving is on.
            if (ImageUtils.save(bitmap, photoFile, Bitmap.CompressFormat.JPEG)) {
                moveToHistoryDir(photoFile)
            }
            finish()
        }
    }

    private fun shareFile(context: Context, file: File) {
        // The MIME type comes from the file extension: "x.jpeg" gives "image/jpeg", "x.mp4" gives
        // "video/mp4", and any other extension gives an empty type. A missing file shows a toast
        // and returns before any intent is built.
        val mime = if (file.exists()) {
            when (FileUtils.getFileExtension(file)) {
                "jpeg" -> "image/jpeg"
                "mp4" -> "video/mp4"
                else -> ""
            }
        } else {
            Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show()
            return
        }
        // 获取 FileProvider Uri
        val fileUri: Uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".fileProvider",
            file
        )

        // 创建 Intent
        val shareIntent = Intent(Intent.ACTION_SEND)
        // The stream is a FileProvider Uri under the authority packageName + ".fileProvider", and
        // the read-grant flag lets the chosen receiving app open it.
        shareIntent.type = mime
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        // 授予 URI 读取权限
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // 启动分享
        context.startActivity(Intent.createChooser(shareIntent, "Share File"))
    }

    /**
     * Rebinds the watermark view's data so the preview reflects a template chosen in the list
     * dialog.
     */
    private fun applyWatermark() {
        mBind.watermarkView.setUpDataUI()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        // The !! throws if the activity was started without the "filePath" extra.
        filePath = intent.getStringExtra("filePath")!!
        mBind.titleBarBinding.titleBar.setTitle("拍照打卡")
        mBind.takePreviewImage.apply {
            Glide.with(this).load(filePath).into(this)
            visible()
        }
        // Both againCameraButton and leftCameraButton get the share background, but
        // onBindViewClick routes againCameraButton to the template list and leftCameraButton to
        // sharing.
        mBind.apply {
            againCameraButton.setBackgroundResource(R.mipmap.img_home_camera_share)
            leftCameraButton.setBackgroundResource(R.mipmap.img_home_camera_share)
            saveCameraButton.setImageResource(R.mipmap.img_home_camera_save)
            againCameraButton.setText("模板")
            watermarkView.setUpDataUI()
            // watermarkLayout is gone unless MainFragment.watermarkEnabled is true, and a gone
            // view is not drawn into view2Bitmap, so saved and shared images then carry no
            // watermark.
            watermarkLayout.visibleOrGone(MainFragment.watermarkEnabled)
        }
    }

    override fun onBindViewClick() {
        mBind.apply {
            // One no-repeat handler covers all four views and dispatches on the clicked view, so
            // rapid double taps do not trigger the action twice.
            setOnClickNoRepeat(
                saveCameraButton,
                leftCameraButton,
                againCameraButton,
                vipHistorySaveLayout
            ) {
                when (it) {
                    leftCameraButton -> {
                        // Sharing renders a fresh bitmap into a new file from createPhotoFile;
                        // unlike the album save, this file is never moved to the history
                        // directory.
                        val photoFile = mViewModel.createPhotoFile()
                        val saved = ImageUtils.save(
                            ImageUtils.view2Bitmap(previewRoot),
                            photoFile,
                            Bitmap.CompressFormat.JPEG
                        )
                        if (saved) {
                            shareFile(this@PhotoPreviewActivity, photoFile)
                        } else {
                            ToastUtils.showShort("分享失败，请检查存储权限！")
                        }
                    }

                    againCameraButton -> {
                        // The dialog's onDismiss calls applyWatermark, so whatever the user picked
                        // in the list appears in the preview right after it closes.
                        XPopup
                            .Builder(this@PhotoPreviewActivity)
                            .shadowBgColor(Color.parseColor("#CC000000"))
                            .setPopupCallback(object : SimpleCallback() {
                                override fun onDismiss(view: BasePopupView?) {
                                    applyWatermark()
                                }
                            })
                            .asCustom(WatermarkListDialog(this@PhotoPreviewActivity))
                            .show()
                    }

                    saveCameraButton -> {
                        // When canShowVipDialog() is true the ad gate is skipped; a null config or
                        // false goes through showAdGate.
                        if (MMKVConstant.appConfigData?.canShowVipDialog() == true) {
                            saveImageToAlbum()
                        } else {
                            showAdGate()
                        }
                    }

                    vipHistorySaveLayout -> {
                        "camera_app_click_history".trackEvent(this@PhotoPreviewActivity)
                        // Toggling is allowed only when canShowVipDialog() returns true; a null
                        // config or false opens MemberActivity instead. After a toggle the icon is
                        // reset from the new stored value, so it always matches historySave.
                        if (MMKVConstant.appConfigData?.canShowVipDialog() == true) {
                            MMKVConstant.historySave = !MMKVConstant.historySave
                            historySelectImage.setImageResource(
                                if (MMKVConstant.historySave) {
                                    R.mipmap.img_vip_history_selected
                                } else {
                                    R.mipmap.img_vip_history_not_select
                                }
                            )
                        } else {
                            MemberActivity.start(this@PhotoPreviewActivity)
                        }
                    }
                }
            }
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // titleBar(...) offsets the title bar below the status bar, and statusBarDarkFont(true)
        // switches the status bar icons to dark.
        ImmersionBar.with(this, false).apply {
            titleBar(mBind.titleBarBinding.titleBar)
            statusBarDarkFont(true)
            init()
        }
    }

}
