package com.nordetro.generated.callback;

/**
 * Adapts a CompoundButton checked change to a shared Listener, tagging each call with the sourceId
 * given at construction so one listener can serve several buttons.
 */
public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    /**
     * Both fields are fixed at construction, so one instance always reports the same source.
     */
    final Listener mListener;
    final int mSourceId;
    public OnCheckedChangeListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId comes first so the shared listener can tell which button changed.
        this.mListener._internalCallbackOnCheckedChanged(mSourceId , callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
