/*
 * Collects delivery details for the current shopping cart (delivery type, date and time) in a
 * modal dialog and writes them onto the cart. When the view is created, it loads delivery types
 * from the repository, preselects the one whose id showDialog put in the arguments, fills the date
 * and time fields with the current moment, and then wires the click listeners. The date and time
 * pickers update selectedDate and selectedTime, which the done button copies into the cart before
 * asking the cart fragment to refresh; the clear button resets those cart fields. selectedTime
 * takes its day from selectedDate at the moment a time is chosen, so a later date pick leaves the
 * stored time on the earlier day.
 */
package com.rennero.sellquick.modals

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.FragmentManager
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner

import com.rennero.library.BaseDialogFragment
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.commondomainmodellibrary.domain.models.DeliveryType
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.models.ShoppingCart
import com.google.android.material.textfield.TextInputEditText

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.jetbrains.anko.bundleOf

class DeliveryDetailDialog : BaseDialogFragment() {

    /**
     * Starts at the current moment and then holds the last day set in the date picker; it seeds
     * the picker when it reopens and feeds updateLabel.
     */
    private var datePicker: Calendar = Calendar.getInstance()
    /**
     * Kept in repository order; spinner positions index straight into this list because the
     * adapter names are built from it in the same order.
     */
    private var delivertTypes: MutableList<DeliveryType> = mutableListOf()
    /**
     * This is set from the preselected position in initialize and updated by the spinner's
     * selection callback, and the done handler reads it.
     */
    private lateinit var selectedDeliveryType: DeliveryType

    /**
     * Holds the chosen day at 00:00:00 after passing through GftDateTimeFormatter; it stays empty
     * until initialize runs.
     */
    private var selectedDate: String = ""
    private var selectedTime: String = ""
    /**
     * Index in delivertTypes of the type passed in the arguments; it is used as the spinner's
     * initial selection.
     */
    private var selectedDeliveryTypePosition: Int = 0
    private lateinit var appContext: AppContext
    private lateinit var configurationFactory: ConfigurationFactory
    private lateinit var dialogLayout: LinearLayout
    private lateinit var cart: ShoppingCart
    private lateinit var shoppingCartFragment: ShoppingCartFragment
    /**
     * Assigned in initializeDatePicker, which must run before selectExpectedDeliveryDate builds a
     * picker with it.
     */
    private lateinit var date: DatePickerDialog.OnDateSetListener

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Outside touches do not close the dialog; back is still handled by the onBackPressed
        // override built in onCreateDialog.
        setCancelable(false)
        return inflater!!.inflate(R.layout.fragment_delivery_detail_modal, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.dialogLayout = view!!.findViewById(R.id.delivery_bill_layout) as LinearLayout
        // initialize must run first because it sets the date listener and the cart that the button
        // handlers use.
        initialize()
        initializeButtons()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Back press dismisses the fragment directly, so it closes the dialog even though cancel
        // is turned off.
        return object : Dialog(activity, theme) {
            override fun onBackPressed() {
                this@DeliveryDetailDialog.dismiss()
            }
        }
    }

    //region Local
    private fun setScreenSize() {
        // For example, a 1080-pixel-wide portrait screen gives 972 pixels, and a 1920-pixel
        // landscape screen gives 960.
        val ratio = if (AppSettings.isPortrait()) 0.9 else 0.5
        val width = (activity.resources.displayMetrics.widthPixels * ratio).toInt()
        // The height wraps the content; this runs from onResume, when the dialog window exists.
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initialize() {
        appContext = AppContext.instance(activity)
        configurationFactory = appContext.configurationFactory()
        cart = appContext.activityContext().shoppingCartFragment.cart
        delivertTypes = appContext.deliveryRepository().findDeliveryTypes().toMutableList()
        // first throws NoSuchElementException when no type's id equals the argument value, so
        // callers must pass an id that exists in the repository.
        selectedDeliveryTypePosition = delivertTypes.indexOf(
            delivertTypes
                .first { deliveryType: DeliveryType
                    -> deliveryType.id ==  arguments?.getLong("deliveryType") })
        selectedDeliveryType = delivertTypes[selectedDeliveryTypePosition]
        shoppingCartFragment = appContext.activityContext().shoppingCartFragment

        // The listener has to exist before the date field becomes clickable, and the spinner setup
        // needs selectedDeliveryTypePosition from above.
        initializeDatePicker()
        setupDataTypeSpinner()
        setupDeliveryTypeLayout()

        // TYPE_NULL keeps the soft keyboard from opening, so these fields only act as triggers for
        // the pickers.
        view.findViewById<TextInputEditText>(R.id.delivery_date).inputType = InputType.TYPE_NULL;
        view.findViewById<TextInputEditText>(R.id.delivery_time).inputType = InputType.TYPE_NULL;

        // This fills the field, and selectedDate is set to the same day.
        val dateTime = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        // datePicker still holds today here, so this is today at 00:00:00; Calendar.MONTH is
        // zero-based, hence the +1 (index 2 becomes "3").
        selectedDate = GftDateTimeFormatter.formatGivenDateForPattern("${datePicker.get(Calendar.YEAR)}-${datePicker.get(Calendar.MONTH) + 1}-${datePicker.get(Calendar.DAY_OF_MONTH)} 00:00:00", "yyyy-MM-dd HH:mm:ss")

        view.findViewById<TextInputEditText>(R.id.delivery_date).setText(dateTime)

        val c = Calendar.getInstance()
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val min = c.get(Calendar.MINUTE)

        val date = if (hour < 12) "AM" else "PM"
        // Converts to a 12-hour label: hour 0 gives "12:… AM" and hour 13 gives "1:… PM"; minutes
        // are not padded, so 9:05 shows "9:5 AM".
        val dateResult = "${if (hour % 12 == 0) 12 else hour % 12}:$min $date"

        view.findViewById<TextInputEditText>(R.id.delivery_time).setText(dateResult)
        // selectedDate is cut to "yyyy-MM-dd", the current 24-hour time is appended (9:07 gives "
        // 9:7:00"), and the whole string is reformatted.
        selectedTime = GftDateTimeFormatter.formatGivenDateForPattern(GftDateTimeFormatter.formatGivenDateForPattern(selectedDate,
            "yyyy-MM-dd")  + " $hour:$min:00", "yyyy-MM-dd HH:mm:ss")

        // The clear button only appears when the cart already carries delivery details.
        if (cart.isDeliveryBill) {
            view.findViewById<RelativeLayout>(R.id.clear_button_layout).visibility = View.VISIBLE
        } else {
            view.findViewById<RelativeLayout>(R.id.clear_button_layout).visibility = View.GONE
        }

    }

    private fun setupDeliveryTypeLayout() {
        // When the GB_DLVTYPE switch is off, the type row is hidden and the type passed in the
        // arguments is saved unchanged.
        if (!configurationFactory.configForKey("GB_DLVTYPE").switchValue()) {
            view.findViewById<LinearLayout>(R.id.delivery_type_layout).visibility = View.GONE
        }
    }

    private fun setupDataTypeSpinner() {
        // One label per delivery type, in list order, so a spinner position equals an index into
        // delivertTypes.
        val dataAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, constructDeliveryTypeDataSet())
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        view.findViewById<Spinner>(R.id.delivery_type_spinner).adapter = dataAdapter

        // The selection is set before the listener is attached. selectedDeliveryType is already
        // filled in initialize, so a hidden spinner that never lays out is fine.
        view.findViewById<Spinner>(R.id.delivery_type_spinner).setSelection(selectedDeliveryTypePosition)

        view.findViewById<Spinner>(R.id.delivery_type_spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // The position maps directly into delivertTypes because the adapter was built from
                // it in the same order.
                selectedDeliveryType = delivertTypes[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun constructDeliveryTypeDataSet(): MutableList<String> {
        val deliveryDataSet = mutableListOf<String>()
        for (deliveryType in delivertTypes) {
            // Each entry shows the deliveryType text of the matching model.
            deliveryDataSet.add(deliveryType.deliveryType)
        }
        return deliveryDataSet
    }

    private fun initializeDatePicker() {
        date = object : DatePickerDialog.OnDateSetListener {

            override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                // Storing the pick in datePicker lets the picker reopen on this day and lets
                // updateLabel show it.
                datePicker.set(Calendar.YEAR, year)
                datePicker.set(Calendar.MONTH, monthOfYear)
                datePicker.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // monthOfYear is zero-based, so +1 yields the calendar month in the string.
                selectedDate = GftDateTimeFormatter.formatGivenDateForPattern("$year-${monthOfYear + 1}-$dayOfMonth 00:00:00", "yyyy-MM-dd HH:mm:ss")
                updateLabel()
            }
        }
    }

    private fun updateLabel() {
        val myFormat = "dd-MM-yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
        // Shows datePicker's day as dd-MM-yyyy, the same format initialize uses for today.
        view.findViewById<TextInputEditText>(R.id.delivery_date).setText(sdf.format(datePicker.time))
    }

    private fun initializeButtons() {
        view.findViewById<TextInputEditText>(R.id.delivery_date).setOnClickListener {
            selectExpectedDeliveryDate()
        }
        view.findViewById<TextInputEditText>(R.id.delivery_time).setOnClickListener {
            SelectDeliveryTime()
        }

        view.findViewById<Button>(R.id.dialog_cancel).setOnClickListener {
            dismiss()
        }

        view.findViewById<Button>(R.id.dialog_done).setOnClickListener {
            // All four cart fields are written together from the current selections, whether or
            // not any picker was opened.
            cart.isDeliveryBill = true
            cart.deliveryType = selectedDeliveryType.id
            cart.deliveryTime = selectedTime
            cart.deliveryDate = selectedDate
            dismiss()
            // The refresh runs after the cart fields change so the cart fragment shows the new
            // values.
            appContext.activityContext().shoppingCartFragment.refreshDeliveryDetail()
        }

        view.findViewById<Button>(R.id.clear_button).setOnClickListener {
            // Zero and empty strings mark the cart as having no delivery details.
            cart.isDeliveryBill = false
            cart.deliveryType = 0
            cart.deliveryTime = ""
            cart.deliveryDate = ""
            dismiss()
            appContext.activityContext().shoppingCartFragment.refreshDeliveryDetail()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sizing is applied on each resume, so the width is recomputed after rotation.
        setScreenSize()
    }

    //endregion
    private fun SelectDeliveryTime() {
        // Get Current Time
        val c = Calendar.getInstance()
        // The picker always opens at the current time rather than at the last chosen one.
        val mHour = c.get(Calendar.HOUR_OF_DAY)
        val mMinute = c.get(Calendar.MINUTE)

        // Launch Time Picker Dialog
        val timePickerDialog = TimePickerDialog(activity,
            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                // Display Selected time in textbox

                val date = if (hourOfDay < 12) "AM" else "PM"

                val dateResult = "${if (hourOfDay % 12 == 0) 12 else hourOfDay % 12}:$minute $date"

                view.findViewById<TextInputEditText>(R.id.delivery_time).setText(dateResult)

                // This depends on selectedDate, which initialize sets to today. The
                // chosen 24-hour time is appended, for example 14 and 5 give " 14:5:00", and the
                // whole string is then reformatted.
                selectedTime = GftDateTimeFormatter.formatGivenDateForPattern(GftDateTimeFormatter.formatGivenDateForPattern(selectedDate,
                    "yyyy-MM-dd")  + " $hourOfDay:$minute:00", "yyyy-MM-dd HH:mm:ss")

            }, mHour, mMinute, false)
        timePickerDialog.setTitle("Select Time")
        timePickerDialog.show()
    }

    private fun selectExpectedDeliveryDate() {
        DatePickerDialog(
            activity, date, datePicker.get(Calendar.YEAR),
            datePicker.get(Calendar.MONTH),
            datePicker.get(Calendar.DAY_OF_MONTH)
        ).apply {
            // One second before now blocks past days while still allowing today.
            datePicker.minDate = System.currentTimeMillis() - 1000
            show()
        }
    }

    companion object {
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, deliveryType: Long) {
            // initialize reads this "deliveryType" key to find the preselected type.
            val bundle = bundleOf("deliveryType" to deliveryType)
            val dialogFragment = DeliveryDetailDialog()

            dialogFragment.arguments = bundle
            // The fragment is shown with an empty tag.
            dialogFragment.show(fragmentManager, "")
        }
    }
}
