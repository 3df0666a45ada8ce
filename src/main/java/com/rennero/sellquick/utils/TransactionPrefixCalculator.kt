/*
 * Builds a transaction prefix string with the TRANSACTION_PREFIX_FORMULA script. `calculate` loads
 * the prefix fields configured for the given type and a map of replacement values: running number,
 * till code, sales type, tax type, company prefix and division. Both go to the script as gson JSON
 * strings, and the script's transactionPrefix entry is returned.
 */
package com.rennero.sellquick.utils

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TransactionPrefixFields
import com.rennero.sellquick.repository.TransactionPrefixRepository
import com.rennero.sellquick.services.gson

/**
 * Builds the script input from scratch on every call, so it keeps no state between calls besides
 * its repository.
 */
class TransactionPrefixCalculator(private val jsEvaluator: JSEvaluator, val appContext: AppContext) {

    companion object {
        const val ID = "id"
        const val TRANSACTION_PREFIX = "transactionPrefix"
        const val REPLACEMENT_VARIABLES = "replacementVariables"
        const val TRANSACTION_PREFIX_FIELDS = "transactionPrefixFields"
        const val TRANSACTION_RUNNING_NUMBER = "Transaction Running Number"
        const val TRANSACTION_SEQUENCE_CODE = "Transaction Sequence Code"
        const val TILL_CODE = "Till Code"
        const val ORDER_TYPE = "Order Type"
        const val SALES_TYPE = "Sales Type"
        const val TAX_TYPE = "Tax Type"
        const val SERIAL_NO = "Serial No"
        const val COMPANY_PREFIX = "Company Prefix"
        const val DIVISION_CODE = "Division Code"
    }

    private val transactionPrefixRepository: TransactionPrefixRepository = appContext.transactionPrefixRepository()

    fun calculate(invoiceNo: Long, salesType: String?, taxType: String?, type: String): String {
        val scriptVariables = HashMap<String, Any>()
        constructTransactionPrefixMap(scriptVariables, type)
        constructReplacementVariablesMap(scriptVariables, invoiceNo, salesType, taxType)
        val result = jsEvaluator.evaluate("TRANSACTION_PREFIX_FORMULA", scriptVariables)
        // Returns an empty string when the script result has no transactionPrefix.
        return result[TRANSACTION_PREFIX] ?: ""
    }

    private fun constructTransactionPrefixMap(map: HashMap<String, Any>, type: String) {
        // Only fields stored for this transaction type are sent; the script receives whatever list
        // the repository returns, serialized as JSON.
        val transactionPrefixFields: List<TransactionPrefixFields> = transactionPrefixRepository.findTransactionPrefixFieldsForType(type)
        map[TRANSACTION_PREFIX_FIELDS] = gson.toJson(transactionPrefixFields)
    }

    private fun constructReplacementVariablesMap(map: HashMap<String, Any>, invoiceNo: Long, salesType: String?, taxType: String?) {
        val replacementVariables = HashMap<String, Any>()
        // -1 means no running number is available yet
        replacementVariables[TRANSACTION_RUNNING_NUMBER] = if(invoiceNo != -1L) invoiceNo else ""
        // Sequence code, order type and serial number have no source here and are always sent as
        // empty strings.
        replacementVariables[TRANSACTION_SEQUENCE_CODE] = ""
        replacementVariables[TILL_CODE] = appContext.appSettings().registerName
        replacementVariables[ORDER_TYPE] = ""
        // A null sales type is sent as "RI" and a null tax type as an empty string.
        replacementVariables[SALES_TYPE] = salesType ?: "RI"
        replacementVariables[TAX_TYPE] = taxType ?: ""
        replacementVariables[SERIAL_NO] = ""
        // A missing bill prefix is sent as an empty string.
        replacementVariables[COMPANY_PREFIX] = appContext.locationRepository().getBillPrefix() ?: ""
        replacementVariables[DIVISION_CODE] = appContext.appSettings().divisionId
        // The replacement map is nested as a JSON string under its own key, alongside the prefix
        // fields.
        map[REPLACEMENT_VARIABLES] = gson.toJson(replacementVariables)
    }



}
