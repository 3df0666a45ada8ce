/*
 * Gives typed access to the views of the activity_product_info_dialog layout and holds one
 * bindable Product. The static inflate and bind overloads that take no component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads call
 * ViewDataBinding.inflateInternal or bind with this layout's id, and what comes back is a concrete
 * subclass. Each subclass implements setProduct, which writes mProduct and schedules a rebind,
 * while getProduct only reads that field. The view fields are final and are assigned once, in the
 * constructor.
 */
package com.rennero.sellquick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennero.sellquick.R;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product;

public abstract class ActivityProductInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button addToCart;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final View headerSplit;

  @NonNull
  public final LinearLayout itemInfoRootView;

  @NonNull
  public final TextView landingCost;

  @NonNull
  public final TextView landingCostLabel;

  @NonNull
  public final LinearLayout landingCostLayout;

  @NonNull
  public final RelativeLayout leftSideLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productAliasName;

  @NonNull
  public final ImageView productDetailImage;

  @NonNull
  public final ImageView productDetailImageBackground;

  @NonNull
  public final LinearLayout productInfoLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView purchaseCost;

  @NonNull
  public final TextView purchaseCostLabel;

  @NonNull
  public final LinearLayout purchaseCostLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView splitter;

  @Bindable
  protected Product mProduct;

  protected ActivityProductInfoDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addToCart, ImageButton closeButton, LinearLayout detailsLayout,
      View headerSplit, LinearLayout itemInfoRootView, TextView landingCost,
      TextView landingCostLabel, LinearLayout landingCostLayout, RelativeLayout leftSideLayout,
      TextView price, TextView productAliasName, ImageView productDetailImage,
      ImageView productDetailImageBackground, LinearLayout productInfoLayout, TextView productName,
      TextView purchaseCost, TextView purchaseCostLabel, LinearLayout purchaseCostLayout,
      ScrollView scrollView, TextView splitter) {
    // After the component, the root view and the count of observed local fields come the views, in
    // the same order as the fields are declared. Subclasses must pass their slots in exactly that
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCart = addToCart;
    this.closeButton = closeButton;
    this.detailsLayout = detailsLayout;
    this.headerSplit = headerSplit;
    this.itemInfoRootView = itemInfoRootView;
    this.landingCost = landingCost;
    this.landingCostLabel = landingCostLabel;
    this.landingCostLayout = landingCostLayout;
    this.leftSideLayout = leftSideLayout;
    this.price = price;
    this.productAliasName = productAliasName;
    this.productDetailImage = productDetailImage;
    this.productDetailImageBackground = productDetailImageBackground;
    this.productInfoLayout = productInfoLayout;
    this.productName = productName;
    this.purchaseCost = purchaseCost;
    this.purchaseCostLabel = purchaseCostLabel;
    this.purchaseCostLayout = purchaseCostLayout;
    this.scrollView = scrollView;
    this.splitter = splitter;
  }

  /**
   * The subclasses in this document store the value, set the product dirty bit, notify listeners
   * of property id 3 and request a rebind. The text view is updated when the binding executes, not
   * inside this call.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  @NonNull
  public static ActivityProductInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, which is standard LayoutInflater behaviour.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_product_info_dialog and returns the binding
    // instance that matches that layout.
    return ViewDataBinding.<ActivityProductInfoDialogBinding>inflateInternal(inflater, R.layout.activity_product_info_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false leaves the tree unattached and without parent layout
    // parameters, so the caller must place it.
    return ViewDataBinding.<ActivityProductInfoDialogBinding>inflateInternal(inflater, R.layout.activity_product_info_dialog, null, false, component);
  }

  public static ActivityProductInfoDialogBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductInfoDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_product_info_dialog.
    return (ActivityProductInfoDialogBinding)bind(component, view, R.layout.activity_product_info_dialog);
  }
}
