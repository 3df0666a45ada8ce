/*
 * Reads and upserts Bank records in the Realm from RealmManager, which the getter fetches anew on
 * every access.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Bank
import com.rennero.sellquick.utils.RealmManager
import io.realm.Case

class BanksRepository {

    private val realm get() = RealmManager.getRealmInstance()

    fun findBanks(): List<Bank> {
        return realm.where(Bank::class.java).findAll()
    }

    fun findBankByName(name: String): Bank? {
        // The name comparison ignores case, and only the first match is returned.
        return realm.where(Bank::class.java).equalTo(PaymentsRepository.NAME, name, Case.INSENSITIVE).findFirst()
    }

    /**
     * Each map's id may be any value whose text parses as a Long; name, bsrCode, branch and
     * shortName must be Strings or the cast throws, and a throw inside executeTransaction rolls
     * back the whole batch.
     */
    fun saveBanks(banks: ArrayList<HashMap<String, Any>>) {
        realm.executeTransaction {
            banks.forEach { bankHashMap ->
                val bank = Bank()
                bank.id = bankHashMap["id"].toString().toLong()
                bank.name = bankHashMap["name"] as String
                bank.bsrCode = bankHashMap["bsrCode"] as String
                bank.branch = bankHashMap["branch"] as String
                bank.shortName = bankHashMap["shortName"] as String
                realm.insertOrUpdate(bank)
            }
        }
    }
}
