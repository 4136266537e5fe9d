package com.calrirex.configurableui

import android.app.Application
import com.bumptech.glide.load.Options
import com.calrirex.configurableui.glide.svg.SvgDecoder
import com.calrirex.configurableui.glide.svg.SvgDrawableTranscoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SvgDecoderTest {

    private val svg = """<svg xmlns="http://www.w3.org/2000/svg" width="20" height="10">
        <rect width="20" height="10" fill="#FF0000"/></svg>"""

    @Test
    fun svgIsSizedFromTheRequestedHeightKeepingItsAspectRatio() {
        // A width of Int.MIN_VALUE (Glide's SIZE_ORIGINAL) leaves only the height as a constraint:
        // 20×10 scaled to height 40 gives 80×40.
        val decoded = SvgDecoder().decode(svg.byteInputStream(), Int.MIN_VALUE, 40, Options())

        assertEquals(80f, decoded.get().documentWidth)
        assertEquals(40f, decoded.get().documentHeight)
        val drawable = SvgDrawableTranscoder().transcode(decoded, Options()).get()
        assertEquals(80, drawable.intrinsicWidth)
        assertEquals(40, drawable.intrinsicHeight)
    }

    @Test(expected = IOException::class)
    fun unparsableSvgFailsTheLoad() {
        // A truncated document must fail with IOException rather than yield a resource.
        SvgDecoder().decode("<svg".byteInputStream(), 10, 10, Options())
    }
}
