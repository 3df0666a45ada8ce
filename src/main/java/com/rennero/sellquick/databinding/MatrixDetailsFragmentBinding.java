/*
 * Defines the abstract binding for the matrix_details_fragment layout. It exposes the layout's
 * cancel and done buttons, heading row, details list and sizeFixer view as final fields filled in
 * by the constructor. The bindable view model is kept in mViewModel and is set only through the
 * concrete setViewModel. The static inflate and bind methods go through ViewDataBinding with
 * matrix_details_fragment, using the default component unless one is given.
 */
package com.rennero.sellquick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennero.sellquick.R;
import com.rennero.sellquick.mvvm.matrix.MatrixDetailsViewModel;

/**
 * Binding for the matrix combinations dialog. viewModel supplies the item name shown as the title.
 */
public abstract class MatrixDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final ImageButton done;

  @NonNull
  public final LinearLayout matrixDetailHeading;

  @NonNull
  public final RecyclerView matrixDetailsList;

  @NonNull
  public final View sizeFixer;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected MatrixDetailsViewModel mViewModel;

  /**
   * The views arrive from the concrete binding in this parameter order and are stored without
   * checks. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected MatrixDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton cancel, ImageButton done, LinearLayout matrixDetailHeading,
      RecyclerView matrixDetailsList, View sizeFixer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.done = done;
    this.matrixDetailHeading = matrixDetailHeading;
    this.matrixDetailsList = matrixDetailsList;
    this.sizeFixer = sizeFixer;
  }

  public abstract void setViewModel(@Nullable MatrixDetailsViewModel viewModel);

  @Nullable
  public MatrixDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MatrixDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot set to true adds the view to root; false only uses root for its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatrixDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatrixDetailsFragmentBinding>inflateInternal(inflater, R.layout.matrix_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MatrixDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatrixDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated unattached and without a parent's layout parameters.
    return ViewDataBinding.<MatrixDetailsFragmentBinding>inflateInternal(inflater, R.layout.matrix_details_fragment, null, false, component);
  }

  public static MatrixDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatrixDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, so the view must be the root of
    // that layout.
    return (MatrixDetailsFragmentBinding)bind(component, view, R.layout.matrix_details_fragment);
  }
}
