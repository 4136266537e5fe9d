/*
 * Adapts OnDialogButtonClickListener to two listeners of one no-argument type, one per button, so
 * each click can take a lambda. A null listener leaves that button's click ignored.
 */
package com.nordetro.utils.wrappers;

import com.nordetro.interfaces.OnDialogButtonClickListener;

public class OnDialogButtonClickListenerWrapper implements OnDialogButtonClickListener {

    /**
     * Both fields share one type, so only the constructor's argument order decides which listener
     * runs for positive and which for negative.
     */
    private OnDialogButtonClickedListener onPositiveButtonClickedListener;
    private OnDialogButtonClickedListener onNegativeButtonClickedListener;

    public OnDialogButtonClickListenerWrapper(OnDialogButtonClickedListener onPositiveButtonClickedListener, OnDialogButtonClickedListener onNegativeButtonClickedListener) {
        this.onPositiveButtonClickedListener = onPositiveButtonClickedListener;
        this.onNegativeButtonClickedListener = onNegativeButtonClickedListener;
    }

    @Override
    public void onPositiveButtonClicked() {
        if (onPositiveButtonClickedListener == null) return;

        onPositiveButtonClickedListener.onButtonClicked();
    }

    @Override
    public void onNegativeButtonClicked() {
        if (onNegativeButtonClickedListener == null) return;

        onNegativeButtonClickedListener.onButtonClicked();
    }

    public interface OnDialogButtonClickedListener {
        void onButtonClicked();
    }
}
