/*
 * Turns a SearchData form into either a Realm query over sales, returns, orders or receipts, or a
 * comma-separated filter string for a server search. The extension functions skip a value that is
 * null, empty, or the -1 that toSafeInt and toSafeLong give for blank input, so a blank field adds
 * no condition. Searches that filter by tender type first call buildTenderMap, which refills the
 * map from tender name to invoice prefix.
 */
package com.rennero.sellquick.repository

import android.text.Editable
import io.realm.RealmQuery
import java.util.Date
import android.content.Context
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Order
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentGroup
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Receipt
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleReturn
import com.rennero.sellquick.modals.SearchData
import com.rennero.sellquick.utils.toFormat
import io.realm.Case
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults
import io.realm.Sort

/**
 * A null field, an empty String, -1 as Long or Int, or any other type leaves the query unchanged.
 * A Date always applies. So a blank name adds nothing, while a Long of 42 adds its condition.
 */
inline fun <E> RealmQuery<E>.safeRealmQuery(field: Any?, query: (RealmQuery<E>) -> RealmQuery<E>): RealmQuery<E> {
    return when (field) {
        null -> this
        is String -> when {
            field.isEmpty() -> this
            else -> query(this)
        }
        is Long -> when {
            field == -1L -> this
            else -> query(this)
        }
        is Int -> when {
            field == -1 -> this
            else -> query(this)
        }
        is Date -> query(this)
        else -> this
    }
}

/**
 * Uses the same skip rules, plus the placeholders Select Status and Select Payment. Date has no
 * branch, so callers format dates first. Each applied term is prefixed with a comma: customerId 12
 * and invoice 105 give ,customerId==12,invoiceNo==105.
 */
inline fun String.safeApiQuery(field: Any?, query: (String) -> String): String {
    return when (field) {
        null -> this
        is String -> when {
            field.isEmpty() || field == "Select Status" || field == "Select Payment" -> this
            else -> query(this)
        }
        is Int -> when {
            field == -1 -> this
            else -> query(this)
        }
        is Long -> when {
            field == -1L -> this
            else -> query(this)
        }
        else -> this
    }
}

fun Editable.toSafeLong(): Long {
    return this.toString().toSafeLong()
}

/**
 * Blank text maps to -1, which both query helpers treat as no filter. Text that is not a number
 * throws NumberFormatException.
 */
fun String.toSafeInt(): Int {
    return when {
        this.isEmpty() -> -1
        else -> this.toInt()
    }
}

fun String.toSafeLong(): Long {
    return when {
        this.isEmpty() -> -1L
        else -> this.toLong()
    }
}

class SearchFilterRepository(appContext: AppContext, realmConfig: RealmConfiguration) {

  /**
   * Built from MainApplication.fragmentApplicationContext, and it supplies the Realm instance
   * below.
   */
  private val appContext: AppContext = AppContext.instance(MainApplication.fragmentApplicationContext as Context)
  private var paymentGroups: List<PaymentGroup>? = null
  /**
   * Maps tender name to invoice prefix. It is lateinit, so buildTenderMap must fill it before any
   * search reads it.
   */
  private lateinit var invoicePrefix: HashMap<String, String>
  private var realm: Realm = appContext.realmInstance()

  /**
   * Text that trims to empty is skipped. Tender type is upper-cased and matched against billType.
   * The invoice or order number is matched case-insensitively as a substring, so 4 finds INV42.
   * invoiceNoForSearch is filled for synced bills by fillInvoiceNoForSearch.
   */
  fun searchSales(searchData: SearchData): RealmResults<Sale> {
    buildTenderMap()

    // A null field stays null here, so that filter is dropped.
    val customerName = searchData.customerName?.trim()
    val mobileNo = searchData.contactNumber?.trim()
    val tenderType = searchData.tenderType?.trim()
    val fromDate = searchData.fromDate
    val toDate = searchData.toDate
    // Zoho searches by order number unless an invoice number search was chosen
    val (invoiceNo, fieldName) = if (searchData.searchBy == "Invoice Number" || !appContext.appSettings().isZoho) {
        Pair(searchData.invoiceNumber, "invoiceNoForSearch")
    } else {
        Pair(searchData.orderNumber, "orderNoForSearch")
    }

    return realm.where(Sale::class.java)
      .safeRealmQuery(customerName) { it.contains("customers.name", customerName, Case.INSENSITIVE) }
      .safeRealmQuery(mobileNo) { it.equalTo("customers.mobile", mobileNo) }
      .safeRealmQuery(tenderType?.uppercase()) { it.equalTo("billType", tenderType?.uppercase()) }
      .safeRealmQuery(fromDate) { it.greaterThanOrEqualTo("saleDate", fromDate) }
      .safeRealmQuery(toDate) { it.lessThanOrEqualTo("saleDate", toDate) }
      .safeRealmQuery(invoiceNo) { it.contains(fieldName, invoiceNo, Case.INSENSITIVE) }
      .sort(arrayOf("saleDate", "invoiceNo"), arrayOf(Sort.DESCENDING, Sort.DESCENDING))
      .findAll()
  }

  /**
   * Tender type goes through invoicePrefix, so a tender missing from the map gives null and adds
   * no filter. Ties on returnDate are ordered by billNo.
   */
  fun searchSalesReturn(searchData: SearchData): RealmResults<SaleReturn> {
    buildTenderMap()

    val customerName = searchData.customerName
    val mobileNo = searchData.contactNumber
    val tenderType = searchData.tenderType
    val fromDate = searchData.fromDate
    val toDate = searchData.toDate
    val invoiceNo = searchData.invoiceNumber

    return realm.where(SaleReturn::class.java)
      .safeRealmQuery(customerName) { it.contains("customers.name", customerName, Case.INSENSITIVE) }
      .safeRealmQuery(mobileNo) { it.equalTo("customers.mobile", mobileNo) }
      .safeRealmQuery(invoicePrefix[tenderType]) {
        it.equalTo("invoicePrefix", invoicePrefix[tenderType])
      }
      .safeRealmQuery(fromDate) { it.greaterThanOrEqualTo("returnDate", fromDate) }
      .safeRealmQuery(toDate) { it.lessThanOrEqualTo("returnDate", toDate) }
      .safeRealmQuery(invoiceNo) { it.contains("invoiceNo", invoiceNo, Case.INSENSITIVE) }
      .sort(arrayOf("returnDate", "billNo"), arrayOf(Sort.DESCENDING, Sort.DESCENDING))
      .findAll()

  }

  /**
   * Orders have no tender filter, so the prefix map is not built. The number is matched inside
   * orderRefNoForSearch.
   */
  fun searchOrders(searchData: SearchData): RealmResults<Order> {
    val customerName = searchData.customerName
    val mobileNo = searchData.contactNumber
    val fromDate = searchData.fromDate
    val toDate = searchData.toDate
    val invoiceNo = searchData.invoiceNumber

    return realm.where(Order::class.java)
      .safeRealmQuery(customerName) { it.contains("customers.name", customerName, Case.INSENSITIVE) }
      .safeRealmQuery(mobileNo) { it.equalTo("customers.mobile", mobileNo) }
      .safeRealmQuery(fromDate) { it.greaterThanOrEqualTo("orderDate", fromDate) }
      .safeRealmQuery(toDate) { it.lessThanOrEqualTo("orderDate", toDate) }
      .safeRealmQuery(invoiceNo) { it.contains("orderRefNoForSearch", invoiceNo, Case.INSENSITIVE) }
      .sort(arrayOf("orderDate", "orderRefNo"), arrayOf(Sort.DESCENDING, Sort.DESCENDING))
      .findAll()


  }

  /**
   * The number must equal idForSearch exactly, rather than appear inside it.
   */
  fun searchReceipts(searchData: SearchData): RealmResults<Receipt> {
    buildTenderMap()

    val customerName = searchData.customerName
    val mobileNo = searchData.contactNumber
    val tenderType = searchData.tenderType
    val fromDate = searchData.fromDate
    val toDate = searchData.toDate
    val invoiceNo = searchData.invoiceNumber

    return realm.where(Receipt::class.java)
      .safeRealmQuery(customerName) { it.contains("customers.name", customerName, Case.INSENSITIVE) }
      .safeRealmQuery(mobileNo) { it.equalTo("customers.mobile", mobileNo) }
      .safeRealmQuery(invoicePrefix[tenderType]) {
        it.equalTo("invoicePrefix", invoicePrefix[tenderType])
      }
      .safeRealmQuery(fromDate) { it.greaterThanOrEqualTo("txnDate", fromDate) }
      .safeRealmQuery(toDate) { it.lessThanOrEqualTo("txnDate", toDate) }
      .safeRealmQuery(invoiceNo) { it.equalTo("idForSearch", invoiceNo) }
      .sort(arrayOf("txnDate", "id"), arrayOf(Sort.DESCENDING, Sort.DESCENDING))
      .findAll()

  }

  /**
   * A missing date becomes an empty string and is skipped. A set date is formatted as yyyy-MM-dd
   * HH:mm:ss. Customers are filtered by customerId rather than by name.
   */
  fun searchSalesApi(searchData: SearchData): String {
    buildTenderMap()

    val customerId = searchData.customerId
    val mobileNo = searchData.contactNumber
    val tenderType = searchData.tenderType
    val fromDate = searchData.fromDate?.toFormat("yyyy-MM-dd HH:mm:ss") ?: ""
    val toDate = searchData.toDate?.toFormat("yyyy-MM-dd HH:mm:ss") ?: ""
    val invoiceNo = searchData.invoiceNumber

    return "".safeApiQuery(customerId) { "$it,customerId==$customerId" }
      .safeApiQuery(invoiceNo) { "$it,invoiceNo==$invoiceNo" }
      .safeApiQuery(mobileNo) { "$it,mobile==$mobileNo" }
      .safeApiQuery(fromDate) { "$it,saleDate>=$fromDate" }
      .safeApiQuery(toDate) { "$it,saleDate<=$toDate" }
      .safeApiQuery(invoicePrefix[tenderType]) {
        "$it,invoicePrefix==${invoicePrefix[tenderType]}"
      }
  }

  /**
   * The invoice field is sent as id, and safeApiQuery drops the Select Status placeholder.
   */
  fun searchOrdersApi(searchData: SearchData): String {
    val fromDate = searchData.fromDate?.toFormat("yyyy-MM-dd HH:mm:ss") ?: ""
    val toDate = searchData.toDate?.toFormat("yyyy-MM-dd HH:mm:ss") ?: ""
    val invoiceNo = searchData.invoiceNumber
    val orderStatus = searchData.status

    return "".safeApiQuery(invoiceNo) { "$it,id==$invoiceNo" }
      .safeApiQuery(fromDate) { "$it,orderDate>=$fromDate" }
      .safeApiQuery(toDate) { "$it,orderDate<=$toDate" }
      .safeApiQuery(orderStatus) { "$it,status==$orderStatus" }
  }

  /**
   * Reloads the map from the payment group repository on every call, so payment group changes show
   * up in the next search.
   */
  private fun buildTenderMap() {
    invoicePrefix = appContext.paymentGroupRepository().findAllInvoicePrefixes(appContext)
  }
}
