package cn.cyroro.yjgsyxj.ui.activity.main

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import analytics.trackEvent
import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.core.base.BaseFragment
import cn.cyroro.yjgsyxj.app.data.CameraPreviewData
import cn.cyroro.yjgsyxj.app.data.CameraSettingData
import cn.cyroro.yjgsyxj.databinding.FragmentMainBinding
import cn.cyroro.yjgsyxj.ui.activity.AppHistoryActivity
import cn.cyroro.yjgsyxj.ui.activity.MemberActivity
import cn.cyroro.yjgsyxj.ui.activity.PhotoPreviewActivity
import cn.cyroro.yjgsyxj.ui.activity.SettingUserActivity
import cn.cyroro.yjgsyxj.ui.activity.TakePreViewActivity
import cn.cyroro.yjgsyxj.ui.activity.WatermarkInfoActivity
import cn.cyroro.yjgsyxj.ui.dialog.CameraSettingDialog
import cn.cyroro.yjgsyxj.ui.dialog.WatermarkListDialog
import cn.cyroro.yjgsyxj.vm.CameraViewModel
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.umeng.socialize.utils.DeviceConfigInternal
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import common.ImageEngineFactory
import common.TimeEvents
import me.hgj.mvvmhelper.ext.a
import me.hgj.mvvmhelper.ext.d
import me.hgj.mvvmhelper.ext.f
import me.hgj.mvvmhelper.ext.g
import me.hgj.mvvmhelper.ext.h
import me.hgj.mvvmhelper.ext.k
import timer.CountDownTimer
import timer.OnCountDownListener
import util.PopupHelper
import java.io.File

class MainFragment : BaseFragment<CameraViewModel, FragmentMainBinding>() {

    companion object {
        /**
         * This flag lives in the companion, so every instance shares it for the life of the
         * process. It is never saved to storage.
         */
        var watermarkEnabled = true
    }

    private var recording = false
    private var countdownTimer: CountDownTimer? = null
    private var recordSeconds = 0L
    private var settingDialog: CameraSettingDialog? = null
    private var recordTimer: CountDownTimer? = null

    override fun initObserver() {
        // 监听水印更新消息
        TimeEvents.timeUpdate().observe(this) { onTimeUpdate(it) }
        viewModel.countdown.observe(this) { onModeChanged(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initCameraPreview()
    }

    override fun onBindViewClick() {
        mBind.btnOpenCamera.d {
            XXPermissions.with(this@MainFragment).permission(Manifest.permission.CAMERA)
                .request { permissions, allGranted ->
                    if (allGranted) {
                        initCameraPreview()
                    }
                }
        }
        mBind.btnCameraUser.d {
            SettingUserActivity.start(mActivity)
        }
        k(
            mBind.editLabel,
            mBind.takeButton,
            mBind.settingButton,
            mBind.flashButton,
            mBind.facingLabel,
            mBind.selectLabel,
            mBind.abLabel,
            mBind.watermarkView,
            mBind.cameraTab1Layout,
            mBind.cameraTab2Layout
        ) {
            // Every control in this group is blocked until initCameraPreview has stored a granted
            // camera permission.
            if (!MMKVConstant.cameraPermission2) {
                ToastUtils.S("请先打开相机权限后使用!")
                return@k
            }
            if (it == mBind.cameraTab1Layout) {
                if (recording) {
                    ToastUtils.S("正在录像中，请先停止录像!")
                    return@k
                }
                // The countdown value is the capture mode, and onModeChanged applies it. postValue
                // is asynchronous, so the mode changes on a later main-thread pass. Switching to
                // photo is refused while recording, because the video must be stopped first.
                viewModel.countdown.postValue(0)
            } else if (it == mBind.cameraTab2Layout) {
                viewModel.countdown.postValue(1)
            } else if (it == mBind.abLabel) {
                if (!MMKVConstant.sdPermission2) {
                    XPopup.Builder(mActivity)
                        .asConfirm("权限申请", "相册功能可能需要申请系统存储权限，是否允许?") {
                            openGalleryPicker()
                        }.M()
                } else {
                    openGalleryPicker()
                }
            } else if (it == mBind.selectLabel) {
                // 点击更多水印
                val context = (com.blankj.utilcode.util.a.P() ?: return@k)
                XPopup.Builder(context)
                    .u0(Color.parseColor("#CC000000"))
                    .t0(object : v7.i() {
                        override fun h(popupView: BasePopupView?) {
                            refreshWatermark()
                        }
                    })
                    .asCustom(WatermarkListDialog(context))
                    .M()
            } else if (it == mBind.watermarkView || it == mBind.editLabel) {
                WatermarkInfoActivity.start()
            } else if (it == mBind.settingButton) {
                // A new dialog is built on each tap. The field keeps the latest one so setting
                // clicks can refresh it.
                settingDialog = CameraSettingDialog(mActivity, viewModel.settings, ::onSettingItemClick)
                val context = (com.blankj.utilcode.util.a.P() ?: return@k)
                XPopup.Builder(context).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .V(true).n0(PopupHelper.settingDialogOption())
                    .asCustom(settingDialog)
                    .M()
            } else if (it == mBind.takeButton) {
                // 未设置定时或正在录像时直接执行，否则先倒计时
                if (viewModel.timerMode == 0 || recording ) {
                    toggleRecording()
                }else{
                    if (mBind.delayPreviewText.f()) return@k
                    mBind.delayPreviewText.g()
                    recordTimer = CountDownTimer(viewModel.delayMillis, 1000L)
                    recordTimer?.setOnCountDownListener(object : OnCountDownListener {
                        override fun onTick(surplusTime: Long) {
                            // Integer division truncates: a surplusTime of 2999 ms shows as "2".
                            mBind.delayPreviewText.text = (surplusTime / 1000).toInt().toString()
                        }

                        override fun onFinish() {
                            // 预览时间完成
                            mBind.delayPreviewText.a()
                            toggleRecording()
                        }

                        override fun onCancel() {
                            mBind.delayPreviewText.a()
                        }
                    })
                    recordTimer?.start()
                }
            } else if (it == mBind.flashButton) {
                onSettingItemClick(2)
            } else if (it == mBind.facingLabel) {
                if (viewModel.flashEnabled) {
                    mBind.camera.setFacing(Facing.BACK)
                } else {
                    mBind.camera.setFacing(Facing.FRONT)
                }
                viewModel.flashEnabled = !viewModel.flashEnabled
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false).apply {
            d3(mBind.titleBarLayout)
            a1()
        }
    }

    private fun reserved() {
    }

    /**
     * 格式化时间（秒）为00:00:00
     *
     * @param seconds 持续时间秒
     */
    fun formatDuration(seconds: Int): String {
        // 计算小时
        val hours = seconds / 3600
        // 计算分钟
        val minutes = (seconds % 3600) / 60
        // 计算秒数
        val secs = seconds % 60
        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, so "01:02:05". %02d only
        // pads, so 360000 seconds prints as "100:00:00".
        return String.format("%02d:%02d:%02d", hours, minutes, secs)
    }

    /**
     * 打开用户设置
     */
    private fun openUserSettings() {
        SettingUserActivity.start()
    }

    private fun refreshWatermark() {
        mBind.watermarkView.refresh()
    }

    /**
     * 初始化相机预览
     */
    private fun initCameraPreview() {
        // The stored flag is what the click handler checks, so it is updated on every call.
        // Returning here means no lifecycle owner or listener is attached, so the camera is not
        // opened without permission.
        if (!XXPermissions.m(mActivity, Manifest.permission.CAMERA)) {
            MMKVConstant.setCameraPermission(false)
            mBind.hintRootLayout.g()
            return
        }
        MMKVConstant.setCameraPermission(true)
        mBind.hintRootLayout.a()
        // Binding the view to the lifecycle lets CameraView open and close the camera with the
        // fragment. No manual open or close is needed.
        mBind.camera.setLifecycleOwner(lifecycleOwner())
        mBind.camera.n(object : z7.c() {
            override fun i(result: PictureResult) {
                trackEvent("camera_app_main_photo_take", mActivity)
                val photoFile = viewModel.createPhotoFile()
                // The callback receives null when writing fails. On success the preview uses
                // photoFile, the same target that was written.
                result.toFile(photoFile) { file ->
                    if (file != null) {
                        onPhotoSaved(photoFile)
                    } else {
                        ToastUtils.S("保存水印照片失败,请检查存储权限后重试!")
                    }
                }
            }

            override fun l(result: VideoResult) {
                trackEvent("camera_app_main_video_take", mActivity)
                super.l(result)
                TakePreViewActivity.start(
                    mActivity, CameraPreviewData(
                        1,
                        result.file
                    )
                )
            }

            override fun h() {

            }
        })
        refreshWatermark()
    }

    private fun onTimeUpdate(textTime: Long?) {
        refreshWatermark()
    }

    /**
     * 相机预览模块切换
     */
    private fun onModeChanged(mode: Int?) {
        // 重置所有
        mBind.tab1Tag.a()
        // Both tabs are reset first, so a mode other than 0 or 1 leaves neither tab highlighted.
        mBind.tab2Tag.a()
        val normal = Color.parseColor("#999999")
        mBind.tab1Text.setTextColor(normal)
        mBind.tab2Text.setTextColor(normal)
        val selected = Color.WHITE
        when (mode) {
            0 -> {
                mBind.tab1Tag.g()
                mBind.tab1Text.g()
                mBind.tab1Text.setTextColor(selected)
                mBind.camera.setMode(Mode.PICTURE)
                mBind.takeButton.setImageResource(R.mipmap.img_main_camera_take)
            }

            1 -> {
                mBind.tab2Tag.g()
                mBind.tab2Text.g()
                mBind.tab2Text.setTextColor(selected)
                mBind.camera.setMode(Mode.VIDEO)
                mBind.takeButton.setImageResource(R.mipmap.img_main_video_take)
            }
        }
    }

    /**
     * 开始或停止录制
     */
    private fun toggleRecording() {
        // The countdown value selects the mode: 0 is photo, 1 is video. A null value, before
        // anything has been posted, matches neither branch, so nothing happens.
        when (viewModel.countdown.value) {
            0 -> {
                if (recording) {
                    ToastUtils.S("正在录像中，请先停止录像")
                    return
                }
                // 拍照模式
                mBind.camera.R()
            }

            1 -> {
                // 录像模式
                if (recording) {
                    mBind.camera.P()
                    mBind.videoTimeText.a()
                    stopRecordTimer()
                } else {
                    val takeVideo = viewModel.createVideoFile()
                    mBind.camera.Y(takeVideo)
                    mBind.videoTimeText.g()
                    startRecordTimer()
                }
            }
        }
    }

    private fun onPhotoSaved(file: File) {
        TakePreViewActivity.start(mActivity, CameraPreviewData(0, file))
    }

    /**
     * 开始计时
     */
    private fun startRecordTimer() {
        mBind.takeButton.setImageResource(R.mipmap.img_main_video_take_run)
        // Stop any earlier timer before replacing it. Otherwise two timers would both increment
        // recordSeconds and the display would run at double speed.
        countdownTimer?.stop()
        countdownTimer = null
        recordSeconds = 0
        // The total is Long.MAX_VALUE, so this timer never finishes by itself. Elapsed time comes
        // from counting one-second ticks, not from surplusTime. For example, 3725 ticks show as
        // "01:02:05".
        countdownTimer = CountDownTimer(Long.MAX_VALUE, 1000L)
        countdownTimer?.setOnCountDownListener(object : OnCountDownListener {
            override fun onTick(surplusTime: Long) {
                recordSeconds++
                mBind.videoTimeText.text = formatDuration(recordSeconds.toInt())
            }

            override fun onFinish() {

            }

            override fun onCancel() {

            }
        })
        countdownTimer?.start()
        // 隐藏所有View
        hideActionViews()
        // This flag is set last, after the video and timer have started. The take button checks it
        // to skip the delay, so a stop tap acts at once.
        recording = true
    }

    /**
     * 停止计时
     */
    private fun stopRecordTimer() {
        mBind.takeButton.setImageResource(R.mipmap.img_main_video_take)
        countdownTimer?.stop()
        countdownTimer = null
        // 显示所有View
        showActionViews()
        recording = false
    }

    /**
     * 隐藏所有操作页面
     */
    private fun hideActionViews() {
        mBind.selectLabel.a()
        mBind.editLabel.a()
        mBind.facingLabel.a()
    }

    /**
     * 显示所有操作页面
     */
    private fun showActionViews() {
        mBind.selectLabel.g()
        mBind.editLabel.g()
        mBind.facingLabel.g()
    }

    /**
     * 打开图片选择器
     */
    private fun openGalleryPicker() {
        PictureSelector.create(mActivity)
            .openGallery(SelectMimeType.ofImage())
            .setCropEngine(ImageCropEngine())
            .setMaxSelectNum(1)
            .setImageEngine(ImageEngineFactory.create())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // A successful pick records the storage flag, so later album taps skip the
                    // confirm dialog.
                    MMKVConstant.setSdPermission(true)
                    // Only the first item is read; setMaxSelectNum(1) limits the result to one
                    // pick.
                    val media: LocalMedia = result.get(0)
                    val path = media.getCutPath()
                    PhotoPreviewActivity.start(mActivity, path)
                }

                override fun onCancel() {

                }
            })
    }

    class ImageCropEngine : CropFileEngine {
        override fun onStartCrop(
            fragment: Fragment, srcUri: Uri, destinationUri: Uri,
            dataSource: ArrayList<String>, requestCode: Int
        ) {
            val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
            uCrop.setImageEngine(CropImageLoader())
            uCrop.start(fragment.requireActivity(), fragment, requestCode)
        }


        class CropImageLoader : UCropImageEngine {
            override fun loadImage(context: Context, url: String, imageView: ImageView) {
                Glide.with(context).load(url).into(imageView)
            }

            override fun loadImage(
                context: Context?,
                url: Uri?,
                maxWidth: Int,
                maxHeight: Int,
                call: UCropImageEngine.OnCallbackListener<Bitmap>?
            ) {
                // The passed context is nullable, so the application-wide context is used instead.
                Glide.with(DeviceConfigInternal.context)
                    .u().override(maxWidth, maxHeight).load(url).into(BitmapLoadTarget(call))
            }
        }

        class BitmapLoadTarget(listener: UCropImageEngine.OnCallbackListener<Bitmap>?) :
            j1.e<Bitmap>() {
            private val listener: UCropImageEngine.OnCallbackListener<Bitmap>?

            init {
                this.listener = listener
            }

            override fun p(resource: Bitmap, glideAnimation: k1.f<in Bitmap>?) {
                listener?.onCall(resource)
            }

            /**
             * A load failure is reported through the same callback as a null bitmap, so the
             * listener is always answered.
             */
            override fun m(errorDrawable: Drawable?) {
                listener?.onCall(null)
            }

            override fun k(placeholder: Drawable?) {

            }
        }
    }

    private fun requestAudioPermission(cameraSettingData: CameraSettingData) {
        XXPermissions.with(mActivity).permission(
            Manifest.permission.RECORD_AUDIO
        ).request(object : y6.d {

            //同意授权
            override fun b(permissions: List<String>, all: Boolean) {
                if (all) {
                    MMKVConstant.setAudioPermission(true)
                    toggleAudio(cameraSettingData)
                }
            }

            //拒绝授权
            override fun a(permissions: List<String>, never: Boolean) {
                ToastUtils.S("请授权录音权限在使用视频录音功能!")
            }
        })
    }

    private fun onSettingItemClick(selectedPosition: Int) {
        val cameraSettingData = viewModel.settings[selectedPosition]
        when (cameraSettingData.id) {
            8 -> {
                //用户设置
                settingDialog?.s {
                    openUserSettings()
                }
            }

            7 -> {
                trackEvent("camera_app_main_mark", mActivity)
                // The watermark switch works only when needsVipPrompt() returns true. A null
                // config or false opens the member page instead.
                if(MMKVConstant.appConfigData2?.needsVipPrompt() == true){
                    //水印开关切换
                    watermarkEnabled = !watermarkEnabled
                    mBind.appWatermarkLayout.h(watermarkEnabled)
                    ToastUtils.S(if (watermarkEnabled) "应用水印已开启!" else "应用水印已关闭!")
                }else{
                    MemberActivity.start()
                }
            }

            6 -> {
                //相机功能进入历史文件夹
                trackEvent("camera_app_main_history", mActivity)
                if(MMKVConstant.appConfigData2?.needsVipPrompt() == true){
                    AppHistoryActivity.start()
                }else{
                    MemberActivity.start()
                }
            }

            3 -> {
                // 闪光灯(开、关) 类型0:关 1:开
                cameraSettingData.type = if (cameraSettingData.type == 0) 1 else 0
                cameraSettingData.icon = if (cameraSettingData.type == 0)
                    R.mipmap.img_camera_setting_flash_off else R.mipmap.img_camera_setting_flash_on
                viewModel.soundEnabled = (cameraSettingData.type == 1)

                if (viewModel.soundEnabled) {
                    mBind.camera.setFlash(Flash.TORCH)
                    mBind.flashButton.setImageResource(R.mipmap.img_main_camera_flash_on)
                } else {
                    mBind.camera.setFlash(Flash.OFF)
                    mBind.flashButton.setImageResource(R.mipmap.img_main_camera_flash_off)
                }
            }

            2 -> {
                // 定时档位循环切换 类型0 -> 1 -> 2 -> 3 -> 0
                cameraSettingData.type = when (cameraSettingData.type) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    else -> 0
                }
                cameraSettingData.icon = if (cameraSettingData.type == 0)
                    R.mipmap.img_camera_setting_d_off else R.mipmap.img_camera_setting_d
                viewModel.timerMode = cameraSettingData.type
            }

            1 -> {
                // 声音(声音开、声音关) 类型0:关 1:开
                if (!MMKVConstant.audioPermission2) {
                    XPopup.Builder(mActivity)
                        .asConfirm("录音权限", "视频录制声音需要申请录音权限，是否申请？") {
                            requestAudioPermission(cameraSettingData)
                        }.M()
                } else {
                    toggleAudio(cameraSettingData)
                }
            }
        }
        settingDialog?.notifyDataChanged()
    }

    private fun toggleAudio(cameraSettingData: CameraSettingData) {
        // 声音(声音开、声音关) 类型0:关 1:开
        cameraSettingData.type = if (cameraSettingData.type == 0) 1 else 0
        cameraSettingData.icon = if (cameraSettingData.type == 0)
            R.mipmap.img_camera_setting_sound_off else R.mipmap.img_camera_setting_sound
        viewModel.watermarkEnabled = (cameraSettingData.type == 1)
        mBind.camera.setAudio(if (cameraSettingData.type == 1) Audio.ON else Audio.OFF)
        settingDialog?.notifyDataChanged()
    }


}
