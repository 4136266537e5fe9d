package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.nordetro.R;

/**
 * Data binding base for the profile tab: header with picture, name, bio and stats, the edit and
 * invite buttons, and the tabs of profile templates.
 */
public abstract class ProfileFragmentBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters follow name order; ProfileFragmentBindingImpl passes its
   * slots in this order, so a change here must be matched there.
   */
  @NonNull
  public final ImageView addProfileImageView;

  @NonNull
  public final MaterialButton addProfileNameButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final MaterialButton editProfileButton;

  @NonNull
  public final MaterialButton inviteFriendsButton;

  /**
   * This is the binding of the included progress bar layout, not a View; the Impl builds it from
   * the slot mapped to R.id.loading_view.
   */
  @NonNull
  public final ViewProgressBarBinding loadingView;

  @NonNull
  public final TextView profileBioView;

  @NonNull
  public final LinearLayout profileContainer;

  @NonNull
  public final ShapeableImageView profileImageView;

  @NonNull
  public final TextView profileNameView;

  @NonNull
  public final RecyclerView profileStatsListView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0 since nothing is
   * observed.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addProfileImageView,
      MaterialButton addProfileNameButton,
      AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbarLayout,
      MaterialButton editProfileButton,
      MaterialButton inviteFriendsButton,
      ViewProgressBarBinding loadingView,
      TextView profileBioView,
      LinearLayout profileContainer,
      ShapeableImageView profileImageView,
      TextView profileNameView,
      RecyclerView profileStatsListView,
      TabLayout tabLayout,
      Toolbar toolbar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProfileImageView = addProfileImageView;
    this.addProfileNameButton = addProfileNameButton;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.editProfileButton = editProfileButton;
    this.inviteFriendsButton = inviteFriendsButton;
    this.loadingView = loadingView;
    this.profileBioView = profileBioView;
    this.profileContainer = profileContainer;
    this.profileImageView = profileImageView;
    this.profileNameView = profileNameView;
    this.profileStatsListView = profileStatsListView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the overloads that take one are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.profile_fragment into the given root when attachToRoot is true.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, with no parent.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.profile_fragment; the result is cast to this type.
    return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
  }
}
