/*
 * Keeps a list of mentions in step with an edit text. As a text watcher it shifts mentions on
 * insertions, drops those edited inside and redraws their color spans. As a selection listener it
 * finds the "@" word at the cursor and reports it as a query, keeping that word's start and length
 * for the controller to read when a member is picked. After each real change it also records the
 * cursor line's screen y.
 */
package com.nordetro.module.mentionssocial;

import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.calrirex.network.model.response.post.Mention;
import com.nordetro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public class MentionsTextHandler implements TextWatcher, MentionSelectionChangedListener {

    private static final String MENTION_CHARACTER = "@";

    private final EditText editText;
    /**
     * Each mention is a user id plus a start and length in the current text; setMentions swaps the
     * list and getMentions returns it live.
     */
    private List<Mention> mentions = new ArrayList<>();
    private String savedText = "";

    /**
     * Set when an edit removes a mention so the next afterTextChanged redraws the spans.
     */
    private boolean changed = false;
    private MentionDetectedCallback mentionDetectorCallback;
    private int mentionPositionStart;
    private int mentionPositionLength;
    private int lastCursorPosition;

    MentionsTextHandler (EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(this);
    }
    
    public void addMention(Mention mention) {
        this.mentions.add(mention);
    }

    @Override
    public void afterTextChanged (Editable editable) {
        String newString = editable.toString();

        if (Objects.equals(savedText, newString)) {
            return;
        }

        savedText = newString;
        // Spans are redrawn only after a removal or when the cursor sits inside a mention.
        if (!changed && !isNearMention()) {
            // do nothing
        } else {
            changed = false;
            drawMentions();
        }

        determineCursorPosition();
    }

    private boolean isNearMention() {
        int cursor = editText.getSelectionStart();
        for (Mention mention : mentions) {
            if (isInMention(mention, cursor))
                return true;
        }
        return false;
    }

    private boolean isInMention (Mention mention, int cursor) {
        int start = mention.getStart();
        int end = start + mention.getLength();

        // The range is half-open: with start 4 and length 5, cursors 4 to 8 are inside and 9 is
        // not.
        return cursor >= start &&
                cursor < end;
    }

    public void drawMentions () {
        final Spannable spannable = editText.getText();
        final int length = spannable.length();

        final CharacterStyle[] spans = spannable.getSpans(
                0, spannable.length(), CharacterStyle.class
        );

        // Every character style is removed, not only mention colors, so other styling in this text
        // is dropped on each redraw.
        for (CharacterStyle span : spans) {
            spannable.removeSpan(span);
        }

        for (Mention mention : mentions) {
            int start = mention.getStart();
            int end = start + mention.getLength();

            if (start > -1 && end <= length) {
                spannable.setSpan(
                        new ForegroundColorSpan(
                                ContextCompat.getColor(editText.getContext(), R.color.colorPrayBlue500)
                        ),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        editText.invalidate();
    }

    public void setMentionDetectorCallback (MentionDetectedCallback mentionDetectorCallback) {
        this.mentionDetectorCallback = mentionDetectorCallback;
    }

    @Override
    public void beforeTextChanged (CharSequence charSequence, int start, int count, int after) {
        int actual = after - count;

        // Replacing the whole text, as setText does, does not shift the mentions, so they keep the
        // offsets set with the new text. An insert at the start of existing text, such as a paste,
        // shifts them like any other insert.
        if (start == 0 && count == charSequence.length()) { return; }

        // Shifting runs before removal, so a shifted mention starts past the edit and is kept;
        // only a mention with the edit point strictly inside it is dropped.
        offsetMentions(start, actual);
        removeMentions(start);
    }

    /**
     * Only net insertions move mentions, each one starting at or after start. Deletions and
     * same-length replacements leave every start unchanged.
     */
    public void offsetMentions(int start, int actual) {
        if (actual <= 0) {
            return;
        }

        for (Mention mention : mentions) {
            if (start <= mention.getStart()) {
                mention.setStart(mention.getStart() + actual);
            }
        }
    }
    
    private void removeMentions(int start) {
        ListIterator<Mention> iterator = mentions.listIterator();
        while (iterator.hasNext()) {
            Mention mention = iterator.next();
            // An edit exactly at a mention's start or end keeps it. With a mention at 3 of length
            // 4, an edit at 5 removes it.
            if (start > mention.getStart() && start < (mention.getStart() + mention.getLength())) {
                iterator.remove();
                changed = true;
            }
        }
    }

    @Override
    public void onTextChanged (CharSequence charSequence, int start, int before, int count) {

    }

    private void determineCursorPosition() {
        int cursor = editText.getSelectionStart();
        final Layout layout = editText.getLayout();

        if (layout == null) { return; }

        int line = layout.getLineForOffset(cursor);
        int baseline = layout.getLineBaseline(line);
        int ascent = layout.getLineAscent(line);
        int[] array = new int[2];
        editText.getLocationOnScreen(array);
        // Baseline plus the negative ascent gives the top of the cursor's line in the layout. The
        // view's screen y is then added and its vertical scroll subtracted.
        this.lastCursorPosition = baseline + ascent + array[1] - editText.getScrollY();
    }


    @Override
    public void onSelectionChanged(int selStart, int selEnd) {

        if (mentionDetectorCallback == null) {
            return;
        }

        // A range selection closes the list, but the word search below still runs, using selStart.
        if (selStart != selEnd) {
            mentionDetectorCallback.onCloseMention();
        }

        String searchString = null;
        String wholeString = editText.getText().toString();

        String[] arr = wholeString.split(" ");
        String[] originalStringArray = wholeString.split(" ");

        int counter = 0;
        // counter becomes the offset just past each word's trailing space, and the first word
        // whose counter reaches selStart is the cursor's word. A preceding "@" word is joined to
        // it so two-word names can be queried. For "hi @Jo Sm" with the cursor at 9, the counters
        // are 3, 7, 10 and the result is "@Jo Sm".
        for (int i = 0, length = arr.length; i < length; i++) {

            counter += arr[i].length() + 1;

            if (selStart <= counter && doesPreviousWordContainMention(originalStringArray, i)) {
                searchString = originalStringArray[i - 1] + " " + originalStringArray[i];
                break;
            }

            if (selStart <= counter) {
                searchString = originalStringArray[i];
                break;
            }
        }

        if (searchString == null) {
            mentionDetectorCallback.onCloseMention();
            return;
        }

        if (searchString.startsWith(MENTION_CHARACTER)) {
            // The search starts where the word would begin if it ended at the cursor, which skips
            // earlier copies of the same word. In the example, 9 minus 6 gives 3 and the location
            // is 3.
            int location = wholeString.indexOf(searchString, displayMentionControllerForSpaceAfterMention(wholeString, editText.getSelectionStart()) - searchString.length());

            if (location == -1) {
                mentionDetectorCallback.onCloseMention();
            } else {
                mentionPositionStart = location;
                mentionPositionLength = searchString.length();
                // The "@" is left out of the query but still counted in mentionPositionLength, so
                // a picked name replaces it too.
                searchString = searchString.substring(1, searchString.length());
                this.mentionDetected(searchString);
            }

        } else {
            mentionDetectorCallback.onCloseMention();
        }

    }

    private boolean doesPreviousWordContainMention(String[] originalStringArray, int index) {
        return index > 0 && originalStringArray[index - 1].startsWith(MENTION_CHARACTER);
    }

    private int displayMentionControllerForSpaceAfterMention(String wholeString, int position) {

        int previousIndex = position > 0 ? position - 1 : 0;

        if (wholeString.charAt(previousIndex) == ' ') {
            return position - 1;
        } else {
            return position;
        }
    }

    public int getMentionPositionStart () {
        return mentionPositionStart;
    }

    public int getMentionPositionLength () {
        return mentionPositionLength;
    }

    private void mentionDetected (String searchString) {
        if (mentionDetectorCallback != null) {
            mentionDetectorCallback.onMentionDetected(searchString);
        }
    }

    /**
     * Replaces each mention's display text with "@" followed by its user id (e.g. @Name -> @userId).
     */
    public String getMentionsStringWithIds() {
        String before = editText.getText().toString();
        int offSet = 0;
        List<Mention> ordered = new ArrayList<>(mentions);
        Collections.sort(ordered, new Comparator<Mention>() {
            @Override
            public int compare(Mention a, Mention b) {
                return Integer.compare(a.getStart(), b.getStart());
            }
        });
        for (Mention mention : ordered) {
            // offSet carries the length change from earlier replacements so later starts still
            // line up; this holds only because mentions are sorted by start. For "hi John" at 3,
            // length 4, id "u1", offSet becomes 2 - 4 + 1 = -1.
            String prefix = before.substring(0, mention.getStart() + offSet);
            String mentionText = "@" + mention.getUserId();
            String suffex = before.substring(mention.getStart() + mention.getLength() + offSet, before.length());
            before = prefix + mentionText + suffex;
            offSet = offSet + mention.getUserId().length() - mention.getLength() + 1;
        }
        return before;
    }

    public List<Mention> getMentions() {
        return mentions;
    }

    public void setMentions(List<Mention> mentions) {
        this.mentions = mentions;
    }

    public int getLastCursorPosition() {
        return lastCursorPosition;
    }
}
