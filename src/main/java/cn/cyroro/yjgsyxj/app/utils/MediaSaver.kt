/*
 * Copies a video file into the shared Movies collection through MediaStore and returns the new
 * content Uri. It returns null if the file is missing, the insert fails or the copy throws. On
 * Android Q and later the entry is placed by relative path; on older versions it is placed by
 * absolute file path.
 */
package cn.cyroro.yjgsyxj.app.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream

object MediaSaver {

    fun saveVideoToGallery(context: Context, videoFile: File): Uri? {
        if (videoFile.exists()) {
            val values = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.name)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                // DATE_ADDED is in seconds while DATE_TAKEN is in milliseconds, so
                // 1,700,000,000,123 ms is stored here as 1,700,000,000.
                put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val collection = Environment.DIRECTORY_MOVIES + "/YourAppName"
                    put(MediaStore.Video.Media.RELATIVE_PATH, collection)
                } else {
                    val directory =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                    put(
                        MediaStore.Video.Media.DATA,
                        File(directory, videoFile.name).absolutePath
                    )
                }
            }

            val resolver = context.contentResolver

            // A null Uri means no entry was created, so the method falls through to return null.
            val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            uri?.let {
                try {
                    resolver.openOutputStream(it).use { output ->
                        FileInputStream(videoFile).use { input ->
                            val buffer = ByteArray(1024)
                            var bytesRead: Int
                            // Copies in 1024-byte chunks until read returns -1; a 2500-byte file
                            // takes reads of 1024, 1024 and 452.
                            while (input.read(buffer).also { bytesRead = it } != -1) {
                                output?.write(buffer, 0, bytesRead)
                            }
                        }
                    }
                    // Returns from saveVideoToGallery itself, not just from the let block.
                    return uri
                } catch (e: Exception) {
                    // Removes the half-written entry so a failed copy leaves nothing in the
                    // gallery, then falls through to return null.
                    resolver.delete(it, null, null) // Clean up if saving fails
                }
            }
        }
        return null
    }

}
