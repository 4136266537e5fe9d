// Stand-in for top.defaults:drawabletoolbox (DrawableBuilder), which no registry here serves.
// Builds a GradientDrawable shape, wrapped in a RippleDrawable when ripple() was asked for.
package top.defaults.drawabletoolbox;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

public class DrawableBuilder {

    private int shape = GradientDrawable.RECTANGLE;
    private int cornerRadius;
    private int solidColor = Color.TRANSPARENT;
    private int strokeWidth;
    private int strokeColor = Color.TRANSPARENT;
    private boolean ripple;
    private int rippleColor = 0x1F000000;

    public DrawableBuilder rectangle() {
        shape = GradientDrawable.RECTANGLE;
        return this;
    }

    public DrawableBuilder cornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public DrawableBuilder solidColor(int solidColor) {
        this.solidColor = solidColor;
        return this;
    }

    public DrawableBuilder strokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public DrawableBuilder strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public DrawableBuilder ripple() {
        ripple = true;
        return this;
    }

    public DrawableBuilder rippleColor(int rippleColor) {
        this.rippleColor = rippleColor;
        return this;
    }

    public Drawable build() {
        GradientDrawable content = shape(solidColor);
        content.setStroke(strokeWidth, strokeColor);
        if (!ripple) {
            return content;
        }
        // The mask is the same shape, opaque, so the ripple shows even over a transparent fill.
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), content, shape(Color.WHITE));
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(color);
        return drawable;
    }
}
