package com.calrirex.configurableui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrirex.configurableui.R;
import com.calrirex.configurableui.banner.BannerBackgroundView;

/**
 * The binding class for the layout file {@code layout/banner.xml} (root tag {@code layout/banner_0}).
 * The layout binds no variables: the views are set up by {@code BannerView} through these fields.
 */
public class BannerBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.background, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.label, 3);
  }

  @NonNull
  public final BannerBackgroundView background;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public BannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus the three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, since the layout binds no variables.
    super(bindingComponent, root, 0);
    this.background = (BannerBackgroundView) bindings[1];
    this.icon = (ImageView) bindings[2];
    this.label = (TextView) bindings[3];
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so DataBindingUtil can find it again from the view.
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // No variable or expression exists, so nothing is ever pending.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable of this layout takes a value, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No variables: every view keeps what BannerView sets on it.
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The result is a BannerBinding because the mapper builds that class for layout/banner.
    return DataBindingUtil.inflate(inflater, R.layout.banner, root, attachToRoot);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
