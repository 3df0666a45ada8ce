/*
 * Keeps invoice emails in the local Realm database: callers save Email rows, read them back as
 * detached copies, and delete them by invoice number.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Email
import io.realm.Realm

class EmailInvoiceRepository(val appContext: AppContext) {
    private val realm = Realm.getInstance(appContext.realmConfig())

    fun isEmpty(): Boolean {
        return realm.where(Email::class.java).count() == 0L
    }

    /**
     * The write runs in its own transaction; insertOrUpdate overwrites a stored row with the same
     * primary key when the model declares one.
     */
    fun save(email: Email) {
        realm.beginTransaction()
        realm.insertOrUpdate(email)
        realm.commitTransaction()
    }

    /**
     * copyFromRealm returns detached objects, so the list stays readable after the matching rows
     * are deleted.
     */
    fun findAll(): List<Email>? {
        val emails= realm.where(Email::class.java).findAll()
        return realm.copyFromRealm(emails)
    }

    /**
     * Null or empty input does nothing. Otherwise all the invoice numbers go into a single
     * in-query, and every match is deleted in one transaction.
     */
    fun removeTriggeredEmails(emailInvoices: List<Email>?) {
        emailInvoices?.let {
            if (!emailInvoices.isEmpty()) {
                realm.executeTransaction {
                    val ids:Array<Int> = Array(emailInvoices.size) {emailInvoices[it].invoiceNo}
                    it.where(Email::class.java).`in`(INVOICE_NO, ids).findAll().deleteAllFromRealm()
                }
            }
        }
    }

    /**
     * The query runs outside the transaction, but its live results are deleted inside it, which
     * removes every row with that invoice number.
     */
    fun removeTriggeredEmail(emailInvoice: Email) {
        val triggeredEmail = realm.where(Email::class.java).equalTo(INVOICE_NO, emailInvoice.invoiceNo).findAll()

        realm.executeTransaction {
            triggeredEmail.deleteAllFromRealm()
        }
    }

    /**
     * This method opens no transaction, and deleteAllFromRealm needs one, so the caller must
     * already be inside a write transaction.
     */
    fun clearEmailInvoices(invoiceNumbers: List<Long>) {
        invoiceNumbers.forEach {
            val email = realm.where(Email::class.java).equalTo(INVOICE_NO, it).findAll()
            email?.deleteAllFromRealm()
        }
    }

    companion object {
        const val INVOICE_NO = "invoiceNo"
    }
}
