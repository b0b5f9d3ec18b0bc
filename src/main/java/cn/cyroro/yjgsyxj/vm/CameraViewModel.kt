/*
 * Holds the camera screen's state: the flash, front-camera, sound and timer flags, plus a LiveData
 * for photo or video mode. It also builds file paths under StoragePaths.rootDir for photos, videos
 * and history. The create*File methods only build paths and do not create the folder, so
 * createDirs has to run before anything is written there. The settings list is a fixed set of
 * entries, each with an id, a label, an icon and a zero value.
 */
package cn.cyroro.yjgsyxj.vm

import androidx.lifecycle.MutableLiveData

import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.data.CameraSettingData

import com.daldero.library.ads.core.AdsViewModel

import java.io.File

import kotlin.random.Random

import com.blankj.utilcode.util.FileUtils
import util.StoragePaths

open class CameraViewModel : AdsViewModel() {

    /**
     * 打开闪光灯
     */
    var flashEnabled: Boolean = false

    /**
     * 前置摄像头
     */
    var frontFacing: Boolean = false

    /**
     * 开启录音
     */
    var soundEnabled: Boolean = false

    /**
     * 拍照模式 (1.三秒 2.5秒 3. 10秒)
     */
    var timerMode: Int = 0

    /**
     * 拿到拍照毫秒数
     */
    val delayMillis: Long
        get() = when (timerMode) {
            // The timer mode maps to a delay. For example, timerMode 2 gives 5000 ms, while 0 or
            // any value outside 1 to 3 gives 0, meaning no delay.
            1 -> 3_000L
            2 -> 5_000L
            3 -> 10_000L
            else -> 0L
        }

    /**
     * 拍照图片存放文件夹
     */
    private var picDir: String = "/yj_pic_dir"

    /**
     * 本地历史图片存放文件夹
     */
    private var historyDir: String = "/history_dir"

    /**
     * The file is rebuilt on each access by plain string concatenation, and reading it does not
     * create the folder.
     */
    val historyDirFile: File
        get() = File(StoragePaths.rootDir().plus(historyDir))

    /**
     * 拍照/录像模式 (0.拍照 1.录像)
     */
    var captureMode: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * The name joins the epoch milliseconds with a random number from 0 to 99, as in
     * 123456_42.jpeg. Two calls in the same millisecond collide only when the random parts also
     * match.
     */
    fun createPhotoFile(): File {
        return File(StoragePaths.rootDir().plus(picDir).plus("/${System.currentTimeMillis()}_${Random.nextInt(0, 100)}.jpeg"))
    }

    fun createVideoFile(): File {
        // This uses the same naming scheme and folder as createPhotoFile, but with an .mp4
        // extension.
        return File(StoragePaths.rootDir().plus(picDir).plus("/${System.currentTimeMillis()}_${Random.nextInt(0, 100)}.mp4"))
    }

    fun createDirs() {
        // createOrExistsDir leaves an existing folder alone, so calling this repeatedly is
        // harmless. Its boolean results are ignored here.
        FileUtils.createOrExistsDir(StoragePaths.rootDir().plus(picDir))
        FileUtils.createOrExistsDir(StoragePaths.rootDir().plus(historyDir))
    }

    /**
     * 设置相关
     */
    val settings = listOf(
        CameraSettingData(
            1,
            "录像声音",
            R.mipmap.img_camera_setting_sound_off,
            0
        ),
        CameraSettingData(
            2,
            "拍照延时",
            R.mipmap.img_camera_setting_d_off,
            0
        ),
        CameraSettingData(
            3,
            "拍照闪光",
            R.mipmap.img_camera_setting_flash_off,
            0
        ),
        CameraSettingData(
            6,
            "历史记录",
            R.mipmap.img_camera_setting_his,
            0
        ),
        CameraSettingData(
            7,
            "官方水印",
            R.mipmap.img_camera_setting_water,
            0
        ),
        CameraSettingData(
            8,
            "其他设置",
            R.mipmap.img_camera_setting_more,
            0
        )

    )
}
