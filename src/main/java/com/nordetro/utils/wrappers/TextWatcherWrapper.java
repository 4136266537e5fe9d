/*
 * Splits TextWatcher into three single-method listeners so a caller passes lambdas only for the
 * callbacks it needs; a null one makes its callback do nothing. Arguments pass through unchanged,
 * and for each edit the platform calls before, then on, then after.
 */
package com.nordetro.utils.wrappers;

import android.text.Editable;
import android.text.TextWatcher;

public class TextWatcherWrapper implements TextWatcher {

    private AfterTextChangedListener afterTextChangedListener;
    private BeforeTextChangedListener beforeTextChangedListener;
    private OnTextChangedListener onTextChangedListener;

    /**
     * Argument order is after, before, on. Before and on have the same parameter types, so a
     * lambda passed in the wrong one of those two still compiles.
     */
    public TextWatcherWrapper(AfterTextChangedListener afterTextChangedListener,
                              BeforeTextChangedListener beforeTextChangedListener,
                              OnTextChangedListener onTextChangedListener) {
        this.afterTextChangedListener = afterTextChangedListener;
        this.beforeTextChangedListener = beforeTextChangedListener;
        this.onTextChangedListener = onTextChangedListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (this.beforeTextChangedListener == null) return;

        this.beforeTextChangedListener.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.onTextChangedListener == null) return;

        this.onTextChangedListener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable is passed on as is, so a listener that edits it triggers this watcher
        // again.
        if (this.afterTextChangedListener == null) return;

        this.afterTextChangedListener.afterTextChanged(s);
    }

    public interface AfterTextChangedListener {
        void afterTextChanged(Editable s);
    }

    public interface BeforeTextChangedListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
