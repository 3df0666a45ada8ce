/*
 * Declares the typed view holder for the customer-details layout. It has one final field per view
 * with an id in that layout, plus one bindable TwoWayBoundString variable whose setter a subclass
 * implements. The inflate overloads turn the layout resource into a binding through
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view. Every overload without
 * a component argument passes DataBindingUtil's default component. Once built, callers read views
 * straight from the fields and supply the label through setGstNumberLabel, after which the binding
 * refreshes the bound text.
 */
package com.rennero.library.customer.customermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennero.library.customer.customermaster.R;
import com.rennero.library.customer.customermaster.TwoWayBoundString;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityAddCustomerDetailsBinding extends ViewDataBinding {
  /**
   * The view fields are set once in the constructor and annotated non-null, so callers use them
   * directly without lookups by id.
   */
  @NonNull
  public final RelativeLayout addCustomerDetailsContainer;

  @NonNull
  public final LinearLayout additionalFields;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout customerAadharLayout;

  @NonNull
  public final TextInputEditText customerAadharNumber;

  @NonNull
  public final TextInputEditText customerAddress1;

  @NonNull
  public final TextView customerAddress1Label;

  @NonNull
  public final TextInputEditText customerAddress2;

  @NonNull
  public final TextView customerAddress2Label;

  @NonNull
  public final Button customerDetailsAdd;

  @NonNull
  public final Button customerDetailsClear;

  @NonNull
  public final TextInputEditText customerEmail;

  @NonNull
  public final TextView customerEmailLabel;

  @NonNull
  public final TextInputLayout customerEmailLayout;

  @NonNull
  public final TextInputEditText customerGstNumber;

  @NonNull
  public final TextInputLayout customerGstNumberLayout;

  @NonNull
  public final TextInputEditText customerMobile;

  @NonNull
  public final TextView customerMobileLabel;

  @NonNull
  public final TextInputLayout customerMobileLayout;

  @NonNull
  public final TextInputEditText customerName;

  @NonNull
  public final TextInputLayout customerNameLayout;

  @NonNull
  public final TextInputEditText customerPanNumber;

  @NonNull
  public final TextInputLayout customerPanNumberLayout;

  @NonNull
  public final Spinner defaultDoctorSpinner;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final LinearLayout expandableLayout;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final LinearLayout gstNumberLayout;

  @NonNull
  public final LinearLayout mainFieldsContainer;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner stateCodeSpinner;

  /**
   * This is the bindable variable the binding reads when it refreshes. It stays null until
   * setGstNumberLabel stores a value, which is why getGstNumberLabel is nullable.
   */
  @Bindable
  protected TwoWayBoundString mGstNumberLabel;

  /**
   * _localFieldCount is the number of observable objects this binding watches; the subclass passes
   * 1 for the label. Each view argument comes from the subclass after it has mapped the inflated
   * layout.
   */
  protected ActivityAddCustomerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout addCustomerDetailsContainer,
      LinearLayout additionalFields, LinearLayout buttonLayout, LinearLayout customerAadharLayout,
      TextInputEditText customerAadharNumber, TextInputEditText customerAddress1,
      TextView customerAddress1Label, TextInputEditText customerAddress2,
      TextView customerAddress2Label, Button customerDetailsAdd, Button customerDetailsClear,
      TextInputEditText customerEmail, TextView customerEmailLabel,
      TextInputLayout customerEmailLayout, TextInputEditText customerGstNumber,
      TextInputLayout customerGstNumberLayout, TextInputEditText customerMobile,
      TextView customerMobileLabel, TextInputLayout customerMobileLayout,
      TextInputEditText customerName, TextInputLayout customerNameLayout,
      TextInputEditText customerPanNumber, TextInputLayout customerPanNumberLayout,
      Spinner defaultDoctorSpinner, ImageView dropdownIcon, LinearLayout expandableLayout,
      TextView fragmentTitle, LinearLayout gstNumberLayout, LinearLayout mainFieldsContainer,
      TextView nameLabel, ScrollView scrollView, Spinner stateCodeSpinner) {
    // The base class keeps the root and the watched-field count that updateRegistration later
    // indexes into.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCustomerDetailsContainer = addCustomerDetailsContainer;
    this.additionalFields = additionalFields;
    this.buttonLayout = buttonLayout;
    this.customerAadharLayout = customerAadharLayout;
    this.customerAadharNumber = customerAadharNumber;
    this.customerAddress1 = customerAddress1;
    this.customerAddress1Label = customerAddress1Label;
    this.customerAddress2 = customerAddress2;
    this.customerAddress2Label = customerAddress2Label;
    this.customerDetailsAdd = customerDetailsAdd;
    this.customerDetailsClear = customerDetailsClear;
    this.customerEmail = customerEmail;
    this.customerEmailLabel = customerEmailLabel;
    this.customerEmailLayout = customerEmailLayout;
    this.customerGstNumber = customerGstNumber;
    this.customerGstNumberLayout = customerGstNumberLayout;
    this.customerMobile = customerMobile;
    this.customerMobileLabel = customerMobileLabel;
    this.customerMobileLayout = customerMobileLayout;
    this.customerName = customerName;
    this.customerNameLayout = customerNameLayout;
    this.customerPanNumber = customerPanNumber;
    this.customerPanNumberLayout = customerPanNumberLayout;
    this.defaultDoctorSpinner = defaultDoctorSpinner;
    this.dropdownIcon = dropdownIcon;
    this.expandableLayout = expandableLayout;
    this.fragmentTitle = fragmentTitle;
    this.gstNumberLayout = gstNumberLayout;
    this.mainFieldsContainer = mainFieldsContainer;
    this.nameLabel = nameLabel;
    this.scrollView = scrollView;
    this.stateCodeSpinner = stateCodeSpinner;
  }

  /**
   * Implementations store the value, start observing it and schedule a rebind. Passing null
   * replaces any earlier label.
   */
  public abstract void setGstNumberLabel(@Nullable TwoWayBoundString gstNumberLabel);

  @Nullable
  public TwoWayBoundString getGstNumberLabel() {
    return mGstNumberLabel;
  }

  /**
   * attachToRoot follows LayoutInflater. When it is true, the inflated layout is added to root;
   * when it is false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAddCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument goes to inflateInternal together with the fixed layout resource, so
   * each inflate form yields the same binding type.
   */
  @NonNull
  @Deprecated
  public static ActivityAddCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCustomerDetailsBinding>inflateInternal(inflater, R.layout.activity_add_customer_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view in a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityAddCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCustomerDetailsBinding>inflateInternal(inflater, R.layout.activity_add_customer_details, null, false, component);
  }

  /**
   * Builds the binding around a view that was inflated by other means, using the default
   * component.
   */
  public static ActivityAddCustomerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCustomerDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_add_customer_details, the layout id
    // passed here.
    return (ActivityAddCustomerDetailsBinding)bind(component, view, R.layout.activity_add_customer_details);
  }
}
