/*
 * Holds direct references to the item_day_list layout: a TextView dayTv and the root LinearLayout,
 * also exposed as llMain. It is built by inflating that layout or by binding an existing root, and
 * it throws NullPointerException naming day_tv when that child is absent.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ItemDayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final LinearLayout llMain;

  private ItemDayListBinding(@NonNull LinearLayout rootView, @NonNull TextView dayTv,
      @NonNull LinearLayout llMain) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below. A true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_day_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayListBinding bind(@NonNull View rootView) {
    int id;
    // Only dayTv is looked up; a break here jumps to the throw after the block.
    missingId: {
      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      // llMain is the root itself, so it needs no lookup. The cast fails if the root is not a
      // LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      return new ItemDayListBinding((LinearLayout) rootView, dayTv, llMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
