/*
 * Splits MentionDetectedCallback into two listener interfaces so each event can take its own
 * lambda. Either listener may be null, in which case its event is ignored.
 */
package com.nordetro.utils.wrappers;

import com.nordetro.module.mentionssocial.MentionDetectedCallback;

public class MentionDetectedCallbackWrapper implements MentionDetectedCallback {

    private OnMentionDetectedListener onMentionDetectedListener;
    private OnCloseMentionListener onCloseMentionListener;

    public MentionDetectedCallbackWrapper(OnMentionDetectedListener onMentionDetectedListener, OnCloseMentionListener onCloseMentionListener) {
        this.onMentionDetectedListener = onMentionDetectedListener;
        this.onCloseMentionListener = onCloseMentionListener;
    }

    @Override
    public void onMentionDetected(String s) {
        // A null listener makes this event a no-op, so a caller can handle only detection or only
        // closing.
        if (onMentionDetectedListener == null) return;

        onMentionDetectedListener.onMentionDetected(s);
    }

    @Override
    public void onCloseMention() {
        if (onCloseMentionListener == null) return;

        onCloseMentionListener.onCloseMention();
    }

    public interface OnMentionDetectedListener {

        void onMentionDetected(String s);
    }

    public interface OnCloseMentionListener {

        void onCloseMention();
    }
}
