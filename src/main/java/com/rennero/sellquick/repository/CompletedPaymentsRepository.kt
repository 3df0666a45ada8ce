/*
 * Stores and updates CompletedPayment records in the Realm instance from RealmManager. Read
 * methods return detached copies made with copyFromRealm, newest transactionDateInMillis first, so
 * callers can keep them outside Realm. Each update method runs its query first and then changes
 * the managed matches inside its own transaction. Those transactions fail if one is already open
 * on the shared instance.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.commondomainmodellibrary.domain.models.CompletedPayment
import com.rennero.sellquick.utils.RealmManager
import io.realm.RealmConfiguration
import io.realm.Sort

class CompletedPaymentsRepository(realmConfiguration: RealmConfiguration) {

  private val realm = RealmManager.getRealmInstance()

  /**
   * Field-name strings must match CompletedPayment's properties. TRANSACTION_DATE is readable from
   * outside but can only be reassigned here.
   */
  companion object {
    var TRANSACTION_DATE = "transactionDateInMillis"
      private set
    private var REFERENCE_NUMBER = "referenceNumber"
    private var PAYMENT_GROUP_ID = "paymentGroupId"
  }

  /**
   * Entries whose synced flag is false, newest first, for upload.
   */
  fun findAllNotSyncedVendorPaymentLogs(): List<CompletedPayment> {
    return realm.where(CompletedPayment::class.java)
                   .equalTo("synced", false)
                   .sort(TRANSACTION_DATE, Sort.DESCENDING)
                   .findAll()
                   .let { realm.copyFromRealm(it) }
  }


  /**
   * Only entries whose responseStatus is exactly "Success" are included.
   */
  fun findAllSuccessfulVendorPaymentLogs(): List<CompletedPayment> {
    return realm.where(CompletedPayment::class.java)
                   .equalTo("responseStatus", "Success")
                   .sort(TRANSACTION_DATE, Sort.DESCENDING)
                   .findAll()
                   .let { realm.copyFromRealm(it) }
  }

  /**
   * Every record with this transactionId gets the new status. With no match, an empty transaction
   * is committed.
   */
  fun changeVendorPaymentStatus(transactionId: String, status: String) {
    var vendorPayments = realm.where(CompletedPayment::class.java)
        .equalTo("transactionId", transactionId)
        .findAll()

    realm.beginTransaction()
    vendorPayments.forEach {
      it.status = status
    }
    realm.commitTransaction()
  }

  /**
   * Returns the managed object created by copyToRealm rather than the argument, so later changes
   * to it must happen inside a transaction.
   */
  fun save(payment: CompletedPayment): CompletedPayment {
    realm.beginTransaction()
    val completedPayment = realm.copyToRealm(payment)
    realm.commitTransaction()
    return completedPayment
  }

  /**
   * Sets saleSuccessful on every payment sharing the group id.
   */
  fun updateSaleStatusForGroup(groupId: Long, saleStatus: Boolean) {
    var vendorPayments = realm.where(CompletedPayment::class.java)
                             .equalTo(PAYMENT_GROUP_ID, groupId).findAll()

    realm.beginTransaction()
    for (i in 0 until vendorPayments.size) {
      vendorPayments.get(i)?.apply {
        this.saleSuccessful = saleStatus
      }
    }
    realm.commitTransaction()
  }

  /**
   * Only the first matching reference number is marked; if none matches, the commit changes
   * nothing.
   */
  fun refundSuccessFor(referenceNumber: String) {
    var vendorPayment = realm.where(CompletedPayment::class.java)
                            .equalTo(REFERENCE_NUMBER, referenceNumber).findFirst()
    realm.beginTransaction()
    vendorPayment?.refundSuccessful = true
    realm.commitTransaction()
  }

  fun updateSyncStatus(referenceNumber: String) {
    var id = realm.where(CompletedPayment::class.java)
        .equalTo("referenceNumber", referenceNumber).findFirst()
    realm.beginTransaction()
    // The object is already managed, so setting synced inside the transaction persists it.
    // copyToRealmOrUpdate then writes the same record again.
    id?.synced = true
    id?.let { realm.copyToRealmOrUpdate(it) }
    realm.commitTransaction()
  }

  fun removeCompletedPayments(syncedEntries: List<CompletedPayment>) {
    // executeTransaction commits the block or cancels it if it throws. Matching entries are marked
    // synced rather than deleted.
    realm.executeTransaction {
      val paymentsToBeRemoved = realm.where(CompletedPayment::class.java)
          .`in`("referenceNumber", syncedEntries.map { payment -> payment.referenceNumber }
              .toTypedArray()).findAll()
      paymentsToBeRemoved.forEach {
        it.synced = true
      }
    }
  }

}
