/*
 * Loads images into ImageView instances through Glide, either from a local file or a URL,
 * center-cropped and with a placeholder, or as a circle through the shared ImageLoaderKt helper.
 * Placeholders are given either as a drawable resource id, resolved here, or as a ready Drawable.
 */
package com.nordetro.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.calrirex.configurableui.ImageLoaderKt;
import com.nordetro.common.glide.GlideApp;

import java.io.File;

@Deprecated
public class ImageUtility {

    public static void setImageFromFilePathNonCircle(Context context, String filePath, ImageView imageView, int placeholderResource) {
        // Resolved with a null theme, so theme attributes inside the placeholder drawable are not
        // applied; setImageAsCircle passes the view's theme instead.
        Drawable placeholderDrawable = ResourcesCompat.getDrawable(context.getResources(), placeholderResource, null);
        // A null or empty path does nothing: the view keeps whatever it showed and no placeholder
        // is set.
        if(!TextUtils.isEmpty(filePath)) {
            try {
                // Any exception thrown while starting the request is only printed, so the view is
                // left unchanged.
                GlideApp.with(imageView)
                        .load(new File(filePath))
                        .placeholder(placeholderDrawable)
                        .centerCrop()
                        .into(imageView);

            } catch (Exception exception){
                exception.printStackTrace();
            }
        }

    }

    public static void setImageAsCircle(ImageView imageView, String url, int placeholderResource) {
        Context context = imageView.getContext();
        // The placeholder is resolved against the view's own theme before being handed to the
        // circle loader.
        Drawable placeholderDrawable = ResourcesCompat.getDrawable(context.getResources(), placeholderResource, context.getTheme());
        ImageLoaderKt.loadAsCircle(imageView, url, placeholderDrawable);
    }

    /**
     * Same as the overload below except that the placeholder is an already created Drawable.
     */
    public static void setImageCenterCrop(ImageView imageView, String imageUrl, Drawable placeholder) {
        GlideApp.with(imageView)
                .load(imageUrl)
                .placeholder(placeholder)
                .centerCrop()
                .into(imageView);
    }

    public static void setImageCenterCrop(ImageView imageView, String imageUrl, int placeholderResource) {
        GlideApp.with(imageView)
                .load(imageUrl)
                .placeholder(placeholderResource)
                .centerCrop()
                .into(imageView);
    }
}
