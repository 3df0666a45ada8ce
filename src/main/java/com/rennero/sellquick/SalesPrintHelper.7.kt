package com.rennero.sellquick

import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Order
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleReturn
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Doctor
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeCustomer
import com.rennero.sellquick.models.PrintDataFetcher
import com.rennero.sellquick.printer.models.CompanyInfo
import com.rennero.sellquick.printer.models.PrintCustomer
import com.rennero.sellquick.printer.models.PrintHeaders
import com.rennero.sellquick.printer.models.PrintPayment
import com.rennero.sellquick.printer.models.PrintProduct
import com.rennero.sellquick.repository.PrinterRepository
import com.rennero.sellquick.utils.fetchLocalNumber
import io.realm.RealmList

// Supplies the print-data accessors that read totals, customer, payment and doctor
// details from whichever of sale, order or sale return is set.
class SalesPrintHelper(private val appContext: AppContext) : PrintDataFetcher {

    /**
     * All sources start null. Accessors below check sale first, then order, then fall back to
     * saleReturn with !!, so a call with none of the three set throws a NullPointerException.
     */
    private var customer: PrintCustomer? = null
    private var doctor: Sale_Doctor? = null
    private var order: Order? = null
    private var sale: Sale? = null
    private var saleReturn: SaleReturn? = null
    private var unicodeCustomer: UnicodeCustomer? = null

    companion object {
        /**
         * Reading either lateinit value before it has been assigned throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var COMPANY_INFO: String
        private lateinit var CREDIT_SALE: String
    }

    override fun getTotalDisplayQuantity(): String {
        // Only reads sale, so this throws when the helper holds an order or a sale return.
        return sale!!.getTotalDisplayQuantity().toString()
    }

    override fun getTotalTaxAmount(): Double {
        return when {
            sale != null -> sale!!.totalTaxAmount
            order != null -> order!!.totalTaxAmount
            else -> saleReturn!!.totalTaxAmount
        }
    }

    override fun getTotalInclusiveTaxAmount(): Double {
        return when {
            sale != null -> sale!!.totalInclusiveTaxAmount
            order != null -> order!!.totalInclusiveTaxAmount
            else -> saleReturn!!.totalInclusiveTaxAmount
        }
    }

    override fun getTotalAmount(): Double {
        return when {
            sale != null -> sale!!.totalAmount
            order != null -> order!!.totalAmount
            else -> saleReturn!!.totalAmount
        }
    }

    override fun getTotalProductsSubTotalAmount(): Double {
        // Order and sale return have no product subtotal here and report 0.0.
        return when {
            sale != null -> sale!!.totalProductSubTotalAmount
            else -> 0.0
        }
    }

    override fun getTotalBillDiscountAmount(): String {
        return when {
            sale != null -> sale!!.getTotalBillDiscountAmount().toString()
            order != null -> order!!.getTotalBillDiscountAmount().toString()
            else -> saleReturn!!.getTotalBillDiscountAmount().toString()
        }
    }

    override fun getTotalBillDiscountPercentage(): String {
        return when {
            sale != null -> sale!!.getTotalBillDiscountPercentage().toString()
            order != null -> order!!.getTotalBillDiscountPercentage().toString()
            else -> saleReturn!!.getTotalBillDiscountPercentage().toString()
        }
    }

    override fun getTotalItemDiscountAmount(): String {
        return when {
            sale != null -> sale!!.getTotalItemDiscountAmount().toString()
            order != null -> order!!.getTotalItemDiscountAmount().toString()
            else -> saleReturn!!.getTotalItemDiscountAmount().toString()
        }
    }

    override fun getPaymentAmount(): Double? {
        return when {
            sale != null -> sale!!.paymentAmount
            // Null, not 0.0, marks that an order carries no payment amount.
            order != null -> null
            else -> saleReturn!!.paymentAmount
        }
    }

    override fun getServiceCharge(): Double? {
        return when {
            sale != null -> sale!!.getServiceCharge()
            else -> 0.0
        }
    }

    override fun getItemName(printProduct: PrintProduct, lineBreak: String): String {
        // With the PRELOC switch on, both names are printed. For example, "X", "\n" and "Y" give
        // "X\nY". With it off, only the unicode name is printed. The plain name is used only when
        // there is no non-empty unicode name.
        val preloc = appContext.configurationFactory().configForKey("PRELOC").switchValue()
        val unicodeProduct = appContext.unicodeRepository().getUnicodeProduct(printProduct.id)
        val unicodeName = unicodeProduct?.unicodeItemName ?: ""
        return if (unicodeName.isNotEmpty()) {
            if (preloc) "$unicodeName${lineBreak}${printProduct.name}" else unicodeName
        } else {
            printProduct.name
        }
    }

    override fun getCustomerName(): String {
        return when {
            customer != null -> {
                // The unicode value is used only when it is non-blank after trimming characters up
                // to ' '. Otherwise it falls back to the plain name, then to "". The two address
                // accessors below follow the same rule.
                if (unicodeCustomer != null) unicodeCustomer!!.customerName.takeIf { it.trim { c -> c <= ' ' }.isNotEmpty() }
                    ?: customer!!.name ?: "" else customer!!.name ?: ""
            }
            else -> ""
        }
    }

    override fun getCustomerAddress1(): String {
        return when {
            customer != null -> {
                if (unicodeCustomer != null) unicodeCustomer!!.customerAddress1.takeIf { it.trim { c -> c <= ' ' }.isNotEmpty() }
                    ?: customer!!.address1 ?: "" else customer!!.address1 ?: ""
            }
            else -> ""
        }
    }

    override fun getCustomerAddress2(): String {
        return when {
            customer != null -> {
                if (unicodeCustomer != null) unicodeCustomer!!.customerAddress2.takeIf { it.trim { c -> c <= ' ' }.isNotEmpty() }
                    ?: customer!!.address2 ?: "" else customer!!.address2 ?: ""
            }
            else -> ""
        }
    }

    override fun getPrintPayments(): List<PrintPayment> {
        return when {
            sale != null -> sale!!.payments.map { paymentProvider ->
                PrintPayment(
                    paymentType = PrinterRepository.fetchPrintLabel(getPaymentLanguageKey(paymentProvider.type)),
                    paymentAmount = fetchLocalNumber(GftCurrencyFormatter.getFormattedAmount(paymentProvider.amount)),
                    bankNameOrTxnId = paymentProvider.txnId,
                    refId = paymentProvider.referenceId,
                    balanceGiven = paymentProvider.balanceGiven,
                    totalGiven = paymentProvider.totalAmountGiven
                )
            }
            // Orders carry no payments, so the printed payment block is empty.
            order != null -> emptyList()
            else -> saleReturn!!.payments.map { paymentProvider ->
                PrintPayment(
                    paymentType = PrinterRepository.fetchPrintLabel(getPaymentLanguageKey(paymentProvider.type)),
                    paymentAmount = fetchLocalNumber(GftCurrencyFormatter.getFormattedAmount(paymentProvider.amount)),
                    bankNameOrTxnId = paymentProvider.txnId,
                    refId = paymentProvider.referenceId,
                    balanceGiven = paymentProvider.balanceGiven,
                    totalGiven = paymentProvider.totalAmountGiven
                )
            }
        }
    }

    override fun getCustomerOutstanding(): ArrayList<PrintHeaders> {
        val customerOutstanding: MutableList<Pair<String, String>> = mutableListOf()
        if (getCustomers().isNotEmpty() && showCustomization("Customer Outstanding", true)) {
            val customer = getCustomers().first()
            val creditSaleAmount = getCreditSaleAmount()
            // The opening balance row appears only when there is a credit-sale payment. Without
            // one, only the outstanding balance row is added.
            if (creditSaleAmount != 0.0) {
                customerOutstanding.addAll(
                    mutableListOf(
                        Pair("Opening balance", customer.outstanding.toString())
                    )
                )
            }
            // A credit return lowers what the customer owes, and a credit sale raises it. For
            // example, outstanding 500 with credit 200 gives 300 on a return and 700 on a sale.
            // Orders add 0.0.
            val outstandingBalance = if (saleReturn != null) {
                customer.outstanding - creditSaleAmount
            } else {
                customer.outstanding + creditSaleAmount
            }
            customerOutstanding.addAll(
                mutableListOf(
                    Pair("Outstanding balance", outstandingBalance.toString())
                )
            )
        }
        return getCustomerOutStandingHeaders(customerOutstanding)
    }

    override fun getLocationName(): String {
        // The cast throws ClassCastException if the COMPANY_INFO entry is not a CompanyInfo.
        val companyDetails = buildCompanyDetails(true)[COMPANY_INFO] as CompanyInfo
        return companyDetails.name
    }

    private fun getCreditSaleAmount(): Double {
        return when {
            // Only the first payment whose type equals CREDIT_SALE counts. Further credit payments
            // are ignored.
            sale != null -> sale!!.payments.firstOrNull { it.type == CREDIT_SALE }?.amount ?: 0.0
            order != null -> 0.0
            else -> saleReturn!!.payments.firstOrNull { it.type == CREDIT_SALE }?.amount ?: 0.0
        }
    }

    private fun getCustomerOutStandingHeaders(customerOutStanding: List<Pair<String, String>>): ArrayList<PrintHeaders> {
        val customerOutStandingHeaders = arrayListOf<PrintHeaders>()
        customerOutStanding.forEach { pair ->
            customerOutStandingHeaders.add(PrintHeaders(pair, null, null))
        }
        return customerOutStandingHeaders
    }

    override fun getDoctors(): RealmList<Sale_Doctor> {
        return when {
            // Without a sale, a new empty RealmList is returned rather than null.
            sale != null -> sale!!.getDoctors()
            else -> RealmList()
        }
    }

    override fun getDoctorName(): String {
        return when {
            doctor == null -> ""
            else -> doctor!!.name
        }
    }

    override fun getTransactionPrefix(): String {
        return if (showCustomization("Transaction Prefix", true)) {
            when {
                sale != null -> sale!!.transactionPrefix ?: ""
                // Unlike sale and sale return, the order prefix is returned without a "" fallback.
                order != null -> order!!.transactionPrefix
                else -> saleReturn!!.transactionPrefix ?: ""
            }
        } else {
            ""
        }
    }

}
