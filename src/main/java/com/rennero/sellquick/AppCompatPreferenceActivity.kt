/*
 * Routes a PreferenceActivity's content views, menu inflater, title and lifecycle callbacks into
 * one AppCompatDelegate, so a preference screen gets an AppCompat action bar through
 * supportActionBar. The delegate is created on first use and is then kept for the activity's life.
 */
package com.rennero.sellquick

import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceActivity
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatDelegate

/**
 * A PreferenceActivity that gets the AppCompat action bar through an AppCompatDelegate.
 */
abstract class AppCompatPreferenceActivity : PreferenceActivity() {

    private val delegate: AppCompatDelegate by lazy { AppCompatDelegate.create(this, null) }

    val supportActionBar: ActionBar?
        get() = delegate.supportActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view factory is installed and the delegate created before super.onCreate, so views
        // inflated during the superclass setup already go through AppCompat.
        delegate.installViewFactory()
        delegate.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        // The delegate's post-create step follows the superclass one, once the content has been
        // set.
        super.onPostCreate(savedInstanceState)
        delegate.onPostCreate(savedInstanceState)
    }

    override fun getMenuInflater(): MenuInflater = delegate.menuInflater

    /**
     * Every setContentView and addContentView variant goes to the delegate, so the content sits
     * inside its decor beneath the action bar.
     */
    override fun setContentView(layoutResID: Int) = delegate.setContentView(layoutResID)

    override fun setContentView(view: View) = delegate.setContentView(view)

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) = delegate.setContentView(view, params)

    override fun addContentView(view: View, params: ViewGroup.LayoutParams) = delegate.addContentView(view, params)

    override fun onPostResume() {
        super.onPostResume()
        delegate.onPostResume()
    }

    override fun onTitleChanged(title: CharSequence, color: Int) {
        super.onTitleChanged(title, color)
        // Passing the new title on keeps the AppCompat action bar's title in step with the
        // activity title.
        delegate.setTitle(title)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        delegate.onConfigurationChanged(newConfig)
    }

    override fun onStop() {
        super.onStop()
        delegate.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        delegate.onDestroy()
    }

    override fun invalidateOptionsMenu() = delegate.invalidateOptionsMenu()
}
