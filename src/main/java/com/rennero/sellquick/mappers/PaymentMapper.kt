/*
 * Converts the app's domain models into the tender library's model objects, and converts a
 * PaymentType back into a Payment. The list methods create a fresh ArrayList, walk the input in
 * order and pass each element to a `from` overload, which the compiler picks by parameter type.
 * Most overloads copy fields one by one; a few also convert nested lists, and the map-based ones
 * read loosely typed HashMap entries by key. Configuration building also reads boolean preferences
 * through AppPreferences. The current language name chosen in AppContext settings decides whether
 * languageString parses the stored JSON. The object keeps no state, so calls can be made in any
 * order.
 */
package com.rennero.sellquick.mappers

import android.content.Context
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Bank
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CouponDenomination
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CouponMaster
import com.rennero.sellquick.commondomainmodellibrary.domain.models.FiscalStampCharge
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LoyaltyProgram
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LoyaltySlabDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentGroup
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentVendor
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ServiceCharge
import com.rennero.sellquick.models.ConfigurationViewModel
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.tenderlibrary.models.BankList
import com.rennero.sellquick.tenderlibrary.models.Configuration
import com.rennero.sellquick.tenderlibrary.models.DynamicLineItemModel
import com.rennero.sellquick.tenderlibrary.models.LoyaltyPoint as TenderLoyaltyPoint
import com.rennero.sellquick.tenderlibrary.models.PaymentType
import com.rennero.sellquick.tenderlibrary.models.RrnCnDetail as TenderRrnCnDetail
import com.rennero.sellquick.tenderlibrary.models.SlabDetail
import com.rennero.sellquick.tenderlibrary.models.Vendor
import com.rennero.sellquick.tenderlibrary.models.PaymentGroup as TenderPaymentGroup
import com.rennero.sellquick.tenderlibrary.models.ServiceCharge as TenderServiceCharge
import com.rennero.sellquick.tenderlibrary.models.CouponMaster as TenderCouponMaster
import com.rennero.sellquick.tenderlibrary.models.LoyaltyProgram as TenderLoyaltyProgram
import com.rennero.sellquick.tenderlibrary.models.FiscalStampCharge as TenderFiscalStampCharge
import com.rennero.synclibrary.mapper.JSONMapper

/**
 * Stateless singleton: it has no fields, so each call depends only on its arguments, preferences
 * and app settings.
 */
object PaymentMapper {

    /**
     * The output keeps the input order, one PaymentType per Payment; an empty list gives an empty
     * ArrayList.
     */
    fun fromPaymentsList(payments: List<Payment>): ArrayList<PaymentType> {
        val paymentsList = arrayListOf<PaymentType>()
        payments.forEach { payment -> paymentsList.add(PaymentMapper.from(payment)) }

        return paymentsList
    }

    fun fromBanksList(banks: List<Bank>): ArrayList<BankList> {
        val bankList = arrayListOf<BankList>()
        banks.forEach { bank -> bankList.add(PaymentMapper.from(bank)) }

        return bankList
    }

    fun fromPaymentVendorsList(paymentVendors: List<PaymentVendor>): ArrayList<Vendor> {
        val vendors = arrayListOf<Vendor>()
        paymentVendors.forEach { vendor -> vendors.add(PaymentMapper.from(vendor)) }

        return vendors
    }

    /**
     * The per-item converters for payment groups, service charges, coupon masters, map-based
     * details and loyalty programs are private, so callers reach them only through these list
     * methods.
     */
    fun fromPaymentGroupsList(paymentGroups: List<PaymentGroup>): ArrayList<TenderPaymentGroup> {
        val groups = arrayListOf<TenderPaymentGroup>()
        paymentGroups.forEach { group -> groups.add(PaymentMapper.from(group)) }

        return groups
    }

    fun fromServiceChargesList(serviceCharges: List<ServiceCharge>): ArrayList<TenderServiceCharge> {
        val statnpCharges = arrayListOf<TenderServiceCharge>()
        // Each service charge also has its nested fiscal stamp charges converted by
        // from(FiscalStampCharge).
        serviceCharges.forEach { serCharge -> statnpCharges.add(PaymentMapper.from(serCharge)) }

        return statnpCharges
    }

    fun fromCouponMasterList(couponMasters: List<CouponMaster>): ArrayList<TenderCouponMaster> {
        val couponMasterList = arrayListOf<TenderCouponMaster>()
        couponMasters.forEach { couponMaster ->
            couponMasterList.add(PaymentMapper.from(couponMaster))
        }

        return couponMasterList
    }

    /**
     * Each map must hold every key that from(HashMap) reads. A missing key or a value of the wrong
     * runtime type throws during the conversion, so one bad entry fails the whole list.
     */
    fun fromRrnCnDetailsList(rrnCnDetails: ArrayList<HashMap<String, Any?>>): ArrayList<TenderRrnCnDetail> {
        val rrnCnDetailsList = arrayListOf<TenderRrnCnDetail>()
        rrnCnDetails.forEach { rrnCnDetail -> rrnCnDetailsList.add(PaymentMapper.from(rrnCnDetail)) }

        return rrnCnDetailsList
    }

    fun fromLoyaltyPointList(loyaltyPoints: ArrayList<HashMap<String, Any?>>): ArrayList<TenderLoyaltyPoint> {
        val loyaltyPointList = arrayListOf<TenderLoyaltyPoint>()
        // This converter has its own name because a second from(HashMap<String, Any?>) overload
        // would clash with the RRN/CN one, which has the same signature.
        loyaltyPoints.forEach { loyaltyPoint -> loyaltyPointList.add(PaymentMapper.fromLoyaltyPointMap(loyaltyPoint)) }

        return loyaltyPointList
    }

    fun fromLoyaltyProgramList(loyaltyPrograms: List<LoyaltyProgram>): ArrayList<TenderLoyaltyProgram> {
        val loyaltyProgramList = arrayListOf<TenderLoyaltyProgram>()
        // The lambda parameter shadows the list parameter's name; inside the lambda it is a single
        // program.
        loyaltyPrograms.forEach { loyaltyPrograms -> loyaltyProgramList.add(PaymentMapper.from(loyaltyPrograms)) }

        return loyaltyProgramList
    }


    private fun from(couponMaster: CouponMaster): TenderCouponMaster {
        val tenderCouponMaster = TenderCouponMaster()

        tenderCouponMaster.id = couponMaster.id
        tenderCouponMaster.description = couponMaster.description
        tenderCouponMaster.status = couponMaster.status
        // Null denominations give null. Otherwise the converted list is cast with as?, which gives
        // null instead of throwing if that list is not an ArrayList.
        tenderCouponMaster.denominations = couponMaster.denominations?.map { couponDenomination -> PaymentMapper.from(couponDenomination) } as? ArrayList<DynamicLineItemModel>

        return tenderCouponMaster
    }


    /**
     * Only id, description and value are copied into the generic line-item model.
     */
    private fun from(couponDenomination: CouponDenomination): DynamicLineItemModel {
        val model = DynamicLineItemModel()
        model.id = couponDenomination.id
        model.description = couponDenomination.description
        model.value = couponDenomination.value

        return model
    }


    fun from(bank: Bank): BankList {
        val bankList = BankList()

        bankList.branch = bank.branch
        bankList.bsrCode = bank.bsrCode
        bankList.name = bank.name
        bankList.shortName = bank.shortName
        bankList.id = bank.id

        return bankList
    }


    /**
     * This copies the service-charge and cash-drawer flags, which from(PaymentType) does not copy
     * back. The reverse direction copies isTrac, which is not set here, so a round trip does not
     * keep every field.
     */
    fun from(payment: Payment): PaymentType {
        val paymentType = PaymentType()

        paymentType.id = payment.id
        paymentType.name = payment.name
        paymentType.type = payment.type
        paymentType.vendorCode = payment.vendorCode
        paymentType.vendorName = payment.vendorName
        paymentType.status = payment.status
        paymentType.priority = payment.priority
        paymentType.ledgerCode = payment.ledgerCode
        paymentType.imageUrl = payment.imageUrl
        paymentType.isFavorite = payment.isFavorite
        paymentType.isAllowExcess = payment.isAllowExcess
        paymentType.showCouponList = payment.isShowCouponList
        paymentType.allowDenominations = payment.isAllowDenominations
        paymentType.showPosDenominations = payment.isShowPosDenominations
        paymentType.serviceChargeApplicable = payment.isServiceChargeApplicable
        paymentType.openCashDrawer = payment.isOpenCashDrawer

        return paymentType
    }


    fun from(paymentVendor: PaymentVendor): Vendor {
        val vendor = Vendor()

        vendor.id = paymentVendor.id
        vendor.name = paymentVendor.name
        vendor.packageName = paymentVendor.packageName
        vendor.intentFilterAction = paymentVendor.intentFilterAction
        vendor.status = paymentVendor.status

        return vendor
    }


    /**
     * Reverse of from(Payment). The favorite and trac flags go through setter methods rather than
     * property assignment.
     */
    fun from(paymentType: PaymentType): Payment {
        val payment = Payment()

        payment.id = paymentType.id
        payment.name = paymentType.name
        payment.type = paymentType.type
        payment.vendorCode = paymentType.vendorCode
        payment.vendorName = paymentType.vendorName
        payment.status = paymentType.status
        payment.priority = paymentType.priority
        payment.ledgerCode = paymentType.ledgerCode
        payment.imageUrl = paymentType.imageUrl
        payment.setFavorite(paymentType.isFavorite)
        payment.isAllowExcess = paymentType.isAllowExcess
        payment.isShowCouponList = paymentType.showCouponList
        payment.isAllowDenominations = paymentType.allowDenominations
        payment.isShowPosDenominations = paymentType.showPosDenominations
        payment.setTrac(paymentType.isTrac)
        return payment
    }


    private fun from(paymentGroup: PaymentGroup): TenderPaymentGroup {
        val tenderPaymentGroup = TenderPaymentGroup()

        tenderPaymentGroup.id = paymentGroup.id
        tenderPaymentGroup.name = paymentGroup.name
        tenderPaymentGroup.status = paymentGroup.status
        // syncTs is carried across unchanged along with id, name and status.
        tenderPaymentGroup.syncTs = paymentGroup.syncTs

        return tenderPaymentGroup
    }


    private fun from(serviceCharge: ServiceCharge): TenderServiceCharge {
        val tenderServiceCharge = TenderServiceCharge()

        tenderServiceCharge.paymentGroupId = serviceCharge.paymentGroupId
        tenderServiceCharge.paymentGroup = serviceCharge.paymentGroup
        // The nested charges keep their order, one tender charge per domain charge.
        tenderServiceCharge.fiscalStampCharges = serviceCharge.fiscalStampCharges.map { fiscalStampCharge -> PaymentMapper.from(fiscalStampCharge) }

        return tenderServiceCharge
    }


    private fun from(fiscalStampCharge: FiscalStampCharge): TenderFiscalStampCharge {
        val tenderFiscalStampCharge = TenderFiscalStampCharge()

        tenderFiscalStampCharge.id = fiscalStampCharge.id
        tenderFiscalStampCharge.fromAmount = fiscalStampCharge.fromAmount
        tenderFiscalStampCharge.toAmount = fiscalStampCharge.toAmount
        tenderFiscalStampCharge.charges = fiscalStampCharge.charges

        return tenderFiscalStampCharge
    }


    private fun from(rrnCnDetail: HashMap<String, Any?>): TenderRrnCnDetail {
        val tenderRrnCnDetail = TenderRrnCnDetail()

        // Numeric keys go through toString().toLong(), so any value whose text is a whole number
        // works. For example, Long 42 and String "42" both give 42L. Double 42.0 becomes "42.0"
        // and throws NumberFormatException, and a missing key becomes "null" and throws too.
        tenderRrnCnDetail.rrnCnPk = rrnCnDetail["rrnCnPk"].toString().toLong()
        // String and Double fields use hard casts. An Integer amount such as 5 throws
        // ClassCastException rather than widening, and a null or missing value also throws.
        tenderRrnCnDetail.rrnCnNo = rrnCnDetail["rrnCnNo"] as String
        tenderRrnCnDetail.cnParentBillNo = rrnCnDetail["cnParentBillNo"].toString().toLong()
        tenderRrnCnDetail.refNo = rrnCnDetail["refNo"] as String
        tenderRrnCnDetail.amount = rrnCnDetail["amount"] as Double
        tenderRrnCnDetail.customerCode = rrnCnDetail["customerCode"].toString().toLong()
        tenderRrnCnDetail.redeemedAmount = rrnCnDetail["redeemedAmount"] as Double
        tenderRrnCnDetail.refAmount = rrnCnDetail["refAmount"] as Double
        tenderRrnCnDetail.type = rrnCnDetail["type"] as String

        return tenderRrnCnDetail
    }


    private fun fromLoyaltyPointMap(loyaltyPoints: HashMap<String, Any?>): TenderLoyaltyPoint {
        val loyaltyPoint = TenderLoyaltyPoint()

        // The same parsing rules apply here: the two code keys go through toString().toLong(), and
        // the point and amount values must already be Doubles.
        loyaltyPoint.loyaltyCode = loyaltyPoints["loyaltyCode"].toString().toLong()
        loyaltyPoint.customerCode = loyaltyPoints["customerCode"].toString().toLong()
        loyaltyPoint.loyaltyPoints = loyaltyPoints["loyaltyPoints"] as Double
        loyaltyPoint.loyaltyAmount = loyaltyPoints["loyaltyAmount"] as Double
        // redeemableFrom only goes through toString(), so a missing or null value becomes the text
        // "null" instead of failing.
        loyaltyPoint.redeemableFrom = loyaltyPoints["redeemableFrom"].toString()

        return loyaltyPoint
    }


    private fun from(loyaltyPrograms: LoyaltyProgram): TenderLoyaltyProgram {
        val tenderLoyaltyProgram = TenderLoyaltyProgram()

        // A null id throws NullPointerException. The other program fields, including nullable
        // dates, are copied as they are.
        tenderLoyaltyProgram.id = loyaltyPrograms.id!!
        tenderLoyaltyProgram.loyaltyName = loyaltyPrograms.loyaltyName
        tenderLoyaltyProgram.startDate = loyaltyPrograms.startDate
        tenderLoyaltyProgram.toDate = loyaltyPrograms.toDate
        tenderLoyaltyProgram.type = loyaltyPrograms.type
        tenderLoyaltyProgram.isAmountBased = loyaltyPrograms.isAmountBased
        tenderLoyaltyProgram.minimumRedeemPoint = loyaltyPrograms.minimumRedeemPoint
        // As with coupon denominations, null slabs or a converted list that is not an ArrayList
        // give null.
        tenderLoyaltyProgram.slabDetails = loyaltyPrograms.slabDetails?.map { slab -> PaymentMapper.from(slab) } as? ArrayList<SlabDetail>

        return tenderLoyaltyProgram
    }

    private fun from(slabDetail: LoyaltySlabDetail): SlabDetail {
        val tenderSlabDetail = SlabDetail()

        // id, loyaltyId and slabNo must be non-null or the conversion throws; the value and points
        // fields are copied without checks.
        tenderSlabDetail.id = slabDetail.id!!
        tenderSlabDetail.loyaltyId = slabDetail.loyaltyId!!
        tenderSlabDetail.slabNo = slabDetail.slabNo!!
        tenderSlabDetail.startValue = slabDetail.startValue
        tenderSlabDetail.endValue = slabDetail.endValue
        tenderSlabDetail.points = slabDetail.points
        tenderSlabDetail.pointsAmount = slabDetail.pointsAmount
        tenderSlabDetail.value = slabDetail.value
        tenderSlabDetail.valueAmount = slabDetail.valueAmount

        return tenderSlabDetail
    }


    /**
     * The result lists the view-model configurations first, then one entry per preference key in
     * the given order. Entries are not merged by tagId, so a key present in both inputs appears
     * twice.
     */
    fun fromConfigurations(context: Context, configurationViewModels: List<ConfigurationViewModel>, sharedPrefs: List<String>): ArrayList<Configuration> {
        val configurations = arrayListOf<Configuration>()

        configurations.addAll(configurationViewModels.map { configuration -> PaymentMapper.from(configuration) })

        configurations.addAll(sharedPrefs.map { key -> PaymentMapper.from(context, key) })

        return configurations
    }


    private fun from(context: Context, preferenceKey: String): Configuration {
        // An unset preference defaults to true, so its configuration value becomes "1".
        val value = AppPreferences.getBoolean(context, preferenceKey, true)

        val configuration = Configuration()

        // Preference-backed entries set only tagId and configValue; id, name, group, type and lov
        // keep the Configuration defaults.
        configuration.tagId = preferenceKey
        configuration.configValue = value.toStringValue()

        return configuration
    }


    /**
     * name, tagId, groupName, type and configValue must be non-null or this throws
     * NullPointerException; id, groupId and syncTS may pass through as they are.
     */
    private fun from(configurationViewModel: ConfigurationViewModel): Configuration {
        val tenderConfiguration = Configuration()

        tenderConfiguration.id = configurationViewModel.id
        tenderConfiguration.name = configurationViewModel.name!!
        tenderConfiguration.tagId = configurationViewModel.tagId!!
        tenderConfiguration.groupId = configurationViewModel.groupId
        tenderConfiguration.groupName = configurationViewModel.groupName!!
        tenderConfiguration.syncTS = configurationViewModel.syncTS
        tenderConfiguration.type = configurationViewModel.type!!
        tenderConfiguration.configValue = configurationViewModel.configValue!!
        // The list of values comes from the view model's lovValue() rather than a stored field.
        tenderConfiguration.lov = configurationViewModel.lovValue()

        return tenderConfiguration
    }

    /**
     * Returns an empty map when the current language name is exactly "English (en)". Otherwise it
     * parses the stored language JSON and returns its "tenderLanguage" entry.
     */
    fun languageString(appContext: AppContext): Map<String, String> {
        val appSettings = appContext.appSettings()
        return if (appSettings.currentLanguageName == "English (en)") {
            hashMapOf()
        } else {
            val languageMap = JSONMapper().jsonStringToMap(appSettings.languageJSON)
            if (languageMap != null) {

                // A missing "tenderLanguage" key and an explicit null value both give an empty
                // map.
                if (languageMap["tenderLanguage"] == null)
                    HashMap()
                else
                    languageMap["tenderLanguage"] as HashMap<String, String>
            } else {
                // JSON that the mapper cannot turn into a map also gives an empty map rather than
                // an error.
                HashMap()
            }
        }
    }
}


// Stores boolean preferences as "1"/"0" configuration values.
private fun Boolean.toStringValue(): String = when (this) {
    true -> "1"
    false -> "0"
}
