/*
 * Links a DailyItemViewHolder to its item layout. The constructor resolves each view by id into
 * the holder's public fields, and unbind clears them again. The two custom view types,
 * ReactionsView and PrayerActionsView, are checked the same way as the stock widgets. Each binding
 * serves one holder and can be unbound only once.
 */
package com.nordetro.utils.feeds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetro.R;
import com.nordetro.module.home.shared.post.ReactionsView;
import com.nordetro.module.home.shared.prayeractionview.PrayerActionsView;

public class DailyItemViewHolder_ViewBinding implements Unbinder {
  private DailyItemViewHolder target;

  public DailyItemViewHolder_ViewBinding(DailyItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the stated class, so a mismatch between layout and holder shows up as soon as the holder is
    // created.
    target.dailyItemContainer = Utils.findRequiredViewAsType(source, R.id.daily_item_container, "field 'dailyItemContainer'", LinearLayout.class);
    target.dailyItemImage = Utils.findRequiredViewAsType(source, R.id.daily_item_image, "field 'dailyItemImage'", AppCompatImageView.class);
    target.dailyItemTitle = Utils.findRequiredViewAsType(source, R.id.daily_item_title, "field 'dailyItemTitle'", TextView.class);
    target.dailyItemBody = Utils.findRequiredViewAsType(source, R.id.daily_item_body, "field 'dailyItemBody'", TextView.class);
    target.dailyItemQuote = Utils.findRequiredViewAsType(source, R.id.daily_item_quote, "field 'dailyItemQuote'", TextView.class);
    target.reactionParentView = Utils.findRequiredViewAsType(source, R.id.reaction_parent_container, "field 'reactionParentView'", ReactionsView.class);
    target.shareCount = Utils.findRequiredViewAsType(source, R.id.share_count, "field 'shareCount'", TextView.class);
    target.commentCountLabel = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCountLabel'", TextView.class);
    target.prayerActionsView = Utils.findRequiredViewAsType(source, R.id.prayer_actions_view, "field 'prayerActionsView'", PrayerActionsView.class);
  }

  @Override
  public void unbind() {
    DailyItemViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's fields are null and must not be used until a new binding is made.
    target.dailyItemContainer = null;
    target.dailyItemImage = null;
    target.dailyItemTitle = null;
    target.dailyItemBody = null;
    target.dailyItemQuote = null;
    target.reactionParentView = null;
    target.shareCount = null;
    target.commentCountLabel = null;
    target.prayerActionsView = null;
  }
}
