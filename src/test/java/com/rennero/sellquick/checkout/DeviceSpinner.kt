package com.rennero.sellquick.checkout

import android.widget.AbsSpinner
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAbsSpinner

/**
 * A spinner that selects as a device does: one with no items (a count of 0 or less) selects nothing and tells no listener
 * (Robolectric's own shadow reports position 0 with no view even when the adapter is empty).
 */
@Implements(AbsSpinner::class)
class DeviceSpinner : ShadowAbsSpinner() {
    @RealObject
    private lateinit var spinner: AbsSpinner

    @Implementation
    override fun setSelection(position: Int) {
        if (spinner.adapter == null || spinner.adapter.count <= 0) return
        super.setSelection(position)
    }
}
