/*
 * Holds typed references to the views of the add-customer layout, plus one bindable
 * TwoWayBoundString variable that supplies the GST number label's text. The static inflate
 * overloads inflate R.layout.fragment_add_customer through ViewDataBinding.inflateInternal. The
 * bind overloads attach to a view tree that is already inflated. In both cases the subclass
 * constructor fills these final fields once. The variable is written only through the abstract
 * setGstNumberLabel, which the subclass implements so that each change schedules a rebind.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overload that takes one.
 */
package com.rennero.library.customer.customermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Abstract because setGstNumberLabel and the dirty-flag and rebind logic live in the subclass.
 * Callers hold references of this type.
 */
public abstract class FragmentAddCustomerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aadharNumberLayout;

  /**
   * Filled from bindings[0] in the subclass, which is the layout root. Its tag is cleared when the
   * binding is constructed.
   */
  @NonNull
  public final RelativeLayout addCustomerDetailsContainer;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextInputEditText ageEditText;

  @NonNull
  public final TextView ageLabel;

  @NonNull
  public final LinearLayout ageLayout;

  @NonNull
  public final Spinner askRemindDay;

  @NonNull
  public final TextView askRemindDayLabel;

  @NonNull
  public final LinearLayout askRemindDayLayout;

  @NonNull
  public final TextInputEditText customerAadharNumber;

  @NonNull
  public final TextView customerAadharNumberLabel;

  @NonNull
  public final TextInputEditText customerAddress1;

  @NonNull
  public final TextView customerAddress1Label;

  @NonNull
  public final TextInputEditText customerAddress2;

  @NonNull
  public final TextInputEditText customerEmail;

  @NonNull
  public final TextView customerEmailLabel;

  @NonNull
  public final TextInputLayout customerEmailLayout;

  @NonNull
  public final TextInputEditText customerGstNumber;

  /**
   * The only view whose content this binding writes. executeBindings passes it, together with
   * mGstNumberLabel, to TwoWayBoundString.bindTextView.
   */
  @NonNull
  public final TextView customerGstNumberLabel;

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
  public final TextView customerPanNumberLabel;

  @NonNull
  public final TextInputLayout customerPanNumberLayout;

  /**
   * The spelling matches the id R.id.customer_type_lable that the subclass maps to this view.
   * Renaming one without the other breaks that link.
   */
  @NonNull
  public final TextView customerTypeLable;

  @NonNull
  public final LinearLayout customerTypeLayout;

  @NonNull
  public final Spinner customerTypeSpinner;

  /**
   * Declared as a TextView even though its name says spinner. The subclass casts bindings[50] to
   * TextView, so the view in the layout must be a TextView or a subclass of it, otherwise
   * construction fails with a ClassCastException.
   */
  @NonNull
  public final TextView defaultDoctorSpinner;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView fatherHusbandLabel;

  @NonNull
  public final TextInputEditText fatherHusbandName;

  @NonNull
  public final LinearLayout fatherHusbandNameLayout;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final LinearLayout gstNumberLayout;

  @NonNull
  public final LinearLayout mainFieldsContainer;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout panNumberLayout;

  @NonNull
  public final TextInputEditText registerNumber;

  @NonNull
  public final TextView registerNumberLabel;

  @NonNull
  public final LinearLayout registerNumberLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectDoctorLabel;

  @NonNull
  public final LinearLayout selectDoctorLayout;

  @NonNull
  public final TextView stateCodeLabel;

  @NonNull
  public final LinearLayout stateCodeLayout;

  @NonNull
  public final Spinner stateCodeSpinner;

  /**
   * Null until setGstNumberLabel is first called. The subclass also registers this value as
   * observed local field 0, so changes to it can trigger a rebind.
   */
  @Bindable
  protected TwoWayBoundString mGstNumberLabel;

  /**
   * _localFieldCount is the number of observed variables; the subclass passes 1. Parameters are in
   * alphabetical order of field name, and the subclass supplies bindings array entries in exactly
   * this order. Reordering or adding a parameter therefore means changing that call as well.
   */
  protected FragmentAddCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aadharNumberLayout, RelativeLayout addCustomerDetailsContainer,
      LinearLayout addressLayout, TextInputEditText ageEditText, TextView ageLabel,
      LinearLayout ageLayout, Spinner askRemindDay, TextView askRemindDayLabel,
      LinearLayout askRemindDayLayout, TextInputEditText customerAadharNumber,
      TextView customerAadharNumberLabel, TextInputEditText customerAddress1,
      TextView customerAddress1Label, TextInputEditText customerAddress2,
      TextInputEditText customerEmail, TextView customerEmailLabel,
      TextInputLayout customerEmailLayout, TextInputEditText customerGstNumber,
      TextView customerGstNumberLabel, TextInputLayout customerGstNumberLayout,
      TextInputEditText customerMobile, TextView customerMobileLabel,
      TextInputLayout customerMobileLayout, TextInputEditText customerName,
      TextInputLayout customerNameLayout, TextInputEditText customerPanNumber,
      TextView customerPanNumberLabel, TextInputLayout customerPanNumberLayout,
      TextView customerTypeLable, LinearLayout customerTypeLayout, Spinner customerTypeSpinner,
      TextView defaultDoctorSpinner, LinearLayout emailLayout, TextView fatherHusbandLabel,
      TextInputEditText fatherHusbandName, LinearLayout fatherHusbandNameLayout,
      TextView genderLabel, LinearLayout genderLayout, Spinner genderSpinner,
      LinearLayout gstNumberLayout, LinearLayout mainFieldsContainer, LinearLayout mobileLayout,
      TextView nameLabel, LinearLayout nameLayout, LinearLayout panNumberLayout,
      TextInputEditText registerNumber, TextView registerNumberLabel,
      LinearLayout registerNumberLayout, ScrollView scrollView, TextView selectDoctorLabel,
      LinearLayout selectDoctorLayout, TextView stateCodeLabel,
      LinearLayout stateCodeLayout, Spinner stateCodeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aadharNumberLayout = aadharNumberLayout;
    this.addCustomerDetailsContainer = addCustomerDetailsContainer;
    this.addressLayout = addressLayout;
    this.ageEditText = ageEditText;
    this.ageLabel = ageLabel;
    this.ageLayout = ageLayout;
    this.askRemindDay = askRemindDay;
    this.askRemindDayLabel = askRemindDayLabel;
    this.askRemindDayLayout = askRemindDayLayout;
    this.customerAadharNumber = customerAadharNumber;
    this.customerAadharNumberLabel = customerAadharNumberLabel;
    this.customerAddress1 = customerAddress1;
    this.customerAddress1Label = customerAddress1Label;
    this.customerAddress2 = customerAddress2;
    this.customerEmail = customerEmail;
    this.customerEmailLabel = customerEmailLabel;
    this.customerEmailLayout = customerEmailLayout;
    this.customerGstNumber = customerGstNumber;
    this.customerGstNumberLabel = customerGstNumberLabel;
    this.customerGstNumberLayout = customerGstNumberLayout;
    this.customerMobile = customerMobile;
    this.customerMobileLabel = customerMobileLabel;
    this.customerMobileLayout = customerMobileLayout;
    this.customerName = customerName;
    this.customerNameLayout = customerNameLayout;
    this.customerPanNumber = customerPanNumber;
    this.customerPanNumberLabel = customerPanNumberLabel;
    this.customerPanNumberLayout = customerPanNumberLayout;
    this.customerTypeLable = customerTypeLable;
    this.customerTypeLayout = customerTypeLayout;
    this.customerTypeSpinner = customerTypeSpinner;
    this.defaultDoctorSpinner = defaultDoctorSpinner;
    this.emailLayout = emailLayout;
    this.fatherHusbandLabel = fatherHusbandLabel;
    this.fatherHusbandName = fatherHusbandName;
    this.fatherHusbandNameLayout = fatherHusbandNameLayout;
    this.genderLabel = genderLabel;
    this.genderLayout = genderLayout;
    this.genderSpinner = genderSpinner;
    this.gstNumberLayout = gstNumberLayout;
    this.mainFieldsContainer = mainFieldsContainer;
    this.mobileLayout = mobileLayout;
    this.nameLabel = nameLabel;
    this.nameLayout = nameLayout;
    this.panNumberLayout = panNumberLayout;
    this.registerNumber = registerNumber;
    this.registerNumberLabel = registerNumberLabel;
    this.registerNumberLayout = registerNumberLayout;
    this.scrollView = scrollView;
    this.selectDoctorLabel = selectDoctorLabel;
    this.selectDoctorLayout = selectDoctorLayout;
    this.stateCodeLabel = stateCodeLabel;
    this.stateCodeLayout = stateCodeLayout;
    this.stateCodeSpinner = stateCodeSpinner;
  }

  /**
   * Accepts null. A null value is stored and later passed to TwoWayBoundString.bindTextView just
   * like any other value.
   */
  public abstract void setGstNumberLabel(@Nullable TwoWayBoundString gstNumberLabel);

  @Nullable
  public TwoWayBoundString getGstNumberLabel() {
    return mGstNumberLabel;
  }

  @NonNull
  public static FragmentAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCustomerBinding>inflateInternal(inflater, R.layout.fragment_add_customer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCustomerBinding>inflateInternal(inflater, R.layout.fragment_add_customer, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_add_customer, for example by a fragment
   * that inflated the layout some other way.
   */
  public static FragmentAddCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentAddCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding created for this layout id. Any other result
    // type fails here with a ClassCastException.
    return (FragmentAddCustomerBinding)bind(component, view, R.layout.fragment_add_customer);
  }
}
