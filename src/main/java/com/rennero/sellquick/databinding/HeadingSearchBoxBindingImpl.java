/*
 * Binds the heading search box so that the searchBy string set on it becomes the search field's
 * hint on the next rebind. setSearchBy and invalidateAll set dirty bits under the object lock and
 * ask for a rebind. executeBindings takes and clears those bits, and if either bit is set it
 * copies searchBy to the hint. No other view property is bound, and onFieldChange never triggers a
 * rebind.
 */
package com.rennero.sellquick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HeadingSearchBoxBindingImpl extends HeadingSearchBoxBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // Both views are found by tag: the root (slot 0) and the search box (slot 1), whose hint is
    // bound.
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeadingSearchBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots, the root and the search box, both found through the tags in
        // the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HeadingSearchBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a ClearableEditText, or the cast fails when the layout is bound.
        super(bindingComponent, root, 0
            , (com.cielyang.android.clearableedittext.ClearableEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both tags are cleared after lookup, since they only marked the views for mapBindings.
        this.searchEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit replaces the current bits, so the next pass sets the hint
                // no matter which value changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is searchBy. Any other id returns false.
        if (4 == variableId) {
            setSearchBy((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchBy(@Nullable java.lang.String SearchBy) {
        // A null searchBy is stored as well, and on the next pass it clears the hint.
        this.mSearchBy = SearchBy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 4 matches the id that setVariable accepts for searchBy.
        notifyPropertyChanged(4);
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
            // Reading and clearing the bits in one locked step keeps a concurrent setSearchBy from
            // losing its bit; that call's own requestRebind schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchBy = mSearchBy;

        // 0x3 means searchBy changed (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            this.searchEditText.setHint(searchBy);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchBy
        flag 1 (0x2L): null
    flag mapping end*/
}
