/*
 * Holds direct references to the views of the item_daily_card_for_feeds layout, including a
 * PrayerActionsView and a plain View with id view. Instances come from inflating that layout or
 * from binding an existing root. bind looks up each required child by id and throws
 * NullPointerException with the resource name of the first one not found. The root LinearLayout is
 * exposed both as the root and as dailyItemContainer.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;
import com.nordetro.module.home.shared.prayeractionview.PrayerActionsView;

public final class ItemDailyCardForFeedsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dailyItemBody;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout dailyItemContainer;

  @NonNull
  public final AppCompatImageView dailyItemImage;

  @NonNull
  public final RelativeLayout dailyItemImageParent;

  @NonNull
  public final TextView dailyItemQuote;

  @NonNull
  public final TextView dailyItemTitle;

  /**
   * Typed as the app's PrayerActionsView, so the view under prayer_actions_view must be of that
   * class.
   */
  @NonNull
  public final PrayerActionsView prayerActionsView;

  @NonNull
  public final View view;

  private ItemDailyCardForFeedsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dailyItemBody, @NonNull LinearLayout dailyItemContainer,
      @NonNull AppCompatImageView dailyItemImage, @NonNull RelativeLayout dailyItemImageParent,
      @NonNull TextView dailyItemQuote, @NonNull TextView dailyItemTitle,
      @NonNull PrayerActionsView prayerActionsView, @NonNull View view) {
    this.rootView = rootView;
    this.dailyItemBody = dailyItemBody;
    this.dailyItemContainer = dailyItemContainer;
    this.dailyItemImage = dailyItemImage;
    this.dailyItemImageParent = dailyItemImageParent;
    this.dailyItemQuote = dailyItemQuote;
    this.dailyItemTitle = dailyItemTitle;
    this.prayerActionsView = prayerActionsView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyCardForFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the card is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyCardForFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that adding is done explicitly below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_daily_card_for_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyCardForFeedsBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress, so the exception can name the child that failed.
    int id;
    // A break from any check jumps past the return to the throw; reaching the return means all six
    // lookups succeeded.
    missingId: {
      id = R.id.daily_item_body;
      TextView dailyItemBody = ViewBindings.findChildViewById(rootView, id);
      if (dailyItemBody == null) {
        break missingId;
      }

      // The root is used directly; the cast throws ClassCastException if the layout's root is not
      // a LinearLayout.
      LinearLayout dailyItemContainer = (LinearLayout) rootView;

      id = R.id.daily_item_image;
      AppCompatImageView dailyItemImage = ViewBindings.findChildViewById(rootView, id);
      if (dailyItemImage == null) {
        break missingId;
      }

      id = R.id.daily_item_image_parent;
      RelativeLayout dailyItemImageParent = ViewBindings.findChildViewById(rootView, id);
      if (dailyItemImageParent == null) {
        break missingId;
      }

      id = R.id.daily_item_quote;
      TextView dailyItemQuote = ViewBindings.findChildViewById(rootView, id);
      if (dailyItemQuote == null) {
        break missingId;
      }

      id = R.id.daily_item_title;
      TextView dailyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyItemTitle == null) {
        break missingId;
      }

      id = R.id.prayer_actions_view;
      PrayerActionsView prayerActionsView = ViewBindings.findChildViewById(rootView, id);
      if (prayerActionsView == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as a plain View, so any widget with this id satisfies the check.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemDailyCardForFeedsBinding((LinearLayout) rootView, dailyItemBody,
          dailyItemContainer, dailyItemImage, dailyItemImageParent, dailyItemQuote, dailyItemTitle,
          prayerActionsView, view);
    }
    // Converts the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
