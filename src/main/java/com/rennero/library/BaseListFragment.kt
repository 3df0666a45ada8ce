/*
 * Gives a ListFragment the same controller lookup and view translation. The controller is chosen
 * from objectHolder by package match when the view is created, and its LanguageRepository relabels
 * the inflated views. String lookups try the repository first and fall back to Android resources.
 */
package com.rennero.library

import android.os.Bundle
import android.view.View

import androidx.fragment.app.ListFragment

open class BaseListFragment : ListFragment() {

    private lateinit var uiComponentsController: UiComponentsController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the list layout is already inflated when applyLanguage walks it.
        uiComponentsController = getUiComponentsController()
        UiComponentsController.objectHolder[context!!.packageName]
        uiComponentsController.languageRepository().applyLanguage(view)
    }

    // Picks the controller registered under the longest package name contained in this class's package.
    private fun getUiComponentsController(): UiComponentsController {
        val packageName: String = this.javaClass.getPackage().getName()
        val uiComponentControllers = UiComponentsController.objectHolder
        val requiredMap =
            LinkedHashMap<String, UiComponentsController>()
        for (entry in uiComponentControllers) {
            if (packageName.contains(entry.key)) {
                requiredMap.put(entry.key, entry.value)
            }
        }
        // If there is no match, list is empty and list[0] throws. Equal-length keys resolve to the
        // first one in objectHolder's iteration order.
        return if (requiredMap.size == 1) {
            requiredMap.entries.iterator().next().value
        } else {
            val list = ArrayList(requiredMap.keys)
            var longestPackage = list[0]
            for (key in list) {
                if (longestPackage.length < key.length) {
                    longestPackage = key
                }
            }
            requiredMap.get(longestPackage)!!
        }
    }

    fun fetchString(id: String): String {
        return getUiComponentsController().languageRepository().getLanguageString(id)
    }

    fun fetchString(id: Int): String {
        val resourceList: List<String> = resources.getResourceName(id).split("/")
        return  if (fetchString(resourceList[resourceList.size - 1]) == "") {
            // The fallback reads the string through the host activity, so this throws when the
            // fragment is detached.
            activity!!.getString(id)
        } else {
            fetchString(resourceList[resourceList.size - 1])
        }
    }

}
