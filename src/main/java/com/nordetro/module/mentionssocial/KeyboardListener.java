package com.nordetro.module.mentionssocial;

/**
 * Told when the back key is released while the keyboard is open on a MentionsEditText.
 */
public interface KeyboardListener {

    /**
     * Fired on key release, so a single back press reaches the listener once.
     */
    void onBackPressed();
}
