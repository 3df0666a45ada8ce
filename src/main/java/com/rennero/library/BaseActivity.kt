/*
 * Base activity that sets its own theme, translates its views and menus, and handles a two-pane
 * back step. It translates through a UiComponentsController chosen by package name. showActionBar
 * must be called before super.onCreate runs, or the plain theme is used. setContentView picks the
 * controller and has its languageRepository() apply translations to the root view. fetchString
 * looks up a translation by resource name and falls back to the app's own string. popView does
 * nothing until initializePortraitViews has registered both panes.
 */
package com.rennero.library

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.navigation.NavigationView

open class BaseActivity: AppCompatActivity() {
   private lateinit var leftView: View
   private lateinit var rightView: View

    private lateinit var uiComponentsController: UiComponentsController

    private var shouldShowActionBar: Boolean = false

    /**
     * Portrait here means that both panes were registered through initializePortraitViews; the
     * device orientation plays no part.
     */
    private fun isPortrait(): Boolean{
        return this::leftView.isInitialized && this::rightView.isInitialized
    }

    @JvmName("showActionBar")
    fun showActionBar(){
        shouldShowActionBar = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        if (shouldShowActionBar) {
            setTheme(UiComponentsController.activityWithActionBarTheme())
        } else setTheme(UiComponentsController.activityTheme())
        super.onCreate(savedInstanceState)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        uiComponentsController = getUiComponentsController()
        UiComponentsController.objectHolder[packageName]
        if(findViewById<View>(android.R.id.content) != null) uiComponentsController.languageRepository().
        applyLanguage(findViewById<View>(android.R.id.content)!!.rootView)
    }

    @JvmName("initializePortraitViews")
    fun initializePortraitViews(leftView: View, rightView: View) {
        this.leftView = leftView
        this.rightView = rightView
    }

    @JvmName("popView")
    fun popView(): Boolean {
        // When the right pane is showing, this hides it and shows the left one; returning true
        // tells the caller that the back step was handled.
        if (isPortrait() && rightView.visibility == View.VISIBLE) {
            rightView.visibility = View.GONE
           leftView.visibility = View.VISIBLE
            return true
        }
        return false
    }


    // Picks the controller registered under the longest key contained in this class's package name.
    private fun getUiComponentsController(): UiComponentsController {
        val packageName = javaClass.`package`?.name
        val objectHolder = UiComponentsController.objectHolder
        val controllerMap = LinkedHashMap<String, UiComponentsController>()
        for (key in objectHolder.keys) {
            // This is a substring match. For example, key "com.rennero" matches package
            // "com.rennero.library".
            val contains = packageName!!.contains(key)
            if (contains) controllerMap[key] = objectHolder[key]!!
        }

        val matchingController: UiComponentsController
        // With several matches, the longest key wins. For example, keys "com.rennero" and
        // "com.rennero.library" both match package "com.rennero.library", and the second is
        // chosen; on equal lengths the earlier key is kept. At least one key must match.
        if (controllerMap.size == 1) {
            val set = controllerMap.entries
            val next = set.iterator().next()
            matchingController = next.value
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

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        applyLanguageForMenu(menu)
        // Returning true makes the menu show.
        return true
    }

    /**
     * Turns the id into its entry name, so "com.rennero:string/title" gives "title". It returns
     * the translated text, or the resource's own string when the translation is empty.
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

    fun applyLanguageForNav(navigationView: NavigationView?) {
        if(navigationView != null){
            for(i in 0 until navigationView.menu.size()){
                // The condensed title holds the lookup key, and the visible title is replaced with
                // its translation.
                val item = navigationView.menu.getItem(i).titleCondensed.toString()
                navigationView.menu.getItem(i).title = fetchString(item)
            }
        }
    }
    private fun applyLanguageForMenu(menu: Menu?) {
        if(menu != null){
            for(i in 0 until menu.size()){
                val item = menu.getItem(i).titleCondensed.toString()
                menu.getItem(i).title = fetchString(item)
            }
        }
    }
}
