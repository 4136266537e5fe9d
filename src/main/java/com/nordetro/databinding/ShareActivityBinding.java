/*
 * Declares the data-binding contract for the share screen: fourteen public view references and two
 * bindable variables, a SharableData model and a View.OnClickListener. The subclass implements
 * their setters, and the getters return the last value set. Callers obtain an instance through the
 * static inflate or bind methods, which all use the share_activity layout. The overloads lacking a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.nordetro.R;
import com.nordetro.deeplinks.data.SharableData;
import com.nordetro.module.home.shared.chipbar.ChipBarView;

public abstract class ShareActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ChipBarView chipBar;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final MaterialCardView searchBarContainer;

  @NonNull
  public final MaterialButton sendButton;

  /**
   * Both barriers come from id-only slots in the subclass, so no binding expression writes them.
   */
  @NonNull
  public final Barrier shareContentBarrierBottom;

  @NonNull
  public final Barrier shareContentBarrierTop;

  @NonNull
  public final TextView shareDescription;

  @NonNull
  public final ShapeableImageView shareImage;

  @NonNull
  public final RecyclerView shareOptions;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setModel is called; the subclass reads it on each binding pass.
   */
  @Bindable
  protected SharableData mModel;

  /**
   * Stored by setEventHandler; the subclass attaches it to sendButton.
   */
  @Bindable
  protected View.OnClickListener mEventHandler;

  /**
   * The parameters follow the alphabetical field order, and the subclass picks each one from its
   * own array slot.
   */
  protected ShareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, ChipBarView chipBar, View divider,
      FragmentContainerView fragmentContainer, SearchView searchBar,
      MaterialCardView searchBarContainer, MaterialButton sendButton,
      Barrier shareContentBarrierBottom, Barrier shareContentBarrierTop, TextView shareDescription,
      ShapeableImageView shareImage, RecyclerView shareOptions, TextView shareTitle,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.chipBar = chipBar;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.searchBar = searchBar;
    this.searchBarContainer = searchBarContainer;
    this.sendButton = sendButton;
    this.shareContentBarrierBottom = shareContentBarrierBottom;
    this.shareContentBarrierTop = shareContentBarrierTop;
    this.shareDescription = shareDescription;
    this.shareImage = shareImage;
    this.shareOptions = shareOptions;
    this.shareTitle = shareTitle;
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable SharableData model);

  @Nullable
  public SharableData getModel() {
    return mModel;
  }

  @NonNull
  public static ShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload uses this same layout id; attachToRoot decides whether the new root is added
    // to root.
    return ViewDataBinding.<ShareActivityBinding>inflateInternal(inflater, R.layout.share_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view tree that the caller must place.
    return ViewDataBinding.<ShareActivityBinding>inflateInternal(inflater, R.layout.share_activity, null, false, component);
  }

  @NonNull
  public static ShareActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the generic bind for this layout id to this binding type.
    return (ShareActivityBinding)bind(component, view, R.layout.share_activity);
  }

  public abstract void setEventHandler(@Nullable View.OnClickListener v);

  @Nullable
  public View.OnClickListener getEventHandler() {
    return mEventHandler;
  }
}
