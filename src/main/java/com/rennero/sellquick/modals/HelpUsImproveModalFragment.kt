/*
 * Shows a modal asking whether the user will share usage data and crash reports. onCreate fetches
 * the app context and settings before the view exists, onViewCreated wires the three buttons, and
 * onStart makes the dialog non-cancelable and sizes it. Every choice clears the show-again
 * setting, closes the dialog and calls redirectToValidationCheck on the activity context. If the
 * setting is already off, the dialog closes and redirects at once.
 */
package com.rennero.sellquick.modals

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button

import androidx.fragment.app.DialogFragment

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.preferences.AppPreferences

class HelpUsImproveModalFragment : DialogFragment() {

    lateinit var rootView: View
    lateinit var appSettings: AppSettings
    lateinit var appContext: AppContext

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.help_us_improve_layout, container, false)
        this.rootView = rootView
        return rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Disable back button for Dialog
        return object : Dialog(activity!!, R.style.AppThemeDialog) {
            override fun onBackPressed() {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeHelpUsButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so appSettings is set by the time
        // initializeHelpUsButton reads it.
        appContext = AppContext.instance(activity)
        appSettings = appContext.appSettings()
    }

    private fun initializeHelpUsButton() {
        // When the prompt is no longer wanted, the fragment dismisses itself and redirects
        // straight away; the button listeners below are still attached.
        if(appSettings.shouldShowHelpUsImprovement()) {
            rootView.visibility = View.VISIBLE
        }else{
            super.dismiss()
            appContext.activityContext().redirectToValidationCheck()
        }
        view!!.findViewById<Button>(R.id.in_with_email_button).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                appSettings.setShouldShowHelpUsImprovement(false)
                // Choosing email sets all three preferences to true.
                AppPreferences.putBoolean(appContext.applicationContext(), "share_usage_statistics", true)
                AppPreferences.putBoolean(appContext.applicationContext(), "enable_crash_reporting", true)
                AppPreferences.putBoolean(appContext.applicationContext(), "include_email_address", true)
                appContext.activityContext().redirectToValidationCheck()
            }
        })
        view!!.findViewById<Button>(R.id.in_with_anonymously).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                appSettings.setShouldShowHelpUsImprovement(false)
                // The anonymous choice sets only usage statistics and crash reporting, leaving
                // include_email_address as it was.
                AppPreferences.putBoolean(appContext.applicationContext(), "share_usage_statistics", true)
                AppPreferences.putBoolean(appContext.applicationContext(), "enable_crash_reporting", true)
                appContext.activityContext().redirectToValidationCheck()
            }
        })
        view!!.findViewById<Button>(R.id.i_am_not_interest).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                // Declining writes no preferences, only turns the prompt off.
                appSettings.setShouldShowHelpUsImprovement(false)
                appContext.activityContext().redirectToValidationCheck()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // With cancel and outside-touch closing both off, only the three buttons end the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.help_us_improve_rounded_corner)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setDialogSize()
    }

    private fun setDialogSize() {
        // The width is a share of the screen and the height wraps the content. A 1080-pixel
        // portrait width gives 1026 pixels, and a 1920-pixel landscape width gives 768.
        val windowSize : Double = if (AppSettings.isPortrait) {
            0.95
        } else {
            0.4
        }
        val metrics : DisplayMetrics = resources.displayMetrics
        val dialogWidth : Int = (metrics.widthPixels * windowSize).toInt()
        dialog?.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
