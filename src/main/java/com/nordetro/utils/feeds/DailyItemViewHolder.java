/*
 * Holds the views of one daily feed item, including its reactions, share and comment counts and
 * prayer actions. They are found once at construction so that a feed adapter can fill them on each
 * bind.
 */
package com.nordetro.utils.feeds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordetro.R;
import com.nordetro.module.home.shared.post.ReactionsView;
import com.nordetro.module.home.shared.prayeractionview.PrayerActionsView;

public class DailyItemViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.daily_item_container)
  public LinearLayout dailyItemContainer;
  @BindView(R.id.daily_item_image)
  public AppCompatImageView dailyItemImage;
  @BindView(R.id.daily_item_title)
  public TextView dailyItemTitle;
  @BindView(R.id.daily_item_body)
  public TextView dailyItemBody;
  @BindView(R.id.daily_item_quote)
  public TextView dailyItemQuote;
  @BindView(R.id.reaction_parent_container)
  public ReactionsView reactionParentView;
  @BindView(R.id.share_count)
  public TextView shareCount;
  @BindView(R.id.comment_count)
  public TextView commentCountLabel;
  @BindView(R.id.prayer_actions_view)
  public PrayerActionsView prayerActionsView;

  public DailyItemViewHolder(View view) {
    super(view);
    // Binds every @BindView field from the item view; a missing required view fails here, when the
    // holder is created.
    ButterKnife.bind(this, view);
  }
}
