/*
 * Adapts ViewPager.OnPageChangeListener so a caller can supply only the page-change callbacks it
 * needs, each as its own single-method interface that suits a lambda. Each of the three overridden
 * methods forwards its arguments unchanged to the matching listener given to the constructor. A
 * listener passed as null turns that event into a no-op.
 */
package com.nordetro.utils.wrappers;

import androidx.viewpager.widget.ViewPager;

public class OnPageChangeListenerWrapper implements ViewPager.OnPageChangeListener {

    private OnPageScrolledListener onPageScrolledListener;
    private OnPageSelectedListener onPageSelectedListener;
    private OnPageScrollStateChangedListener onPageScrollStateChangedListener;


    /**
     * Any argument may be null, and the listeners stay fixed for the wrapper's lifetime because
     * the class has no setters.
     */
    public OnPageChangeListenerWrapper(OnPageScrolledListener onPageScrolledListener,
                                       OnPageSelectedListener onPageSelectedListener,
                                       OnPageScrollStateChangedListener onPageScrollStateChangedListener){
        this.onPageScrolledListener = onPageScrolledListener;
        this.onPageSelectedListener = onPageSelectedListener;
        this.onPageScrollStateChangedListener = onPageScrollStateChangedListener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The null guard lets callers skip scroll callbacks, which the pager fires many times
        // during a single swipe.
        if (onPageScrolledListener == null) {
            return;
        }

        onPageScrolledListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        if (onPageSelectedListener == null) {
            return;
        }

        onPageSelectedListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The state arrives as received from the pager, so its values are ViewPager's scroll-state
        // constants.
        if (onPageScrollStateChangedListener == null) {
            return;
        }

        onPageScrollStateChangedListener.onPageScrollStateChanged(state);
    }

    //callbacks
    public interface OnPageScrolledListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    }

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    public interface OnPageScrollStateChangedListener {
        void onPageScrollStateChanged(int state);
    }

}
