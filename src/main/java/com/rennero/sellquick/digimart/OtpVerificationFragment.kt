/*
 * Shows a non-cancelable dialog that texts a one-time code to a customer's mobile number and
 * checks the code the user types, reporting the outcome through the shared completion handler. The
 * companion's instance() puts the name and mobile into the arguments. onCreateView reads them and
 * requests the first code before inflating the layout. onViewCreated then wires the close, resend
 * and verify buttons. Send and verify each post a JSON payload with an API-key header to one URL
 * on a background thread, then handle the status code on the UI thread, where the activity's
 * spinner is also hidden.
 */
package com.rennero.sellquick.digimart

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rennero.library.BaseDialogFragment
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.services.gson
import com.rennero.sellquick.tenderlibrary.CheckoutCartActivity
import com.rennero.synclibrary.utils.BlowfishEncryptor
import com.rennero.sellquick.utils.EnvironmentProperty
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.reflect.TypeToken
import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.uiThread

class OtpVerificationFragment : BaseDialogFragment() {
    internal val appContext = AppContext.instance(MainApplication.fragmentApplicationContext)
    /**
     * When the environment property comes back empty, a built-in default address is used instead.
     * Both send and verify go to this same URL, and only the payload's purpose field tells them
     * apart.
     */
    internal val url = EnvironmentProperty.getProperty("otp.service.url", appContext.applicationContext()).ifEmpty { "https://otp-service.example/service/otp.php" }
    /**
     * Fixed text sent as the reason field in both payloads.
     */
    internal val reason = "Registering with Sample Store"
    /**
     * Set in initialize(), which onCreateView calls; reading either field before that throws.
     */
    private lateinit var customerName: String
    private lateinit var customerMobile: String

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Only a CheckoutCartActivity replaces the shared activity reference; any other host keeps
        // the one set by instance().
        if (context is CheckoutCartActivity) {
            checkoutCartActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before sendOtpToCustomer, because the send payload reads customerMobile.
        initialize()
        // The first code is requested as soon as the view is created, without waiting for the
        // user.
        sendOtpToCustomer()
        dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater!!.inflate(R.layout.fragment_otp_verification, container, false)
    }

    /**
     * The header value is rebuilt on every call by decrypting a fixed ciphertext with
     * BlowfishEncryptor.
     */
    internal fun getHeader(): ArrayList<Pair<String, String>> {
        val headers = ArrayList<Pair<String, String>>()
        val apiKey = BlowfishEncryptor.decrypt("nyKydtpnYuouRdxyw+1FyQ9vtde7OepGju4wltYl0yqd8ydr1Owa2Tn7qkc69atm", "46c2f52ef41b21eae64b16d45ca18209")
        headers.add(Pair("X-Api-Key", apiKey))

        return headers
    }

    /**
     * Returns a mutable map so that getVerifyOtpPayload can add the code to the same fields.
     */
    internal fun getSendOtpPayload(reason: String, purpose: String): MutableMap<String, String> {
        val payload: MutableMap<String, String> = mutableMapOf()
        payload["purpose"] = purpose
        payload["reason"] = reason
        // Comes from app settings, not from the customer being verified.
        payload["customerId"] = appContext.appSettings().rootCustomerId
        payload["contact"] = customerMobile

        return payload
    }

    internal fun getVerifyOtpPayload(otp: String, reason: String, purpose: String): MutableMap<String, String> {
        val payload = getSendOtpPayload(reason, purpose)
        // For a typed code of 1234, the body is purpose "verify", the reason, customerId, contact
        // and otp "1234".
        payload["otp"] = otp

        return payload
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    private fun initializeView() {
        val nameText = view!!.findViewById<TextView>(R.id.name_text)
        // These values come from the arguments that initialize() read, so an absent argument shows
        // as empty text.
        nameText.text = customerName

        val mobileText = view!!.findViewById<TextView>(R.id.mobile_text)
        mobileText.text = customerMobile

        val closeButton = view!!.findViewById<ImageButton>(R.id.close)
        closeButton.onClick {
            dismiss()
        }

        val resendOtpButton = view!!.findViewById<Button>(R.id.resend_otp_button)
        resendOtpButton.onClick {
            // Only a resend shows the spinner here, yet every send dismisses it when the response
            // arrives.
            checkoutCartActivity.spinner?.setAndShowHud("Sending OTP", "Please wait")
            sendOtpToCustomer()
        }

        val verifyOtpButton = view!!.findViewById<Button>(R.id.verify_otp_button)
        verifyOtpButton.onClick {
            verifyOtp()
        }
    }

    private fun sendOtpToCustomer() {
        doAsync {
            val payload = gson.toJson(getSendOtpPayload(reason, "send"))
            val headers = getHeader()
            val response = appContext.libraryContext().apiClient().postWithHeaders(url, payload, headers)

            uiThread {
                checkoutCartActivity.spinner?.dismissHud()

                // A 200 keeps the dialog open for code entry. Any other status reports the HTTP
                // message and closes the dialog, which ends the flow.
                if (response.statusCode() == 200) {
                    checkoutCartActivity.toast?.infoToast("OTP has been sent to your mobile")
                } else {
                    completionHandler.onFailure(Throwable(response.message()))
                    dismiss()
                }
            }
        }
    }

    private fun verifyOtp() {
        // The spinner is shown on the calling thread before the request starts.
        checkoutCartActivity.spinner?.setAndShowHud("Verifying OTP", "Please wait")
        doAsync {
            val enterOtpButton = view!!.findViewById<TextInputEditText>(R.id.enter_otp_button)
            val payload = gson.toJson(getVerifyOtpPayload(enterOtpButton.text.toString(), reason, "verify"))
            val headers = getHeader()
            val response = appContext.libraryContext().apiClient().postWithHeaders(url, payload, headers)

            uiThread {
                checkoutCartActivity.spinner?.dismissHud()
                // Only a 200 reports success, with an empty string, and closes the dialog. On 400
                // and on every other status the dialog stays open, so the user can retry or
                // resend.
                when (response.statusCode()) {
                    200 -> {
                        completionHandler.onSuccess("")
                        dismiss()
                    }
                    400 -> {
                        val type = object : TypeToken<Map<String, String>>() {}.type
                        // The 400 body is parsed as a flat string map, and its "message" entry
                        // becomes the failure text.
                        val responseMap: Map<String, String> = gson.fromJson(response.body(), type)
                        completionHandler.onFailure(Throwable(responseMap["message"]))
                    }
                    else -> completionHandler.onFailure(Throwable(response.message()))
                }
            }
        }
    }

    private fun initialize() {
        // The back key and taps outside cannot dismiss the dialog. Only the close button or a
        // send/verify outcome closes it.
        isCancelable = false
        // A missing argument falls back to an empty string, which lateinit accepts.
        customerName = arguments!!.getString(CUSTOMER_NAME, "")
        customerMobile = arguments!!.getString(CUSTOMER_MOBILE, "")
    }

    override fun onResume() {
        super.onResume()
        // The window size is reapplied on every resume, so an orientation change gets the matching
        // ratio.
        setScreenSize()
    }

    private fun setScreenSize() {
        val metrics = activity.resources.displayMetrics

        var width = ViewGroup.LayoutParams.MATCH_PARENT

        if (!appContext.applicationContext().resources.getBoolean(R.bool.is_mobile)) {
            val portraitOrientationRatio = 0.7
            val landscapeOrientationRatio = 0.42

            // On layouts where is_mobile is false, the width is a fraction of the screen width:
            // 2000 px in landscape gives 2000 × 0.42 = 840 px, and in portrait 0.7 gives 1400 px.
            // Mobile layouts fill the width.
            width = (metrics.widthPixels * if (AppSettings.isPortrait()) portraitOrientationRatio else landscapeOrientationRatio).toInt()
        }

        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog!!.window?.setLayout(width, height)
    }

    companion object {
        const val CUSTOMER_NAME = "customer_name"
        const val CUSTOMER_MOBILE = "customer_mobile"
        /**
         * These are shared by all instances and set by instance(); the activity is also refreshed
         * when the fragment attaches. Creating the fragment any other way leaves the handler
         * unset, and a later instance() call replaces them.
         */
        lateinit var completionHandler: CompletionHandler<String>
        lateinit var checkoutCartActivity: CheckoutCartActivity

        @JvmStatic
        fun instance(customerViewModel: CustomerViewModel, completionHandler: CompletionHandler<String>, activity: AppCompatActivity): OtpVerificationFragment {
            val fragment = OtpVerificationFragment()
            val args = bundleOf(CUSTOMER_NAME to customerViewModel.name, CUSTOMER_MOBILE to customerViewModel.mobile)
            this.completionHandler = completionHandler
            this.checkoutCartActivity = activity as CheckoutCartActivity
            fragment.arguments = args
            return fragment
        }
    }
}
