package com.rennero.sellquick.fragments

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.rennero.library.BaseFragment
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.builder.SettingItemViewModel
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.repository.PrinterRepository
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Builds the settings screen rows from SettingItemViewModel lists and greys out rows whose
 * printer, scale or cash drawer prerequisites are not met.
 */
class SettingsFragment : BaseFragment() {

    private var selectedPos: Int = 0
    /**
     * Cleared right after the switch listener reverts a toggle, so one failure only undoes one
     * change.
     */
    private var isActionFailed: Boolean = false
    private lateinit var printerRepository: PrinterRepository
    lateinit var appContext: AppContext

    private fun displaySettingDetails(settingsData: List<SettingItemViewModel>, layout: LinearLayout) {
        layout.removeAllViews()
        for (settingsItem in settingsData) {
            // Inflated with no parent; the row gets attached by layout.addView below.
            val settingsLineItem: View = layoutInflater.inflate(R.layout.settings_line_item, null)
            val heading = settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView
            val summary = settingsLineItem.findViewById<View>(R.id.setting_item_summary) as TextView
            val toggleSwitch = settingsLineItem.findViewById<View>(R.id.setting_item_switch) as Switch
            heading.text = settingsItem.heading
            summary.text = settingsItem.summary
            // A blank or whitespace-only summary is removed from the layout rather than shown
            // empty.
            summary.visibility = if (settingsItem.summary.trim() != "") View.VISIBLE else View.GONE
            // Non-switch rows hide the switch area and act as plain tappable rows.
            if (settingsItem.type != "switch") {
                val switchLayout = settingsLineItem.findViewById<View>(R.id.switch_layout) as LinearLayout
                switchLayout.visibility = View.GONE
                settingsLineItem.isClickable = true
                settingsLineItem.isFocusable = true
            }
            // The initial state is set before the change listener is attached, so filling in a row
            // does not fire invokeSettings.
            toggleSwitch.isChecked = getSwitchBoolean(settingsItem.tag)
            // Tag format is "<type>|<setting tag>"
            settingsLineItem.tag = settingsItem.type + "|" + settingsItem.tag
            settingsLineItem.onClick {
                // Rows disabled by disableViewBasedOnTagValue have isClickable set to false, so
                // taps on them do nothing.
                if (settingsLineItem.isClickable) {
                    if (settingsItem.type == "switch") {
                        invokeSwitchSettings(summary, toggleSwitch, settingsLineItem, heading)
                        return@onClick
                    }
                    invokeSettings(settingsLineItem.tag!!.toString(), heading.text.toString())
                }
            }
            toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                invokeSettings(settingsLineItem.tag!!.toString(), heading.text.toString(), isChecked);
                // Index 1 is the setting tag from the "<type>|<setting tag>" format. Toggling
                // enable_printer re-shows the selected position via showSelectedSetting.
                if (getSplitFromTag(settingsLineItem.tag.toString())[1] == "enable_printer")
                    showSelectedSetting(selectedPos)
                // If the action reported failure, the switch is forced back off. That change fires
                // this listener again with false.
                if (isActionFailed) {
                    toggleSwitch.isChecked = java.lang.Boolean.FALSE
                    isActionFailed = false
                }
            }

            // The first item's tag decides the mode for the whole list. Print profile lists get no
            // dividers between rows.
            if (settingsData.get(0).tag == "selected_print_profile_model")
                createPrintDesignAdaper()
            layout.addView(settingsLineItem)
            if (settingsData.get(0).tag != "selected_print_profile_model")
                addSettingsDivider(layout)
            // This runs last so its enabled and clickable state overrides the defaults set above.
            disableViewBasedOnTagValue(settingsItem.tag, settingsLineItem, toggleSwitch)
        }
    }

    private fun invokeSwitchSettings(summary: TextView, s: Switch, settingsLineItem: View, heading: TextView) {
        // The switch is flipped first so the new checked value is the one passed on.
        s.isChecked = !s.isChecked;
        invokeSettings(settingsLineItem.tag!!.toString(), heading.text.toString(), s.isChecked)
    }

    private fun disableViewBasedOnTagValue(tag: String, settingsLineItem: View, s: Switch) {

        // "none" is the stored default, meaning no device has been chosen yet.
        val printerName = AppPreferences.getString(appContext.applicationContext(), "printer_name", "none")
        val weighingScaleName = AppPreferences.getString(appContext.applicationContext(), "weighing_scale_name", "none");

        when (tag) {
            "printer_name" -> {
                if (printerName.equals("none", ignoreCase = true)) {
                    val t = settingsLineItem.findViewById<View>(R.id.setting_item_summary) as TextView;
                    t.text = getString(R.string.select_printer_brand);
                }
            }
            "configure_printer" -> {
                // Configuration is only offered for a chosen printer other than "A4 Printer".
                if (printerName.equals("A4 Printer", ignoreCase = true) || printerName.equals("none", ignoreCase = true)) {
                    val t = settingsLineItem.findViewById<View>(R.id.setting_item_summary) as TextView;
                    t.isEnabled = java.lang.Boolean.FALSE!!

                    val welcomeMessage = settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView;
                    welcomeMessage.isEnabled = java.lang.Boolean.FALSE!!

                    val mTextView = settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView
                    mTextView.setTextColor(Color.parseColor("#C2C2C2"))
                    settingsLineItem.isClickable = java.lang.Boolean.FALSE
                    settingsLineItem.isFocusable = java.lang.Boolean.FALSE
                } else {
                    val welcomeMessage = settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView;
                    welcomeMessage.text = getString(R.string.configured_printer_label)

                    val t = settingsLineItem.findViewById<View>(R.id.setting_item_summary) as TextView;
                    t.text = printerName
                    settingsLineItem.isClickable = java.lang.Boolean.TRUE
                    settingsLineItem.isFocusable = java.lang.Boolean.TRUE
                }
            }
            "configure_weighing_scale" -> {
                if (weighingScaleName.equals("A4 Printer", ignoreCase = true) || weighingScaleName.equals("none", ignoreCase = true)) {
                    val t = settingsLineItem.findViewById<View>(R.id.setting_item_summary) as TextView;
                    t.isEnabled = java.lang.Boolean.FALSE!!

                    val welcomeMessage = settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView;
                    welcomeMessage.isEnabled = java.lang.Boolean.FALSE!!

                    val mTextView = settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView
                    mTextView.setTextColor(Color.parseColor("#C2C2C2"))
                    settingsLineItem.isClickable = java.lang.Boolean.FALSE
                    settingsLineItem.isFocusable = java.lang.Boolean.FALSE
                } else {
                    settingsLineItem.isClickable = java.lang.Boolean.TRUE
                    settingsLineItem.isFocusable = java.lang.Boolean.TRUE
                }
            }

            "enable_printer" -> {
                if (printerName.equals("none", ignoreCase = true)) {
                    disableSwitchSettingLineItem(settingsLineItem, s);
                }
            }
            "enable_weighing_scale" -> {
                // The heading names the chosen scale when there is one, otherwise a generic label
                // is shown.
                if (!weighingScaleName.equals("none", ignoreCase = true)) {
                    val welcomeMessage = settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView;
                    welcomeMessage.text = getString(R.string.enable_scale) + " " + weighingScaleName
                } else {
                    val welcomeMessage = settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView;
                    welcomeMessage.text = getString(R.string.enable_selected_weighing_scale)
                }
                if (weighingScaleName.equals("none", ignoreCase = true)) {
                    disableSwitchSettingLineItem(settingsLineItem, s);
                }
            }
            "enable_cash_drawer" -> {
                // The cash drawer row stays active only when the printer switch is on and the
                // chosen printer supports a cash drawer.
                val isPrinterOn = getSwitchBoolean("enable_printer")
                val selectedPrinterName = AppPreferences.getString(appContext.applicationContext(), "printer_name", "none")
                val isSetting = printerRepository.isCashDrawerSupported(selectedPrinterName)
                if (!(isPrinterOn && isSetting))
                    disableSwitchSettingLineItem(settingsLineItem, s);
            }
        }
    }

    // Greys out the line item and makes both the row and its switch non-interactive
    private fun disableSwitchSettingLineItem(settingsLineItem: View, s: Switch) {
        val welcomeMessage = settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView;
        welcomeMessage.isEnabled = java.lang.Boolean.FALSE!!
        (settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView).setTextColor(Color.parseColor("#C2C2C2"))
        val t = settingsLineItem.findViewById<View>(R.id.setting_item_summary) as TextView;
        t.isEnabled = java.lang.Boolean.FALSE!!

        s.isEnabled = java.lang.Boolean.FALSE!!
        s.isClickable = java.lang.Boolean.FALSE
        s.isFocusable = java.lang.Boolean.FALSE
        settingsLineItem.isClickable = java.lang.Boolean.FALSE
        settingsLineItem.isFocusable = java.lang.Boolean.FALSE
    }

    private fun availablePrinters(): List<String> {
        // "A4 Printer" is the only entry, the same name configure_printer treats as
        // non-configurable.
        return listOf("A4 Printer")
    }

}
