/*
 * Links a mention-aware edit text to a member suggestion list. The text handler reports the "@"
 * word at the cursor, the controller filters the members by it and shows the list, and a tapped
 * member replaces the typed word with their name and is recorded as a mention. init wires the
 * adapter, text handler, selection listener and back-key listener at construction. stop unhooks
 * only the text watcher and the selection listener.
 */
package com.nordetro.module.mentionssocial;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.network.model.response.MembersResponse;
import com.calrirex.network.model.response.post.Mention;

import java.util.ArrayList;
import java.util.List;

public class MentionsController implements MentionSelectedCallback, MentionDetectedCallback {
    private final MentionsEditText editText;
    private final RecyclerView recyclerView;
    private MentionsAdapter mentionsAdapter;
    private MentionDetectedCallback mentionDetectorCallback;
    /**
     * Set only by the three-argument constructor; it is shown and hidden together with the list.
     */
    private View recyclerShadowView;
    private MentionsTextHandler mentionsTextHandler;
    /**
     * The full member list; the adapter copies from it, so filtering never shrinks it.
     */
    private List<MembersResponse.Data> originalPersonList = new ArrayList<>();

    public MentionsController (MentionsEditText editText, RecyclerView recyclerView, View shadowView) {
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.recyclerShadowView = shadowView;
        init();
    }

    public MentionsController (MentionsEditText editText, RecyclerView recyclerView) {
        this.editText = editText;
        this.recyclerView = recyclerView;
        init();
    }

    private void init () {
        mentionsAdapter = new MentionsAdapter(recyclerView.getContext(), new ArrayList<>());
        recyclerView.setAdapter(mentionsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        mentionsAdapter.setMentionSelectedCallback(this);
        mentionsTextHandler = new MentionsTextHandler(editText);
        mentionsTextHandler.setMentionDetectorCallback(this);
        editText.setMentionSelectionChangedListener(mentionsTextHandler);
        editText.setKeyboardListener(this::onCloseMention);
    }

    public void stop() {
        editText.removeTextChangedListener(mentionsTextHandler);
        editText.setMentionSelectionChangedListener(null);
    }

    public void setPersonsList(List<MembersResponse.Data> persons) {
        originalPersonList = persons;
        mentionsAdapter.setPersonList(persons);
    }

    public void setAnonymousTheme(boolean isAnonymous) {
        mentionsAdapter.setAnonymousTheme(isAnonymous);
    }

    @Override
    public void onMentionSelected (MembersResponse.Data person) {
        // These cover the typed "@query" word including its "@", as last found by the handler.
        int start = mentionsTextHandler.getMentionPositionStart();
        int length = mentionsTextHandler.getMentionPositionLength();
        int difference = person.getName().length() - length;

        String text = editText.getText().toString();
        // Example: for "hi @jo" with start 3 and length 3, picking "John Smith" gives difference 7
        // and "hi John Smith", so the "@" is replaced too.
        String newString = text.substring(0, start) + person.getName() + text.substring(start + length, text.length());

        int mentionLength = person.getName().length();
        // setText replaces the whole text, which the handler's watcher skips, so later mentions
        // are shifted here by hand. This runs before addMention so the new mention is not shifted
        // with them.
        mentionsTextHandler.offsetMentions(start, difference);
        mentionsTextHandler.addMention(new Mention(person.getId(), start, mentionLength));
        // The space goes at the end of the whole text and the cursor one past the name; in the
        // example above it lands at 14.
        newString = newString + " ";
        editText.setText(newString, TextView.BufferType.SPANNABLE);
        editText.setSelection(start + person.getName().length() + 1);
        mentionsTextHandler.drawMentions();
        setRecyclerVisibility(View.GONE);
    }

    @Override
    public void onMentionDetected (String query) {
        // An empty query, as right after typing "@", shows every member.
        if("".equalsIgnoreCase(query)) {
            mentionsAdapter.setPersonList(originalPersonList);
        } else {
            List<MembersResponse.Data> list = filterPersonListForQuery(query);
            mentionsAdapter.setPersonList(list);
        }

        if (mentionDetectorCallback != null) {
            mentionDetectorCallback.onMentionDetected(query);
        }

        setRecyclerVisibility(View.VISIBLE);

    }

    /**
     * Names are matched case-insensitively as substrings; members without a name are skipped and a
     * null list yields an empty result.
     */
    private List<MembersResponse.Data> filterPersonListForQuery (String query) {
        List<MembersResponse.Data> list = new ArrayList<>();
        if (originalPersonList == null) return list;
        query = query.toLowerCase();

        for (MembersResponse.Data person : originalPersonList) {
            String name = person.getName();
            if (name == null) continue;

            if (name.toLowerCase().contains(query)) {
                list.add(person);
            }
        }

        return list;
    }

    public void setMentionDetectorCallback (MentionDetectedCallback mentionDetectorCallback) {
        this.mentionDetectorCallback = mentionDetectorCallback;
    }

    @Override
    public void onCloseMention () {
        setRecyclerVisibility(View.GONE);
    }

    public String getMentionsStringWithIds() {
        return mentionsTextHandler.getMentionsStringWithIds();
    }

    /**
     * The handler's list is cleared in place, so lists obtained earlier from getMentions empty as
     * well.
     */
    public void clear() {
        mentionsTextHandler.getMentions().clear();
        editText.setText("", TextView.BufferType.SPANNABLE);
    }

    /**
     * The handler keeps the given list itself, so later edits change the caller's list and Mention
     * objects.
     */
    public void setMentions(List<Mention> mentions) {
        this.mentionsTextHandler.setMentions(mentions);
        drawMentions();
    }

    public void drawMentions() {
        this.mentionsTextHandler.drawMentions();
    }

    public ArrayList<String> getMentionIds() {
        ArrayList<String> mentionIds = new ArrayList<>();
        List<Mention> mentions = mentionsTextHandler.getMentions();
        for (Mention mention : mentions) {
            mentionIds.add(mention.getUserId());
        }
        return mentionIds;
    }

    /**
     * This is the handler's live list, not a copy.
     */
    public List<Mention> getMentions() {
        return mentionsTextHandler.getMentions();
    }

    private void setRecyclerVisibility(int visibility) {
        recyclerView.setVisibility(visibility);
        if (recyclerShadowView != null) {
            recyclerShadowView.setVisibility(visibility);
        }
    }

}
