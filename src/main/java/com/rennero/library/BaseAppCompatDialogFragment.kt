/*
 * Dialog fragment base that, once its view exists, picks the UiComponentsController whose
 * registered key best matches its package. That controller's languageRepository() then applies
 * translations to the view. fetchString resolves text by resource name and falls back to the
 * normal string resource.
 */
package com.rennero.library

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatDialogFragment

open class BaseAppCompatDialogFragment : AppCompatDialogFragment() {
    private lateinit var uiComponentsController: UiComponentsController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is done in onViewCreated so that the view tree exists before translations are
        // applied.
        uiComponentsController = getUiComponentsController()
        UiComponentsController.objectHolder[context!!.packageName]
        uiComponentsController.languageRepository().applyLanguage(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    // Picks the controller registered under the longest key contained in this class's package name.
    private fun getUiComponentsController(): UiComponentsController {
        val packageName = javaClass.getPackage().name
        val objectHolder = UiComponentsController.objectHolder
        val controllerMap = LinkedHashMap<String, UiComponentsController>()
        for (key in objectHolder.keys) {
            // This is a substring match. A key such as "com.rennero" matches any package that
            // contains it.
            if (packageName.contains(key)) controllerMap[key] = objectHolder[key]!!
        }

        var matchingController: UiComponentsController
        // A single match is returned directly; otherwise the longest matching key wins, so a more
        // specific package registration overrides a shorter prefix. At least one key must match.
        if (controllerMap.size == 1) {
            matchingController = controllerMap.entries.iterator().next().value
        } else {
            val keys = controllerMap.keys.toList()
            var largestKey = keys[0]
            for (key in keys) {
                if (largestKey.length < key.length) largestKey = key
            }
            matchingController = controllerMap[largestKey]!!
        }
        return matchingController

    }

    /**
     * Uses the part of the resource name after "/" as the key, and falls back to getString when
     * the translation is empty.
     */
    fun fetchString(id: Int): String{
        val resourceString = resources.getResourceName(id)
        val resStrings = resourceString.split("/")
        return if(fetchString(resStrings[resStrings.size-1]) == "")
            getString(id)
        else
            fetchString(resStrings[resStrings.size-1])
    }

    fun fetchString(id: String): String{
        return getUiComponentsController().languageRepository().getLanguageString(id)
    }

}
