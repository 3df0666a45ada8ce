/*
 * Shows a dialog-styled screen that asks why a bill is being cancelled and returns the answer to
 * the calling activity. onCreate styles the window, then reads a configuration value that picks
 * the reason source: typed text, a list from the reasons repository, or both. Tapping done checks
 * the input for that source and returns it through sendResult. The cancel header and an empty list
 * in Master mode also finish through sendResult. billCancelReason is shared state: a list tap
 * writes it, and the done check reads it.
 */
package com.rennero.sellquick

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity

import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.repository.ReasonsRepository

import kotlinx.android.synthetic.main.activity_bill_cancel_reason.*

import org.jetbrains.anko.sdk25.coroutines.onClick

class BillCancelReason : AppCompatActivity() {
    lateinit var reasonsRepository: ReasonsRepository
    lateinit var reasonType: String
    private var reasonsArray = ArrayList<String>()
    lateinit var spinnerArrayAdapter: ArrayAdapter<String>
    /**
     * Holds the chosen list entry; an empty value means nothing has been picked yet.
     */
    lateinit var billCancelReason: String
    private lateinit var appContext: AppContext
    private lateinit var toast: CustomToast

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(AppSettings.dialogNoTitleTheme)
        // FLAG_NOT_TOUCH_MODAL passes touches outside this window to the windows behind it. The
        // next flag still sends this window an outside-touch event.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(R.layout.activity_bill_cancel_reason)
        appContext = AppContext.instance(this)
        reasonsRepository = appContext.reasonsRepository()
        toast = CustomToast(applicationContext)
        initializeFields()
        setScreenSize()
    }

    private fun setScreenSize() {
        val screenScaleFactor: Double
        // The dialog takes a fraction of the display width, for example 1080 px × 0.95 = 1026 px
        // in portrait. Its height wraps the content.
        screenScaleFactor = if (AppSettings.isPortrait) {
            0.95
        } else {
            0.45
        }
        val dm = resources.displayMetrics
        val width = dm.widthPixels
        val screenWidth = (width * screenScaleFactor).toInt()
        window.setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun initializeFields() {
        // This starts from the text field's initial content, so in Master or Both mode done is
        // refused until a list entry is tapped, unless the field is pre-filled.
        billCancelReason = manual_reason.text.toString()
        // Reason source: "Manual", "Master" or "Both"
        reasonType = appContext.configurationFactory().configForKey("SBCAREAS").lovValue()
        header_cancel.onClick {
            // Sends true under "isCancelled" along with an explanatory message instead of a
            // reason.
            sendResult(true, getString(R.string.cannot_cancel_bill))
        }
        header_done.onClick {
            completeReasonSelection()
        }
        fieldVisibilityBasedOnReasonType()
    }

    private fun fieldVisibilityBasedOnReasonType() {
        // Any other configuration value leaves both fields visible and the header unchanged, and
        // done then matches no branch and does nothing.
        when (reasonType) {
            "Master" -> {
                manual_reason.visibility = View.GONE
                bill_cancel_header.text = resources.getString(R.string.reason_to_cancel_bill)
                updateReasonSelection()
            }
            "Manual" -> {
                reason_selection.visibility = View.GONE
                bill_cancel_header.text = resources.getString(R.string.reason_to_cancel_bill)
            }
            "Both" -> {
                manual_reason.visibility = View.GONE
                bill_cancel_header.text = resources.getString(R.string.reason_to_cancel_bill)
                updateReasonSelection()
            }
        }
    }

    private fun completeReasonSelection() {
        // Manual mode reads the text field directly, while the list modes rely on billCancelReason
        // set by selectReason.
        if (reasonType == "Manual") {
            if (manual_reason.text.toString().isNotEmpty()) {
                billCancelReason = manual_reason.text.toString()
                sendResult(false, billCancelReason)
            } else {
                toast.alertToast(resources.getString(R.string.enter_reason))
            }
        } else if (reasonType == "Master") {
            if (billCancelReason.isNotEmpty()) {
                sendResult(false, billCancelReason)
            } else {
                toast.alertToast(resources.getString(R.string.select_reason))
            }
        } else if (reasonType == "Both") {
            if (billCancelReason.isNotEmpty()) {
                // "Other" is the extra list entry, so the typed text is returned in place of that
                // word.
                if (billCancelReason == "Other") {
                    if (manual_reason.text.toString().isNotEmpty()) {
                        sendResult(false, manual_reason.text.toString())
                    } else {
                        toast.alertToast(resources.getString(R.string.enter_reason))
                    }
                } else {
                    sendResult(false, billCancelReason)
                }
            } else {
                toast.alertToast(resources.getString(R.string.select_enter_reason))
            }
        }
    }

    /**
     * The result code is always RESULT_OK. The caller tells outcomes apart by "isCancelled": false
     * carries a user reason, and true carries a message from the cancel header or the no-reasons
     * case.
     */
    private fun sendResult(isCancelAllowed: Boolean, reason: String) {
        val returnIntent = Intent()
        returnIntent.putExtra("isCancelled", isCancelAllowed)
        returnIntent.putExtra("reason", reason)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun updateReasonSelection() {
        val reasons = reasonsRepository.findAllReasons()
        // With no stored reasons, Master mode finishes at once. Both mode continues so the user
        // can still pick "Other" and type a reason. A null result skips this check.
        if (reasons != null && reasons.size == 0) {
            if (reasonType != "Both") {
                sendResult(true, getString(R.string.no_reason_found))
            }
        }
        if (reasonType == "Both") {
            if (reasons != null) {
                for (reason in reasons) {
                    reasonsArray.add(reason.description)
                }
            }
            if (reasons != null && reasons.isEmpty()) {
                toast.alertToast(resources.getString(R.string.add_reason))
            }
            // Extra entry that lets the user type a free-text reason
            reasonsArray.add("Other")
        } else if (reasons != null)
            for (reason in reasons) {
                reasonsArray.add(reason.description)
            }
        // The list is built only once, when the activity is created, so reasons added later do not
        // appear until it is reopened.
        spinnerArrayAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, reasonsArray)
        reason_selection.setAdapter(spinnerArrayAdapter)
        reason_selection.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                selectReason(position)
            }
        })
    }

    private fun selectReason(position: Int) {
        // Reads the tapped entry from the adapter. Choosing "Other" reveals the text field for a
        // typed reason, and any other entry hides it again.
        val selectedValue = spinnerArrayAdapter.getItem(position).toString()
        billCancelReason = selectedValue
        if (selectedValue == "Other")
            manual_reason.visibility = View.VISIBLE
        else
            manual_reason.visibility = View.GONE
    }
}
