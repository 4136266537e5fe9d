/*
 * An edit text that passes each cursor or selection change to a mention listener, and reports a
 * released back key to a keyboard listener before the input method sees it.
 */
package com.nordetro.module.mentionssocial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MentionsEditText extends AppCompatEditText {

    private MentionSelectionChangedListener mentionSelectionChangedListener;
    private KeyboardListener keyboardListener;

    public MentionsEditText (Context context) {
        super(context);
    }

    public MentionsEditText (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionsEditText (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMentionSelectionChangedListener (MentionSelectionChangedListener mentionSelectionChangedListener) {
        this.mentionSelectionChangedListener = mentionSelectionChangedListener;
    }

    @Override
    protected void onSelectionChanged (int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The listener is null until set, and again after MentionsController.stop clears it.
        if (mentionSelectionChangedListener != null) {
            mentionSelectionChangedListener.onSelectionChanged(selStart, selEnd);
        }
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Action 1 is KeyEvent.ACTION_UP, so the listener fires once per press, on release. The
        // event still goes on to the default handling below.
        if (keyboardListener != null &&  keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == 1) {
            keyboardListener.onBackPressed();
        }
        return super.onKeyPreIme(keyCode, event);
    };
}
