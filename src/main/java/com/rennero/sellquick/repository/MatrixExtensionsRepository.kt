/*
 * Finds a MatrixExtension row in Realm that matches an item id plus ten category values and
 * returns its remote or local image URL; it also maps extension ids back to item ids. Every query
 * runs on one Realm instance opened when the repository is built. The MatrixDetail overloads read
 * the item id from the detail. The PrintMatrixDetail overloads take the item id as a separate
 * argument. Both use the same eleven-field AND match.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixExtension
import com.rennero.sellquick.printer.models.PrintMatrixDetail
import io.realm.Realm

class MatrixExtensionsRepository(appContext: AppContext) {
    companion object {
        const val ID = "id"
        const val ITEM_ID = "itemId"
    }

    /**
     * Opened once per repository from the app's Realm configuration. Realm instances are confined
     * to the thread that opened them, so these methods must run on that thread.
     */
    private val realm = Realm.getInstance(appContext.realmConfig())

    /**
     * Matches itemId and category1 through category10 with AND, and findFirst returns the first
     * match or null. A row with the right item but even one differing category does not match, so
     * the result is null.
     */
    fun findImageUrl(matrixDetail: MatrixDetail): String? {
        return realm.where(MatrixExtension::class.java)
                .equalTo(ITEM_ID, matrixDetail.itemId).and()
                .equalTo("category1", matrixDetail.category1).and()
                .equalTo("category2", matrixDetail.category2).and()
                .equalTo("category3", matrixDetail.category3).and()
                .equalTo("category4", matrixDetail.category4).and()
                .equalTo("category5", matrixDetail.category5).and()
                .equalTo("category6", matrixDetail.category6).and()
                .equalTo("category7", matrixDetail.category7).and()
                .equalTo("category8", matrixDetail.category8).and()
                .equalTo("category9", matrixDetail.category9).and()
                .equalTo("category10", matrixDetail.category10)
                .findFirst()?.imageUrl
    }

    /**
     * The match rule is the same as the MatrixDetail overload, but the item id comes from the
     * itemId argument and the ten categories from printMatrixDetail.
     */
    fun findImageUrl(printMatrixDetail: PrintMatrixDetail, itemId: Long): String? {
        return realm.where(MatrixExtension::class.java)
                .equalTo(ITEM_ID, itemId).and()
                .equalTo("category1", printMatrixDetail.category1).and()
                .equalTo("category2", printMatrixDetail.category2).and()
                .equalTo("category3", printMatrixDetail.category3).and()
                .equalTo("category4", printMatrixDetail.category4).and()
                .equalTo("category5", printMatrixDetail.category5).and()
                .equalTo("category6", printMatrixDetail.category6).and()
                .equalTo("category7", printMatrixDetail.category7).and()
                .equalTo("category8", printMatrixDetail.category8).and()
                .equalTo("category9", printMatrixDetail.category9).and()
                .equalTo("category10", printMatrixDetail.category10)
                .findFirst()?.imageUrl
    }
    /**
     * The same eleven-field match as findImageUrl(MatrixDetail), but this returns the row's
     * imageLocalUrl instead of imageUrl, or null when no row matches.
     */
    fun findImageLocalUrl(matrixDetail: MatrixDetail): String? {
        return realm.where(MatrixExtension::class.java)
            .equalTo(ITEM_ID, matrixDetail.itemId).and()
            .equalTo("category1", matrixDetail.category1).and()
            .equalTo("category2", matrixDetail.category2).and()
            .equalTo("category3", matrixDetail.category3).and()
            .equalTo("category4", matrixDetail.category4).and()
            .equalTo("category5", matrixDetail.category5).and()
            .equalTo("category6", matrixDetail.category6).and()
            .equalTo("category7", matrixDetail.category7).and()
            .equalTo("category8", matrixDetail.category8).and()
            .equalTo("category9", matrixDetail.category9).and()
            .equalTo("category10", matrixDetail.category10)
            .findFirst()?.imageLocalUrl
    }

    /**
     * Like findImageUrl(PrintMatrixDetail, Long), with the item id from the argument, but returns
     * imageLocalUrl.
     */
    fun findImageLocalUrl(printMatrixDetail: PrintMatrixDetail, itemId: Long): String? {
        return realm.where(MatrixExtension::class.java)
            .equalTo(ITEM_ID, itemId).and()
            .equalTo("category1", printMatrixDetail.category1).and()
            .equalTo("category2", printMatrixDetail.category2).and()
            .equalTo("category3", printMatrixDetail.category3).and()
            .equalTo("category4", printMatrixDetail.category4).and()
            .equalTo("category5", printMatrixDetail.category5).and()
            .equalTo("category6", printMatrixDetail.category6).and()
            .equalTo("category7", printMatrixDetail.category7).and()
            .equalTo("category8", printMatrixDetail.category8).and()
            .equalTo("category9", printMatrixDetail.category9).and()
            .equalTo("category10", printMatrixDetail.category10)
            .findFirst()?.imageLocalUrl
    }

    /**
     * Runs one id lookup per changed extension id, so the result keeps the input's order and
     * length, duplicates included. For example, [5, 9] where both rows have itemId 100 gives [100,
     * 100]. An empty input gives an empty list.
     */
    fun findItemIdsForExtensions(changedIds: List<Long>): ArrayList<Long> {
        val longs = ArrayList<Long>()
        changedIds.forEach {
            val matrixExtension: MatrixExtension? = realm.where(MatrixExtension::class.java)
                    .equalTo(ID, it).findFirst()
            // The !! throws NullPointerException when an id has no MatrixExtension row or its
            // itemId is null, and the whole call ends without a result.
            longs.add(matrixExtension?.itemId!!)
        }
        return longs
    }

}
