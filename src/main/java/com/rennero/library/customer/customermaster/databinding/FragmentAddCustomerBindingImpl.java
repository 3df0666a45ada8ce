/*
 * Concrete binding for the add-customer layout. A static table gives each view id a slot in a
 * 54-entry array. The constructor fills that array from the view tree with mapBindings and passes
 * the entries to the parent constructor. A single long of dirty flags tracks one observed
 * variable, the TwoWayBoundString behind the GST number label. setGstNumberLabel and whole-object
 * change notifications set one bit, and invalidateAll sets another. executeBindings reads and
 * clears the flags under the object lock, then copies the variable into the label TextView when
 * either bit is set.
 */
package com.rennero.library.customer.customermaster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennero.library.customer.customermaster.BR;
import com.rennero.library.customer.customermaster.R;

public class FragmentAddCustomerBindingImpl extends FragmentAddCustomerBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Slots must be unique and below 54, the array size passed to mapBindings. A new view needs a
    // new slot, a larger size and a matching constructor argument.
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.mainFieldsContainer, 3);
    sViewsWithIds.put(R.id.name_layout, 4);
    sViewsWithIds.put(R.id.name_label, 5);
    sViewsWithIds.put(R.id.customer_name_layout, 6);
    sViewsWithIds.put(R.id.customer_name, 7);
    sViewsWithIds.put(R.id.mobile_layout, 8);
    sViewsWithIds.put(R.id.customer_mobile_label, 9);
    sViewsWithIds.put(R.id.customer_mobile_layout, 10);
    sViewsWithIds.put(R.id.customer_mobile, 11);
    sViewsWithIds.put(R.id.email_layout, 12);
    sViewsWithIds.put(R.id.customer_email_label, 13);
    sViewsWithIds.put(R.id.customer_email_layout, 14);
    sViewsWithIds.put(R.id.customer_email, 15);
    sViewsWithIds.put(R.id.customer_type_layout, 16);
    sViewsWithIds.put(R.id.customer_type_lable, 17);
    sViewsWithIds.put(R.id.customer_type_spinner, 18);
    sViewsWithIds.put(R.id.pan_number_layout, 19);
    sViewsWithIds.put(R.id.customer_pan_number_label, 20);
    sViewsWithIds.put(R.id.customer_pan_number_layout, 21);
    sViewsWithIds.put(R.id.customer_pan_number, 22);
    sViewsWithIds.put(R.id.gstNumberLayout, 23);
    sViewsWithIds.put(R.id.customer_gst_number_layout, 24);
    sViewsWithIds.put(R.id.customer_gst_number, 25);
    sViewsWithIds.put(R.id.address_layout, 26);
    sViewsWithIds.put(R.id.customer_address1_label, 27);
    sViewsWithIds.put(R.id.customer_address1, 28);
    sViewsWithIds.put(R.id.customer_address2, 29);
    sViewsWithIds.put(R.id.register_number_layout, 30);
    sViewsWithIds.put(R.id.register_number_label, 31);
    sViewsWithIds.put(R.id.register_number, 32);
    sViewsWithIds.put(R.id.age_layout, 33);
    sViewsWithIds.put(R.id.age_label, 34);
    sViewsWithIds.put(R.id.age_edit_text, 35);
    sViewsWithIds.put(R.id.father_husband_name_layout, 36);
    sViewsWithIds.put(R.id.father_husband_label, 37);
    sViewsWithIds.put(R.id.father_husband_name, 38);
    sViewsWithIds.put(R.id.state_code_layout, 39);
    sViewsWithIds.put(R.id.state_code_label, 40);
    sViewsWithIds.put(R.id.state_code_spinner, 41);
    sViewsWithIds.put(R.id.gender_layout, 42);
    sViewsWithIds.put(R.id.gender_label, 43);
    sViewsWithIds.put(R.id.gender_spinner, 44);
    sViewsWithIds.put(R.id.ask_remind_day_layout, 45);
    sViewsWithIds.put(R.id.ask_remind_day_label, 46);
    sViewsWithIds.put(R.id.ask_remind_day, 47);
    sViewsWithIds.put(R.id.select_doctor_layout, 48);
    sViewsWithIds.put(R.id.select_doctor_label, 49);
    sViewsWithIds.put(R.id.default_doctor_spinner, 50);
    sViewsWithIds.put(R.id.aadhar_number_layout, 51);
    sViewsWithIds.put(R.id.customer_aadhar_number_label, 52);
    sViewsWithIds.put(R.id.customer_aadhar_number, 53);
  }

  // bit 0x1: gstNumberLabel changed; bit 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  /**
   * 54 is the array length: the highest slot in sViewsWithIds is 53, plus one.
   */
  public FragmentAddCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
  }
  private FragmentAddCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: the single observed variable, which uses local id 0. Casts
    // must match the view types in the layout, or construction throws. For example, bindings[1]
    // becomes customerGstNumberLabel.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[51]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[26]
        , (com.google.android.material.textfield.TextInputEditText) bindings[35]
        , (android.widget.TextView) bindings[34]
        , (android.widget.LinearLayout) bindings[33]
        , (android.widget.Spinner) bindings[47]
        , (android.widget.TextView) bindings[46]
        , (android.widget.LinearLayout) bindings[45]
        , (com.google.android.material.textfield.TextInputEditText) bindings[53]
        , (android.widget.TextView) bindings[52]
        , (com.google.android.material.textfield.TextInputEditText) bindings[28]
        , (android.widget.TextView) bindings[27]
        , (com.google.android.material.textfield.TextInputEditText) bindings[29]
        , (com.google.android.material.textfield.TextInputEditText) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (com.google.android.material.textfield.TextInputEditText) bindings[25]
        , (android.widget.TextView) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[24]
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[22]
        , (android.widget.TextView) bindings[20]
        , (com.google.android.material.textfield.TextInputLayout) bindings[21]
        , (android.widget.TextView) bindings[17]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.Spinner) bindings[18]
        , (android.widget.TextView) bindings[50]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[37]
        , (com.google.android.material.textfield.TextInputEditText) bindings[38]
        , (android.widget.LinearLayout) bindings[36]
        , (android.widget.TextView) bindings[43]
        , (android.widget.LinearLayout) bindings[42]
        , (android.widget.Spinner) bindings[44]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[19]
        , (com.google.android.material.textfield.TextInputEditText) bindings[32]
        , (android.widget.TextView) bindings[31]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.ScrollView) bindings[2]
        , (android.widget.TextView) bindings[49]
        , (android.widget.LinearLayout) bindings[48]
        , (android.widget.TextView) bindings[40]
        , (android.widget.LinearLayout) bindings[39]
        , (android.widget.Spinner) bindings[41]
        );
    // Clears the container's tag, then setRootTag below associates this binding with the root
    // view.
    this.addCustomerDetailsContainer.setTag(null);
    // Gives the GST label a tag holding the gst_number string resource.
    this.customerGstNumberLabel.setTag(this.customerGstNumberLabel.getResources().getString(R.string.gst_number));
    setRootTag(root);
    // Forces a first pass, so the label is bound once even if setGstNumberLabel is never called;
    // in that case the value passed is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops a pending 0x1 bit. No work is lost, because executeBindings
        // treats 0x1 and 0x2 the same through its 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the gstNumberLabel id is accepted. Any other id returns false so the caller knows the
    // variable does not belong to this layout. A value of the wrong type throws a
    // ClassCastException in the cast.
    if (BR.gstNumberLabel == variableId) {
      setGstNumberLabel((com.rennero.library.customer.customermaster.TwoWayBoundString) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGstNumberLabel(@Nullable com.rennero.library.customer.customermaster.TwoWayBoundString GstNumberLabel) {
    // Local field 0 here must match case 0 in onFieldChange. Otherwise notifications from the new
    // value would be ignored.
    updateRegistration(0, GstNumberLabel);
    this.mGstNumberLabel = GstNumberLabel;
    synchronized(this) {
      // OR keeps a pending 0x2 bit instead of overwriting it.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the gstNumberLabel property changed before the rebind
    // is scheduled.
    notifyPropertyChanged(BR.gstNumberLabel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists, because the constructor declared one observed field.
    switch (localFieldId) {
      case 0 :
        return onChangeGstNumberLabel((com.rennero.library.customer.customermaster.TwoWayBoundString) object, fieldId);
    }
    return false;
  }
  private boolean onChangeGstNumberLabel(com.rennero.library.customer.customermaster.TwoWayBoundString GstNumberLabel, int fieldId) {
    // Only whole-object notifications (BR._all) mark the label dirty. A notification for any
    // specific property returns false and causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the same lock the setters use. A change that arrives
    // during this pass sets bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the flags are cleared, so the latest stored value is the one bound.
    com.rennero.library.customer.customermaster.TwoWayBoundString gstNumberLabel = mGstNumberLabel;
    // 0x3 covers both bits. After construction the flags are 0x2, so the label binds. After the
    // setter they are 0x1, so it binds. After a property-specific notification they stay 0, so
    // nothing is done.
    if ((dirtyFlags & 0x3L) != 0) {
      com.rennero.library.customer.customermaster.TwoWayBoundString.bindTextView(this.customerGstNumberLabel, gstNumberLabel);
    }
  }
}
