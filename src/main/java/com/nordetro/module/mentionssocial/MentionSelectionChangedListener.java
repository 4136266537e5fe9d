package com.nordetro.module.mentionssocial;

/**
 * Told when the selection (cursor) of a MentionsEditText moves.
 */
public interface MentionSelectionChangedListener {

    /**
     * selStart equals selEnd when there is only a cursor and no selected range.
     */
    void onSelectionChanged(int selStart, int selEnd);
}
