/*
 * Defines the abstract binding for the heading_search_box layout. It holds the ClearableEditText
 * found in the layout and the bindable searchBy value, and leaves setSearchBy to the concrete
 * binding. Every static inflate and bind method goes through ViewDataBinding with the
 * heading_search_box layout id, using the default binding component unless one is passed in.
 */
package com.rennero.sellquick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cielyang.android.clearableedittext.ClearableEditText;
import com.rennero.sellquick.R;

/**
 * Binding for the search box above a matrix column. searchBy is shown as the box's hint.
 */
public abstract class HeadingSearchBoxBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText searchEditText;

  /**
   * Subclasses write this field in setSearchBy. getSearchBy returns it as it is, which is null
   * until something is set.
   */
  @Bindable
  protected String mSearchBy;

  protected HeadingSearchBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEditText = searchEditText;
  }

  /**
   * A subclass has to store the value in mSearchBy and schedule a rebind for the hint to change.
   */
  public abstract void setSearchBy(@Nullable String searchBy);

  @Nullable
  public String getSearchBy() {
    return mSearchBy;
  }

  @NonNull
  public static HeadingSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot set to true adds the inflated view to root; false only uses root for its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadingSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeadingSearchBoxBinding>inflateInternal(inflater, R.layout.heading_search_box, root, attachToRoot, component);
  }

  @NonNull
  public static HeadingSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadingSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated unattached and without layout parameters from a parent.
    return ViewDataBinding.<HeadingSearchBoxBinding>inflateInternal(inflater, R.layout.heading_search_box, null, false, component);
  }

  public static HeadingSearchBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadingSearchBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a heading_search_box layout; the layout id tells
    // ViewDataBinding which binding to build.
    return (HeadingSearchBoxBinding)bind(component, view, R.layout.heading_search_box);
  }
}
