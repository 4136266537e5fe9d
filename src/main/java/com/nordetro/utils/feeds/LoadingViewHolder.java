/*
 * Wraps the pagination progress bar shown in a loading row; ButterKnife binds it when the holder
 * is created.
 */
package com.nordetro.utils.feeds;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordetro.R;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.pagination_progress) public ProgressBar paginationProgress;

  public LoadingViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
