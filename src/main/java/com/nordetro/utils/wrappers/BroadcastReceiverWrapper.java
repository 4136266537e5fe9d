/*
 * Adapts BroadcastReceiver to a single-method listener so a caller can register a lambda. Each
 * received Intent is passed on and the Context is dropped.
 */
package com.nordetro.utils.wrappers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BroadcastReceiverWrapper extends BroadcastReceiver {

    private OnBroadcastReceivedListener onBroadcastReceivedListener;

    public BroadcastReceiverWrapper(OnBroadcastReceivedListener onBroadcastReceivedListener) {
        this.onBroadcastReceivedListener = onBroadcastReceivedListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The listener must be non-null, since it is called without a check.
        onBroadcastReceivedListener.onBroadcastReceived(intent);
    }

    public interface OnBroadcastReceivedListener {
        void onBroadcastReceived(Intent intent);
    }
}
