/*
 * Keeps one shared controller that holds the data and settings for the tender (checkout) screen
 * and creates each repository the first time it is asked for. A host calls initialize or
 * updateContext first, because languageRepository and the activity-based calls dereference the
 * stored context with !!. After that, updatePaymentsData loads every repository from one keyed
 * map, and extraDataForThisPayment sets the per-payment flags. invokeTenderScreen then starts
 * CheckoutCartActivity with the amount. PaymentGroupsRepository and PayConnect receive this
 * controller, so they can read the same shared state.
 */
package com.rennero.sellquick.tenderlibrary

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.speech.tts.TextToSpeech
import android.util.Pair

import com.rennero.library.UiComponentsController
import com.rennero.library.ui.CurrencyEditText
import com.rennero.sellquick.tenderlibrary.models.Configuration
import com.rennero.sellquick.tenderlibrary.models.CouponMaster
import com.rennero.sellquick.tenderlibrary.models.LoyaltyPoint
import com.rennero.sellquick.tenderlibrary.models.LoyaltyProgram
import com.rennero.sellquick.tenderlibrary.models.BankList
import com.rennero.sellquick.tenderlibrary.models.PaymentGroup
import com.rennero.sellquick.tenderlibrary.models.PaymentType
import com.rennero.sellquick.tenderlibrary.models.Vendor
import com.rennero.sellquick.tenderlibrary.models.RrnCnDetail
import com.rennero.sellquick.tenderlibrary.models.ServiceCharge
import com.rennero.sellquick.tenderlibrary.payconnect.PayConnect
import com.rennero.sellquick.tenderlibrary.repositories.BankListRepository
import com.rennero.sellquick.tenderlibrary.repositories.ConfigurationsRepository
import com.rennero.sellquick.tenderlibrary.repositories.CouponMasterRepository
import com.rennero.sellquick.tenderlibrary.repositories.LanguageRepository
import com.rennero.sellquick.tenderlibrary.repositories.LoyalPointsRepository
import com.rennero.sellquick.tenderlibrary.repositories.LoyaltyProgramRepository
import com.rennero.sellquick.tenderlibrary.repositories.PaymentGroupsRepository
import com.rennero.sellquick.tenderlibrary.repositories.PaymentVendorsRepository
import com.rennero.sellquick.tenderlibrary.repositories.PaymentsRepository
import com.rennero.sellquick.tenderlibrary.repositories.RrnCnDetailsRepository
import com.rennero.sellquick.tenderlibrary.repositories.ServiceChargesRepository

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

/**
 * Callers reach the shared instance through getInstance. Direct construction gives a separate
 * object whose repositories start out empty.
 */
class TenderController {
    private var languageRepository: LanguageRepository? = null
    private var couponMasterRepository: CouponMasterRepository? = null
    private var serviceChargesRepository: ServiceChargesRepository? = null
    private var paymentsRepository: PaymentsRepository? = null
    private var paymentGroupsRepository: PaymentGroupsRepository? = null
    private var paymentVendorsRepository: PaymentVendorsRepository? = null
    var cartMode: String? = null
    private var bankListRepository: BankListRepository? = null
    private var rrnCnDetailsRepository: RrnCnDetailsRepository? = null
    private var configurationsRepository: ConfigurationsRepository? = null
    private var loyalPointsRepository: LoyalPointsRepository? = null
    private var loyaltyProgramRepository: LoyaltyProgramRepository? = null
    private var payConnect: PayConnect? = null
    var activityContext: Context? = null
        private set
    private var applicationContext: Context? = null
    private var textToSpeechEngine: TextToSpeech? = null
    /**
     * Holds -1 until setInvoiceSeqDigits stores a value.
     */
    private var invoiceSequenceDigit: Int = -1
      private var uiComponentsController: UiComponentsController? = null
      var additionalParameters : HashMap<String,Any>? = null
      private var isZoho = false
      /**
       * Pairs a block flag with a string. It falls back to (false, "") whenever a payment's extra
       * data has no BLOCK_EXCESS_TENDER entry.
       */
      var isBlockExcessTender = Pair(false,"")
          private set

    /**
     * The orientation goes into the companion object, so isPortrait reflects the most recent
     * initialize across the whole process. The contexts must be set before textToSpeechEngine
     * runs, because the engine is built on applicationContext.
     */
    fun initialize(activityContext: Context, orientation: Int) {
        ACTIVITY_ORIENTATION = orientation
        updateContext(activityContext)
        textToSpeechEngine()
    }

    /**
     * Keys are case-sensitive and mixed in style, for example "paymentTypes" and "PaymentGroups".
     * The casts are unchecked. The language, RrnCnDetails, LoyaltyPoints and LoyaltyProgram values
     * are cast to non-null types, so a missing key throws instead of clearing that data. The final
     * uiComponentsController call copies the language map only when it first creates the
     * controller.
     */
    fun updatePaymentsData(paymentsData: HashMap<String, Any?>) {
        paymentsRepository().updatePaymentsData(paymentsData["paymentTypes"] as List<PaymentType>?)
        paymentVendorsRepository().updateVendorData(paymentsData["vendors"] as List<Vendor>?)
        paymentGroupsRepository().updateGroupData(paymentsData["PaymentGroups"] as List<PaymentGroup?>?)
        couponMasterRepository().updateCouponMasters(paymentsData["CouponMaster"] as List<CouponMaster?>?)
        configurationsRepository().updateConfigurationData(paymentsData["configurations"] as List<Configuration>?)
        serviceChargesRepository().updateServiceChargeData(paymentsData["ServiceCharge"] as List<ServiceCharge?>?)
        languageRepository().languageJson = paymentsData["language"] as Map<String, String>
        bankListRepository().updateBankData(paymentsData["banks"] as List<BankList>?)
        rrnCnDetailsRepository().updateRrnCnDetailsData(paymentsData["RrnCnDetails"] as List<RrnCnDetail>)
        loyalPointsRepository().updateLoyaltyDetailsData(paymentsData["LoyaltyPoints"] as List<LoyaltyPoint>)
        loyaltyProgramRepository().updateLoyaltyProgramData(paymentsData["LoyaltyProgram"] as List<LoyaltyProgram>)
        additionalParameters = paymentsData["additionalParameters"] as HashMap<String,Any>?
        uiComponentsController()
    }

    /**
     * The repository is built from activityContext, so the first call throws if no context has
     * been set yet.
     */
    private fun languageRepository(): LanguageRepository {
        if (this.languageRepository == null) {
            languageRepository = LanguageRepository(activityContext!!)
        }

        return languageRepository!!
    }

    /**
     * A null value is replaced by an empty HashSet on read, so the getter never hands null back to
     * callers.
     */
    var paymentGroupsToBeRemoved: Set<String>? = null
        get() {
            if (field == null) {
                field = HashSet()
            }
            return field
        }

    /**
     * Created once with this class's package name. Later changes to the language data are not
     * pushed into the existing instance.
     */
    fun uiComponentsController(): UiComponentsController {
        if (this.uiComponentsController==null){
            uiComponentsController = UiComponentsController(TenderController::class.java.getPackage().name)
            uiComponentsController!!.updateLanguageMap(languageRepository().getLanguageMap())
        }
        return uiComponentsController!!
    }


    /**
     * This getter and the repository getters below create their object on the first call and
     * return that same instance from then on.
     */
    fun couponMasterRepository(): CouponMasterRepository {
        if (couponMasterRepository == null) {
            couponMasterRepository = CouponMasterRepository()
        }

        return couponMasterRepository!!
    }


    /**
     * Omitting PAYMENTS_TO_BE_REMOVED stores null, which the getter then turns into an empty set.
     * BLOCK_EXCESS_TENDER, when present, must be an android.util.Pair of Boolean and String, or
     * the cast fails.
     */
    fun extraDataForThisPayment(paymentsData: HashMap<String, Any?>) {
        paymentGroupsToBeRemoved =
            paymentsData["PAYMENTS_TO_BE_REMOVED"] as Set<String>?
        isBlockExcessTender = if (paymentsData["BLOCK_EXCESS_TENDER"] != null)
            paymentsData["BLOCK_EXCESS_TENDER"] as Pair<Boolean,String>
        else Pair(false,"")
    }

    fun paymentsRepository(): PaymentsRepository {
        if (paymentsRepository == null) {
            paymentsRepository = PaymentsRepository()
        }

        return paymentsRepository!!
    }

    fun serviceChargesRepository(): ServiceChargesRepository {
        if (serviceChargesRepository == null) {
            serviceChargesRepository = ServiceChargesRepository()
        }

        return serviceChargesRepository!!
    }

    fun paymentVendorsRepository(): PaymentVendorsRepository {
        if (paymentVendorsRepository == null) {
            paymentVendorsRepository = PaymentVendorsRepository()
        }

        return paymentVendorsRepository!!
    }

    fun bankListRepository(): BankListRepository {
        if (bankListRepository == null) {
            bankListRepository = BankListRepository()
        }

        return bankListRepository!!
    }

    fun rrnCnDetailsRepository(): RrnCnDetailsRepository {
        if (rrnCnDetailsRepository == null) {
            rrnCnDetailsRepository = RrnCnDetailsRepository()
        }
        return rrnCnDetailsRepository!!
    }

    /**
     * Receives the controller so it can read shared state such as paymentGroupsToBeRemoved or
     * configuration.
     */
    fun paymentGroupsRepository(): PaymentGroupsRepository {
        if (paymentGroupsRepository == null) {
            paymentGroupsRepository = PaymentGroupsRepository(this)
        }

        return paymentGroupsRepository!!
    }

    fun configurationsRepository(): ConfigurationsRepository {
        if (configurationsRepository == null) {
            configurationsRepository = ConfigurationsRepository()
        }
        return configurationsRepository!!
    }

    fun loyalPointsRepository(): LoyalPointsRepository {
        if (loyalPointsRepository == null) {
            loyalPointsRepository = LoyalPointsRepository()
        }
        return loyalPointsRepository!!
    }

    fun loyaltyProgramRepository(): LoyaltyProgramRepository {
        if (loyaltyProgramRepository == null) {
            loyaltyProgramRepository = LoyaltyProgramRepository()
        }
        return loyaltyProgramRepository!!
    }

    /**
     * Built around this controller, in the same way as PaymentGroupsRepository.
     */
    fun payConnect(): PayConnect {
        if (payConnect == null) {
            payConnect = PayConnect(this)
        }
        return payConnect!!
    }

    /**
     * Stores the given context before launching, so later calls that depend on activityContext use
     * this screen. This overload sends only totalAmount and leaves billDiscountApplied out.
     */
    fun invokeTenderScreen(totalAmount: Double, context: Context) {
        updateContext(context = context)
        val intent = Intent(context, CheckoutCartActivity::class.java)
        intent.putExtra("totalAmount", totalAmount)
        context.startActivity(intent)
    }

    /**
     * Uses whatever context was stored last, so initialize or updateContext must come first.
     */
    fun invokeTenderScreen(totalAmount: Double, isBillDiscountApplied: Boolean) {
        val intent = Intent(activityContext, CheckoutCartActivity::class.java)
        intent.putExtra("totalAmount", totalAmount)
        intent.putExtra("billDiscountApplied", isBillDiscountApplied)
        activityContext!!.startActivity(intent)
    }

    /**
     * The parameter is nullable, but passing null throws at the !!.
     */
    fun updateContext(context: Context?) {
        activityContext = context
        applicationContext = context!!.applicationContext
    }

    /**
     * The engine is built on the application context rather than the activity. Once the
     * asynchronous init callback reports any status other than ERROR, the engine is set to English
     * at 0.8 speech rate.
     */
    fun textToSpeechEngine(): TextToSpeech {
        if (textToSpeechEngine == null) {
            textToSpeechEngine = TextToSpeech(
                applicationContext
            ) { status ->
                if (status != TextToSpeech.ERROR) {
                    textToSpeechEngine!!.setLanguage(Locale.ENGLISH)
                    textToSpeechEngine!!.setSpeechRate(0.8f)
                }
            }
        }
        return textToSpeechEngine!!
    }

    fun isInternetConnected(): Boolean {

        val connectivityManager = activityContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Returns false when there is no active network, as well as when the active network is not
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    //Initialize the locale details
    fun initializeLocale(countryName: String?) {
        // Writes a static field on CurrencyEditText, so every currency field picks up this
        // country. A null countryName throws.
        CurrencyEditText.COUNTRY = countryName!!

    }

    fun setIszoho(iszoho: Boolean) {
        isZoho = iszoho
    }

    fun isZoho(): Boolean {
        return isZoho
    }

    fun setInvoiceSeqDigits(invoiceSeq: Int) {
        invoiceSequenceDigit = invoiceSeq
    }

    /**
     * Returns -1 while setInvoiceSeqDigits has not been called.
     */
    fun invoiceSeqDigit(): Int {
        return invoiceSequenceDigit
    }


    /**
     * Replaces the configuration data in the same way as the "configurations" entry in
     * updatePaymentsData.
     */
    fun updateConfigurations(configurations: ArrayList<Configuration>) {
        configurationsRepository().updateConfigurationData(configurations)
    }

    /**
     * Fields here are process-wide and shared by every TenderController instance.
     */
    companion object {
        var ACTIVITY_ORIENTATION: Int = 0
        private var paymentGroupsToBeRemoved: Set<String>? = null
        private var tenderController: TenderController? = null
        const val SALES: String = "Sales"
        const val SALES_RETURN: String = "SalesReturn"

        /**
         * Lazily creates the singleton. Repeated calls return the same controller along with its
         * cached repositories.
         */
        fun getInstance(): TenderController {
            if (tenderController == null) {
                tenderController = TenderController()
            }

            return tenderController!!
        }


        /**
         * Any value other than landscape counts as portrait. SCREEN_ORIENTATION_LANDSCAPE is 0,
         * the same as the default, so isPortrait returns false before initialize. Passing
         * SCREEN_ORIENTATION_PORTRAIT (1) returns true.
         */
        fun isPortrait(): Boolean {
            return ACTIVITY_ORIENTATION != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}
