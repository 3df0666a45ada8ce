/*
 * Gives typed access to the views of the fragment_generic_search layout: cancel and done buttons,
 * a SearchView, a RecyclerView of generic names, a selectedGenerics container, productName and two
 * side layouts. It also holds one bindable GenericSearchViewModel. The inflate and bind overloads
 * that take no component pass DataBindingUtil's default component to the overloads that take one,
 * and those pass this layout's id to ViewDataBinding. setViewModel is abstract; getViewModel only
 * returns the stored field.
 */
package com.rennero.sellquick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennero.sellquick.R;
import com.rennero.sellquick.mvvm.pharmacy.GenericSearchViewModel;

public abstract class FragmentGenericSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final ImageButton done;

  @NonNull
  public final RecyclerView genericNamesList;

  @NonNull
  public final SearchView genericSearchView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final LinearLayout rightSideLayout;

  @NonNull
  public final LinearLayout selectedGenerics;

  @Bindable
  protected GenericSearchViewModel mViewModel;

  protected FragmentGenericSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton cancel, ImageButton done, RecyclerView genericNamesList,
      SearchView genericSearchView, LinearLayout leftLayout, TextView productName,
      LinearLayout rightSideLayout, LinearLayout selectedGenerics) {
    // The views follow the component, root and local field count in declaration order, so a
    // subclass must pass its slots in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.done = done;
    this.genericNamesList = genericNamesList;
    this.genericSearchView = genericSearchView;
    this.leftLayout = leftLayout;
    this.productName = productName;
    this.rightSideLayout = rightSideLayout;
    this.selectedGenerics = selectedGenerics;
  }

  /**
   * Implementations decide which views respond to the view model. The field itself is only read
   * back by getViewModel.
   */
  public abstract void setViewModel(@Nullable GenericSearchViewModel viewModel);

  @Nullable
  public GenericSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGenericSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether root receives the inflated tree or
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenericSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_generic_search and returns the binding that
    // matches that layout.
    return ViewDataBinding.<FragmentGenericSearchBinding>inflateInternal(inflater, R.layout.fragment_generic_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGenericSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenericSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false leaves the tree detached, so the caller must add it to
    // a parent.
    return ViewDataBinding.<FragmentGenericSearchBinding>inflateInternal(inflater, R.layout.fragment_generic_search, null, false, component);
  }

  public static FragmentGenericSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenericSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_generic_search.
    return (FragmentGenericSearchBinding)bind(component, view, R.layout.fragment_generic_search);
  }
}
