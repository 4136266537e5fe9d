package com.nordetro.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that clears its error as soon as its text changes.
 */
public class RemoveErrorEditText extends AppCompatEditText {

    public RemoveErrorEditText(Context context) {
        super(context);
    }

    public RemoveErrorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RemoveErrorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // This also runs when text is set from code, so that clears the error too.
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Checked first, so typing while no error is shown does nothing more.
        if (getError() != null) {
            setError(null);
        }
    }
}
