// Stand-in for app.redwarp.gif:android-drawable (GifDrawable), which no registry here serves.
// Decodes the whole GIF with the platform's ImageDecoder and plays it as an Animatable drawable.
package app.redwarp.gif.android

import android.graphics.ImageDecoder
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import java.io.InputStream
import java.nio.ByteBuffer

class GifDrawable private constructor(private val frames: Drawable) : DrawableWrapper(frames), Animatable {

    override fun start() {
        (frames as? Animatable)?.start()
    }

    override fun stop() {
        (frames as? Animatable)?.stop()
    }

    override fun isRunning(): Boolean = (frames as? Animatable)?.isRunning == true

    companion object {
        /** Reads the stream to its end; a stream that is not a decodable image gives a failure. */
        fun from(inputStream: InputStream): Result<GifDrawable> = runCatching {
            // Needs API 28 for ImageDecoder, unlike the library, which parses GIF frames with its
            // own decoder.
            val source = ImageDecoder.createSource(ByteBuffer.wrap(inputStream.readBytes()))
            GifDrawable(ImageDecoder.decodeDrawable(source))
        }
    }
}
