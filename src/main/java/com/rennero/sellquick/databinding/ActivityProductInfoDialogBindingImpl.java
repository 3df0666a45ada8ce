/*
 * Binds an inflated product info view tree in which a close button is mapped. The constructor
 * gathers the views into a 21-slot array, passes the slots to the base constructor and calls
 * invalidateAll, which schedules the first binding. setProduct, or setVariable with id 3, stores
 * the product, sets dirty bit 0x1 and requests a rebind. executeBindings later copies and clears
 * the bits under the lock and writes the product's name into productName. Setters and
 * executeBindings share mDirtyFlags, and every access to it is guarded by synchronized(this).
 */
package com.rennero.sellquick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennero.sellquick.R;

public class ActivityProductInfoDialogBindingImpl extends ActivityProductInfoDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 2 are not listed; those are
     * the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.left_side_layout, 3);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.product_detail_image_background, 4);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.product_detail_image, 5);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.close_button, 6);
        sViewsWithIds.put(com.rey.material.R.id.scrollView, 7);
        sViewsWithIds.put(R.id.details_layout, 8);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.price, 9);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.splitter, 10);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.productAliasName, 11);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.landing_cost_layout, 12);
        sViewsWithIds.put(R.id.landing_cost_label, 13);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.landing_cost, 14);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.purchase_cost_layout, 15);
        sViewsWithIds.put(R.id.purchase_cost_label, 16);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.purchase_cost, 17);
        sViewsWithIds.put(R.id.header_split, 18);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.product_info_layout, 19);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.add_to_cart, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityProductInfoDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 covers slots 0 through 20, and 20 is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityProductInfoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false. The slots follow the base parameter order: slot 20 is
        // addToCart, slot 0 is the root itemInfoRootView and slot 2 is productName.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.itemInfoRootView.setTag(null);
        // Slot 1 is a LinearLayout with no public field. It is kept only so that its tag can be
        // cleared.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.productName.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2, so the first executeBindings writes the
        // name even if setProduct is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Any pending 0x1 bit is dropped, which does no harm
                // because the 0x3 mask in executeBindings covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. This binding has no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the product variable id. Any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (3 == variableId) {
            setProduct((com.rennero.sellquick.commondomainmodellibrary.domain.models.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.rennero.sellquick.commondomainmodellibrary.domain.models.Product Product) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of running it here, so several setter calls in a row
        // lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during binding sets bits
        // for a later pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennero.sellquick.commondomainmodellibrary.domain.models.Product product = mProduct;
        java.lang.String productName = null;

        // 0x3 is the product bit 0x1 plus the invalidate bit 0x2. After only setProduct the flags
        // are 0x1, and 0x1 & 0x3 = 1, so the name is read. A null product yields a null name.
        if ((dirtyFlags & 0x3L) != 0) {
            // read product.name
            productName = (product != null) ? product.getName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null name is passed to setText as well, so clearing the product clears the
            // displayed text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
