package com.nordetro.features.shared

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.nordetro.common.ui.activities.BaseActivity

/**
 * Shows one image from a URL over the whole screen on black; a tap closes it.
 */
class FullscreenImageActivity : BaseActivity() {

    companion object {
        private const val EXTRA_IMAGE_URL = "image_url"
        private const val SCREEN_NAME = "Fullscreen Image"

        @JvmStatic
        fun createIntent(context: Context, url: String?): Intent =
            Intent(context, FullscreenImageActivity::class.java).putExtra(EXTRA_IMAGE_URL, url)
    }

    override val screenName: String = SCREEN_NAME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // FIT_CENTER keeps the aspect ratio and shows the whole image, with black bars filling
            // the rest of the screen.
            scaleType = ImageView.ScaleType.FIT_CENTER
            setBackgroundColor(Color.BLACK)
            setOnClickListener { finish() }
        }
        setContentView(imageView)
        // The URL may be null because createIntent accepts null, and it goes to Glide as it is.
        Glide.with(this).load(intent.getStringExtra(EXTRA_IMAGE_URL)).into(imageView)
    }
}
