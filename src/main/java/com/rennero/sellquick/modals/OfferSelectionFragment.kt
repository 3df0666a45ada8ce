/*
 * Shows one product's offers as checkable rows and turns the user's choice into a cart update.
 * instance() stashes the arguments statically, show() adds the dialog, and onViewCreated reads the
 * stash and wraps each offer in a MultipleOffersResult. The fragment and its adapter share that
 * one list, so each checkbox flips dontApply on the same object that submit later passes to the
 * shopping cart. Cancel instead continues to checkout or strips all offers from the cart,
 * depending on a flag from instance().
 */
package com.rennero.sellquick.modals

import android.app.FragmentManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rennero.library.BaseDialogFragment
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.formulas.offer.model.MultipleOffer
import com.rennero.sellquick.formulas.offer.model.MultipleOffersResult
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.utils.ShoppingCartUtils

import kotlinx.android.synthetic.main.fragment_offer_selection.*

import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Dialog listing each offer of one product as a checkable row. Cancel and submit are the only ways
 * out, and each dismisses after updating the cart; a dialog the system restores without its
 * arguments closes at once.
 */
class OfferSelectionFragment : BaseDialogFragment() {

    /**
     * Filled by constructMultipleOfferResult and handed to the adapter by reference, so checkbox
     * changes land here without copying back.
     */
    private var multipleOfferResults = arrayListOf<MultipleOffersResult>()
    private var multiOffer: MultipleOffer? = null
    private lateinit var appContext: AppContext
    /**
     * Chooses the cancel path and is passed on to calculateOfferWithTax on submit.
     */
    private var canProceedCheckout = false
    private var isAllOffers = false
    private lateinit var offerSelectionAdapter: OfferSelectionAdapter
    private var featureName: String? = null
    private lateinit var toast: CustomToast
    private val spinner: Spinner by lazy {
        Spinner(activity as Context)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature must be requested before the dialog's content is set, so this runs
        // before inflating.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater!!.inflate(R.layout.fragment_offer_selection, container, false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize comes first because it sets appContext and toast, which the listeners use.
        initialize()
        initializeClickListeners()
    }

    private fun initializeClickListeners() {
        cancel.onClick {
            // When true, cancel skips this dialog's choices and goes on to checkout validation.
            // When false, it removes every applied offer, resets non-offer product SKUs and
            // recomputes tax.
            if (canProceedCheckout) {
                (activity as SalesActivity).shoppingCartActionsFragment.performValidationAndCheckout()
            } else {
                ShoppingCartUtils.clearAppliedOffers(appContext.activityContext().shoppingCartFragment.cart.values)
                ShoppingCartUtils.updateNonOfferProductSkuToOriginalSku(appContext.activityContext().shoppingCartFragment.items)
                appContext.activityContext().shoppingCartFragment.taxCalculation()
            }
            dismiss()
        }

        submit.onClick {
            // all() is true on an empty list, so submit is also blocked when the product has no
            // offers. With three rows all unchecked, the toast shows and the dialog stays open.
            if (multipleOfferResults.all { it.dontApply}) {
                    toast.alertToast("Please select Any Offer to Proceed")
                    return@onClick
            }
            (activity as SalesActivity).shoppingCartFragment.calculateOfferWithTax(multipleOfferResults, arrayListOf(), isAllOffers, appContext.activityContext().shoppingCartFragment.cart.totalAmount, false, canProceedCheckout)
            dismiss()
        }
    }

    private fun clearAppliedOffers() = multipleOfferResults.forEach { it.dontApply = true }

    private fun initialize() {
        // Stops back presses and outside touches from closing the dialog, leaving only the two
        // buttons.
        isCancelable = false
        appContext = AppContext.instance(activity.applicationContext)
        // Reads the arguments stored by the latest instance() call, so instance() must be used to
        // create this fragment. Re-created by the system after the process was killed, there are
        // none, so the fragment is removed without showing its dialog.
        if (bundle == null) {
            showsDialog = false
            return dismissAllowingStateLoss()
        }
        // The casts throw if a key is missing or has another type. instance() always writes all
        // three keys.
        multiOffer = bundle!![MULTIPLE_OFFER] as MultipleOffer
        isAllOffers = bundle!![IS_ALL_OFFER] as Boolean
        canProceedCheckout = bundle!![CAN_PROCEED_CHECKOUT] as Boolean
        toast = CustomToast(appContext.activityContext() as Context)
        header_view.visibility = View.GONE
        offer_recycler_view.layoutManager = LinearLayoutManager(activity as Context)
        // The adapter gets the same list instance that submit later reads.
        offerSelectionAdapter = OfferSelectionAdapter(constructMultipleOfferResult(multiOffer))
        offer_recycler_view.adapter = offerSelectionAdapter
    }

    private fun constructMultipleOfferResult(multipleOffer: MultipleOffer?): List<MultipleOffersResult> {
        // Clearing first keeps a second build from duplicating rows.
        multipleOfferResults.clear()
        multipleOffer!!.offerList.forEach {
            val multipleOfferResult = MultipleOffersResult()
            // Product and type are read from the field, not the parameter; initialize passes that
            // same field.
            multipleOfferResult.product = multiOffer!!.product
            multipleOfferResult.offer = it
            multipleOfferResult.multipleOfferType = multiOffer!!.multipleOfferType
            multipleOfferResults.add(multipleOfferResult)
        }
        return multipleOfferResults
    }

    companion object {
        // Arguments for the next created instance, held statically instead of in fragment arguments
        private var bundle: HashMap<String, Any>? = null
        private const val MULTIPLE_OFFER = "multipleOffer"
        private const val SINGLE_OFFER = "singleOffer"
        private const val CAN_PROCEED_CHECKOUT = "canProceedCheckout"
        private const val IS_ALL_OFFER = "isAllOffer"

        @JvmStatic
        fun instance(multipleOffer: MultipleOffer, isAllOffers: Boolean, canProceedCheckout: Boolean): OfferSelectionFragment {
            // Replaces any earlier stash, so only the latest call's values are read.
            bundle = hashMapOf(Pair(MULTIPLE_OFFER, multipleOffer), Pair(IS_ALL_OFFER, isAllOffers), Pair(CAN_PROCEED_CHECKOUT, canProceedCheckout))
            return OfferSelectionFragment()
        }
    }

    /**
     * Committing with state loss allowed avoids an exception when the activity has already saved
     * its state. Any IllegalStateException is logged and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag).addToBackStack(null)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Log.e("IllegalStateException", "Exception", e)
        }
    }


    inner class OfferSelectionAdapter(private val multiOfferResults: List<MultipleOffersResult>) : RecyclerView.Adapter<OfferSelectionAdapter.OfferViewHolder>() {
        var multiOfferResult: List<MultipleOffersResult> = multiOfferResults

        inner class OfferViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.offer_list_cell, parent, false)) {
            private var offerCell = itemView.findViewById<LinearLayout>(R.id.offer_layout)
            private var offerId = itemView.findViewById<TextView>(R.id.offer_id)
            private var offerName = itemView.findViewById<TextView>(R.id.offer_name)
            private var checkbox = itemView.findViewById<CheckBox>(R.id.offer_checkbox)

            /**
             * get throws if postion is outside the list.
             */
            fun bind(multiOfferResults: List<MultipleOffersResult>, postion: Int) {
                var multiOffersResult = multiOfferResults.get(postion)
                offerId?.text = "Offer Id : ${multiOffersResult.offer.offerId}"
                offerName?.text = "Offer Name : ${multiOffersResult.offer.offerName}"
                // A checked box means apply, so it is the inverse of dontApply. The recycled row's
                // listener is dropped first so setting the box does not change the offer it showed.
                checkbox!!.setOnCheckedChangeListener(null)
                checkbox!!.isChecked = !multiOffersResult.dontApply
                checkbox!!.setOnCheckedChangeListener { _, isChecked ->
                    multiOffersResult.dontApply = !isChecked
                }
            }
        }

        override fun onBindViewHolder(holder: OfferViewHolder, position: Int) = holder.bind(multiOfferResult, position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return OfferViewHolder(inflater, parent)
        }

        /**
         * An offer list with no entries gives an empty recycler view.
         */
        override fun getItemCount(): Int = multiOfferResult.size

    }
}
