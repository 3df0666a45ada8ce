/*
 * Stores one barcode entry as a Realm object, tied to an item only through the numeric itemId,
 * with price, conversionPrice and syncTS. Most fields are private behind accessors, while itemId
 * and price are also public fields.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class ProductEanCode : RealmObject() {

    /**
     * A private Kotlin property gets no generated accessors, so the hand-written getId and setId
     * do not clash on the JVM. Saving a second object with the same id fails or overwrites,
     * depending on the Realm insert call used.
     */
    @PrimaryKey
    private var id: Long = 0

    @JvmField var itemId: Long = 0
    private var conversionName: String = ""
    private var conversionPrice: Double = 0.0
    private var barCode: String = ""
    @JvmField var price: Double = 0.0
    private var syncTS: Long = 0

    fun getId(): Long {
        return this.id
    }

    fun setId(id: Long) {
        this.id = id
    }

    fun getItemId(): Long {
        return this.itemId
    }

    fun setItemId(itemId: Long) {
        this.itemId = itemId
    }

    fun getConversionName(): String {
        return this.conversionName
    }

    fun setConversionName(conversionName: String) {
        this.conversionName = conversionName
    }

    fun getConversionPrice(): Double {
        return this.conversionPrice
    }

    fun setConversionPrice(conversionPrice: Double) {
        this.conversionPrice = conversionPrice
    }

    fun getBarCode(): String {
        return this.barCode
    }

    fun setBarCode(barCode: String) {
        this.barCode = barCode
    }

    fun getPrice(): Double {
        return this.price
    }

    fun setPrice(price: Double) {
        this.price = price
    }

    fun getSyncTS(): Long {
        return this.syncTS
    }

    fun setSyncTS(syncTS: Long) {
        this.syncTS = syncTS
    }
}
