package com.nordetro.module.mentionssocial;

/**
 * Told when the text at the cursor is an "@" word (with the query after the "@"), and when the
 * mention being typed ends.
 */
public interface MentionDetectedCallback {

    void onMentionDetected(String query);

    void onCloseMention();
}
