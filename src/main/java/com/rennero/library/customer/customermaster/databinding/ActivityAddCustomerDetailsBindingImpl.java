/*
 * Concrete binding for the customer-details layout that ties its single id-less text view to the
 * gstNumberLabel variable. The constructor maps the inflated tree into an indexed array, hands the
 * views to the base class and schedules a first bind. Changes arrive either through
 * setGstNumberLabel or through the label's own notifyChange. Both paths set a bit in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits under the object lock
 * and pushes the label into the view through TwoWayBoundString.bindTextView.
 */
package com.rennero.library.customer.customermaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennero.library.customer.customermaster.BR;
import com.rennero.library.customer.customermaster.R;

public class ActivityAddCustomerDetailsBindingImpl extends ActivityAddCustomerDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1 is
        // the bound text view, which has no id, so slots 2 to 32 cover the ids and the array needs
        // 33 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_title, 2);
        sViewsWithIds.put(R.id.button_layout, 3);
        sViewsWithIds.put(R.id.customer_details_clear, 4);
        sViewsWithIds.put(R.id.customer_details_add, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.mainFieldsContainer, 7);
        sViewsWithIds.put(R.id.name_label, 8);
        sViewsWithIds.put(R.id.customer_name_layout, 9);
        sViewsWithIds.put(R.id.customer_name, 10);
        sViewsWithIds.put(R.id.customer_mobile_label, 11);
        sViewsWithIds.put(R.id.customer_mobile_layout, 12);
        sViewsWithIds.put(R.id.customer_mobile, 13);
        sViewsWithIds.put(R.id.customer_email_label, 14);
        sViewsWithIds.put(R.id.customer_email_layout, 15);
        sViewsWithIds.put(R.id.customer_email, 16);
        sViewsWithIds.put(R.id.customer_address1_label, 17);
        sViewsWithIds.put(R.id.customer_address1, 18);
        sViewsWithIds.put(R.id.customer_address2_label, 19);
        sViewsWithIds.put(R.id.customer_address2, 20);
        sViewsWithIds.put(R.id.state_code_spinner, 21);
        sViewsWithIds.put(R.id.default_doctor_spinner, 22);
        sViewsWithIds.put(R.id.additional_fields, 23);
        sViewsWithIds.put(R.id.dropdown_icon, 24);
        sViewsWithIds.put(R.id.expandableLayout, 25);
        sViewsWithIds.put(R.id.gstNumberLayout, 26);
        sViewsWithIds.put(R.id.customer_gst_number_layout, 27);
        sViewsWithIds.put(R.id.customer_gst_number, 28);
        sViewsWithIds.put(R.id.customer_pan_number_layout, 29);
        sViewsWithIds.put(R.id.customer_pan_number, 30);
        sViewsWithIds.put(R.id.customer_aadhar_layout, 31);
        sViewsWithIds.put(R.id.customer_aadhar_number, 32);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityAddCustomerDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the 33-element array at the indices listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityAddCustomerDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (android.widget.Spinner) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.Spinner) bindings[21]
            );
        // The tags on the root and on the bound view are cleared once the views have been mapped.
        this.addCustomerDetailsContainer.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(root);
        // Schedules the first bind so the label is shown before any variable change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 is flag 1, the refresh-everything bit that
                // executeBindings' mask accepts, and it replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the gstNumberLabel id is accepted. Any other id leaves the binding unchanged and
        // returns false, so the caller knows the variable does not belong here.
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
        // Local field 0 is moved to observe the new label and drops its listener on the old one,
        // so later notifyChange calls on the new label reach onFieldChange.
        updateRegistration(0, GstNumberLabel);
        this.mGstNumberLabel = GstNumberLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gstNumberLabel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGstNumberLabel((com.rennero.library.customer.customermaster.TwoWayBoundString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGstNumberLabel(com.rennero.library.customer.customermaster.TwoWayBoundString GstNumberLabel, int fieldId) {
        // TwoWayBoundString.set calls notifyChange, which reports BR._all, so each value change
        // lands here and marks flag 0. Other field ids are ignored.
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
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives during binding
        // then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennero.library.customer.customermaster.TwoWayBoundString GstNumberLabel = mGstNumberLabel;

        // Mask 0x3 covers both flags. For example, after invalidateAll dirtyFlags is 0x2, and 0x2
        // & 0x3 = 0x2, so the view is refreshed even though the label did not change.
        if ((dirtyFlags & 0x3L) != 0) {
            com.rennero.library.customer.customermaster.TwoWayBoundString.bindTextView(this.mboundView1, GstNumberLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): GstNumberLabel
        flag 1 (0x2L): null
    flag mapping end*/
}
