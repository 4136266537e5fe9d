/*
 * Data-binding adapters that turn XML image attributes into ImageView loads through the
 * image-loading extensions and ImageUtility. Each adapter chooses circular, center-crop,
 * fit-center or rounded loading, and decides what happens on null or empty input. Some clear the
 * view, some show a placeholder and some leave the current image in place.
 */
package com.nordetro.databinding

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.calrirex.configurableui.ImageLoader
import com.calrirex.configurableui.load
import com.calrirex.configurableui.loadAsCircle
import com.nordetro.R
import com.nordetro.utils.ImageUtility

@BindingAdapter("imagePath")
fun setImagePath(imageView: ImageView, imagePath: String?) {
    // Every imagePath load uses a flat gray placeholder and FIT_CENTER scaling.
    val placeholder = ColorDrawable(ContextCompat.getColor(imageView.context, R.color.colorGray200))
    imageView.load(imagePath, ImageView.ScaleType.FIT_CENTER, placeholder)
}

@BindingAdapter("profileImage", "placeholder")
fun setProfileImage(imageView: ImageView, imageUrl: String?, placeholder: Drawable?) {
    // The two-attribute form always takes the circular path.
    setProfileImage(imageView, imageUrl, placeholder, false)
}

@BindingAdapter("profileImage", "placeholder", "isPostAsCommunity")
fun setProfileImage(imageView: ImageView, imageUrl: String?, placeholder: Drawable?, isPostAsCommunity: Boolean) {
    // Community posts get a rectangular center-crop image; everyone else gets a circle.
    if (isPostAsCommunity) {
        ImageUtility.setImageCenterCrop(imageView, imageUrl, placeholder)
    } else {
        imageView.loadAsCircle(imageUrl, placeholder)
    }
}

@BindingAdapter("circularImage")
fun setCircularImage(imageView: ImageView, imageUrl: String?) {
    // The drawable is cleared first, and loadAsCircle is still called afterwards with the empty
    // value.
    if (TextUtils.isEmpty(imageUrl)) {
        imageView.setImageDrawable(null)
    }
    imageView.loadAsCircle(imageUrl);
}


@BindingAdapter("profileImageUrl", "communityImageUrl", "placeholderDrawableRes")
fun setCommunityOrProfileImageUrl(imageView: ImageView, profileImageUrl: String?, communityImageUrl: String?, placeholderDrawableRes: Int) {
    val context = imageView.context
    var placeholderDrawable: Drawable? = null
    // A resource id of 0 means no placeholder, so the view may end up with a null drawable.
    if (placeholderDrawableRes != 0) {
        placeholderDrawable = AppCompatResources.getDrawable(context, placeholderDrawableRes)
    }
    // Precedence: a non-empty profile URL (circular) wins, then a non-empty community URL
    // (center-crop), and otherwise only the placeholder is shown.
    if (!TextUtils.isEmpty(profileImageUrl)) {
        setProfileImage(imageView, profileImageUrl, placeholderDrawable)
    } else {
        if (!TextUtils.isEmpty(communityImageUrl)) {
            ImageUtility.setImageCenterCrop(imageView, communityImageUrl, placeholderDrawable)
        } else {
            imageView.setImageDrawable(placeholderDrawable)
        }
    }
}


/**
 * With requireAll = false either attribute may be absent from the layout, and a missing one
 * arrives as null.
 */
@BindingAdapter(value = ["communityImageUrl", "placeholderDrawable"], requireAll = false)
fun setCommunityImageUrl(imageView: ImageView, communityImageUrl: String?, placeholderDrawable: Drawable?) {
    ImageUtility.setImageCenterCrop(imageView, communityImageUrl, placeholderDrawable)
}

@BindingAdapter("postImageUrl")
fun setPostImageUrl(imageView: ImageView, imageUrl: String?) {
    // An empty or null URL clears the image and skips loading entirely.
    if (TextUtils.isEmpty(imageUrl)) {
        imageView.setImageBitmap(null)
        return
    }
    imageView.load(imageUrl);
}

@BindingAdapter("imageBitmap")
fun setImageBitmap(imageView: ImageView, bitmap: Bitmap?) {
    // Unlike postImageUrl, a null bitmap leaves whatever image is already showing.
    if (bitmap == null) {
        return
    }
    imageView.setImageBitmap(bitmap)
}

@BindingAdapter("srcCompat")
fun setImageDrawableRes(imageView: ImageView, @DrawableRes drawableRes: Int) {
    imageView.setImageResource(drawableRes)
}

@BindingAdapter("fitCenterRoundedImageUrl", "imageCornerRadius")
fun loadFitCenterRoundCorners(imageView: ImageView, fitCenterRoundedImageUrl: String?, imageCornerRadius: Float) {
    // The radius is truncated, not rounded: 4.7 becomes 4.
    ImageLoader.loadImageFitCenterRoundCorners(imageView, fitCenterRoundedImageUrl, imageCornerRadius.toInt())
}
