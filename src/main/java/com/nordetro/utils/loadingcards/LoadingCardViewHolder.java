/*
 * Holds one placeholder card and binds its shimmer container with ButterKnife at construction, so
 * the adapter's startAnimation call has a view to act on.
 */
package com.nordetro.utils.loadingcards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.nordetro.R;

public class LoadingCardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.shimmer_container)
    ShimmerFrameLayout shimmerFrameLayout;

    /**
     * The inflated layout must contain R.id.shimmer_container, or binding fails here.
     */
    LoadingCardViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void startAnimation() {
        shimmerFrameLayout.startShimmer();
    }
}
