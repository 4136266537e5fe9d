package com.nordetro.generated.callback;

/**
 * Adapts a View long click to a shared Listener, tagging each call with the sourceId given at
 * construction so one listener can serve several views; the listener's answer says whether the
 * long click was consumed.
 */
public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnLongClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        // The listener's answer is returned unchanged; true consumes the long click, so the view
        // fires no normal click after it.
        return this.mListener._internalCallbackOnLongClick(mSourceId , callbackArg_0);
    }
    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0);
    }
}
