/*
 * Static adapters that layouts call through custom attributes to set a TextView's text, color,
 * left and right drawables, style and all-caps; each writes straight to the given view and keeps
 * no state.
 */
package com.nordetro.databinding;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

/**
 * Data Binding adapters for TextView text, colors, drawables and typefaces
 */
public class TextViewBindingAdapters {
    /**
     * 0 clears the text instead of being resolved as a string resource.
     */
    @BindingAdapter("textString")
    public static void setTextStringResource(TextView view, @StringRes int stringRes) {
        if (stringRes == 0) {
            view.setText("");
        } else {
            view.setText(stringRes);
        }
    }

    /**
     * Unlike textColor, 0 is not filtered out here, so the id must name a real color resource.
     */
    @BindingAdapter("textColorResource")
    public static void setTextColorResource(TextView view, @ColorRes int textColorResource) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), textColorResource));
    }

    @BindingAdapter("textColor")
    public static void setTextColor(TextView view, @ColorRes int textColorResource) {
        if (textColorResource == 0) return;
        view.setTextColor(ContextCompat.getColor(view.getContext(), textColorResource));
    }

    /**
     * With requireAll false, an omitted attribute arrives as 0, which leaves that side empty; top
     * and bottom are always cleared.
     */
    @BindingAdapter(value = {"drawableResLeft", "drawableResRight"}, requireAll = false)
    public static void setDrawableResLeft(TextView view, @DrawableRes int drawableResLeft, @DrawableRes int drawableResRight) {
        view.setCompoundDrawablesWithIntrinsicBounds(drawableResLeft, 0, drawableResRight, 0);
    }
    @BindingAdapter("textStringSpannable")
    public static void setSpannableStringBuilder(TextView view, SpannableStringBuilder spanBuilder) {
        view.setText(spanBuilder);
    }

    /**
     * weight must be non-null, since switching on a null String throws NullPointerException; only
     * "bold" and "italics" change the style, and anything else gives NORMAL.
     */
    @BindingAdapter("customTypeface")
    public static void setTypeface(TextView view, String
            weight) {
        switch (weight) {
            case "bold":
                view.setTypeface(null, Typeface.BOLD);
                break;
            case "italics":
                view.setTypeface(null, Typeface.ITALIC);
                break;
            default:
                view.setTypeface(null, Typeface.NORMAL);
        }
    }

    @BindingAdapter("isTextAllCaps")
    public static void setIsTextAllCaps(TextView view, boolean allCapsEnabled) {
        view.setAllCaps(allCapsEnabled);
    }
}
