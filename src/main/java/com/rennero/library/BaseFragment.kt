/*
 * Attaches a fragment to the UiComponentsController whose objectHolder key best matches the
 * fragment's package, and uses that controller's LanguageRepository to translate the view tree
 * once the view exists. String lookups go to the same repository by key and fall back to the app's
 * resources when the key has no text. Two optional panes, set through initializePortraitViews, let
 * popView return from the right pane to the left and let canGoBack report whether the right pane
 * is showing.
 */
package com.rennero.library

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    private lateinit var leftView: View
    private lateinit var rightView: View
    private lateinit var uiComponentsController: UiComponentsController

    /**
     * True only after initializePortraitViews has run; the isInitialized checks let callers test
     * for the panes without a lateinit access error.
     */
    private fun isPortrait(): Boolean {
        return ::leftView.isInitialized && ::rightView.isInitialized
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Translation runs after super, so the inflated view tree is complete when applyLanguage
        // walks it.
        uiComponentsController = getUiComponentsController()
        UiComponentsController.objectHolder[context!!.packageName]
        uiComponentsController.languageRepository().applyLanguage(view)
    }

    fun initializePortraitViews(leftView: View, rightView: View) {
        this.leftView = leftView
        this.rightView = rightView
    }

    // Picks the controller registered under the longest package name contained in this class's package.
    private fun getUiComponentsController(): UiComponentsController {
        val packageName: String = this.javaClass.getPackage().getName()
        val uiComponentControllers = UiComponentsController.objectHolder
        val requiredMap =
            LinkedHashMap<String, UiComponentsController>()
        for (entry in uiComponentControllers) {
            // This is a substring test, not a prefix test. Key "com.rennero" matches
            // "com.rennero.library.ui" and would also match "x.com.rennero".
            if (packageName.contains(entry.key)) {
                requiredMap.put(entry.key, entry.value)
            }
        }
        // If no key is contained in the package, requiredMap is empty and list[0] throws, so at
        // least one matching controller must be registered.
        return if (requiredMap.size == 1) {
            requiredMap.entries.iterator().next().value
        } else {
            val list = ArrayList(requiredMap.keys)
            var longestPackage = list[0]
            // Strict < keeps the first of equal-length keys in map order. Keys "com.rennero" and
            // "com.rennero.library" against "com.rennero.library.ui" pick the latter.
            for (key in list) {
                if (longestPackage.length < key.length) {
                    longestPackage = key
                }
            }
            requiredMap.get(longestPackage)!!
        }
    }

    fun fetchString(id: Int): String {
        // getResourceName gives "package:type/entry", so the last part after "/" is the entry
        // name; "com.app:string/title" yields the key "title".
        val resourceList: List<String> = resources.getResourceName(id).split("/")
        // An empty result falls back to getString(id), whether the key is missing or mapped to "".
        return if (fetchString(resourceList[resourceList.size - 1]) == "") {
            getString(id)
        } else {
            fetchString(resourceList[resourceList.size - 1])
        }
    }

    fun fetchString(id: String): String {
        return getUiComponentsController().languageRepository().getLanguageString(id)
    }

    fun popView() {
        // Needs initializePortraitViews first; otherwise the lateinit access throws.
        rightView.visibility = View.GONE
        leftView.visibility = View.VISIBLE
    }

    fun canGoBack(): Boolean {
        // isPortrait is checked first, so rightView is never read before it is set.
        if (isPortrait() && rightView.visibility == View.VISIBLE) {
            return true
        }
        return false
    }
}
