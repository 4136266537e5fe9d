/*
 * Declares the view references and bound variables for the header layout: an app bar with
 * collapsing and plain toolbars, an included hero binding, a search view and a RecyclerView of
 * tabs. Eight @Bindable variables carry the header and table-of-contents data along with handlers,
 * a commit callback, a string processor and an item-state provider; each getter returns its stored
 * field and each setter is left to the concrete subclass. Instances come from the inflate and bind
 * helpers, which all resolve to R.layout.header.
 */
package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calrirex.configurableui.StringProcessor;
import com.calrirex.configurableui.toolbar.PrayToolbar;
import com.calrirex.network.features.templates.Header;
import com.calrirex.network.features.templates.TableOfContents;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateItemStateProvider;

public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final PrayToolbar collapsingToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Binding of an included layout, so its own views and variables are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final HeroBinding hero;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView tabsView;

  @NonNull
  public final PrayToolbar toolbar;

  @Bindable
  protected Header mHeader;

  @Bindable
  protected TableOfContents mTableOfContents;

  @Bindable
  protected ActionHandler mEventHandler;

  /**
   * Kept apart from mEventHandler, so tab actions can go to a different ActionHandler than the
   * rest of the header.
   */
  @Bindable
  protected ActionHandler mHeaderTabsEventHandler;

  @Bindable
  protected Runnable mHeaderTabsCommitCallback;

  @Bindable
  protected StringProcessor mStringProcessor;

  @Bindable
  protected TemplateItemStateProvider mTemplateItemStateProvider;

  @Bindable
  protected View.OnClickListener mTableOfContentsOnClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the seven views,
   * including the hero binding, arrive already resolved from the inflated layout.
   */
  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, PrayToolbar collapsingToolbar,
      CollapsingToolbarLayout collapsingToolbarLayout, HeroBinding hero, SearchView searchView,
      RecyclerView tabsView, PrayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.hero = hero;
    this.searchView = searchView;
    this.tabsView = tabsView;
    this.toolbar = toolbar;
  }

  @Nullable
  public Header getHeader() {
    return mHeader;
  }

  /**
   * Abstract setters leave storing the value, marking it dirty and scheduling a rebind to the
   * subclass; the getters only return what was stored.
   */
  public abstract void setHeader(@Nullable Header header);

  @Nullable
  public TableOfContents getTableOfContents() {
    return mTableOfContents;
  }

  public abstract void setTableOfContents(@Nullable TableOfContents tableOfContents);

  @Nullable
  public ActionHandler getEventHandler() {
    return mEventHandler;
  }

  public abstract void setEventHandler(@Nullable ActionHandler eventHandler);

  @Nullable
  public ActionHandler getHeaderTabsEventHandler() {
    return mHeaderTabsEventHandler;
  }

  public abstract void setHeaderTabsEventHandler(@Nullable ActionHandler headerTabsEventHandler);

  @Nullable
  public Runnable getHeaderTabsCommitCallback() {
    return mHeaderTabsCommitCallback;
  }

  public abstract void setHeaderTabsCommitCallback(@Nullable Runnable headerTabsCommitCallback);

  @Nullable
  public StringProcessor getStringProcessor() {
    return mStringProcessor;
  }

  public abstract void setStringProcessor(@Nullable StringProcessor stringProcessor);

  @Nullable
  public TemplateItemStateProvider getTemplateItemStateProvider() {
    return mTemplateItemStateProvider;
  }

  public abstract void setTemplateItemStateProvider(
      @Nullable TemplateItemStateProvider templateItemStateProvider);

  @Nullable
  public View.OnClickListener getTableOfContentsOnClickListener() {
    return mTableOfContentsOnClickListener;
  }

  public abstract void setTableOfContentsOnClickListener(
      @Nullable View.OnClickListener tableOfContentsOnClickListener);

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; the overload below takes an explicit component
    // and is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.header, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root is not yet in any view hierarchy.
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.header, null, false, component);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.header.
    return (HeaderBinding) bind(component, view, R.layout.header);
  }
}
