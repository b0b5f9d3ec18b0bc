// Stand-in for the phone's camera device under Robolectric: a capture delivers a JPEG of a solid frame, a recording leaves a small MP4.
package device

import android.hardware.Camera
import android.media.MediaRecorder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaRecorder
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import javax.imageio.ImageIO

@Implements(Camera::class)
class CameraDevice : ShadowCamera() {
    @RealObject
    private lateinit var camera: Camera

    /** The sensor hands the JPEG callback a grey frame of the set picture size. */
    @Implementation
    protected fun takePicture(
        shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?,
        postview: Camera.PictureCallback?, jpeg: Camera.PictureCallback?
    ) {
        val size = camera.parameters.pictureSize
        val frame = BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB)
        frame.graphics.apply { color = java.awt.Color.GRAY; fillRect(0, 0, size.width, size.height) }
        val out = ByteArrayOutputStream().also { ImageIO.write(frame, "jpg", it) }
        shutter?.onShutter()
        jpeg?.onPictureTaken(out.toByteArray(), camera)
    }
}

@Implements(MediaRecorder::class)
class VideoRecorderDevice : ShadowMediaRecorder() {
    /** Stopping writes an MP4 of one second with no tracks (ftyp and moov/mvhd boxes) to the output file. */
    @Implementation
    override fun stop() {
        super.stop()
        fun box(type: String, body: ByteArray) =
            ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
        val mvhd = ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(1000)
            .putInt(0x10000).putShort(0x100).put(ByteArray(10))
            .putInt(0x10000).putLong(0).putInt(0).putInt(0x10000).putLong(0).putInt(0x40000000)
            .put(ByteArray(24)).putInt(1).array()
        File(outputPath).writeBytes(box("ftyp", "isom\u0000\u0000\u0002\u0000isommp41".toByteArray()) + box("moov", box("mvhd", mvhd)))
    }
}
