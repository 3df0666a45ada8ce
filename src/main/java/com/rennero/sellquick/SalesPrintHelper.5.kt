package com.rennero.sellquick

import com.rennero.sellquick.commondomainmodellibrary.domain.models.FuelDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Order
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleReturn
import com.rennero.sellquick.models.PrintDataFetcher
import com.rennero.sellquick.printer.models.PrintCustomer
import com.rennero.sellquick.printer.models.PrintMatrixDetail
import com.rennero.sellquick.printer.models.PrintProduct
import com.rennero.sellquick.printer.models.PrintProductTax
import com.rennero.sellquick.printer.models.PrintSerialDetail
import com.rennero.sellquick.printer.models.PrintTotalSaleTax
import io.realm.RealmList

// Supplies printable invoice and order numbers, and lists of customers, serials, products,
// taxes and matrix details, taken from whichever of a sale, an order or a sale return is present.
class SalesPrintHelper(
    private val appContext: AppContext,
    private val appSettings: AppSettings,
) : PrintDataFetcher {

    private var customer: PrintCustomer? = null

    /**
     * Only one source is read per call: sale first, then order, then saleReturn. With none set,
     * every getter except getFuelDetails throws on saleReturn!!.
     */
    private var sale: Sale? = null
    private var order: Order? = null
    private var saleReturn: SaleReturn? = null

    override fun getInvoiceNo(): String {
        if (sale != null) return if (appSettings.isZoho) {
            // Pads the number with zeros to invoiceSequenceDigits, e.g. prefix "INV", 5 digits and
            // invoiceNo 42 give "INV00042".
            sale!!.invoicePrefix + String.format("%0${appSettings.invoiceSequenceDigits}d", sale!!.invoiceNo)
        } else {
            sale!!.invoicePrefix + "${sale!!.invoiceNo}"
        }
        // An order prints its orderRefNo with no prefix or padding.
        order?.let { return "${it.orderRefNo}" }
        return saleReturn!!.invoiceNo
    }

    override fun getOrderNoForZakya(): String {
        // Needs a sale; unlike the other getters it does not fall back to an order or a sale
        // return. Padding works as in getInvoiceNo, using orderSequenceDigits.
        return sale!!.orderPrefix + String.format("%0${appSettings.orderSequenceDigits}d", sale!!.orderNo)
    }

    override fun getInvoiceNoWithoutPrefix(): String {
        if (sale != null) return "${sale!!.invoiceNo}"
        order?.let { return "${it.orderRefNo}" }
        return saleReturn!!.invoiceNo
    }

    override fun getCustomers(): List<PrintCustomer> {
        if (sale != null)
            return sale!!.customers.map { PrintCustomer(it, appContext) }
        order?.let { return it.customers.map { PrintCustomer(it, appContext) } }
        return saleReturn!!.customers.map { PrintCustomer(it, appContext) }
    }

    override fun getSerialDetails(): List<PrintSerialDetail> {
        if (sale != null)
            return sale!!.serialDetails.map { PrintSerialDetail(it) }
        // Orders carry no serial details here, so an empty list is returned rather than falling
        // through to saleReturn.
        order?.let { return listOf() }
        return saleReturn!!.serialDetails.map { PrintSerialDetail(it) }
    }

    override fun getProducts(): List<PrintProduct> {
        if (sale != null)
            return sale!!.products.map { PrintProduct(it) }
        order?.let { return it.products.map { PrintProduct(it) } }
        return saleReturn!!.products.map { PrintProduct(it) }
    }

    override fun getProductTaxes(): List<PrintProductTax> {
        if (sale != null)
            return sale!!.productTaxes.map { PrintProductTax(it) }
        order?.let { return it.productTaxes.map { PrintProductTax(it) } }
        return saleReturn!!.productTaxes.map { PrintProductTax(it) }
    }

    override fun getTotalSaleTaxes(): List<PrintTotalSaleTax> {
        if (sale != null)
            return sale!!.taxes.map { PrintTotalSaleTax(it) }
        order?.let { return it.taxes.map { PrintTotalSaleTax(it) } }
        return saleReturn!!.taxes.map { PrintTotalSaleTax(it) }
    }

    override fun getFuelDetails(): RealmList<FuelDetail> {
        if (sale != null)
            // Returns the sale's own list unmapped. Orders and returns get a new empty RealmList.
            return sale!!.fuelDetails
        return RealmList()
    }

    override fun getMatrixDetails(): List<PrintMatrixDetail> {
        if (sale != null)
            return sale!!.matrixDetails.map { PrintMatrixDetail(it) }
        order?.let { return it.matrixDetails.map { PrintMatrixDetail(it) } }
        return saleReturn!!.matrixDetails.map { PrintMatrixDetail(it) }
    }
}
