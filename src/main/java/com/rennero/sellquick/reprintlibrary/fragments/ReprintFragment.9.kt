package com.rennero.sellquick.reprintlibrary.fragments

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.ActionBar

import com.rennero.library.BaseFragment
import com.rennero.sellquick.reprintlibrary.R
import com.rennero.sellquick.reprintlibrary.ReprintController
import com.rennero.sellquick.reprintlibrary.ReprintRepository
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.reprintlibrary.models.ReprintModel
import com.rennero.sellquick.reprintlibrary.utils.GeneralUtils
import com.mikepenz.actionitembadge.library.ActionItemBadge

/**
 * Reprint screen fragment. Handles the toolbar menu: creating the options menu,
 * refreshing the offline bill badge, and the click and back-press handling.
 */
class ReprintFragment : BaseFragment(), View.OnClickListener, ReprintFragmentBackPressListener {

    lateinit var allMenuInToolBar: Menu
    lateinit var billType: String
    var reprintComplete: ReprintComplete? = null
    lateinit var reprintRepository: ReprintRepository
    lateinit var transactonFilterIcon: MenuItem
    lateinit var menu: Menu


    lateinit var offlineMenuIcon: MenuItem
    private var selectedBill: ReprintModel? = null
    private var supportActionBar: ActionBar? = null


    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        allMenuInToolBar = menu!!
        // Existing reprint items are removed first, so rebuilding the menu does not add them
        // twice.
        reprintComplete!!.removeReprintMenu(menu)
        // The offline and filter items are added only when billType is not "None" and its reprint
        // list is non-empty.
        if (billType != "None"
            && (reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel>).isNotEmpty()
        ) {
            // After a redirect to settings, these items are skipped for this rebuild, and the flag
            // is then cleared below.
            if (!reprintComplete!!.isScreenRedirectedToSettinsg()) {
                // The offline badge item is added only in portrait.
                if (ReprintController.isPortrait()) {
                    reprintComplete!!.addReprintMenu(menu, "offline_icon")
                    updateOfflineBillCountForMenuIcon()
                }
                reprintComplete!!.addReprintMenu(menu, "transaction_filter")
            }
        }
        // Reset the settings redirection flag once the menu has been rebuilt
        if (reprintComplete!!.isScreenRedirectedToSettinsg()) {
            reprintComplete!!.setScreenRedirection(false)
        }

        menu.findItem(R.id.chat).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun updateOfflineBillCountForMenuIcon() {
        val drawable: Drawable = resources.getDrawable(R.drawable.ic_wifi_icon_potrait)
        // mutate() gives this drawable its own state, so clearing the color filter does not change
        // other uses of the same resource.
        drawable.mutate()
        drawable.clearColorFilter()
        if (this::offlineMenuIcon.isInitialized) {
            // A zero count hides the item instead of showing an empty badge.
            if (getCountOfOfflineBills() != 0) {
                ActionItemBadge.update(
                    activity as Activity, offlineMenuIcon, drawable,
                    ActionItemBadge.BadgeStyles.RED,
                    getCountOfOfflineBills()
                )
                offlineMenuIcon.isVisible = true
            } else {
                offlineMenuIcon.isVisible = false
            }
        }
    }



    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(v: View) {
        // Taps that come too quickly are ignored.
        if (!GeneralUtils.shouldDebounce()) {
            reprintComplete!!.reprintComplete(selectedBill, billType)
        }
    }

    override fun onBackPress() {
        supportActionBar?.title = fetchString(R.string.transactions)
        // Items are re-added only if they were assigned earlier.
        if (this::offlineMenuIcon.isInitialized) {
            reprintComplete!!.addReprintMenu(menu, "offline_icon")
            updateOfflineBillCountForMenuIcon()
        }

        if (this::transactonFilterIcon.isInitialized) {
            reprintComplete!!.addReprintMenu(menu, "transaction_filter")
        }
    }

    companion object
}
