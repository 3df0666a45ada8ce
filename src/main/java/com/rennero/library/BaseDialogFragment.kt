/*
 * Base for the platform android.app.DialogFragment that translates its view through the
 * UiComponentsController selected by package name. It sizes its window on every resume. isPortrait
 * must be set before the dialog resumes: true fills the screen, while false uses 85% of the width
 * and 80% of the height. fetchString resolves text by resource name and falls back to getString.
 */
package com.rennero.library

import android.app.DialogFragment
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

open class BaseDialogFragment: DialogFragment() {
   private lateinit var uiComponentsController: UiComponentsController
   private var isPortrait: Boolean = false
   private var fullscreen: Boolean = false

    @JvmName("isPortrait")
    fun isPortrait(isPortrait: Boolean) {
        this.isPortrait = isPortrait
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uiComponentsController = getUiComponentsController()
        // The platform DialogFragment passes a nullable view, so translation is skipped when there
        // is none.
        if(view != null) uiComponentsController.languageRepository().applyLanguage(view)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, when the dialog window exists, so the size is recomputed from the
        // current display metrics.
        setScreenSize()
    }

    private fun setScreenSize() {
        val displayMetrics = activity.resources.displayMetrics
        // For example, a 1080x1920 display outside portrait mode gives a 918x1536 window.
        val width = if (isPortrait) ViewGroup.LayoutParams.MATCH_PARENT else (displayMetrics.widthPixels * 0.85).toInt()
        val height = if (isPortrait) ViewGroup.LayoutParams.MATCH_PARENT else (displayMetrics.heightPixels * 0.80).toInt()
        dialog!!.window!!.setLayout(width, height)
    }

    // Picks the controller registered under the longest key contained in this class's package name.
    private fun getUiComponentsController(): UiComponentsController {
        val packageName = javaClass.`package`.name
        val objectHolder = UiComponentsController.objectHolder
        val controllerMap = LinkedHashMap<String, UiComponentsController>()
        for (key in objectHolder.keys) {
            if (packageName.contains(key)) controllerMap[key] = objectHolder[key]!!
        }

        // When several keys match, the longest one wins; at least one key must match.
        val matchingController: UiComponentsController = if (controllerMap.size == 1) {
            val entries = controllerMap.entries
            entries.iterator().next().value
        } else {
            val keyList = controllerMap.keys.toList()
            var largestKey = keyList[0]
            for (key in keyList) {
                if (largestKey.length < key.length) largestKey = key
            }
            controllerMap[largestKey]!!
        }
        return matchingController
    }

    fun fetchString(id: Int): String{
        // A resource name such as "pkg:string/title" yields the key "title".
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
