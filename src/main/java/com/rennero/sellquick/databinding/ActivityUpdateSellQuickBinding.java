/*
 * Gives typed access to the skip button, the update button and the updateDescription text of the
 * activity_update_sell_quick layout. It also holds two bindable variables: a MinimumVersion and a
 * version error String. The inflate and bind overloads that take no component pass
 * DataBindingUtil's default component to the overloads that take one, and those pass this layout's
 * id to ViewDataBinding. Subclasses implement both setters; the getters only return the stored
 * fields.
 */
package com.rennero.sellquick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennero.sellquick.R;
import com.rennero.sellquick.modals.MinimumVersion;

public abstract class ActivityUpdateSellQuickBinding extends ViewDataBinding {
  @NonNull
  public final Button skip;

  @NonNull
  public final Button update;

  @NonNull
  public final TextView updateDescription;

  /**
   * In the subclass in this document, this value's allowSkip decides whether the skip button is
   * shown.
   */
  @Bindable
  protected MinimumVersion mMinimumVersion;

  /**
   * In the subclass in this document, this string becomes the text of updateDescription.
   */
  @Bindable
  protected String mVersionError;

  protected ActivityUpdateSellQuickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button skip, Button update, TextView updateDescription) {
    // The views follow the component, root and local field count, in the order skip, update,
    // updateDescription.
    super(_bindingComponent, _root, _localFieldCount);
    this.skip = skip;
    this.update = update;
    this.updateDescription = updateDescription;
  }

  public abstract void setMinimumVersion(@Nullable MinimumVersion minimumVersion);

  @Nullable
  public MinimumVersion getMinimumVersion() {
    return mMinimumVersion;
  }

  /**
   * In the subclass in this document, this sets dirty bit 0x2 and requests a rebind, so the
   * description text changes on the next pass.
   */
  public abstract void setVersionError(@Nullable String versionError);

  @Nullable
  public String getVersionError() {
    return mVersionError;
  }

  @NonNull
  public static ActivityUpdateSellQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateSellQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_update_sell_quick, attaching the tree to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityUpdateSellQuickBinding>inflateInternal(inflater, R.layout.activity_update_sell_quick, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateSellQuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateSellQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false returns a tree that has no parent and no layout
    // parameters.
    return ViewDataBinding.<ActivityUpdateSellQuickBinding>inflateInternal(inflater, R.layout.activity_update_sell_quick, null, false, component);
  }

  public static ActivityUpdateSellQuickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateSellQuickBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_update_sell_quick.
    return (ActivityUpdateSellQuickBinding)bind(component, view, R.layout.activity_update_sell_quick);
  }
}
