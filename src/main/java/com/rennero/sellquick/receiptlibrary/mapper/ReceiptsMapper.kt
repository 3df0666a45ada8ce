package com.rennero.sellquick.receiptlibrary.mapper

import com.rennero.sellquick.receiptlibrary.models.Receipt
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * A single receipt still becomes a one-element array, with null fields written as null:
 * {"receipts":[{...}]}.
 */
class ReceiptsMapper {

    /**
     * creates a Gson object with the list of exclusions.
     * Includes the following exclusions:
     * - invoice prefix
     *
     */
    private val gsonBuilder: Gson
        get() = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
            // A new Gson is built on every access. Any field named invoicePrefix, in any case and
            // in any nested class, is dropped.
            override fun shouldSkipField(f: FieldAttributes): Boolean {
                // skip the "invoicePrefix" field, ignoring case
                return f.name.equals("invoicePrefix", ignoreCase = true)
            }

            override fun shouldSkipClass(clazz: Class<*>): Boolean {
                return false
            }

        }).serializeNulls().create()

    /**
     * it maps a receipt object to corresponding json.
     */
    fun map(receipt: Receipt) = receiptsJson(arrayListOf(receipt))

    /**
     * it maps a list of receipts into json
     *
     * @param receipts the list of receipts to be mapped to corresponding json
     * @return the json with the receipts under the "receipts" key
     */
    private fun receiptsJson(receipts: List<Receipt>) = gsonBuilder.toJson(HashMap<String, Any>().apply { this["receipts"] = ArrayList<Receipt>(receipts) })
}
