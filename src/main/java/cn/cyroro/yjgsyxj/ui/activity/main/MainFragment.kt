/*
 * Hosts the main camera screen: it shows the camera preview, switches between photo and video
 * capture, and opens the watermark, settings, gallery and user screens. Taps go through one shared
 * click handler, which first checks the stored camera-permission flag that initCameraPreview sets.
 * Capture mode lives in the view model's captureMode value, and onModeChanged applies it to the
 * camera view and tabs. A press on the take button goes to toggleRecording, either at once or
 * after a delay countdown. The recording flag and the record timer must change together so that
 * tab switching, the action views and the button image stay consistent.
 */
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
import app.util.trackEvent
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
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.otaliastudios.cameraview.CameraListener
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
import event.AppEvents
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.isVisible
import me.hgj.mvvmhelper.ext.setOnclick
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.ext.visibleOrGone
import timer.CountDownTimer
import timer.OnCountDownListener
import util.PopupHelper
import java.io.File

/**
 * Reads and mutates the view model's settings items in place. The settings dialog shows the same
 * item objects, so their new state appears after notifyDataChanged.
 */
class MainFragment : BaseFragment<CameraViewModel, FragmentMainBinding>() {

    companion object {
        /**
         * Lives in the companion object, so the app watermark switch is shared by every instance
         * of this fragment for the life of the process.
         */
        var watermarkEnabled = true
    }

    /**
     * True from startRecordTimer until stopRecordTimer. It blocks switching to photo mode and
     * makes the take button skip the delay countdown so a recording can be stopped at once.
     */
    private var recording = false
    /**
     * Elapsed-time ticker for a video recording. It is null whenever no recording is running.
     */
    private var recordTimer: CountDownTimer? = null
    /**
     * Counts ticks of recordTimer, not values read from it. It is reset to 0 each time a recording
     * starts.
     */
    private var recordSeconds = 0L
    /**
     * Holds the dialog most recently opened from the settings button, so the item handlers can
     * refresh or dismiss it.
     */
    private var settingDialog: CameraSettingDialog? = null
    /**
     * Countdown that runs before a capture when a timer setting is active.
     */
    private var delayTimer: CountDownTimer? = null

    /**
     * Timer ticks and watermark changes both only redraw the watermark; the value they carry is
     * not used.
     */
    override fun initObserver() {
        // 监听水印更新消息
        TimeEvents.timeUpdate().observe(this) { onTimeUpdate(it) }
        AppEvents.markChanged().observe(this) { onTimeUpdate(it) }
        mViewModel.captureMode.observe(this) { onModeChanged(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initCameraPreview()
    }

    /**
     * Camera permission granted through this button leads back into initCameraPreview, which
     * records the result and hides the hint overlay.
     */
    override fun onBindViewClick() {
        mBind.btnOpenCamera.clickNoRepeat {
            XXPermissions.with(this@MainFragment).permission(Manifest.permission.CAMERA)
                .request { permissions, allGranted ->
                    if (allGranted) {
                        initCameraPreview()
                    }
                }
        }
        mBind.userButton.clickNoRepeat {
            SettingUserActivity.start(mActivity)
        }
        setOnclick(
            mBind.editLabel,
            mBind.takeButton,
            mBind.settingButton,
            mBind.flashButton,
            mBind.facingLabel,
            mBind.selectLabel,
            mBind.abLabel,
            mBind.watermarkView,
            mBind.llCameraTab1,
            mBind.llCameraTab2
        ) {
            // Only initCameraPreview sets this flag, so every view in this handler stays inert
            // until the camera preview has been started with permission.
            if (!MMKVConstant.cameraPermission) {
                ToastUtils.showShort("请先打开相机权限后使用!")
                return@setOnclick
            }
            // Tab 1 requests photo mode (0) and tab 2 requests video mode (1). These are the
            // values that onModeChanged and toggleRecording switch on.
            if (it == mBind.llCameraTab1) {
                if (recording) {
                    ToastUtils.showShort("正在录像中，请先停止录像!")
                    return@setOnclick
                }
                // onModeChanged applies the capture mode. postValue
                // is asynchronous, so the mode changes on a later main-thread pass. Switching to
                // photo is refused while recording, because the video must be stopped first.
                mViewModel.captureMode.postValue(0)
            } else if (it == mBind.llCameraTab2) {
                mViewModel.captureMode.postValue(1)
            } else if (it == mBind.abLabel) {
                // The confirm dialog is shown only until a gallery pick succeeds once, because
                // openGalleryPicker's result handler then stores the storage flag as true.
                if (!MMKVConstant.sdPermission) {
                    XPopup.Builder(mActivity)
                        .asConfirm("权限申请", "相册功能可能需要申请系统存储权限，是否允许?") {
                            openGalleryPicker()
                        }.show()
                } else {
                    openGalleryPicker()
                }
            } else if (it == mBind.selectLabel) {
                // 点击更多水印
                val context = ActivityUtils.getTopActivity() ?: return@setOnclick
                // Built on the current top activity rather than this fragment's host. When it is
                // dismissed, the watermark is redrawn to show whatever was chosen in the list.
                XPopup.Builder(context)
                    .shadowBgColor(Color.parseColor("#CC000000"))
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            refreshWatermark()
                        }
                    })
                    .asCustom(WatermarkListDialog(context))
                    .show()
            } else if (it == mBind.watermarkView || it == mBind.editLabel) {
                WatermarkInfoActivity.start()
            } else if (it == mBind.settingButton) {
                // The dialog gets a new list that holds the same setting items, so changes made in
                // onSettingItemClick show up once the dialog is notified.
                settingDialog = CameraSettingDialog(mActivity, mViewModel.settings.toMutableList(), ::onSettingItemClick)
                val context = ActivityUtils.getTopActivity() ?: return@setOnclick
                XPopup.Builder(context).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .isCenterHorizontal(true).offsetY(PopupHelper.settingDialogOption())
                    .asCustom(settingDialog)
                    .show()
            } else if (it == mBind.takeButton) {
                // 未设置定时或正在录像时直接执行，否则先倒计时
                if (mViewModel.timerMode == 0 || recording ) {
                    // Without a timer, or while recording, the press acts at once. A running video
                    // is therefore stopped without any countdown.
                    toggleRecording()
                }else{
                    // The countdown label is visible only while a delay is running. A second press
                    // during the countdown is ignored instead of starting another timer.
                    if (mBind.tvCameraDelayPreview.isVisible()) return@setOnclick
                    mBind.tvCameraDelayPreview.visible()
                    // Counts down from the view model's delay in one-second steps.
                    delayTimer = CountDownTimer(mViewModel.delayMillis, 1000L)
                    delayTimer?.setOnCountDownListener(object : OnCountDownListener {
                        override fun onTick(surplusTime: Long) {
                            // Shows whole seconds left by integer division, so 2999 ms left shows
                            // as 2.
                            mBind.tvCameraDelayPreview.text = (surplusTime / 1000).toInt().toString()
                        }

                        override fun onFinish() {
                            // 预览时间完成
                            mBind.tvCameraDelayPreview.gone()
                            // The label is hidden before the capture fires, so the next press can
                            // start a new countdown.
                            toggleRecording()
                        }

                        override fun onCancel() {
                            mBind.tvCameraDelayPreview.gone()
                        }
                    })
                    delayTimer?.start()
                }
            } else if (it == mBind.flashButton) {
                // Reuses the settings handler with list position 2. The action taken depends on
                // the id of the item at that position in mViewModel.settings.
                onSettingItemClick(2)
            } else if (it == mBind.facingLabel) {
                // The camera's facing is changed based on the view model flag, and the flag is
                // then flipped, so the flag must always match the camera's real facing.
                if (mViewModel.frontFacing) {
                    mBind.camera2.setFacing(Facing.BACK)
                } else {
                    mBind.camera2.setFacing(Facing.FRONT)
                }
                mViewModel.frontFacing = !mViewModel.frontFacing
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume so the status bar styling and the title bar padding come back
        // after another screen has changed them.
        ImmersionBar.with(this, false).apply {
            titleBar(mBind.rlTitleBar)
            init()
        }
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
        // Hours are not capped; for example, 3725 seconds gives 1 h, 125 % 60 = ... more exactly
        // 125 / 60 = 2 min and 5 s, which formats as "01:02:05".
        return String.format("%02d:%02d:%02d", hours, minutes, secs)
    }

    /**
     * 打开用户设置
     */
    private fun openUserSettings() {
        SettingUserActivity.start()
    }

    private fun refreshWatermark() {
        mBind.watermarkView.setUpDataUI()
    }

    /**
     * 初始化相机预览
     */
    private fun initCameraPreview() {
        // Without permission, the flag is stored as false and the hint overlay is shown, which
        // also keeps the click handler from doing anything.
        if (!XXPermissions.isGranted(mActivity, Manifest.permission.CAMERA)) {
            MMKVConstant.cameraPermission = false
            mBind.rlDefaultCameraHintRoot.visible()
            return
        }
        MMKVConstant.cameraPermission = true
        mBind.rlDefaultCameraHintRoot.gone()
        // Binding the camera to the view lifecycle lets the camera view open and close itself
        // along with the fragment's views.
        mBind.camera2.setLifecycleOwner(viewLifecycleOwner)
        // Both capture callbacks open the same preview screen. The first argument is 0 for a photo
        // and 1 for a video, matching the captureMode values.
        mBind.camera2.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                "camera_app_main_photo_take".trackEvent(mActivity)
                val photoFile = mViewModel.createPhotoFile()
                // The picture is written to a new file from the view model. The callback gets null
                // when the write fails, and in that case only a toast is shown.
                result.toFile(photoFile) { file ->
                    if (file != null) {
                        onPhotoSaved(photoFile)
                    } else {
                        ToastUtils.showShort("保存水印照片失败,请检查存储权限后重试!")
                    }
                }
            }

            override fun onVideoTaken(result: VideoResult) {
                "camera_app_main_video_take".trackEvent(mActivity)
                super.onVideoTaken(result)
                // The video has already been written to the file passed to takeVideo, so the
                // preview screen gets the result's file directly.
                TakePreViewActivity.start(
                    mActivity, CameraPreviewData(
                        1,
                        result.file
                    )
                )
            }

            override fun onPictureShutter() {

            }
        })
        refreshWatermark()
    }

    /**
     * The time value is ignored; each update simply redraws the whole watermark.
     */
    private fun onTimeUpdate(textTime: Long?) {
        refreshWatermark()
    }

    /**
     * 相机预览模块切换
     */
    private fun onModeChanged(mode: Int?) {
        // 重置所有
        mBind.tvTab1Tag.gone()
        mBind.tvTab2Tag.gone()
        // Both tabs are first reset to the grey unselected state, so only the tab for the new mode
        // ends up highlighted.
        val normal = Color.parseColor("#999999")
        mBind.tvTab1Text.setTextColor(normal)
        mBind.tvTab2Text.setTextColor(normal)
        val selected = Color.WHITE
        // Any mode other than 0 or 1, including null, leaves both tabs grey and does not change
        // the camera mode.
        when (mode) {
            0 -> {
                mBind.tvTab1Tag.visible()
                mBind.tvTab1Text.visible()
                mBind.tvTab1Text.setTextColor(selected)
                mBind.camera2.setMode(Mode.PICTURE)
                mBind.takeButton.setImageResource(R.mipmap.img_main_camera_take)
            }

            1 -> {
                mBind.tvTab2Tag.visible()
                mBind.tvTab2Text.visible()
                mBind.tvTab2Text.setTextColor(selected)
                mBind.camera2.setMode(Mode.VIDEO)
                mBind.takeButton.setImageResource(R.mipmap.img_main_video_take)
            }
        }
    }

    /**
     * 开始或停止录制
     */
    private fun toggleRecording() {
        // The capture mode is 0 for photo, 1 for video. A null value, before
        // anything has been posted, matches neither branch, so nothing happens.
        when (mViewModel.captureMode.value) {
            // A picture is refused while recording, even though the tab switch already blocks
            // photo mode during a recording.
            0 -> {
                if (recording) {
                    ToastUtils.showShort("正在录像中，请先停止录像")
                    return
                }
                // 拍照模式
                mBind.camera2.takePicture()
            }

            // In video mode the same button starts and stops recording, chosen by the recording
            // flag. The time label and the timer are toggled together with the camera.
            1 -> {
                // 录像模式
                if (recording) {
                    mBind.camera2.stopVideo()
                    mBind.tvCameraVideoTime.gone()
                    stopRecordTimer()
                } else {
                    // Each recording gets a new file from the view model. The camera writes to it
                    // and then hands it back through onVideoTaken.
                    val videoFile = mViewModel.createVideoFile()
                    mBind.camera2.takeVideo(videoFile)
                    mBind.tvCameraVideoTime.visible()
                    startRecordTimer()
                }
            }
        }
    }

    private fun onPhotoSaved(file: File) {
        // Passes 0 to mark the file as a photo for the preview screen.
        TakePreViewActivity.start(mActivity, CameraPreviewData(0, file))
    }

    /**
     * 开始计时
     */
    private fun startRecordTimer() {
        mBind.takeButton.setImageResource(R.mipmap.img_main_video_take_run)
        // Any earlier timer is stopped and dropped first, so only one ticker ever increments
        // recordSeconds.
        recordTimer?.stop()
        recordTimer = null
        recordSeconds = 0
        // The maximum duration lets the ticker run until stopRecordTimer stops it. Elapsed time
        // comes from counting ticks: after 65 ticks the label shows "00:01:05".
        recordTimer = CountDownTimer(Long.MAX_VALUE, 1000L)
        recordTimer?.setOnCountDownListener(object : OnCountDownListener {
            // Counts from recordSeconds, which was reset to 0 just above, so each recording's
            // label starts from zero.
            override fun onTick(surplusTime: Long) {
                recordSeconds++
                mBind.tvCameraVideoTime.text = formatDuration(recordSeconds.toInt())
            }

            override fun onFinish() {

            }

            override fun onCancel() {

            }
        })
        recordTimer?.start()
        // 隐藏所有View
        hideActionViews()
        // The flag is set only after the UI has switched to its recording state. stopRecordTimer
        // undoes each of these steps in turn.
        recording = true
    }

    /**
     * 停止计时
     */
    private fun stopRecordTimer() {
        mBind.takeButton.setImageResource(R.mipmap.img_main_video_take)
        recordTimer?.stop()
        recordTimer = null
        // 显示所有View
        showActionViews()
        // Clearing the flag re-enables switching to photo mode and lets the timer delay apply to
        // the next press.
        recording = false
    }

    /**
     * 隐藏所有操作页面
     */
    private fun hideActionViews() {
        mBind.selectLabel.gone()
        mBind.editLabel.gone()
        mBind.facingLabel.gone()
    }

    /**
     * 显示所有操作页面
     */
    private fun showActionViews() {
        mBind.selectLabel.visible()
        mBind.editLabel.visible()
        mBind.facingLabel.visible()
    }

    /**
     * 打开图片选择器
     */
    private fun openGalleryPicker() {
        // Opens the image-only gallery with a maximum of one selection. The result goes through
        // the crop engine below before it arrives here.
        PictureSelector.create(mActivity)
            .openGallery(SelectMimeType.ofImage())
            .setCropEngine(ImageCropEngine())
            .setMaxSelectNum(1)
            .setImageEngine(ImageEngineFactory.create())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // A completed pick is taken as proof that storage access works, so later
                    // gallery taps skip the confirmation dialog.
                    MMKVConstant.sdPermission = true
                    // The selector is limited to one item, so only the first result is read, and
                    // its cropped output path is passed on.
                    val media: LocalMedia = result.get(0)
                    val path = media.getCutPath()
                    PhotoPreviewActivity.start(mActivity, path)
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Connects the picture selector's crop step to UCrop. UCrop loads its images through the
     * Glide-based loader below.
     */
    class ImageCropEngine : CropFileEngine {
        override fun onStartCrop(
            fragment: Fragment, srcUri: Uri, destinationUri: Uri,
            dataSource: ArrayList<String>, requestCode: Int
        ) {
            // The data source list is passed on to UCrop together with the source and destination
            // URIs. UCrop then starts for a result against this fragment with the selector's
            // request code.
            val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
            uCrop.setImageEngine(CropImageLoader())
            uCrop.start(fragment.requireActivity(), fragment, requestCode)
        }


        /**
         * UCrop's image engine. The first overload fills an ImageView from a string URL, and the
         * second decodes a size-limited Bitmap and hands it back by callback.
         */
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
                // The Bitmap is decoded at no more than maxWidth by maxHeight. It is loaded with
                // the SDK's stored context rather than the context passed in, so it does not
                // depend on that argument being non-null.
                Glide.with(DeviceConfigInternal.context)
                    .asBitmap().override(maxWidth, maxHeight).load(url).into(BitmapLoadTarget(call))
            }
        }

        /**
         * A Glide target that passes the decoded Bitmap, or null on failure, to UCrop's callback.
         * A null listener makes both results no-ops.
         */
        class BitmapLoadTarget(listener: UCropImageEngine.OnCallbackListener<Bitmap>?) :
            CustomTarget<Bitmap>() {
            private val listener: UCropImageEngine.OnCallbackListener<Bitmap>?

            init {
                this.listener = listener
            }

            /**
             * Success passes the Bitmap unchanged.
             */
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener?.onCall(resource)
            }

            /**
             * A failed load is reported as null, so UCrop is always answered either way.
             */
            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener?.onCall(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        }
    }

    /**
     * Takes the setting item so that, once permission is granted, it can toggle that same item's
     * audio state.
     */
    private fun requestAudioPermission(cameraSettingData: CameraSettingData) {
        XXPermissions.with(mActivity).permission(
            Manifest.permission.RECORD_AUDIO
        ).request(object : OnPermissionCallback {

            //同意授权
            override fun onGranted(permissions: List<String>, all: Boolean) {
                // The audio flag is stored and the setting is toggled only when every requested
                // permission is granted. A partial grant does nothing.
                if (all) {
                    MMKVConstant.audioPermission = true
                    toggleAudio(cameraSettingData)
                }
            }

            //拒绝授权
            override fun onDenied(permissions: List<String>, never: Boolean) {
                // Any denial, including a permanent one, only shows a toast; the setting stays as
                // it was.
                ToastUtils.showShort("请授权录音权限在使用视频录音功能!")
            }
        })
    }

    /**
     * Takes a position in mViewModel.settings, not an id. Each branch below is chosen by the id of
     * the item found at that position.
     */
    private fun onSettingItemClick(selectedPosition: Int) {
        val cameraSettingData = mViewModel.settings[selectedPosition]
        // Ids with no branch here do nothing except refresh the dialog at the end.
        when (cameraSettingData.id) {
            8 -> {
                //用户设置
                settingDialog?.dismissWith {
                    openUserSettings()
                }
            }

            7 -> {
                "camera_app_main_mark".trackEvent(mActivity)
                // The watermark switch works only when canShowVipDialog() returns true. A null
                // config or false opens the member page instead.
                if(MMKVConstant.appConfigData?.canShowVipDialog() == true){
                    //水印开关切换
                    watermarkEnabled = !watermarkEnabled
                    mBind.llAppWatermark.visibleOrGone(watermarkEnabled)
                    ToastUtils.showShort(if (watermarkEnabled) "应用水印已开启!" else "应用水印已关闭!")
                }else{
                    MemberActivity.start()
                }
            }

            6 -> {
                //相机功能进入历史文件夹
                "camera_app_main_history".trackEvent(mActivity)
                if(MMKVConstant.appConfigData?.canShowVipDialog() == true){
                    AppHistoryActivity.start()
                }else{
                    MemberActivity.start()
                }
            }

            3 -> {
                // 闪光灯(开、关) 类型0:关 1:开
                cameraSettingData.type = if (cameraSettingData.type == 0) 1 else 0
                // The icon is chosen from the new type, so the item always shows its current
                // state.
                cameraSettingData.icon = if (cameraSettingData.type == 0)
                    R.mipmap.img_camera_setting_flash_off else R.mipmap.img_camera_setting_flash_on
                mViewModel.flashEnabled = (cameraSettingData.type == 1)

                if (mViewModel.flashEnabled) {
                    // TORCH keeps the light on all the time rather than flashing only at capture.
                    mBind.camera2.setFlash(Flash.TORCH)
                    mBind.flashButton.setImageResource(R.mipmap.img_main_camera_flash_on)
                } else {
                    mBind.camera2.setFlash(Flash.OFF)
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
                // Types 1, 2 and 3 share one icon, and only type 0 uses the off icon.
                cameraSettingData.icon = if (cameraSettingData.type == 0)
                    R.mipmap.img_camera_setting_d_off else R.mipmap.img_camera_setting_d
                // The take button uses this value: 0 captures at once, and any other value starts
                // the delay countdown.
                mViewModel.timerMode = cameraSettingData.type
            }

            1 -> {
                // 声音(声音开、声音关) 类型0:关 1:开
                if (!MMKVConstant.audioPermission) {
                    // When the user confirms, the permission request runs later and toggles the
                    // audio itself. So the refresh right after this when block runs before the
                    // item has changed.
                    XPopup.Builder(mActivity)
                        .asConfirm("录音权限", "视频录制声音需要申请录音权限，是否申请？") {
                            requestAudioPermission(cameraSettingData)
                        }.show()
                } else {
                    toggleAudio(cameraSettingData)
                }
            }
        }
        // Refreshes the dialog for every id, because items change in place and the dialog would
        // otherwise show stale state.
        settingDialog?.notifyDataChanged()
    }

    /**
     * May be called later, from the permission callback, so it refreshes the dialog itself instead
     * of relying on onSettingItemClick.
     */
    private fun toggleAudio(cameraSettingData: CameraSettingData) {
        // 声音(声音开、声音关) 类型0:关 1:开
        cameraSettingData.type = if (cameraSettingData.type == 0) 1 else 0
        cameraSettingData.icon = if (cameraSettingData.type == 0)
            R.mipmap.img_camera_setting_sound_off else R.mipmap.img_camera_setting_sound
        // The view model flag and the camera's audio setting both come from the same new type, so
        // they always agree.
        mViewModel.soundEnabled = (cameraSettingData.type == 1)
        mBind.camera2.setAudio(if (cameraSettingData.type == 1) Audio.ON else Audio.OFF)
        settingDialog?.notifyDataChanged()
    }


}
