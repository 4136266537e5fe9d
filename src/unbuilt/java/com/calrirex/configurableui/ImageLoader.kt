package com.calrirex.configurableui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import timber.log.Timber
import java.util.concurrent.ExecutionException

object ImageLoader {
    /**
     * This loads an image view so that it will pinch and move as it normally should
     * @param imageUrl image url to load
     * @param context context for generating glide request
     * @param image a full screen zoomable image view to load the image into
     */
    fun fullImageWithZoom(imageUrl: String, context: Context, image: ZoomableImageView) {
        // dontAnimate avoids a crossfade drawable, which a zoomable view may not scale correctly.
        Glide.with(context).load(imageUrl)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.bg_dialog_full_image_view)
                    .apply(RequestOptions.fitCenterTransform())
                    .dontAnimate()
            )
            .into(image)
    }

    /**
     * submit().get() blocks until Glide finishes, so this must not run on the main thread.
     */
    @WorkerThread
    fun getBitmapFromUrl(context: Context, imageUrl: String?): Bitmap? {
        // Interruption and load failures are logged and return null; other exceptions propagate.
        return try {
            Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .submit()
                .get()
        } catch (e: InterruptedException) {
            Timber.w(e, "Unable to get bitmap from url: imageUrl = $imageUrl")
            null
        } catch (e: ExecutionException) {
            Timber.w(e, "Unable to get bitmap from url: imageUrl = $imageUrl")
            null
        }
    }

    @WorkerThread
    fun getDrawableFromUrl(context: Context, imageUrl: String?): Drawable? {
        // Same blocking behaviour and error handling as getBitmapFromUrl.
        return try {
            Glide.with(context)
                .asDrawable()
                .load(imageUrl)
                .submit()
                .get()
        } catch (e: InterruptedException) {
            Timber.w(e, "Unable to get drawable from url: imageUrl = $imageUrl")
            null
        } catch (e: ExecutionException) {
            Timber.w(e, "Unable to get drawable from url: imageUrl = $imageUrl")
            null
        }
    }

    /**
     * Shortcut method to load prayer images
     * @param url the url to load and decode an image from
     * @param imageView the imageView (ImageView or ZoomableImageView) to load the image into
     */
    fun setPrayerImageFromUrl(url: String?, imageView: ImageView) {
        val placeholderDrawable =
            ColorDrawable(ContextCompat.getColor(imageView.context, R.color.colorGray200))
        imageView.load(
            url,
            placeholder = placeholderDrawable,
            scaleType = ImageView.ScaleType.FIT_CENTER
        )
    }

    /**
     * Wrapper for loading an image into an imageView with specific round corner radius
     * @param view the imageView to load into
     * @param imageUrl the url to get the image bitmap to load
     * @param radiusPx the radius in pixels of the round corners
     */
    @Suppress("CheckResult")
    fun loadImageFitCenterRoundCorners(view: ImageView, imageUrl: String?, radiusPx: Int = 0) {
        // Clears the view so a recycled view does not keep a previous image when the url is empty.
        if (imageUrl.isNullOrEmpty()) {
            view.setImageDrawable(null)
            return
        }

        Glide.with(view.context)
            .load(imageUrl)
            .apply(RequestOptions.fitCenterTransform())
            .let {
                // RoundedCorners is applied only for a positive radius; 0 leaves corners square.
                if (radiusPx > 0) it.transform(RoundedCorners(radiusPx)) else it
            }
            .into(view)
    }

    fun loadImageWithPlaceholderCircleCrop(
        view: ImageView,
        imageUrl: String?,
        placeholder: Drawable?
    ) {
        // A null url leaves Glide to show the placeholder; CircleCrop crops whatever image loads
        // into a circle.
        Glide.with(view.context)
            .load(imageUrl)
            .placeholder(placeholder)
            .transform(CircleCrop())
            .into(view)
    }
}
