/*
 * Carries optional extras for a content cell: a view to receive checkbox clicks and a
 * strike-through flag.
 */
package com.rennero.sellquick.builder

import android.view.View

data class AdditionalAttribs(
        val checkBoxParent: View? = null,
        val strike: Boolean = false
)
