/*
 * Fills a DailyItemViewHolder from a Post: the background image with a placeholder, the body twice
 * (as the quote over the image and as body text), the title, the reactions and the share count.
 * bindDataToHolder is the entry point and calls the private setters. Each setter writes only to
 * its own views, so their order does not change the result. The Context is used only to look up
 * resources.
 */
package com.nordetro.prayerfeed.prayeritem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.calrirex.network.model.response.post.Post;
import com.nordetro.R;
import com.nordetro.utils.ImageUtility;
import com.nordetro.utils.NumberUtils;
import com.nordetro.utils.feeds.DailyItemViewHolder;

public class DailiesItemBinder {
  private final Context context;

  public DailiesItemBinder(@NonNull Context context) {
    this.context = context;
  }

  /**
   * Each setter hides a view when its data is empty and shows it again when data is present, so a
   * recycled holder is reset.
   */
  public void bindDataToHolder(@NonNull Post feedItem, DailyItemViewHolder holder) {
    setDailyImage(holder, feedItem);
    setDailyQuoteOnImage(holder, feedItem);
    setDailyTitle(holder, feedItem);
    setDailyBody(holder, feedItem);
    setupReactionsView(holder, feedItem);
    setupSharesCount(holder, feedItem);
  }

  private void setupSharesCount(@NonNull DailyItemViewHolder holder,
      @NonNull Post feedItem) {
    // getQuantityString picks the plural form from the raw count and fills in the formatted
    // number; for example, 1 takes the "one" form. Zero or a negative count hides the label.
    int shareCount = feedItem.getShareCount();
    if (shareCount > 0) {
      holder.shareCount.setText(context.getResources().
          getQuantityString(R.plurals.number_of_shares,
              shareCount,
              NumberUtils.formatNumber(shareCount)));
      holder.shareCount.setVisibility(View.VISIBLE);
    } else {
      holder.shareCount.setVisibility(View.GONE);
    }
  }

  private void setDailyQuoteOnImage(@NonNull DailyItemViewHolder holderItem,
                                    @NonNull Post feedItem) {
    // Reads the same body as setDailyBody, so the quote and the body text are always shown
    // together or hidden together.
    if (!TextUtils.isEmpty(feedItem.getBody())) {
      holderItem.dailyItemQuote.setText(feedItem.getBody());
      holderItem.dailyItemQuote.setVisibility(View.VISIBLE);
    } else {
      holderItem.dailyItemQuote.setVisibility(View.GONE);
    }
  }

  private void setDailyBody(@NonNull DailyItemViewHolder holderItem, @NonNull Post feedItem) {
    if (!TextUtils.isEmpty(feedItem.getBody())) {
      holderItem.dailyItemBody.setText(feedItem.getBody());
      holderItem.dailyItemBody.setVisibility(View.VISIBLE);
    } else {
      holderItem.dailyItemBody.setVisibility(View.GONE);
    }
  }

  private void setDailyTitle(@NonNull DailyItemViewHolder holderItem, @NonNull Post feedItem) {
    if (!TextUtils.isEmpty(feedItem.getTitle())) {
      holderItem.dailyItemTitle.setText(feedItem.getTitle());
      holderItem.dailyItemTitle.setVisibility(View.VISIBLE);
    } else {
      holderItem.dailyItemTitle.setVisibility(View.GONE);
    }
  }

  private void setDailyImage(@NonNull DailyItemViewHolder holderItem, @NonNull Post feedItem) {
    // Visibility never changes here: the image view always gets the URL and the placeholder
    // drawable, which is looked up again on every bind.
    ImageUtility.setImageCenterCrop(holderItem.dailyItemImage,
        feedItem.getBackgroundImageUrl(),
        AppCompatResources.
            getDrawable(context, R.drawable.vec_daily_feed_placeholder_all));
  }

  private void setupReactionsView(@NonNull DailyItemViewHolder holder,
                                  @NonNull Post feedItem) {
    // The reactions list and the total count are passed together; the view decides how to show
    // them.
    holder.reactionParentView.setReactions(feedItem.getReactions(),
        feedItem.getReactionCount());
  }
}
