/*
 * Resolves the pagination progress bar into a LoadingViewHolder and clears it on unbind. A missing
 * or mistyped view throws at construction, and a second unbind throws IllegalStateException.
 */
package com.nordetro.utils.feeds;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetro.R;

public class LoadingViewHolder_ViewBinding implements Unbinder {
  private LoadingViewHolder target;

  public LoadingViewHolder_ViewBinding(LoadingViewHolder target, View source) {
    this.target = target;

    target.paginationProgress = Utils.findRequiredViewAsType(source, R.id.pagination_progress, "field 'paginationProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoadingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paginationProgress = null;
  }
}
