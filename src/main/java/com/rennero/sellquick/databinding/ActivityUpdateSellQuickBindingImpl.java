/*
 * Binds a MinimumVersion and an error string to an inflated update screen, using three dirty bits:
 * 0x1 for minimumVersion, 0x2 for versionError and 0x4 for a full invalidate. Each setter stores
 * its value, sets its bit under the lock and requests a rebind. executeBindings snapshots and
 * clears the bits, then sets the skip button's visibility from allowSkip when bit 0x1 or 0x4 is
 * set. It sets the description text from versionError when bit 0x2 or 0x4 is set. A change to one
 * variable therefore never rewrites the view that belongs to the other.
 */
package com.rennero.sellquick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennero.sellquick.R;

public class ActivityUpdateSellQuickBindingImpl extends ActivityUpdateSellQuickBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the update button is found by id, in slot 3. The root, the description (slot 1) and
        // skip (slot 2) are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.update, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUpdateSellQuickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateSellQuickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is skip, slot 3 is update and slot 1 is updateDescription, matching the base
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.skip.setTag(null);
        this.updateDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x5 and 0x6 masks, so the first pass sets both the
                // visibility and the text.
                mDirtyFlags = 0x4L;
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
        // Variable id 2 is minimumVersion and 5 is versionError. Any other id returns false.
        if (2 == variableId) {
            setMinimumVersion((com.rennero.sellquick.modals.MinimumVersion) variable);
        }
        else if (5 == variableId) {
            setVersionError((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMinimumVersion(@Nullable com.rennero.sellquick.modals.MinimumVersion MinimumVersion) {
        this.mMinimumVersion = MinimumVersion;
        synchronized(this) {
            // ORed in so that a pending versionError or invalidate bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setVersionError(@Nullable java.lang.String VersionError) {
        this.mVersionError = VersionError;
        synchronized(this) {
            // Bit 0x2 limits the next pass to the description text, unless another bit is also
            // set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // The snapshot and reset share the lock, so a setter that runs during binding queues
            // another pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennero.sellquick.modals.MinimumVersion minimumVersion = mMinimumVersion;
        java.lang.String versionError = mVersionError;
        boolean minimumVersionAllowSkip = false;
        int skipVisibility = 0;

        // 0x7 means any of the three bits, so this outer check only skips work when nothing is
        // dirty.
        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 means minimumVersion changed or everything was invalidated.
            if ((dirtyFlags & 0x5L) != 0) {
                // read minimumVersion != null
                boolean minimumVersionJavaLangObjectNull = (minimumVersion) != (null);


                // read minimumVersion != null ? minimumVersion.allowSkip : false
                minimumVersionAllowSkip = (minimumVersionJavaLangObjectNull) ? minimumVersion.getAllowSkip() : false;
                // These bits are set only in the local copy. The later checks use the masks 0x5
                // and 0x6, which do not include 0x8 or 0x10.
                if((dirtyFlags & 0x5L) != 0) {
                    if(minimumVersionAllowSkip) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read minimumVersion != null ? minimumVersion.allowSkip : false ? View.VISIBLE : View.GONE
                skipVisibility = ((minimumVersionAllowSkip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // After only setVersionError the flags are 0x2, and 0x2 & 0x5 = 0, so the button's
            // visibility is left unchanged.
            this.skip.setVisibility(skipVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 means versionError changed or everything was invalidated. A null error sets null
            // text, which clears the description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateDescription, versionError);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): minimumVersion
        flag 1 (0x2L): versionError
        flag 2 (0x4L): null
        flag 3 (0x8L): minimumVersion != null ? minimumVersion.allowSkip : false ? View.VISIBLE : View.GONE == false
        flag 4 (0x10L): minimumVersion != null ? minimumVersion.allowSkip : false ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
