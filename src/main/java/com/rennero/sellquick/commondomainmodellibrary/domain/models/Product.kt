package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class Product : RealmObject() {
    @PrimaryKey var id: Long = 0L
    @Index var name: String? = null
    var aliasName: String? = null
    @Index var eanCode: String? = null
    var productType: String? = null
    @Index var status: String? = null
    var syncTS: Long = 0L
    @Index var categoryId: Long = 0L
    var brandName: String? = null
    var brandId: Int = 0
    var verticalType: Int = 0
    var imageUrl: String? = null
    var expiryFormat: String? = null
    var isInclusiveTax: String? = null
    var manufacturerName: String? = null
    var taxId: Long = 0L
    var price: Double = 0.0
    var mrp: Double = 0.0
    var decimalDigit: Int = 0
    var categoryName: String? = null
    var skuDetails = RealmList<SkuDetail>()
    var eanCodeDetails = RealmList<EanCodeDetail>()
    var taxType: String? = null
    var isGstExempted: Boolean = false
    var salesAbatementPercentage: Double = 0.0
    var gstCalculationBasedOn: String? = null
    var hsnCode: String? = null
    var cost: Double = 0.0
    var minSellingPrice: Double = 0.0
    var allowRateEdit: String? = null
    var validateMinSellingPrice: Int = 0
    var discountApplicable: Boolean = false
    var itemDiscountPercentage: Double = 0.0
    var itemDiscountAmount: Double = 0.0
    var maxItemDiscountPercentage: Double = 0.0
    var serialNumberDetails = RealmList<SerialNumberDetail>()
    var allowRefund: String? = null
    var specialRate: Double = 0.0
    var costWithoutTax: Double = 0.0
    var preparationStatus: String? = null
    var ingredients = RealmList<Ingredient>()
    var conversionApplicable: Boolean = false
    var defaultConversionId: Long = 0L
    var checkExpiry: Boolean = false
    var rack: String? = null
    var shelf: String? = null
    var box: String? = null
    var drugName: String? = null
    var itemType: Int = 0
    var kindOfMedicine: String? = null
    var priceType: String? = null
    var taxSlabId: Long = 0L
    var allowUnit: String? = null
    var stock: Double = 0.0
    var allowNegativeStock: Boolean = false
    var itemTaxPreferences = RealmList<ItemTaxPreference>()
    var isWeighable: Boolean = false
    var sellBy: String? = null
    var focusOnField: String? = null
    var pack: String? = null
    var exemptedItemRemark: String? = null
    var skuId: Long = 0L
    var isInventoryTracking: Boolean = false
    var purchasePrice: Double = 0.0
    var sgstAmount: Double = 0.0
    var cgstAmount: Double = 0.0
    var igstAmount: Double = 0.0
    var sgstPercentage: Double = 0.0
    var cgstPercentage: Double = 0.0
    var igstPercentage: Double = 0.0
    var cessAmount: Double = 0.0
    var cessPercentage: Double = 0.0
    var description: String? = null
    var minSaleQty: Double = 0.0
    var imageLocalUrl: String? = null
    var parentCode: Double = 0.0
    var parentItemConversion: Double = 0.0
    var childItemConversion: Double = 0.0
    var isOfferApplied: Boolean = false
    var isConversionApplicable: Boolean = false
    var isAllowNegativeStock: Boolean = false
    var isCheckExpiry: Boolean = false
    var isDiscountApplicable: Boolean = false
}
