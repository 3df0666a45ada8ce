/*
 * Connects the generic name search layout to a GenericSearchViewModel. It finds the layout's nine
 * views once and passes them to the parent binding as fields. On each rebind it hands the view
 * model's adapter to the names list. Setting the view model, or calling invalidateAll, sets a
 * dirty bit under the object lock and asks for a rebind; executeBindings later takes and clears
 * those bits and applies the adapter. Only genericNamesList depends on the view model; the other
 * views are only looked up.
 */
package com.rennero.sellquick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennero.sellquick.R;

public class FragmentGenericSearchBindingImpl extends FragmentGenericSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Every view but the root (slot 0, found by tag) is mapped by id.
        sViewsWithIds.put(R.id.left_layout, 1);
        sViewsWithIds.put(R.id.product_name, 2);
        sViewsWithIds.put(R.id.generic_search_view, 3);
        sViewsWithIds.put(R.id.genericNamesList, 4);
        sViewsWithIds.put(R.id.right_side_layout, 5);
        sViewsWithIds.put(R.id.cancel, 6);
        sViewsWithIds.put(R.id.done, 7);
        sViewsWithIds.put(R.id.selected_generics, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGenericSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, one slot for each view index used below, so this count
        // must grow if another mapped view is added to the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGenericSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot order: slots 6
        // and 7 are the two buttons, 4 is the list and 3 is the search view. A slot holding a view
        // of another type fails its cast when the layout is bound.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.SearchView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag only served mapBindings to find the view, so it is cleared once the view
        // is held.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The full-refresh bit is set here, so the first pass sets the list's adapter even if no
        // view model is ever set; in that case the adapter is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: a pending viewModel bit is replaced by the
                // full-refresh bit 0x2. executeBindings treats both the same way, since both fall
                // under the mask 0x3.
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
            setViewModel((com.rennero.sellquick.mvvm.pharmacy.GenericSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.rennero.sellquick.mvvm.pharmacy.GenericSearchViewModel ViewModel) {
        // The field is written outside the lock; only the dirty bits are guarded by it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 6 is the same id that setVariable accepts, so listeners on the viewModel
        // property are told of the change.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A setter that runs during
            // binding therefore leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local variable, so the whole pass uses one instance.
        com.rennero.sellquick.mvvm.pharmacy.GenericSearchViewModel viewModel = mViewModel;
        com.rennero.sellquick.mvvm.pharmacy.GenericNameRealmRecyclerAdapter viewModelGenericNameRecyclerAdapter = null;

        // 0x3 covers a new view model (0x1) and a full refresh (0x2). With a null view model the
        // adapter stays null, and the list is left without one.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.genericNameRecyclerAdapter
                viewModelGenericNameRecyclerAdapter = viewModel.getGenericNameRecyclerAdapter();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter is read from the view model only at bind time. If the view model
            // replaces its adapter later, the list does not get it until the next rebind.
            this.genericNamesList.setAdapter(viewModelGenericNameRecyclerAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
