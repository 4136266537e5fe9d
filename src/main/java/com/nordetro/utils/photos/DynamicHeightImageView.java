package com.nordetro.utils.photos;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose height follows its width by a set ratio (height / width), so feed images
 * keep their shape before they load. A ratio of 0 measures as a plain image view.
 */
public class DynamicHeightImageView extends AppCompatImageView {

    private double heightRatio;

    public DynamicHeightImageView(Context context) {
        super(context);
    }

    public DynamicHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeightRatio(double ratio) {
        // Relayout only on a real change, so re-setting the same ratio costs no layout pass.
        if (ratio != heightRatio) {
            heightRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightRatio > 0.0) {
            // The width is taken from the spec as given, and the height spec is ignored.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Truncated: width 1080 at ratio 0.5625 gives 607.5, so the height is 607.
            int height = (int) (width * heightRatio);
            setMeasuredDimension(width, height);
        } else {
            // Ratios of 0 or below measure as a plain image view.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
