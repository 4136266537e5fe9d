/*
 * Connects SelectDayAdapter.ItemViewHolder's day label and row layout to views found by id in the
 * row view, and nulls them again on unbind. A missing id or wrong view type fails immediately at
 * construction.
 */
package com.nordetro.module.community.communityprofile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetro.R;

public class SelectDayAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SelectDayAdapter.ItemViewHolder target;

  public SelectDayAdapter$ItemViewHolder_ViewBinding(SelectDayAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mDay = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'mDay'", TextView.class);
    target.mLlMainLayout = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectDayAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDay = null;
    target.mLlMainLayout = null;
  }
}
