/*
 * Holds typed references to the views of the sb_view_parent_message_info layout, one field per
 * child, so callers use them directly. inflate creates the tree and hands it to bind. bind looks
 * up 28 children by id in a set order and calls the private constructor only once all are found.
 * Besides content views, the layout's ConstraintLayout helpers (Barrier, Guideline and Group) are
 * also kept as fields, so callers can reach them too. Any absent child ends bind with a
 * NullPointerException that names that id.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.MultipleFilesMessageView;
import com.sendbird.uikit.internal.ui.messages.VoiceMessageView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

public final class SbViewParentMessageInfoBinding implements ViewBinding {
/**
 * The view that bind was given, cast to ConstraintLayout and returned by getRoot. Unlike some
 * bindings, no separate public field mirrors it.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * A ConstraintLayout Barrier: its position follows the farthest edge of the views it references,
 * and views constrained to it move with it.
 */
@NonNull
public final Barrier contentBarrier;

/**
 * Typed only as View, so any view class the layout places at this id binds. Callers get only View
 * methods without a cast.
 */
@NonNull
public final View contentDivider;

/**
 * Also typed as plain View, so its lookup can fail only by absence, never by class mismatch.
 */
@NonNull
public final View contentPanel;

/**
 * Typed as ConstraintLayout, unlike imageGroup, senderGroup and threadInfoGroup, which are Group
 * helpers. It is an actual container in the tree, not a visibility helper.
 */
@NonNull
public final ConstraintLayout fileGroup;

/**
 * A Guideline draws nothing; other views in the layout constrain themselves to its position.
 */
@NonNull
public final Guideline guidelineEnd;

@NonNull
public final Guideline guidelineStart;

@NonNull
public final Guideline guidelineTop;

/**
 * A ConstraintLayout Group: setting its visibility or elevation applies to every view it
 * references. That list lives in the layout, not in this class.
 */
@NonNull
public final Group imageGroup;

@NonNull
public final AppCompatImageView ivFileIcon;

@NonNull
public final AppCompatImageView ivMoreIcon;

@NonNull
public final AppCompatImageView ivProfile;

/**
 * Bound as RoundCornerView, so the layout must declare that class, or a subclass, at this id for
 * bind to succeed.
 */
@NonNull
public final RoundCornerView ivThumbnail;

@NonNull
public final AppCompatImageView ivThumbnailIcon;

@NonNull
public final AppCompatImageView ivThumbnailOverlay;

/**
 * A custom view from the messages package. bind only stores the reference and sets no content on
 * it.
 */
@NonNull
public final MultipleFilesMessageView multipleFilesMessage;

/**
 * Another Barrier helper, kept so callers can reach it; this class never reads it.
 */
@NonNull
public final Barrier reactionBarrier;

@NonNull
public final EmojiReactionListView rvEmojiReactionList;

@NonNull
public final Barrier senderBarrier;

/**
 * Group helper: toggling its visibility changes every view it references at once.
 */
@NonNull
public final Group senderGroup;

@NonNull
public final Barrier threadInfoBarrier;

@NonNull
public final View threadInfoDivider;

@NonNull
public final Group threadInfoGroup;

@NonNull
public final AppCompatTextView tvFileName;

@NonNull
public final AppCompatTextView tvNickname;

@NonNull
public final AppCompatTextView tvReplyCount;

@NonNull
public final AppCompatTextView tvSentAt;

/**
 * AutoLinkTextView rather than a plain text view. bind stores it without setting text or link
 * handling.
 */
@NonNull
public final AutoLinkTextView tvTextMessage;

@NonNull
public final VoiceMessageView voiceMessage;

/**
 * Private, so every instance is built by bind, which passes each argument only after its lookup
 * returned non-null.
 */
private SbViewParentMessageInfoBinding(@NonNull ConstraintLayout rootView,
    @NonNull Barrier contentBarrier, @NonNull View contentDivider, @NonNull View contentPanel,
    @NonNull ConstraintLayout fileGroup, @NonNull Guideline guidelineEnd,
    @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop, @NonNull Group imageGroup,
    @NonNull AppCompatImageView ivFileIcon, @NonNull AppCompatImageView ivMoreIcon,
    @NonNull AppCompatImageView ivProfile, @NonNull RoundCornerView ivThumbnail,
    @NonNull AppCompatImageView ivThumbnailIcon,
    @NonNull AppCompatImageView ivThumbnailOverlay,
    @NonNull MultipleFilesMessageView multipleFilesMessage, @NonNull Barrier reactionBarrier,
    @NonNull EmojiReactionListView rvEmojiReactionList, @NonNull Barrier senderBarrier,
    @NonNull Group senderGroup, @NonNull Barrier threadInfoBarrier,
    @NonNull View threadInfoDivider, @NonNull Group threadInfoGroup,
    @NonNull AppCompatTextView tvFileName, @NonNull AppCompatTextView tvNickname,
    @NonNull AppCompatTextView tvReplyCount, @NonNull AppCompatTextView tvSentAt,
    @NonNull AutoLinkTextView tvTextMessage, @NonNull VoiceMessageView voiceMessage) {
  this.rootView = rootView;
  this.contentBarrier = contentBarrier;
  this.contentDivider = contentDivider;
  this.contentPanel = contentPanel;
  this.fileGroup = fileGroup;
  this.guidelineEnd = guidelineEnd;
  this.guidelineStart = guidelineStart;
  this.guidelineTop = guidelineTop;
  this.imageGroup = imageGroup;
  this.ivFileIcon = ivFileIcon;
  this.ivMoreIcon = ivMoreIcon;
  this.ivProfile = ivProfile;
  this.ivThumbnail = ivThumbnail;
  this.ivThumbnailIcon = ivThumbnailIcon;
  this.ivThumbnailOverlay = ivThumbnailOverlay;
  this.multipleFilesMessage = multipleFilesMessage;
  this.reactionBarrier = reactionBarrier;
  this.rvEmojiReactionList = rvEmojiReactionList;
  this.senderBarrier = senderBarrier;
  this.senderGroup = senderGroup;
  this.threadInfoBarrier = threadInfoBarrier;
  this.threadInfoDivider = threadInfoDivider;
  this.threadInfoGroup = threadInfoGroup;
  this.tvFileName = tvFileName;
  this.tvNickname = tvNickname;
  this.tvReplyCount = tvReplyCount;
  this.tvSentAt = tvSentAt;
  this.tvTextMessage = tvTextMessage;
  this.voiceMessage = voiceMessage;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  // Returns the outermost view, the same object bind received.
  return rootView;
}

@NonNull
public static SbViewParentMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
  // Passing a null parent means the layout params declared on the layout's root are ignored, and
  // nothing is attached.
  return inflate(inflater, null, false);
}

@NonNull
public static SbViewParentMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot stays false, so inflate returns the layout's own root rather than the parent.
  // parent still supplies layout params.
  View root = inflater.inflate(R.layout.sb_view_parent_message_info, parent, false);
  if (attachToParent) {
    // Precondition: attachToParent true with a null parent throws NullPointerException at this
    // call.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static SbViewParentMessageInfoBinding bind(@NonNull View rootView) {
  // Each lookup records its id so that a missing view can be reported by name.
  int id;
  // Any failed lookup breaks out of this labeled block with id still set, skipping the return. The
  // first missing id in this order is the only one reported.
  missingId: {
    id = R.id.contentBarrier;
    // The generic result is cast to Barrier on assignment, so a view of another class here throws
    // ClassCastException instead of reaching the null check.
    Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
    if (contentBarrier == null) {
      break missingId;
    }

    id = R.id.contentDivider;
    View contentDivider = ViewBindings.findChildViewById(rootView, id);
    if (contentDivider == null) {
      break missingId;
    }

    id = R.id.contentPanel;
    // A View-typed lookup: any view at this id passes.
    View contentPanel = ViewBindings.findChildViewById(rootView, id);
    if (contentPanel == null) {
      break missingId;
    }

    id = R.id.fileGroup;
    // Cast to ConstraintLayout on assignment, so a different container class at this id throws
    // ClassCastException.
    ConstraintLayout fileGroup = ViewBindings.findChildViewById(rootView, id);
    if (fileGroup == null) {
      break missingId;
    }

    id = R.id.guidelineEnd;
    Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
    if (guidelineEnd == null) {
      break missingId;
    }

    id = R.id.guidelineStart;
    Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
    if (guidelineStart == null) {
      break missingId;
    }

    id = R.id.guidelineTop;
    Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
    if (guidelineTop == null) {
      break missingId;
    }

    id = R.id.imageGroup;
    Group imageGroup = ViewBindings.findChildViewById(rootView, id);
    if (imageGroup == null) {
      break missingId;
    }

    id = R.id.ivFileIcon;
    AppCompatImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivFileIcon == null) {
      break missingId;
    }

    id = R.id.ivMoreIcon;
    AppCompatImageView ivMoreIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivMoreIcon == null) {
      break missingId;
    }

    id = R.id.ivProfile;
    AppCompatImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
    if (ivProfile == null) {
      break missingId;
    }

    id = R.id.ivThumbnail;
    RoundCornerView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
    if (ivThumbnail == null) {
      break missingId;
    }

    id = R.id.ivThumbnailIcon;
    AppCompatImageView ivThumbnailIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivThumbnailIcon == null) {
      break missingId;
    }

    id = R.id.ivThumbnailOverlay;
    AppCompatImageView ivThumbnailOverlay = ViewBindings.findChildViewById(rootView, id);
    if (ivThumbnailOverlay == null) {
      break missingId;
    }

    id = R.id.multipleFilesMessage;
    MultipleFilesMessageView multipleFilesMessage = ViewBindings.findChildViewById(rootView, id);
    if (multipleFilesMessage == null) {
      break missingId;
    }

    id = R.id.reactionBarrier;
    Barrier reactionBarrier = ViewBindings.findChildViewById(rootView, id);
    if (reactionBarrier == null) {
      break missingId;
    }

    id = R.id.rvEmojiReactionList;
    EmojiReactionListView rvEmojiReactionList = ViewBindings.findChildViewById(rootView, id);
    if (rvEmojiReactionList == null) {
      break missingId;
    }

    id = R.id.senderBarrier;
    Barrier senderBarrier = ViewBindings.findChildViewById(rootView, id);
    if (senderBarrier == null) {
      break missingId;
    }

    id = R.id.senderGroup;
    Group senderGroup = ViewBindings.findChildViewById(rootView, id);
    if (senderGroup == null) {
      break missingId;
    }

    id = R.id.threadInfoBarrier;
    Barrier threadInfoBarrier = ViewBindings.findChildViewById(rootView, id);
    if (threadInfoBarrier == null) {
      break missingId;
    }

    id = R.id.threadInfoDivider;
    View threadInfoDivider = ViewBindings.findChildViewById(rootView, id);
    if (threadInfoDivider == null) {
      break missingId;
    }

    id = R.id.threadInfoGroup;
    Group threadInfoGroup = ViewBindings.findChildViewById(rootView, id);
    if (threadInfoGroup == null) {
      break missingId;
    }

    id = R.id.tvFileName;
    AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
    if (tvFileName == null) {
      break missingId;
    }

    id = R.id.tvNickname;
    AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
    if (tvNickname == null) {
      break missingId;
    }

    id = R.id.tvReplyCount;
    AppCompatTextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
    if (tvReplyCount == null) {
      break missingId;
    }

    id = R.id.tvSentAt;
    AppCompatTextView tvSentAt = ViewBindings.findChildViewById(rootView, id);
    if (tvSentAt == null) {
      break missingId;
    }

    id = R.id.tvTextMessage;
    AutoLinkTextView tvTextMessage = ViewBindings.findChildViewById(rootView, id);
    if (tvTextMessage == null) {
      break missingId;
    }

    id = R.id.voiceMessage;
    VoiceMessageView voiceMessage = ViewBindings.findChildViewById(rootView, id);
    if (voiceMessage == null) {
      break missingId;
    }

    // Reached only after all 28 lookups succeed. The root is cast here, so a root that is not a
    // ConstraintLayout fails with ClassCastException only after every child was found.
    return new SbViewParentMessageInfoBinding((ConstraintLayout) rootView, contentBarrier,
        contentDivider, contentPanel, fileGroup, guidelineEnd, guidelineStart, guidelineTop,
        imageGroup, ivFileIcon, ivMoreIcon, ivProfile, ivThumbnail, ivThumbnailIcon,
        ivThumbnailOverlay, multipleFilesMessage, reactionBarrier, rvEmojiReactionList,
        senderBarrier, senderGroup, threadInfoBarrier, threadInfoDivider, threadInfoGroup,
        tvFileName, tvNickname, tvReplyCount, tvSentAt, tvTextMessage, voiceMessage);
  }
  // Converts the id recorded by the failed lookup into its resource name for the error text.
  String missingId = rootView.getResources().getResourceName(id);
  // Reported as NullPointerException, so a layout missing a required view fails at bind time.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
