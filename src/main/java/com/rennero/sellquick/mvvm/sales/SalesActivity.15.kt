package com.rennero.sellquick.mvvm.sales

import android.content.Intent
import android.speech.RecognizerIntent
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.example.printtoollibrary.interfaces.PrintComplete
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.application.sessionlibrary.SessionDetail
import com.rennero.application.sessionlibrary.SessionDialog
import com.rennero.application.sessionlibrary.SessionFragment
import com.rennero.library.BaseActivity
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel
import com.rennero.library.customer.customermaster.viewmodel.SalesmanViewModel
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.SalesPrintHelper
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Salesman
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.mappers.OrdersMapper
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.models.ShoppingCartLineItem
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.receiptlibrary.ReceiptContext
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.repository.LocationRepository
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.wrappers.NavigationWrapper
import com.rennero.sellquick.wrappers.ReceiptsHelper
import com.rennero.synclibrary.listener.SyncLibraryListener
import com.rennero.synclibrary.service.CompletionHandler
import java.util.HashMap

class SalesActivity : BaseActivity(), SearchView.OnQueryTextListener, SearchView.OnCloseListener,
        MenuItem.OnMenuItemClickListener, SessionDialog.SessionListener,
        SessionFragment.SessionActionListener, VoidPaymentFragment.TransactionHistoryListener,
        SyncLibraryListener, TenderComplete, ReceiptInterface, SessionDetail.PrintSessionListener, PeripheralLibInterface,
        ProductsListFragment.ModalInteractionListener, ReprintComplete, SearchDataListener, CartTransaction, RegistrationInterface, PrintComplete, ProductGridListener {

    lateinit var shoppingCartFragment: ShoppingCartFragment
    lateinit var customerSelectionHandler: CompletionHandler<CustomerViewModel>
    private var reasonHandler: com.rennero.sellquick.atslibrary.CompletionHandler<String>? = null
    lateinit var receiptContext: ReceiptContext
    lateinit var receiptsHelper: ReceiptsHelper
    lateinit var toast: CustomToast
    lateinit var navigationWrapper: NavigationWrapper
    private var voiceSearchEnabled: Boolean = false
    private val VOICE_REQUEST_CODE = 100
    private val PayUCardReaderCode = 101
    private val CARD_MACHINE_REQUEST_CODE = 102
    lateinit var appContext: AppContext
    lateinit var appSettings: AppSettings

    companion object {
        const val PENDING_CART_REQUEST_CODE = 5600
        const val CUSTOMER_SELECTION_REQUEST_CODE = 5002
        const val LOAD_BILL_REQUEST_CODE = 5998
        const val VIEW_ORDERS_REQUEST_CODE = 5997
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        println("requestCode: $requestCode")
        // Without data, every request code except voice returns here, before
        // super.onActivityResult. A cancelled voice search can still clear voiceSearchEnabled even
        // when no Intent comes back.
        if(data == null && requestCode != VOICE_REQUEST_CODE) {
            return
        }

        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            VOICE_REQUEST_CODE -> {
                if (resultCode == RESULT_OK && data != null) {
                    val result: ArrayList<String>? = data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    // Only the first recognition candidate is searched. The flag is set only when
                    // that candidate is non-null.
                    val speechInputText = result?.get(0)
                    if (speechInputText != null) {
                        showItemsForQuery(speechInputText)
                        voiceSearchEnabled = true
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    voiceSearchEnabled = false
                }
            }
            PayUCardReaderCode -> {
                voiceSearchEnabled = false
            }
            CARD_MACHINE_REQUEST_CODE -> {
                if (resultCode == RESULT_OK) {
                    enableBarcodeScan(true)
                    focusSearchForHid()
                } else {
                    toast.alertToast(getString(R.string.please_turn_on_bluetooth_to_use_barcode_scanning))
                }
            }

            VIEW_ORDERS_REQUEST_CODE -> {
                if(data == null) return
                val hashMap = data.getSerializableExtra("order") as HashMap<String, Any>
                OrdersMapper.mapToCart(hashMap)
            }
            LOAD_BILL_REQUEST_CODE -> {
                // The holder is read and then cleared, so a later load cannot pick up the same
                // products again.
                val selectedCartProducts = ProductHolder.instance().shippingAddressViewModel
                ProductHolder.instance().shippingAddressViewModel = null
                val customer = shoppingCartFragment.customerViewModel
                val doctor = shoppingCartFragment.doctorViewModel
                // The cart keeps its current customer, doctor and salesman; only the loaded
                // products are merged in.
                shoppingCartFragment!!.updateCartWithCustomerDetails(customer, doctor, shoppingCartFragment.salesmanViewModel, selectedCartProducts)
            }
            CUSTOMER_SELECTION_REQUEST_CODE -> {
                if(data == null) return
                val customer = data?.getSerializableExtra("customerViewModel") as CustomerViewModel?
                val doctor = data?.getSerializableExtra("doctorViewModel") as DoctorViewModel?
                val salesman = data?.getSerializableExtra("salesmanViewModel") as SalesmanViewModel?
                updateSalesmanToCartItem(salesman ?: SalesmanViewModel(Salesman()))
                val callerTag = data.getStringExtra("callerTag")
                if (callerTag == "Receipts") {
                    if (customer == null) {
                        initializeHomeScreen()
                    }else if (customer.id < 0) {
                        toast.alertToast(fetchString(R.string.please_sync_to_proceed_for_selected_customer))
                        initializeHomeScreen()
                    } else {
                        navigationWrapper.initialiseReceiptFragment()
                        val receiptMap = receiptsHelper.buildReceiptMap(null, customer)
                        receiptContext.initializeReceiptMap(receiptMap)
                    }

                    // The Receipts path never updates the cart.
                    return
                } else if (callerTag == "loadBill") {
                    if (customer != null) {
                        // The customer goes only to the waiting handler; the cart is not touched
                        // here.
                        customerSelectionHandler?.onSuccess(customer)
                    } else {
                        customerSelectionHandler?.onFailure(Throwable("Not selected any customer"))
                    }

                } else {
                    if (appSettings.isZoho()) {
                        // When validation returns true, a dialog has been shown. The cart is then
                        // updated only from its positive button. A null callerTag throws here.
                        if (customerGstTypeValidation(customer, doctor, salesman, callerTag
                                        ?: throw NullPointerException())) {
                            return
                        }
                    }

                    // The same customer is also pushed to the sales-return screen when one is
                    // present.
                    shoppingCartFragment.addCustomerDetails(customer, doctor, salesman, callerTag)
                    val salesReturnFragment = safeGetSalesReturnFrag()
                    if (salesReturnFragment != null) {
                        salesReturnFragment.loadCustomerFilter(customer, doctor, callerTag)
                    }
                }
            }
            PENDING_CART_REQUEST_CODE -> savePendingCart()
            5599 -> {
                initializeHomeScreen()
            }
            1200 -> {
                // Result of the reason prompt, handed back to the waiting reason handler
                if (data == null) return
                // A missing "reason" reaches the handler as the text "null" through toString().
                val reason = data.getExtras()!!.getString("reason")
                val isCancelled = data.getBooleanExtra("isCancelled", false)
                if (isCancelled) reasonHandler?.onFailure(Throwable(reason.toString()))
                else reasonHandler?.onSuccess(reason.toString())
            }
        }

    }

    private fun updateSalesmanToCartItem(salesman: SalesmanViewModel) {
        // Both branches apply the same update. The ITEMSM switch only adds the info toast first.
        if (appContext.configurationFactory().configForKey("ITEMSM").switchValue() && salesman.userId != 0L) {
            toast.infoToast(fetchString(R.string.item_wise_salesman_content))
            updateSalesmanItemWise(salesman)
        } else if (salesman.userId != 0L) {
            updateSalesmanItemWise(salesman)
        }
    }

    fun updateSalesmanItemWise(salesman: SalesmanViewModel) {
        // Every cart value is cast to ShoppingCartLineItem, so the cart must hold only that type.
        for (item in appContext.activityContext().shoppingCartFragment.getCart().values) {
            (item as ShoppingCartLineItem).productSku.salesManViewModel = salesman
        }
    }

    private fun customerGstTypeValidation(customer: CustomerViewModel?, doctor: DoctorViewModel?, salesman: SalesmanViewModel?, callerTag: String): Boolean {
        // Customers of the listed GST types are blocked unless the organisation is Composite or
        // UnRegistered. A null customer type never matches, so the customer is non-null whenever
        // this alert path runs.
        if(unSupportedCustGstTypes.contains(customer?.gstType ) && ((LocationRepository.getOrgGstRegType(appContext,true) != "Composite" )
                        && (LocationRepository.getOrgGstRegType(appContext, true) != "UnRegistered"))) {
            gstTreatmentRemainingTypeAlert(customer, doctor, salesman, callerTag, "UnSupportedGSTType")
            return true
        }
        // A Regular organisation billing a Regular or Composition customer cannot mix exempt and
        // taxable items. A cart that is all exempt or all taxable passes; a mixed cart opens the
        // split-bill alert.
        if(LocationRepository.getOrgGstRegType(appContext, true) == SalesPrintHelper.REGULAR &&
                (customer?.gstType == SalesPrintHelper.REGULAR ||  customer?.gstType == SalesPrintHelper.COMPOSITION)) {
            val cart = shoppingCartFragment.cart
            if(cart.areAllItemsExempted() || cart.areAllItemsTaxable()) return false
            gstTreatmentRemainingTypeAlert(customer, doctor, salesman, callerTag, "SplitBillTender")
            return true
        }
        return false
    }
    /**
     * These keys must match the cases in getCustomerTypeForUI, or the alert shows the raw key.
     */
    private val unSupportedCustGstTypes: ArrayList<String> = arrayListOf("Overseas", "SpecialEconomicZone", "DeemedExport", "TaxDeductor", "SEZDeveloper")

    /**
     * The from value only selects the message. Both positive actions apply the customer exactly as
     * the normal path does. Cancel leaves the cart's customer unchanged.
     */
    private fun gstTreatmentRemainingTypeAlert(customer: CustomerViewModel?, doctor: DoctorViewModel?, salesman: SalesmanViewModel?, callerTag: String, from: String) {
        if(from == "UnSupportedGSTType") {
            // customer!! holds because this branch is reached only after its gstType matched the
            // unsupported list.
            val dialog = MaterialDialog.Builder(this).title("Override GST Treatment?").content("Billing for customers in the GST " +
                    "treatment category "+"\u201C"+getCustomerTypeForUI(customer!!.gstType)+"\u201D"+" is not supported in this application. " + "" +
                    "Set the GST treatment method of this sale as consumer to continue.")
                    .positiveText("Set as Consumer")
                    .negativeText("Cancel")
                    .onPositive{ dialog, which ->
                        shoppingCartFragment.addCustomerDetails(customer, doctor, salesman, callerTag)
                        val salesReturnFragment = safeGetSalesReturnFrag()
                        if (salesReturnFragment != null) {
                            salesReturnFragment.loadCustomerFilter(customer, doctor, callerTag)
                        }
                    }.show()
            // Turning off all-caps keeps the button labels in the case they were written.
            dialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
            dialog.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
        } else {
            val dialog = MaterialDialog.Builder(this).title("Override GST Treatment?").content("You cannot have taxable "+ "" +
                    "and non-taxable items in the same Sales bill for a registered tax payer. Click cancel and create a separate Sales bill for non-taxable items. "+ "" +
                    "Or set the GST treatment method of this sale as consumer to continue.")
                    .positiveText("Set as Consumer")
                    .negativeText("Cancel")
                    .onPositive{ dialog, which ->
                        shoppingCartFragment.addCustomerDetails(customer, doctor, salesman, callerTag)
                        val salesReturnFragment = safeGetSalesReturnFrag()
                        if (salesReturnFragment != null) {
                            salesReturnFragment.loadCustomerFilter(customer, doctor, callerTag)
                        }
                    }.show()
            dialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
            dialog.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
        }
    }
    /**
     * Maps the stored GST type keys to display text, for example "SpecialEconomicZone" to "Special
     * Economic Zone". Unknown types are returned as they are.
     */
    private fun getCustomerTypeForUI(gstType: String): String {
        return when(gstType) {
            "Overseas" -> "Overseas"
            "SpecialEconomicZone" -> "Special Economic Zone"
            "DeemedExport" -> "Deemed Export"
            "TaxDeductor" -> "Tax Deductor"
            "SEZDeveloper" -> "SEZ Developer"
            else -> gstType
        }
    }
}
