/*
 * Binds an inflated product info view tree in which no close button view is mapped, so the base
 * constructor receives null for closeButton. The constructor maps 19 slots, hands them to the base
 * class and schedules a first pass with invalidateAll. Setting the product, directly or through
 * variable id 3, stores it under bit 0x1 and requests a rebind. executeBindings then copies and
 * clears the bits under the lock and, when bit 0x1 or 0x2 is set, writes the product's name into
 * productName.
 */
package com.rennero.sellquick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennero.sellquick.R;

public class ActivityProductInfoDialogBindingPortImpl extends ActivityProductInfoDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Numbering starts at 2 because slot 0 is the root and slot 1 is productName; both are
        // found by tag, not by id.
        sViewsWithIds.put(R.id.left_side_layout, 2);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.product_detail_image_background, 3);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.product_detail_image, 4);
        sViewsWithIds.put(com.rey.material.R.id.scrollView, 5);
        sViewsWithIds.put(R.id.details_layout, 6);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.price, 7);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.splitter, 8);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.productAliasName, 9);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.landing_cost_layout, 10);
        sViewsWithIds.put(R.id.landing_cost_label, 11);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.landing_cost, 12);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.purchase_cost_layout, 13);
        sViewsWithIds.put(R.id.purchase_cost_label, 14);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.purchase_cost, 15);
        sViewsWithIds.put(R.id.header_split, 16);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.product_info_layout, 17);
        sViewsWithIds.put(com.rennero.sellquick.gokiosk.R.id.add_to_cart, 18);
    }

    public ActivityProductInfoDialogBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 covers slots 0 through 18, and 18 is addToCart, the highest index listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityProductInfoDialogBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , null
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.itemInfoRootView.setTag(null);
        // Only the root and productName have their tags cleared, because this tree has no other
        // unnamed bound view.
        this.productName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, and it falls inside the 0x3 mask that executeBindings
                // checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The state is pending while any dirty bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; for any other id this returns false and stores nothing.
        if (3 == variableId) {
            setProduct((com.rennero.sellquick.commondomainmodellibrary.domain.models.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.rennero.sellquick.commondomainmodellibrary.domain.models.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x1 marks the product as changed. It is ORed in so that a pending invalidate bit
            // survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // The actual text update waits for the scheduled executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so concurrent setters cannot lose
            // a bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennero.sellquick.commondomainmodellibrary.domain.models.Product product = mProduct;
        java.lang.String productName = null;

        // Runs when the product changed (0x1) or after an invalidate (0x2). A null product leaves
        // productName null, and the text is then cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            // read product.name
            productName = (product != null) ? product.getName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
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
