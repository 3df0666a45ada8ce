/*
 * Reads payment groups from Realm and builds maps from group name to invoice prefix. A group
 * counts as active when its status equals "active" in any case. The query methods return open
 * RealmQuery objects that callers can filter further. findAll detaches its results, while findById
 * and findByName return managed objects.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentGroup
import com.rennero.sellquick.utils.RealmManager
import com.rennero.sellquick.utils.capitalizeString

import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.kotlin.where

import java.util.HashMap

class PaymentGroupRepository {

    /**
     * Fetched from RealmManager on every access rather than held by the repository.
     */
    private val realm: Realm
        get() = RealmManager.getRealmInstance()

    fun findById(id: Int): PaymentGroup? = realm.where<PaymentGroup>().equalTo("id", id).findFirst()

    fun findAll(): List<PaymentGroup> {
        return realm.copyFromRealm(findAllQuery().findAll())
    }

    fun findAllQuery(): RealmQuery<PaymentGroup> {
        return realm.where<PaymentGroup>().equalTo("status", "active", Case.INSENSITIVE)
    }

    fun findAllIncludingInactiveQuery(): RealmQuery<PaymentGroup> {
        return realm.where<PaymentGroup>()
    }

    fun findByName(typeName: String): PaymentGroup? {
        return findAllQuery().equalTo("name", typeName).findFirst()
    }

    fun findAllInvoicePrefixes(): HashMap<String, String> {
        val invoicePrefixes = HashMap<String, String>()
        findAllQuery().findAll().map {
            // Keys are capitalized names, so groups whose names capitalize alike share one entry
            // and the later one wins.
            invoicePrefixes.put(it.name.capitalizeString(), it.getInvoicePrefix())
        }
        return invoicePrefixes
    }

    fun findAllInvoicePrefixes(appContext: AppContext): HashMap<String, String> {
        val invoicePrefixes = HashMap<String, String>()
        // When GST_BILLPK holds "2", each prefix gets the register name and a slash in front:
        // register R1 and prefix INV give R1/INV.
        val slashPrefix = if (appContext.configurationFactory().configForKey("GST_BILLPK").dataValue() == "2") "${appContext.appSettings().getRegisterName()}/" else ""

        findAllQuery().findAll().map {
            invoicePrefixes.put(it.name.capitalizeString(), slashPrefix + it.getInvoicePrefix())
        }
        return invoicePrefixes
    }

    fun findInvoicePrefix(paymentGroup: String): String? {
        // Uses the overload without register prefixes, and capitalizes the input to match the map
        // keys; an unknown group yields null.
        return findAllInvoicePrefixes()[paymentGroup.capitalizeString()]
    }
}
