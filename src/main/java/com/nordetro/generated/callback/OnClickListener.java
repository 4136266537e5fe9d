package com.nordetro.generated.callback;

/**
 * Adapts a View click to a shared Listener, tagging each call with the sourceId given at
 * construction so one listener can serve several views.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    /**
     * Both fields are fixed at construction, so one instance always reports the same source.
     */
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // sourceId tells the shared listener which view was clicked.
        this.mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
