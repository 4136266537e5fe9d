/*
 * Loads images and icons through Glide into image views, material buttons and text views. It
 * offers one-shot helpers in the ImageLoader object plus data-binding adapters written as
 * extensions. Each adapter first asks AssetLoader for a drawable at the URL's path and falls back
 * to a Glide request only when none is found. Icon loading chooses a decode type by file
 * extension: SVG as a picture drawable, GIF as a GIF, anything else as a bitmap. It then hands the
 * result to a view-specific target that takes the icon size. The two blocking getters wait on
 * Glide's future, so they must run off the main thread.
 */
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
import android.widget.TextView
import androidx.core.net.toUri
import androidx.databinding.BindingAdapter
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import com.calrirex.configurableui.buttons.MaterialButtonBitmapViewTarget
import com.calrirex.configurableui.buttons.MaterialButtonGifDrawableViewTarget
import com.calrirex.configurableui.buttons.MaterialButtonPictureDrawableViewTarget
import com.calrirex.configurableui.buttons.setIconWithBounds
import com.calrirex.configurableui.glide.svg.asPictureDrawable
import com.calrirex.configurableui.textview.TextViewBitmapViewTarget
import com.calrirex.configurableui.textview.TextViewGifDrawableViewTarget
import com.calrirex.configurableui.textview.TextViewPictureDrawableViewTarget
import com.calrirex.configurableui.textview.setIconWithBounds
import com.calrirex.configurations.AssetLoader
import kotlin.math.roundToInt

object ImageLoader {
    /**
     * This loads an image view so that it will pinch and move as it normally should
     * @param imageUrl image url to load
     * @param context context for generating glide request
     * @param image a full screen zoomable image view to load the image into
     */
    fun fullImageWithZoom(imageUrl: String, context: Context, image: ZoomableImageView) {
        // The placeholder shows while loading, and dontAnimate turns off Glide's transition
        // animation for this request.
        Glide.with(context).load(imageUrl)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.bg_dialog_full_image_view)
                    .apply(RequestOptions.fitCenterTransform())
                    .dontAnimate()
            )
            .into(image)
    }

    @WorkerThread
    fun getBitmapFromUrl(context: Context, imageUrl: String?): Bitmap? {
        return try {
            // submit().get() blocks the calling thread until Glide finishes. An interrupted or
            // failed load is logged and turned into null.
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
        return try {
            // This follows the same blocking, null-on-failure pattern as getBitmapFromUrl, but
            // returns a Drawable.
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
        // A gray color drawable shows while loading. Because this placeholder is non-null, a null
        // or empty url still reaches Glide rather than clearing the view.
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
        // A missing url clears the view and starts no request, so a previous image does not
        // remain.
        if (imageUrl.isNullOrEmpty()) {
            view.setImageDrawable(null)
            return
        }

        Glide.with(view.context)
            .load(imageUrl)
            .apply(RequestOptions.fitCenterTransform())
            .let {
                // A radius of zero or less skips rounding.
                if (radiusPx > 0) it.transform(RoundedCorners(radiusPx)) else it
            }
            .into(view)
    }

    fun loadImageWithPlaceholderCircleCrop(
        view: ImageView,
        imageUrl: String?,
        placeholder: Drawable?
    ) {
        // CircleCrop crops the loaded image to a circle, and the placeholder shows until it
        // arrives.
        Glide.with(view.context)
            .load(imageUrl)
            .placeholder(placeholder)
            .transform(CircleCrop())
            .into(view)
    }
}

/**
 * @param imageCornerRadiusPx corner radius in px
 */
@BindingAdapter(value = ["imageUrl", "scaleType", "placeholder", "imageCornerRadius"], requireAll = false)
fun ImageView.load(
    url: String?,
    scaleType: ImageView.ScaleType? = null,
    placeholder: Drawable? = null,
    imageCornerRadiusPx: Double = 0.0
) {
    // With neither a url nor a placeholder there is nothing to show, so the view is cleared. A
    // placeholder alone still goes on to Glide.
    if (url.isNullOrEmpty() && placeholder == null) {
        setImageDrawable(null)
        return
    }
    // A drawable found in the assets for the url's path is used, and Glide is skipped entirely.
    if (loadImageFromAssets(url)) return

    val transformations = mutableListOf<Transformation<Bitmap>>()

    // Only these three scale types map to a Glide transformation; null or any other value adds
    // none.
    when (scaleType) {
        ImageView.ScaleType.CENTER_CROP -> transformations.add(CenterCrop())
        ImageView.ScaleType.CENTER_INSIDE -> transformations.add(CenterInside())
        ImageView.ScaleType.FIT_CENTER -> transformations.add(FitCenter())
        else -> {
        }
    }

    // Apply rounded corners if needed
    if (imageCornerRadiusPx > 0) {
        // The fractional radius is rounded, e.g. 7.5 px becomes 8. It is added after any scale
        // transform, so the corners are cut from the scaled image.
        transformations.add(RoundedCorners(imageCornerRadiusPx.roundToInt()))
    }

    // With cross-fade enabled, the placeholder fades out as the image fades in.
    val factory = DrawableCrossFadeFactory.Builder()
        .setCrossFadeEnabled(true)
        .build()

    // DiskCacheStrategy.ALL keeps both the fetched source data and the transformed result on disk.
    var requestBuilder = Glide.with(context)
        .load(url)
        .transition(DrawableTransitionOptions.withCrossFade(factory))
        .placeholder(placeholder)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    // Apply transformations if any
    if (transformations.isNotEmpty()) {
        // MultiTransformation applies the list in order as a single transformation. An empty list
        // requests no transform at all.
        requestBuilder = requestBuilder.transform(MultiTransformation(transformations))
    }

    // This custom target sets each drawable itself. A failure shows the error drawable, clearing
    // shows the placeholder, and a ready resource goes through onResourceReady.
    requestBuilder.into(object : CustomViewTarget<ImageView, Drawable>(this) {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            setImageDrawable(errorDrawable)
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            setImageDrawable(placeholder)
        }

        // A GIF must be started, or it would not animate. The transition runs against a
        // DrawableImageViewTarget for this view, and with no transition, or one that declines, the
        // drawable is set directly.
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            (resource as? GifDrawable)?.start()

            // Let Glide handle transition animations
            if (transition == null || !transition.transition(
                    resource,
                    DrawableImageViewTarget(this@load)
                )
            ) {

                // Fallback if no transition specified
                setImageDrawable(resource)
            }
        }
    })
}

// Helper function to try loading from assets first
fun ImageView.loadImageFromAssets(imageUrl: String?): Boolean {
    // Only the URI's path is given to AssetLoader, so scheme and host are ignored. A null url or
    // no matching asset returns false, and the caller then loads normally.
    imageUrl?.toUri()?.let { uri ->
        Timber.v("loadImageFromAssets(): uri = $uri")
        AssetLoader.getDrawable(context, uri.path)?.let { assetDrawable ->
            setImageDrawable(assetDrawable)
            return true
        }
    }
    return false
}

/**
 * Circle-cropped load into Glide's default target, with a drawable placeholder here and a
 * resource-id placeholder in the overload below.
 */
fun ImageView.loadAsCircle(url: String?, placeholder: Drawable? = null) {
    Glide
        .with(context)
        .load(url)
        .placeholder(placeholder)
        .apply(RequestOptions.circleCropTransform())
        .into(this)
}

fun ImageView.loadAsCircle(url: String?, placeholder: Int) {
    Glide
        .with(context)
        .load(url)
        .placeholder(placeholder)
        .apply(RequestOptions.circleCropTransform())
        .into(this)
}

@BindingAdapter(value = ["iconImageUrl", "iconSize"], requireAll = false)
fun MaterialButton.loadIcon(imageUrl: String?, iconSize: Int = lineHeight) {
    // An asset drawable wins over network loading. The icon size defaults to the button's line
    // height.
    if (loadIconFromAssets(imageUrl, iconSize)) return

    when {
        // The extension check is case-insensitive, so ".SVG" also takes the picture-drawable path;
        // override decodes at iconSize by iconSize.
        imageUrl?.lowercase()?.endsWith(".svg") == true ->
            imageUrl.let {
                Glide
                    .with(context)
                    .asPictureDrawable()
                    .override(iconSize)
                    .load(it)
                    .into(MaterialButtonPictureDrawableViewTarget(this, iconSize))
            }

        imageUrl?.lowercase()?.endsWith(".gif") == true ->
            imageUrl.let {
                Glide
                    .with(context)
                    .asGif()
                    .override(iconSize)
                    .load(it)
                    .into(MaterialButtonGifDrawableViewTarget(this, iconSize))
            }

        else -> imageUrl?.let {
            // Other urls decode as bitmaps with no override size, and the target receives
            // iconSize; a null url starts no request.
            Glide
                .with(context)
                .asBitmap()
                .load(it)
                .into(MaterialButtonBitmapViewTarget(this, iconSize))
        }
    }
}

@BindingAdapter(value = ["iconImageUrl", "iconSize", "iconGravity"], requireAll = false)
fun TextView.loadIcon(
    imageUrl: String?,
    iconSize: Int = lineHeight,
    iconGravity: Int = 1,
) {
    // Buttons are routed to the MaterialButton overload, which takes no gravity, so iconGravity is
    // not used for them.
    if (this is MaterialButton) {
        loadIcon(imageUrl, iconSize)
    } else {
        // Plain text views follow the same asset-first choice by extension, passing iconGravity on
        // to each target.
        if (loadIconFromAssets(imageUrl, iconSize, iconGravity)) return

        when {
            imageUrl?.lowercase()?.endsWith(".svg") == true ->
                imageUrl.let {
                    Glide
                        .with(context)
                        .asPictureDrawable()
                        .override(iconSize)
                        .load(it)
                        .into(TextViewPictureDrawableViewTarget(this, iconSize, iconGravity))
                }

            imageUrl?.lowercase()?.endsWith(".gif") == true ->
                imageUrl.let {
                    Glide
                        .with(context)
                        .asGif()
                        .override(iconSize)
                        .load(it)
                        .into(TextViewGifDrawableViewTarget(this, iconSize, iconGravity))
                }

            else -> imageUrl?.let {
                Glide
                    .with(context)
                    .asBitmap()
                    .load(it)
                    .into(TextViewBitmapViewTarget(this, iconSize, iconGravity))
            }
        }
    }
}

// Helper function to try loading from assets first
fun MaterialButton.loadIconFromAssets(imageUrl: String?, iconSize: Int = lineHeight): Boolean {
    // The lookup matches ImageView.loadImageFromAssets, but the drawable becomes the button icon
    // at the given size.
    imageUrl?.toUri()?.let { uri ->
        Timber.v("loadIconFromAssets(): uri = $uri")
        AssetLoader.getDrawable(context, uri.path)?.let { assetDrawable ->
            setIconWithBounds(assetDrawable, iconSize)
            return true
        }
    }
    return false
}

// Helper function to try loading from assets first
fun TextView.loadIconFromAssets(
    imageUrl: String?,
    iconSize: Int = lineHeight,
    iconGravity: Int = 1,
): Boolean {
    // The text view version also passes iconGravity when placing the asset drawable.
    imageUrl?.toUri()?.let { uri ->
        Timber.v("loadIconFromAssets(): uri = $uri")
        AssetLoader.getDrawable(context, uri.path)?.let { assetDrawable ->
            setIconWithBounds(assetDrawable, iconSize, iconGravity)
            return true
        }
    }
    return false
}
