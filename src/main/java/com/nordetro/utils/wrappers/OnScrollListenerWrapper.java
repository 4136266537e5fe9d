package com.nordetro.utils.wrappers;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapts RecyclerView.OnScrollListener to two single-method callbacks; either may be null, and
 * that event is then ignored.
 */
public class OnScrollListenerWrapper extends RecyclerView.OnScrollListener {

    private OnScrolledListener onScrolledListener;
    private OnScrollStateChangedListener onScrollStateChangedListener;

    /**
     * Either listener may be null.
     */
    public OnScrollListenerWrapper(OnScrolledListener onScrolledListener,
                                   OnScrollStateChangedListener onScrollStateChangedListener) {
        this.onScrolledListener = onScrolledListener;
        this.onScrollStateChangedListener = onScrollStateChangedListener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // RecyclerView also calls onScrolled with 0, 0 after a layout, not only on user scrolls.
        if (onScrolledListener == null) return;

        onScrolledListener.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (onScrollStateChangedListener == null) return;

        // newState is one of RecyclerView's SCROLL_STATE_ constants (idle, dragging, settling).
        onScrollStateChangedListener.onScrollStateChanged(recyclerView, newState);
    }

    /**
     * Single-method interfaces, so callers can pass lambdas.
     */
    public interface OnScrolledListener {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    public interface OnScrollStateChangedListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }
}
