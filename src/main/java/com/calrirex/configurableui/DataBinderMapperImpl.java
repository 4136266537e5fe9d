package com.calrirex.configurableui;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calrirex.configurableui.databinding.BannerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this package's data-binding layout ({@code layout/banner}) to its binding class; the app's
 * and the templates' mappers list this one among their dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Data binding puts this tag on the root of layout/banner; the _0 suffix marks the root view.
   */
  private static final String TAG_BANNER = "layout/banner_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Another package's layout; null lets the merged mapper ask its next mapper.
    if (layoutId != R.layout.banner) {
      return null;
    }
    final Object tag = view.getTag();
    // Every root inflated from layout/banner carries TAG_BANNER, so no tag means the view did not
    // come from it.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (TAG_BANNER.equals(tag)) {
      return new BannerBinding(component, view);
    }
    // Any other tag means the view does not match this binding's fields.
    throw new IllegalArgumentException("The tag for banner is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a merge root, so no binding is built from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means the tag belongs to no layout of this package.
    return TAG_BANNER.equals(tag) ? R.layout.banner : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 (_all) is known here; every other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Brings in the data binding library's own base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
