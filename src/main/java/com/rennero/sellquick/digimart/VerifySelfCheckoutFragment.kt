/*
 * Shows a fingerprint animation while an SSE listener waits to verify the customer held in the
 * companion object. On success it switches to a success animation, greets the customer by name,
 * calls the stored completion handler and then dismisses itself. On failure it closes any open
 * event source, shows an error toast and dismisses. newInstance must run first because it fills
 * the companion's lateinit fields that the later code reads.
 */
package com.rennero.sellquick.digimart

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.synclibrary.service.CompletionHandler as SyncCompletionHandler
import com.hanks.htextview.scale.ScaleTextView
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class VerifySelfCheckoutFragment: DialogFragment() {
    private lateinit var appContext: AppContext
    private val sseService = SseService()

    /**
     * These fields are static and shared by every instance, so each newInstance call replaces the
     * model and handler that any open dialog will use.
     */
    companion object {
        lateinit var customerViewModel: CustomerViewModel
        lateinit var completionHandler: CompletionHandler<String>

        @JvmStatic
        fun newInstance(customerViewModel: CustomerViewModel, completionHandler: CompletionHandler<String>) : VerifySelfCheckoutFragment {
            VerifySelfCheckoutFragment.customerViewModel = customerViewModel
            VerifySelfCheckoutFragment.completionHandler = completionHandler
            return VerifySelfCheckoutFragment()
        }
    }

    /**
     * Because no state is saved, a recreated dialog depends on the companion fields still being
     * set in the same process; otherwise reading them throws UninitializedPropertyAccessException.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved; the superclass state is deliberately skipped.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_verify_self_checkout, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appContext = AppContext.instance(MainApplication.fragmentApplicationContext)
        appContext.libraryContext().apiClient()

        requireView().findViewById<LottieAnimationView>(R.id.finger_print).setAnimation("fingerprint-scanner.json")
        requireView().findViewById<LottieAnimationView>(R.id.finger_print).playAnimation()
        // Looping keeps the scanner animation repeating until the success branch turns looping
        // off.
        requireView().findViewById<LottieAnimationView>(R.id.finger_print).loop(true)

        initialiseVerificationModule()
    }

    override fun onResume() {
        super.onResume()
        // The dialog takes 95% of each screen dimension, so a 1080x1920 display gives a 1026x1824
        // layout.
        val window = this.resources.displayMetrics
        val width = (window.widthPixels * 0.95).toInt()
        val height = (window.heightPixels * 0.95).toInt()
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
    private fun initialiseVerificationModule() {

        // Runs on a background thread, and employeeId is set before startSseListener so that the
        // listener can use it.
        doAsync {
            // The customer's first address line carries the employee id for the SSE listener.
            sseService.employeeId = customerViewModel.addressLine1

            sseService.startSseListener(requireContext(),
                object : SyncCompletionHandler<Boolean>() {

                    override fun onSuccess(result: Boolean?) {

                        // The success work touches views, so it is moved back to the main thread.
                        uiThread {
                            (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(false)

                            // Looping is turned off before the success animation plays, so that it
                            // can reach its end and fire the listener added below.
                            requireView().findViewById<LottieAnimationView>(R.id.finger_print).loop(false)
                            requireView().findViewById<LottieAnimationView>(R.id.finger_print).setAnimation("success.json")
                            requireView().findViewById<LottieAnimationView>(R.id.finger_print).playAnimation()

                            // The title animation is deferred to the next animation frame.
                            requireView().findViewById<ScaleTextView>(R.id.title).postOnAnimation {
                                requireView().findViewById<ScaleTextView>(R.id.title).animateText(
                                    "Welcome " + customerViewModel.name + ". You have been authorized successfully!"
                                )
                            }

                            val content = requireView().findViewById<TextView>(R.id.content)
                            content.text = "Please be patient! Do not close the window or press back button"

                            // The listener is added after playback starts and fires when the
                            // success animation finishes, which reports an empty string to the
                            // handler.
                            requireView().findViewById<LottieAnimationView>(R.id.finger_print)!!.addAnimatorListener(
                                object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        completionHandler.onSuccess("")
                                        // Handler() binds to the current thread's looper, which is
                                        // the main thread here, and the 500 ms delay keeps the
                                        // finished animation visible briefly before closing.
                                        Handler().postDelayed({ this@VerifySelfCheckoutFragment.dismiss() }, 500)
                                    }
                                }
                            )
                        }
                    }

                    // This callback may not arrive on the main thread, so the toast and the
                    // dismiss are posted with runOnUiThread, and both are skipped when the
                    // fragment has no activity.
                    override fun onFailure(throwable: Throwable?) {
                        try {
                            sseService.sseEventSource.close()
                        } catch (e: UninitializedPropertyAccessException) {
                            // The event source was never opened, so there is nothing to close.
                        }
                        this@VerifySelfCheckoutFragment.activity?.runOnUiThread {
                            CustomToast(appContext.applicationContext()).errorToast(throwable?.message)
                            this@VerifySelfCheckoutFragment.dismiss()
                        }
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is stopped whenever the fragment is destroyed, whether verification
        // succeeded or failed.
        dismissFragment()
    }

    private fun dismissFragment() {
        sseService.stopSseListener(requireContext())
    }
}
