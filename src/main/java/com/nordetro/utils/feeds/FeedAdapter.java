/*
 * Base for feed adapters. It gives subclasses the hosting activity, fixed at construction, and two
 * item binders that subclasses assign themselves.
 */
package com.nordetro.utils.feeds;

import androidx.recyclerview.widget.RecyclerView;

import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.prayerfeed.prayeritem.DailiesItemBinder;
import com.nordetro.prayerfeed.prayeritem.PrayerItemBinder;

public abstract class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  protected final BaseActivity activity;
  /**
   * Stays null until a subclass sets it.
   */
  protected PrayerItemBinder prayerItemBinder;
  protected DailiesItemBinder dailiesItemBinder;

  protected FeedAdapter(BaseActivity activity) {
    this.activity = activity;
  }

}
