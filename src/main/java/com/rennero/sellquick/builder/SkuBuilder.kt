/*
 * Groups skus into batches whose selected layout field values match, so repeat rows can be dropped
 * while each group's stock stays tracked. buildDuplicateBatches hands off to
 * fetchDuplicateBatchIds, which builds a value key per sku, collects GroupedSkuHolder entries per
 * key and wraps them in a DuplicateSkuHolder. Two configuration switches change how keys are
 * built, and the grouping time is posted to analytics.
 */
package com.rennero.sellquick.builder

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LayoutField
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.utils.ClassInspector
import java.io.Serializable

class SkuBuilder {

    private val BATCH_GROUPING =  "Batch_grouping_event"

    /**
     * idsToBeRemoved holds positions in the input sku list, not sku ids, and group order follows
     * HashMap iteration, which is unspecified.
     */
    class DuplicateSkuHolder(
        idsToRemove: ArrayList<Int>,
        groupedSkus: ArrayList<ArrayList<GroupedSkuHolder>>
    ) {

        val idsToBeRemoved: ArrayList<Int> = idsToRemove

        // Each group is keyed by the id of its first sku
        val groupedSkuRelations: HashMap<Long, ArrayList<GroupedSkuHolder>> = HashMap()

        init {
            for (skuHolders in groupedSkus) {
                // Groups built by fetchDuplicateBatchIds always hold at least one entry, so
                // first() does not throw; a later group starting with the same sku id replaces an
                // earlier one.
                groupedSkuRelations[skuHolders.first().skuId] = skuHolders
            }
        }
    }

    class GroupedSkuHolder(val skuId: Long,
                           private val initialStock: Double,
                           var currentStock: Double) : Serializable {
        /**
         * Starts at 0.0 because both stocks begin equal; for example 5.0 initial and 3.0 current
         * gives 2.0.
         */
        val deductibleStock: Double
            get() = (initialStock - currentStock)
    }

    fun buildDuplicateBatches(skuDetails: List<SkuDetail>, layoutFields: List<LayoutField>, context: AppContext): DuplicateSkuHolder {
        return fetchDuplicateBatchIds(skuDetails, layoutFields, context)
    }

    private fun fetchDuplicateBatchIds(skus: List<SkuDetail>, duplicateFields: List<LayoutField>, appContext: AppContext): DuplicateSkuHolder {

        // When on, no sku counts as a duplicate and the removal list stays empty.
        val isDuplicates = appContext.configurationFactory().configForKey("DNGRBAT").switchValue()
        // When on, skuNo is left out of the key, so skus differing only in skuNo group together.
        val isAccountUpdated = appContext.configurationFactory().configForKey("AUBAT").switchValue()
        val map = HashMap<String, String>()
        val analyticsHelper : AnalyticsUtils.Companion = AnalyticsUtils
        val idsToBeRemove: ArrayList<Int> = ArrayList()
        val inspector = ClassInspector<SkuDetail>()
        val exists: MutableSet<ArrayList<Any?>> = HashSet()
        val allGroupedSkus: MutableMap<ArrayList<Any?>, ArrayList<GroupedSkuHolder>> = HashMap()
        println("before_sku_iterate")
        map["eventName"] = BATCH_GROUPING
        val startTime = System.currentTimeMillis()
        for (i in skus.indices) {
            val sku = skus[i]
            // Key made of the sku's layout field values, used to find duplicate batches
            val key: ArrayList<Any?> = ArrayList()
            for (k in duplicateFields.indices) {
                val field = duplicateFields[k]
                // Quantity never enters the key, so batches differing only in stock still match.
                if (field.field != "stockQuantity") {
                    if(isAccountUpdated && field.field == "skuNo")
                        continue
                    key.add(inspector.getValue(sku, field.field))
                }
            }
           if (isDuplicates)
            {
                // The row index keeps every sku in its own group
                key.add(i.toString())
                allGroupedSkus[key] = ArrayList()
                allGroupedSkus.getValue(key).add(GroupedSkuHolder(sku.id, sku.stockQuantity, sku.stockQuantity))
            }
            else{
                // Keys compare element by element; if rows 0 and 1 both give [M, Red], row 0 opens
                // the group, row 1 joins it and index 1 is queued for removal.
                if (!exists.add(key)) {
                    allGroupedSkus.getValue(key).add(GroupedSkuHolder(sku.id, sku.stockQuantity, sku.stockQuantity))
                    idsToBeRemove.add(i)
                } else {
                    allGroupedSkus[key] = ArrayList()
                    allGroupedSkus.getValue(key).add(GroupedSkuHolder(sku.id, sku.stockQuantity, sku.stockQuantity))
                }
            }
        }
        map.putAll(HashMap())
        val endTime = System.currentTimeMillis()
        // Elapsed grouping time in milliseconds.
        map["timeTaken"] =(endTime-startTime).toString()
        analyticsHelper.postLogIntoFirebase(map)
        return DuplicateSkuHolder(idsToBeRemove, ArrayList(allGroupedSkus.values))
    }
}
