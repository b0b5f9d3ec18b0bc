/*
 * Shows a captured photo or video passed in a CameraPreviewData extra, and lets the user share it,
 * save it to the gallery or toggle history saving. initView reads the intent extras, then sets up
 * the title bar and the preview, and onBindViewClick routes the button taps. Saving goes either
 * straight to runSaveToAlbum or through openUnlockAd, whose ad callback calls runSaveToAlbum when
 * the ad closes. runSaveToAlbum moves the file into the history directory when the stored
 * historySave flag is on, then finishes the activity. The only state shared across these steps is
 * previewData, isHistory and the MMKVConstant values.
 */
package cn.cyroro.yjgsyxj.ui.activity

import app.util.trackEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.FileProvider
import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.core.base.BaseActivity
import cn.cyroro.yjgsyxj.app.data.CameraPreviewData
import cn.cyroro.yjgsyxj.app.utils.MediaSaver
import cn.cyroro.yjgsyxj.databinding.ActivityTakePreviewBinding
import cn.cyroro.yjgsyxj.ui.dialog.UnlockEditLoadingDialog
import cn.cyroro.yjgsyxj.vm.CameraViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.data.AdsEcpmData
import com.daldero.library.ads.view.AdContainer
import com.blankj.utilcode.util.FileUtils
import java.io.File
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.setOnclick
import me.hgj.mvvmhelper.ext.visible
import mediaplayer.LocalMediaPlayer

/**
 * 拍摄预览
 */
class TakePreViewActivity : BaseActivity<CameraViewModel, ActivityTakePreviewBinding>() {

    // 预览数据
    private lateinit var previewData: CameraPreviewData

    /**
     * Defaults to true when the extra is absent. When false, the history controls and btnAgainCamera are
     * hidden in setupPreview.
     */
    private var isHistory: Boolean = true

    override fun initView(bundle: Bundle?) {
        // The !! throws if the "data" extra is absent, so callers must launch through
        // Launcher.start or set the same key themselves.
        previewData = intent.getParcelableExtra("data")!!
        isHistory = intent.getBooleanExtra("isHistory",true)
        // Both setup calls run after the extras are read, because setupPreview branches on
        // previewData.type and isHistory.
        initTitleBar()
        setupPreview()

    }

    override fun onBindViewClick() {
        mBind.run {
            // One handler serves all four views, and the when picks the branch by comparing the
            // clicked view against each binding field.
            setOnclick(btnSaveCamera, btnAgainCamera, btnLeftCamera, rlVipHistorySave) {
                when (it) {
                    //保存
                    btnSaveCamera -> {
                        val appConfigData = MMKVConstant.appConfigData
                        // The unlock ad is played when no config is stored or canShowVipDialog() is
                        // false; only when canShowVipDialog() is true does saving skip the ad.
                        if (appConfigData == null || !appConfigData.canShowVipDialog()) {
                            openUnlockAd()
                        } else {
                            runSaveToAlbum()
                        }
                    }
                    //返回
                    btnAgainCamera -> {
                        finish()
                    }
                    //分享
                    btnLeftCamera -> {
                        // Sharing uses the file where it sits now, whether or not it has been
                        // saved.
                        runShareFile(this@TakePreViewActivity, previewData.file)
                    }
                    rlVipHistorySave -> {
                        "camera_app_click_history".trackEvent(this@TakePreViewActivity)
                        val appConfigData = MMKVConstant.appConfigData
                        // The history toggle flips the stored historySave flag only when
                        // canShowVipDialog() is true; otherwise the tap opens the member screen
                        // instead.
                        if (appConfigData != null && appConfigData.canShowVipDialog()) {
                            // This is the same persisted flag that moveToHistoryDir checks at save
                            // time, so the toggle decides whether the next save moves the file;
                            // the icon is refreshed right after to match.
                            MMKVConstant.historySave = !MMKVConstant.historySave
                            ivHistorySelect.setImageResource(if (MMKVConstant.historySave) R.mipmap.img_vip_history_selected else R.mipmap.img_vip_history_not_select)
                        } else {
                            MemberActivity.start(this@TakePreViewActivity)
                        }
                    }
                }
            }
        }
    }


    /**
     * 设置标题栏
     */
    private fun initTitleBar() {
        mBind.apply {
            layoutTitleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    finish()
                }
            })
        }
    }

    /**
     * 设置预览
     */
    private fun setupPreview() {
        mBind.apply {
            // 设置预览资源
            if (previewData.type == 0) {
                layoutTitleBar.titleBar.setTitle("拍照打卡")
                // 设置预览图像
                Glide.with(ivTakePreview)
                    .load(previewData.file)
                    .into(ivTakePreview)
                ivTakePreview.visible()

                btnAgainCamera.setBackgroundResource(R.mipmap.img_home_camera_share)
                btnLeftCamera.setBackgroundResource(R.mipmap.img_home_camera_share)
                btnSaveCamera.setImageResource(R.mipmap.img_home_camera_save)
            } else {
                layoutTitleBar.titleBar.setTitle("视频打卡")
                // 设置预览视频


                videoView.setMediaPlayer(LocalMediaPlayer().apply {
                    // The player's data source is the file's path string, taken from
                    // File.toString().
                    setDataSource(previewData.file.toString())
                })
                // The player is prepared before the view is made visible.
                videoView.prepare()
                videoView.visible()

                // 视频
                btnAgainCamera.setBackgroundResource(R.mipmap.img_home_camera_share2)
                btnLeftCamera.setBackgroundResource(R.mipmap.img_home_camera_share2)
                btnSaveCamera.setImageResource(R.mipmap.img_home_video_save)
            }
            //会员
            val appConfigData = MMKVConstant.appConfigData
            // The history row shows only when the config exists, isEnabledVip() is true and this is a
            // history-capable preview. Its icon reflects the stored historySave flag.
            if (appConfigData != null && appConfigData.isEnabledVip() && isHistory) {
                rlVipHistorySave.visible()
                ivHistorySelect.setImageResource(if (MMKVConstant.historySave) R.mipmap.img_vip_history_selected else R.mipmap.img_vip_history_not_select)
            } else {
                rlVipHistorySave.gone()
                // In a preview that is not history-capable, the again button is hidden too,
                // whatever the member config says.
                if(!isHistory){
                    btnAgainCamera.gone()
                    rlVipHistorySave.gone()
                }
            }
        }
    }


    /**
     * 执行分享文件
     */
    private fun runShareFile(context: Context, file: File) {
        "camera_app_preview_share".trackEvent(this)
        shareFile(context, file)
    }

    /**
     * 分享文件
     */
    private fun shareFile(context: Context, file: File) {
        if (file.exists()) {

            // The MIME type comes only from the extension; any extension other than "jpeg" or
            // "mp4", "jpg" included, leaves the type as an empty string.
            val type = when (FileUtils.getFileExtension(file)) {
                "jpeg" -> "image/jpeg"
                "mp4" -> "video/mp4"
                else -> ""
            }
            // The authority must match a FileProvider declared by the app, or getUriForFile throws
            // IllegalArgumentException.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileProvider", file)
            val intent = Intent(Intent.ACTION_SEND).apply {
                setType(type)
                putExtra(Intent.EXTRA_STREAM, uri)
                // The read grant lets the receiving app open the content URI without storage
                // permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(Intent.createChooser(intent, "Share File"))
        } else {
            Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 开启历史记录时把文件移动到历史目录
     */
    private fun moveToHistoryDir() {
        if (MMKVConstant.historySave) {
            // The destination keeps the original file name, so "a.mp4" ends up as
            // historyDirFile/a.mp4, and afterwards previewData.file no longer exists at its old
            // path.
            val path = mViewModel.historyDirFile
            val fileName = FileUtils.getFileName(previewData.file)
            FileUtils.move(previewData.file, File("$path/$fileName"))
        }
    }

    /**
     * 打开解锁广告
     */
    private fun openUnlockAd() {
        // The loading dialog cannot be dismissed by back press or outside touch; only the ad
        // callbacks close it.
        val dialog = UnlockEditLoadingDialog(this)
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(dialog)
            .show()
        val adsConfig = mViewModel.getAdsConfig("yjg_jsjlsp")
        // With no ad config, the save runs at once without an ad.
        if (adsConfig == null) {
            runSaveToAlbum()
            return
        }
        // The observation is tied to this activity's lifecycle, and each emitted config starts
        // another ad load.
        adsConfig.observe(this) {
            loadAdView(dialog, it)
        }
    }

    private fun loadAdView(dialog: UnlockEditLoadingDialog, data: AdsConfigData?) {

        AdsManager.loadAdsView(this, data, callback = object : AdBaseCallback {

            override fun onShow(ecpmData: AdsEcpmData, data: AdsConfigData) {
                super.onShow(ecpmData, data)
                // The loading dialog closes once the ad is actually shown.
                dialog.dismiss()
            }

            override fun onError(code: Int?, errorMsg: String?, data: AdsConfigData?) {
                super.onError(code, errorMsg, data)
                // On an ad error nothing is saved and the activity stays open, so the user can tap
                // save again.
                dialog.dismiss()
                ToastUtils.showShort("解锁失败，请稍后重试")
            }

            override fun onRenderSuccess(container: AdContainer, message: String?) {
                super.onRenderSuccess(container, message)

            }


            override fun onClose(data: AdsConfigData) {
                super.onClose(data)
                // The save runs only when the ad is closed, so closing the ad is what unlocks
                // saving.
                runSaveToAlbum()
            }


            override fun onClick(data: AdsConfigData) {
                super.onClick(data)
            }
        })
    }

    /**
     * 执行保存到相册
     */
    private fun runSaveToAlbum() {
        if (previewData.type == 0) {
            // The file is decoded to a Bitmap and written to the album as JPEG, and a null return
            // is treated as failure.
            if (ImageUtils.save2Album(
                    ImageUtils.getBitmap(previewData.file),
                    Bitmap.CompressFormat.JPEG
                ) == null
            ) {
                ToastUtils.showShort("保存失败，请检查存储权限！")
            } else {
                ToastUtils.showShort("已保存到手机相册！")
                //移动到历史目录
                moveToHistoryDir()
            }
        } else {
            // Videos go through MediaSaver, and a null result is treated as failure, as with
            // images.
            if (MediaSaver.saveVideoToGallery(this, previewData.file) == null) {
                ToastUtils.showShort("保存失败，请检查存储权限！")
            } else {
                ToastUtils.showShort("保存到手机相册成功！")
                //移动到历史目录
                moveToHistoryDir()
            }
        }
        // The activity finishes whether the save succeeded or failed.
        finish()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // titleBar pads the title bar below the status bar, and statusBarDarkFont gives dark
        // status icons on the light background.
        ImmersionBar.with(this, false).apply {
            titleBar(mBind.layoutTitleBar.titleBar)
            statusBarDarkFont(true)
            init()
        }
    }

    override fun onBackPressed() {
        // When the player utility returns true, it has consumed the back press and the activity
        // stays open.
        if (org.salient.artplayer.extend.Utils.backPress(this)) return
        super.onBackPressed()
    }


    companion object Launcher {
        /**
         * The activity parameter is used only for the Intent's context; the launch itself goes
         * through ActivityUtils.startActivity. The extra keys must match the ones initView reads.
         */
        fun start(
            activity: Activity = ActivityUtils.getTopActivity(),
            data: CameraPreviewData,
            isHistory: Boolean = true
        ) {
            val intent = Intent(activity, TakePreViewActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("isHistory", isHistory)
            ActivityUtils.startActivity(intent)
        }
    }

}
