package com.calrirex.configurations;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * This package's mapper, which the app's and the templates' mappers list among their
 * dependencies. The package has binding adapters and bindable names ({@link BR}) but no data
 * binding layout, so it builds no binding and knows no layout tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Always null, so the merged mapper asks its other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 tells the caller no layout of this package has the tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not in BR give null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      // BR's fields are static ints named after their bindables, so getInt(null) reads each id.
      for (Field field : BR.class.getFields()) {
        try {
          sKeys.put(field.getInt(null), field.getName());
        } catch (IllegalAccessException e) {
          // Thrown from the static block, so the first convertBrIdToString call fails with
          // ExceptionInInitializerError.
          throw new IllegalStateException(e);
        }
      }
    }
  }
}
