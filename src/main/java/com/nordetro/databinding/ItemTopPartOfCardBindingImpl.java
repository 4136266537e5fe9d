/*
 * Concrete binding for the post card header: it maps the inflated views into the base class
 * fields, tracks changed variables in a bit mask, and on each rebind copies values from the view
 * model and its post into those views. Setters store a value, set its bit under the instance lock
 * and request a rebind. executeBindings takes and clears the mask in one locked step, then updates
 * only the view groups whose bits are set. The constructor ends with invalidateAll, so the first
 * pass writes every view and both click listeners.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener;
import com.nordetro.module.home.shared.post.PostViewModel;

public class ItemTopPartOfCardBindingImpl extends ItemTopPartOfCardBinding {

  /**
   * With no included layouts, mapBindings collects plain views only.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the spacer is found by id; it lands in slot 9, which the constructor passes as
    // userImageSpacer.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_image_spacer, 9);
  }

  // 0x1: clickListener, 0x2: viewModel, 0x4: full rebind
  private long mDirtyFlags = -1L;

  public ItemTopPartOfCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the slot count: indices 0 to 9, one per bound view, with slot 0 the root
    // ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemTopPartOfCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing observable is tracked, which is why onFieldChange returns
    // false for every id.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.Space) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Tags are cleared on each view located through mapBindings; the spacer is absent from this
    // list since it was found by id.
    this.authorRole.setTag(null);
    this.authorRoleSeparator.setTag(null);
    this.imageViewSmallIcon.setTag(null);
    this.leaderBadge.setTag(null);
    this.overflowMenu.setTag(null);
    this.timeStamp.setTag(null);
    this.userImage.setTag(null);
    this.userName.setTag(null);
    this.userNameLayout.setTag(null);
    // Marks root as belonging to this binding before the first full rebind is requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x4 alone makes both branches of executeBindings run, since it
      // falls in both 0x6 and 0x5.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any change still waits for executeBindings; there are no child bindings to ask
      // as well.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 7 and 42 are the ids the setters pass to notifyPropertyChanged; any other id returns false
    // and changes nothing, and a value of the wrong type throws ClassCastException.
    if (7 == variableId) {
      setClickListener((com.nordetro.features.analytics.ui.AnalyticsAwareClickListener) variable);
    }
    else if (42 == variableId) {
      setViewModel((com.nordetro.module.home.shared.post.PostViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable AnalyticsAwareClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // The field is written before the bit is set, so a rebind that sees 0x1 reads the new
      // listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable PostViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear happen together under the lock, so a setter racing this pass sets its bit
    // afresh and triggers another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence viewModelPostLeaderRole = null;
    java.lang.CharSequence postTime = null;
    int viewModelTitleEndDrawableRes = 0;
    int viewModelPrayerStatusIconDrawableRes = 0;
    com.nordetro.features.analytics.ui.AnalyticsAwareClickListener ClickListener = mClickListener;
    boolean postIsPostAsCommunity = false;
    java.lang.String postProfileImageUrl = null;
    com.nordetro.module.home.shared.post.PostViewModel viewModel = mViewModel;
    int viewModelPostLeaderRoleVisibility = 0;
    java.lang.CharSequence postTitle = null;
    com.calrirex.network.model.response.post.Post post = null;

    // 0x6 covers viewModel (0x2) and full rebind (0x4). With a null view model every local keeps
    // its default: null text, visibility 0 (View.VISIBLE), drawable res 0, no image URL and
    // community flag false.
    if ((dirtyFlags & 0x6L) != 0) {



        if (viewModel != null) {
          // read viewModel.postLeaderRoleVisibility
          viewModelPostLeaderRoleVisibility = viewModel.postLeaderRoleVisibility;
          // read viewModel.post
          post = viewModel.post;
          // read viewModel.postTitle
          postTitle = viewModel.postTitle;
          // read viewModel.titleEndDrawableRes
          viewModelTitleEndDrawableRes = viewModel.titleEndDrawableRes;
          // read viewModel.postTime
          postTime = viewModel.postTime;
          // read viewModel.prayerStatusIconDrawableRes
          viewModelPrayerStatusIconDrawableRes = viewModel.prayerStatusIconDrawableRes;
          // read viewModel.postLeaderRole
          viewModelPostLeaderRole = viewModel.postLeaderRole;
        }


        // post comes from the view model, so it stays null, and these defaults stand, when either
        // is null.
        if (post != null) {
          // read viewModel.post.isPostAsCommunity()
          postIsPostAsCommunity = post.isPostAsCommunity();
          // read viewModel.post.profileImageUrl
          postProfileImageUrl = post.getProfileImageUrl();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The role text and its separator share one visibility value, so they show and hide
      // together.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorRole, viewModelPostLeaderRole);
      this.authorRole.setVisibility(viewModelPostLeaderRoleVisibility);
      this.authorRoleSeparator.setVisibility(viewModelPostLeaderRoleVisibility);
      ImageViewBindingAdaptersKt.setImageDrawableRes(this.imageViewSmallIcon, viewModelPrayerStatusIconDrawableRes);
      ImageViewBindingAdaptersKt.setImageDrawableRes(this.leaderBadge, viewModelTitleEndDrawableRes);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeStamp, postTime);
      // The fallback profile drawable is resolved on every pass from the image view's own context.
      ImageViewBindingAdaptersKt.setProfileImage(this.userImage, postProfileImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(userImage.getContext(), R.drawable.vec_default_profile_small_all), postIsPostAsCommunity);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, postTitle);
    }
    // 0x5 covers clickListener (0x1) and full rebind (0x4). Example: after the first bind,
    // setViewModel alone leaves dirty 0x2; 0x2 & 0x6 = 2 updates the views, while 0x2 & 0x5 = 0
    // leaves the listeners untouched.
    if ((dirtyFlags & 0x5L) != 0) {

      // One listener serves both the overflow menu and the user name; a null listener clears both.
      this.overflowMenu.setOnClickListener(ClickListener);
      this.userName.setOnClickListener(ClickListener);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so every id falls to default.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
