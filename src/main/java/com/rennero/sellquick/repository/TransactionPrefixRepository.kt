/*
 * Returns the fields of the first TransactionPrefix that matches a type, sorted by position in
 * ascending order and copied out of Realm. It returns an empty list when no prefix has that type.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TransactionPrefix
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TransactionPrefixFields
import io.realm.Realm
import io.realm.Sort

class TransactionPrefixRepository(appContext: AppContext) {
    private val realm: Realm = Realm.getInstance(appContext.realmConfig())

    private fun findFirst(type: String): TransactionPrefix? {
        return realm.where(TransactionPrefix::class.java)
                .equalTo(TYPE, type)
                .findFirst()
    }

    fun findTransactionPrefixFieldsForType(type: String): List<TransactionPrefixFields> {
        return findFirst(type)?.let {
            // Sorting is done on the managed list before the copy, so fields at positions 3, 1 and
            // 2 come back in the order 1, 2, 3.
            realm.copyFromRealm(it.transactionPrefixFields.sort(POSITION, Sort.ASCENDING))
        } ?: ArrayList()
    }

    companion object {
        const val TYPE = "type"
        const val POSITION = "position"
    }
}
