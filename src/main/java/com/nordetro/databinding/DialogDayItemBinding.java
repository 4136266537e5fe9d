/*
 * Binds the dialog_day_item layout, a LinearLayout root with a RecyclerView for the list of days
 * and a TextView. bind resolves both children in order from the given root and returns a binding
 * over them, or throws naming the first missing ID. inflate creates the tree first and then
 * delegates to bind.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class DialogDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDaysList;

  @NonNull
  public final TextView selectDialogListView;

  private DialogDayItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewDaysList, @NonNull TextView selectDialogListView) {
    this.rootView = rootView;
    this.recyclerViewDaysList = recyclerViewDaysList;
    this.selectDialogListView = selectDialogListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDayItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that could not be found.
    int id;
    missingId: {
      id = R.id.recycler_view_days_list;
      RecyclerView recyclerViewDaysList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaysList == null) {
        break missingId;
      }

      id = R.id.select_dialog_list_view;
      // If the root holds this ID on a view that is not a TextView, the assignment fails with
      // ClassCastException instead of the missing-view error.
      TextView selectDialogListView = ViewBindings.findChildViewById(rootView, id);
      if (selectDialogListView == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's LinearLayout root.
      return new DialogDayItemBinding((LinearLayout) rootView, recyclerViewDaysList,
          selectDialogListView);
    }
    // Reached only through a break, so id names the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
