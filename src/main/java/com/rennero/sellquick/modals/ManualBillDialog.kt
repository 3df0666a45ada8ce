/*
 * Runs as a dialog-styled activity that collects a manual bill's number, date and amount and
 * returns them to its caller in a result intent. onCreate applies the theme and window flags and
 * loads the layout, then sets up the helpers, the date picker hook and the window size, in that
 * order. The date picker fills both the visible field and the stored billDate string. done
 * validates the input before calling setResult and finish. cancel finishes without setting a
 * result, so the caller receives RESULT_CANCELED.
 */
package com.rennero.sellquick.modals

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText

import com.rennero.library.BaseActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.factories.ConfigurationFactory

import org.jetbrains.anko.sdk25.coroutines.onClick

import java.util.Calendar

class ManualBillDialog : BaseActivity() {
    private lateinit var appContext: AppContext
    private lateinit var configurationFactory: ConfigurationFactory
    private lateinit var toast: CustomToast
    /**
     * Holds the date as year-month-day with a midnight time. It is written only by the date picker
     * callback and stays empty until a date is picked.
     */
    private var billDate: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(AppSettings.dialogNoTitleTheme)
        // NOT_TOUCH_MODAL passes touches outside the window on to the windows behind it.
        // WATCH_OUTSIDE_TOUCH still reports those touches to this window as ACTION_OUTSIDE.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.manual_bill_fragment)
        initializeFields()
        initializeLayout()
        setScreenSize()

    }


    private fun initializeFields() {
        appContext = AppContext.instance(this)
        configurationFactory = appContext.configurationFactory()
        toast = CustomToast(this)

    }

    private fun initializeLayout() {
        // This local shadows the billDate field, which is why the picker callback writes through
        // this@ManualBillDialog.
        val billDate = findViewById<EditText>(R.id.bill_date_field)
        billDate.onClick {

            // The picker opens on today's date.
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = DatePickerDialog(this@ManualBillDialog, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                val dateStr = dayOfMonth.toString() + "/" + (monthOfYear + 1) + "/" + year
                this@ManualBillDialog.billDate = "$year-${monthOfYear + 1}-$dayOfMonth 00:00:00"
                val selectedDate = findViewById<EditText>(R.id.bill_date_field)
                selectedDate.setText(dateStr)

            }, year, month, day)
            datePickerDialog.show()
        }

    }

    /**
     * Takes a View parameter, which is the signature an XML android:onClick handler needs.
     */
    fun cancel(view: View) {
        finish()
    }

    fun done(view: View) {
        saveBillDetails()
    }

    private fun saveBillDetails() {

        // The checks run in order and stop at the first failure: an empty bill number, a bill
        // number of exactly "0", then empty date text.
        if (findViewById<EditText>(R.id.bill_number_field).text.toString() == "") {
            toast.alertToast(fetchString(R.string.enter_bill_number))
        } else if (findViewById<EditText>(R.id.bill_number_field).text.toString() == "0") {
            toast.alertToast(fetchString(R.string.invalid_bill_number))
        } else if (findViewById<EditText>(R.id.bill_date_field).text.toString() == "") {
            toast.alertToast(fetchString(R.string.enter_bill_date))
        } else {

            val billNo = findViewById<EditText>(R.id.bill_number_field)
            val billAmount = findViewById<EditText>(R.id.bill_amount_field)

            val intent = Intent()
            intent.putExtra("billNo", billNo.text.toString())
            intent.putExtra("billDate", billDate)
            // A blank amount becomes 0.0. Text that does not parse as a Double leaves the dialog
            // open with focus on the amount field and no result set.
            val amount = (if (billAmount.text.toString() != "") billAmount.text.toString() else "0").toDoubleOrNull()
            if (amount == null) {
                billAmount.requestFocus()
                return
            }
            intent.putExtra("billAmount", amount)

            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun setScreenSize() {
        // Portrait uses 95% of the width and 90% of the height, otherwise 45% of each. For
        // example, a 1080x1920 portrait screen gives a 1026x1728 window.
        val widthPercent = if (AppSettings.isPortrait) 0.95 else 0.45
        val heightPercent = if (AppSettings.isPortrait) 0.9 else 0.45
        val metrics = resources.displayMetrics
        val width = metrics.widthPixels
        val heightPixels = metrics.heightPixels
        window.setLayout((width * widthPercent).toInt(), (heightPixels * heightPercent).toInt())
    }
}
