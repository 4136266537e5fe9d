/*
 * Connects LoadingCardViewHolder's shimmer field to its view when ButterKnife.bind runs, and
 * clears that field again on unbind.
 */
package com.nordetro.utils.loadingcards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.nordetro.R;

public class LoadingCardViewHolder_ViewBinding implements Unbinder {
  private LoadingCardViewHolder target;

  public LoadingCardViewHolder_ViewBinding(LoadingCardViewHolder target, View source) {
    this.target = target;

    // Throws if the view lacks R.id.shimmer_container or it is not a ShimmerFrameLayout; the
    // string names the field in that error.
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    LoadingCardViewHolder target = this.target;
    // A second unbind fails fast, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shimmerFrameLayout = null;
  }
}
