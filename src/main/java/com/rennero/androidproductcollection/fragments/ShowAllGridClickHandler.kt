/*
 * Handles clicks on the show-all button. When the button's label reads "Back", it clears the
 * show-all container and makes the group container's parent scroll view visible again.
 */
package com.rennero.androidproductcollection.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView

import kotlin.jvm.internal.Ref

internal class ShowAllGridClickHandler constructor(// Captured reference holding the show-all products button.
        private val showAllProductsButton: Ref.ObjectRef<Any?>,
        private val showAllContainer: LinearLayout,
        private val groupContainer: ViewGroup) {

    /**
     * Click handler for Back Button.
     */
    fun onClick() {
        // The button is read from a Ref and cast to Button on each click. Any other label does
        // nothing.
        if ((showAllProductsButton.element as Button).text.toString() == "Back") {
            showAllContainer.removeAllViews()
            // The group container's parent must be a ScrollView, or this cast throws.
            val parentView = groupContainer.parent as ScrollView
            parentView.visibility = View.VISIBLE
        }
    }
}
