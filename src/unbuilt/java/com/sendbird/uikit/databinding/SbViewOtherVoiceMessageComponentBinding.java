/*
 * Holds typed references to the views of the sb_view_other_voice_message_component layout, so
 * callers reach them without their own id lookups. Either inflate overload builds the view tree
 * and passes it to bind. bind finds each required child by id in a fixed order and hands them all
 * to the private constructor. Once built, every field is final and non-null, so a binding
 * describes one inflated tree. A missing child stops bind with a NullPointerException that names
 * the first absent id.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.OtherQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.messages.VoiceMessageView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;

public final class SbViewOtherVoiceMessageComponentBinding implements ViewBinding {
/**
 * The view that bind was given, cast to ConstraintLayout. The public root field is filled from the
 * same cast, so both refer to one object.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final Barrier brBottom;

@NonNull
public final Barrier contentBarrier;

@NonNull
public final ConstraintLayout contentPanel;

@NonNull
public final ConstraintLayout contentPanelWithReactions;

@NonNull
public final Barrier contentTopBarrier;

@NonNull
public final View emojiReactionListBackground;

@NonNull
public final AppCompatImageView ivProfileView;

@NonNull
public final OtherQuotedMessageView quoteReplyPanel;

/**
 * Not looked up by id: bind fills it with the root view itself, so it is the same object that
 * getRoot returns.
 */
@NonNull
public final ConstraintLayout root;

@NonNull
public final EmojiReactionListView rvEmojiReactionList;

@NonNull
public final ThreadInfoView threadInfo;

@NonNull
public final AppCompatTextView tvNickname;

@NonNull
public final AppCompatTextView tvSentAt;

@NonNull
public final VoiceMessageView voiceMessage;

/**
 * Private, so instances come only from bind, directly or through inflate, which passes a value
 * only after its lookup succeeded.
 */
private SbViewOtherVoiceMessageComponentBinding(@NonNull ConstraintLayout rootView,
    @NonNull Barrier brBottom, @NonNull Barrier contentBarrier,
    @NonNull ConstraintLayout contentPanel,
    @NonNull ConstraintLayout contentPanelWithReactions,
    @NonNull Barrier contentTopBarrier, @NonNull View emojiReactionListBackground,
    @NonNull AppCompatImageView ivProfileView, @NonNull OtherQuotedMessageView quoteReplyPanel,
    @NonNull ConstraintLayout root, @NonNull EmojiReactionListView rvEmojiReactionList,
    @NonNull ThreadInfoView threadInfo, @NonNull AppCompatTextView tvNickname,
    @NonNull AppCompatTextView tvSentAt, @NonNull VoiceMessageView voiceMessage) {
  this.rootView = rootView;
  this.brBottom = brBottom;
  this.contentBarrier = contentBarrier;
  this.contentPanel = contentPanel;
  this.contentPanelWithReactions = contentPanelWithReactions;
  this.contentTopBarrier = contentTopBarrier;
  this.emojiReactionListBackground = emojiReactionListBackground;
  this.ivProfileView = ivProfileView;
  this.quoteReplyPanel = quoteReplyPanel;
  this.root = root;
  this.rvEmojiReactionList = rvEmojiReactionList;
  this.threadInfo = threadInfo;
  this.tvNickname = tvNickname;
  this.tvSentAt = tvSentAt;
  this.voiceMessage = voiceMessage;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  // Returns the outermost view of the layout, which is the view originally passed to bind.
  return rootView;
}

@NonNull
public static SbViewOtherVoiceMessageComponentBinding inflate(@NonNull LayoutInflater inflater) {
  // With a null parent, LayoutInflater ignores the layout params declared on the layout's root,
  // and nothing is attached.
  return inflate(inflater, null, false);
}

@NonNull
public static SbViewOtherVoiceMessageComponentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is always false here. parent only supplies layout params, and attaching is done
  // by hand below. With attachToRoot true, inflate would return the parent, and bind would then
  // search the wrong tree.
  View root = inflater.inflate(R.layout.sb_view_other_voice_message_component, parent, false);
  if (attachToParent) {
    // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
    // NullPointerException.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static SbViewOtherVoiceMessageComponentBinding bind(@NonNull View rootView) {
  // Each lookup records its id so that a missing view can be reported by name.
  int id;
  // A failed lookup breaks out of this labeled block to the throw below, with id still holding the
  // failed id. Lookups run in this order, so only the first absence is reported; if tvNickname and
  // tvSentAt were both missing, the message names tvNickname.
  missingId: {
    id = R.id.brBottom;
    // findChildViewById searches the views under rootView. Its result is cast to Barrier on
    // assignment, so a view of another class at this id throws ClassCastException before the null
    // check.
    Barrier brBottom = ViewBindings.findChildViewById(rootView, id);
    if (brBottom == null) {
      break missingId;
    }

    id = R.id.contentBarrier;
    Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
    if (contentBarrier == null) {
      break missingId;
    }

    id = R.id.contentPanel;
    ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
    if (contentPanel == null) {
      break missingId;
    }

    id = R.id.contentPanelWithReactions;
    ConstraintLayout contentPanelWithReactions = ViewBindings.findChildViewById(rootView, id);
    if (contentPanelWithReactions == null) {
      break missingId;
    }

    id = R.id.contentTopBarrier;
    Barrier contentTopBarrier = ViewBindings.findChildViewById(rootView, id);
    if (contentTopBarrier == null) {
      break missingId;
    }

    id = R.id.emojiReactionListBackground;
    View emojiReactionListBackground = ViewBindings.findChildViewById(rootView, id);
    if (emojiReactionListBackground == null) {
      break missingId;
    }

    id = R.id.ivProfileView;
    AppCompatImageView ivProfileView = ViewBindings.findChildViewById(rootView, id);
    if (ivProfileView == null) {
      break missingId;
    }

    id = R.id.quoteReplyPanel;
    OtherQuotedMessageView quoteReplyPanel = ViewBindings.findChildViewById(rootView, id);
    if (quoteReplyPanel == null) {
      break missingId;
    }

    // Not a lookup: the root itself is cast here. A root that is not a ConstraintLayout therefore
    // throws ClassCastException only after the first eight lookups have passed.
    ConstraintLayout root = (ConstraintLayout) rootView;

    id = R.id.rvEmojiReactionList;
    EmojiReactionListView rvEmojiReactionList = ViewBindings.findChildViewById(rootView, id);
    if (rvEmojiReactionList == null) {
      break missingId;
    }

    id = R.id.threadInfo;
    ThreadInfoView threadInfo = ViewBindings.findChildViewById(rootView, id);
    if (threadInfo == null) {
      break missingId;
    }

    id = R.id.tvNickname;
    AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
    if (tvNickname == null) {
      break missingId;
    }

    id = R.id.tvSentAt;
    AppCompatTextView tvSentAt = ViewBindings.findChildViewById(rootView, id);
    if (tvSentAt == null) {
      break missingId;
    }

    id = R.id.voiceMessage;
    VoiceMessageView voiceMessage = ViewBindings.findChildViewById(rootView, id);
    if (voiceMessage == null) {
      break missingId;
    }

    // Reached only when all thirteen lookups succeeded. The root goes in twice, once as rootView
    // and once as root.
    return new SbViewOtherVoiceMessageComponentBinding((ConstraintLayout) rootView, brBottom,
        contentBarrier, contentPanel, contentPanelWithReactions, contentTopBarrier,
        emojiReactionListBackground, ivProfileView, quoteReplyPanel, root, rvEmojiReactionList,
        threadInfo, tvNickname, tvSentAt, voiceMessage);
  }
  // Turns the numeric id left by the failed lookup into its full resource name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  // A layout that lacks a required view fails here at bind time, not later through a null field.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
