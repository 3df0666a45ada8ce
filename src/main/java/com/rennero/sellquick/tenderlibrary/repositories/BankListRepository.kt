/*
 * In-memory holder for the bank list passed to updateBankData; findAll and findAllBankNames assert
 * the list is non-null, so the list must be set first.
 */
package com.rennero.sellquick.tenderlibrary.repositories

import com.rennero.sellquick.tenderlibrary.models.BankList

class BankListRepository {
    private var bankList: List<BankList>? = null

    fun updateBankData(banks: List<BankList>?) {
        bankList = banks
    }

    fun findAll(): List<BankList> {
        return bankList!!
    }

    fun findAllBankNames(): List<String> {
        return findAll().map { it.name }
    }
}
