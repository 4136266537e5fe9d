/*
 * Gives typed access to the views of the sb_view_my_voice_message_component layout, holding one
 * final reference per required child plus the root. To create an instance, inflate the layout
 * through inflate, which optionally attaches it to a parent and then delegates, or pass an
 * existing root to bind. bind resolves twelve child ids one after another and stops at the first
 * one absent from the tree. A complete binding is built only when every child was found, so no
 * public field is ever null.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.MyMessageStatusView;
import com.sendbird.uikit.internal.ui.messages.MyQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.messages.VoiceMessageView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;

public final class SbViewMyVoiceMessageComponentBinding implements ViewBinding {
  /**
   * Same object as root; getRoot exposes it as the view to place in a hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier brBottom;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final View contentLeftView;

  @NonNull
  public final ConstraintLayout contentPanel;

  /**
   * A second ConstraintLayout, separate from contentPanel. Like every child here, it is found by
   * searching the root's descendants, so it may sit at any depth below the root.
   */
  @NonNull
  public final ConstraintLayout contentPanelWithReactions;

  @NonNull
  public final View emojiReactionListBackground;

  @NonNull
  public final MyMessageStatusView ivStatus;

  @NonNull
  public final MyQuotedMessageView quoteReplyPanel;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EmojiReactionListView rvEmojiReactionList;

  @NonNull
  public final ThreadInfoView threadInfo;

  @NonNull
  public final AppCompatTextView tvSentAt;

  /**
   * Declared as VoiceMessageView. bind assigns the lookup result straight to this type, so a view
   * of another class under this id fails with ClassCastException instead of returning null.
   */
  @NonNull
  public final VoiceMessageView voiceMessage;

  /**
   * Private, and called only from bind once all twelve children are known. The argument order must
   * match the field list, because several arguments share a type: three are ConstraintLayout and
   * two are Barrier.
   */
  private SbViewMyVoiceMessageComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brBottom, @NonNull Barrier contentBarrier, @NonNull View contentLeftView,
      @NonNull ConstraintLayout contentPanel,
      @NonNull ConstraintLayout contentPanelWithReactions,
      @NonNull View emojiReactionListBackground, @NonNull MyMessageStatusView ivStatus,
      @NonNull MyQuotedMessageView quoteReplyPanel, @NonNull ConstraintLayout root,
      @NonNull EmojiReactionListView rvEmojiReactionList, @NonNull ThreadInfoView threadInfo,
      @NonNull AppCompatTextView tvSentAt, @NonNull VoiceMessageView voiceMessage) {
    this.rootView = rootView;
    this.brBottom = brBottom;
    this.contentBarrier = contentBarrier;
    this.contentLeftView = contentLeftView;
    this.contentPanel = contentPanel;
    this.contentPanelWithReactions = contentPanelWithReactions;
    this.emojiReactionListBackground = emojiReactionListBackground;
    this.ivStatus = ivStatus;
    this.quoteReplyPanel = quoteReplyPanel;
    this.root = root;
    this.rvEmojiReactionList = rvEmojiReactionList;
    this.threadInfo = threadInfo;
    this.tvSentAt = tvSentAt;
    this.voiceMessage = voiceMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewMyVoiceMessageComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching. The caller must add
    // getRoot to a hierarchy to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewMyVoiceMessageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can create LayoutParams for the root. Attaching is
    // done below, so that the returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.sb_view_my_voice_message_component, parent, false);
    // When true, the root is appended as the parent's last child before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing view of this layout. bind either returns a binding with every field set or
   * throws; it never returns a partial binding.
   */
  @NonNull
  public static SbViewMyVoiceMessageComponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.brBottom;
      Barrier brBottom = ViewBindings.findChildViewById(rootView, id);
      if (brBottom == null) {
        break missingId;
      }

      id = R.id.contentBarrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.contentLeftView;
      View contentLeftView = ViewBindings.findChildViewById(rootView, id);
      if (contentLeftView == null) {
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

      id = R.id.emojiReactionListBackground;
      View emojiReactionListBackground = ViewBindings.findChildViewById(rootView, id);
      if (emojiReactionListBackground == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      MyMessageStatusView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.quoteReplyPanel;
      MyQuotedMessageView quoteReplyPanel = ViewBindings.findChildViewById(rootView, id);
      if (quoteReplyPanel == null) {
        break missingId;
      }

      // Taken from rootView by a cast rather than by lookup. root and rootView therefore refer to
      // one view, and a root of another class throws ClassCastException here.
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

      id = R.id.tvSentAt;
      AppCompatTextView tvSentAt = ViewBindings.findChildViewById(rootView, id);
      if (tvSentAt == null) {
        break missingId;
      }

      // Checked last, so a missing voiceMessage is reported only when every earlier id was
      // present.
      id = R.id.voiceMessage;
      VoiceMessageView voiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (voiceMessage == null) {
        break missingId;
      }

      return new SbViewMyVoiceMessageComponentBinding((ConstraintLayout) rootView, brBottom,
          contentBarrier, contentLeftView, contentPanel, contentPanelWithReactions,
          emojiReactionListBackground, ivStatus, quoteReplyPanel, root, rvEmojiReactionList,
          threadInfo, tvSentAt, voiceMessage);
    }
    // The failing id is turned back into its name, such as package:id/voiceMessage, so the
    // NullPointerException message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
