/*
 * Binds the matrix details layout to a MatrixDetailsViewModel. On each rebind, the view model's
 * item name goes into the title text view and its realm adapter goes to the details list.
 * setViewModel and invalidateAll set dirty bits under the object lock and ask for a rebind;
 * executeBindings takes and clears the bits before applying both values. Neither value is
 * observed, so later changes inside the view model only appear after the next setViewModel or
 * invalidateAll.
 */
package com.rennero.sellquick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennero.sellquick.R;

public class MatrixDetailsFragmentBindingImpl extends MatrixDetailsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 (root) and 1 (the title bound to viewModel.itemName) are found by tag.
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.done, 3);
        sViewsWithIds.put(R.id.sizeFixer, 4);
        sViewsWithIds.put(R.id.matrixDetailHeading, 5);
        sViewsWithIds.put(R.id.matrixDetailsList, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public MatrixDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: two found by tag and five found by the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MatrixDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot order: for
        // example, slot 5 is the heading row and slot 4 is the sizeFixer view.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Both views found by tag have their tags cleared after lookup.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit replaces any pending bits. Both kinds of bit fall under the
                // 0x3 mask, so the pass does the same work either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is viewModel. Any other id returns false.
        if (6 == variableId) {
            setViewModel((com.rennero.sellquick.mvvm.matrix.MatrixDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.rennero.sellquick.mvvm.matrix.MatrixDetailsViewModel ViewModel) {
        // The field is written outside the lock; only the dirty bits are guarded by it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 6 matches setVariable, so listeners on the viewModel property hear of the change.
        notifyPropertyChanged(6);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the bits under the lock keeps a setViewModel made during
            // binding for the next pass.
            mDirtyFlags = 0;
        }
        com.rennero.sellquick.mvvm.matrix.MatrixDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelItemName = null;
        com.rennero.sellquick.mvvm.matrix.MatrixRealmRecyclerAdapter viewModelMatrixRealmRecyclerAdapter = null;

        // 0x3 means viewModel changed (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.itemName
            viewModelItemName = (viewModel != null) ? viewModel.getItemName() : null;
            // read viewModel.matrixDetailsLiveData.value != null ? viewModel.matrixRealmRecyclerAdapter : null
            // (the adapter is made together with the details list value)
            if (viewModel != null && viewModel.getMatrixDetailsLiveData().getValue() != null) {
                // While the details LiveData value is null, the list gets a null adapter and shows
                // no rows.
                viewModelMatrixRealmRecyclerAdapter = viewModel.getMatrixRealmRecyclerAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text has not changed; a
            // null name clears the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelItemName);
            // A null adapter here detaches any earlier adapter from the list.
            this.matrixDetailsList.setAdapter(viewModelMatrixRealmRecyclerAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
