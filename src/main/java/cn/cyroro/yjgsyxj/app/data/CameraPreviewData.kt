/*
 * Parcelable pairing a File with an Int type that defaults to 0.
 */
package cn.cyroro.yjgsyxj.app.data

import android.os.Parcelable

import java.io.File

import kotlinx.parcelize.Parcelize

@Parcelize
class CameraPreviewData(
    var type: Int = 0,
    var file: File
) : Parcelable
