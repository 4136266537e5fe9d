/*
 * Finds the day label and main layout views in a day row's item view and stores them in the
 * holder's fields. unbind() releases the holder and nulls both fields. It must run at most once,
 * since a second call throws.
 */
package com.nordetro.module.community.communityfullscreenprofile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetro.R;

public class SelectDayAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SelectDayAdapter.ItemViewHolder target;

  @UiThread
  public SelectDayAdapter$ItemViewHolder_ViewBinding(SelectDayAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming the field, if day_tv is absent or is not a TextView.
    target.mDay = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'mDay'", TextView.class);
    target.mLlMainLayout = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDayAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDay = null;
    target.mLlMainLayout = null;
  }
}
