package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class SkuDetail : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var itemId: Long = 0L
    var price: Double = 0.0
    var mrp: Double = 0.0
    var skuNo: String? = null
    @Index var barCode: String? = null
    var supplierName: String? = null
    var supplierId: Int = 0
    var cost: Double = 0.0
    var minSellingPrice: Double = 0.0
    var locationId: Long = 0L
    var locationName: String? = null
    var costWithoutTax: Double = 0.0
    var stockQuantity: Double = 0.0
    var expiresAt: String? = null
    var purchaseDate: String? = null
    var IU: Int = 0
    var syncTS: Long = 0L
    var manufacturerBatch: String? = null
    var packedDate: String? = null
    var category1: Int = 0
    var category2: Int = 0
    var category3: Int = 0
    var category4: Int = 0
    var category5: Int = 0
    var category6: Int = 0
    var category7: Int = 0
    var category8: Int = 0
    var category9: Int = 0
    var category10: Int = 0
}
