/*
 * Decodes a scanned barcode against the active weighable barcode profile. The barcode's length
 * chooses the weighable or countable layout, and an optional prefix field can switch to another
 * layout. itemCode or itemAlias fields then locate a weighable product, and its amount, weight and
 * rate fields are parsed. One WeighableFieldDetail is passed down the whole chain and filled in
 * along the way. Every path returns a pair of matched products and a SearchDetail. The product
 * list is empty on failure, and some failures also show an error toast and set errorToasted.
 */
package com.rennero.sellquick.repository

import android.content.Context

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.WeighableBarcodeField
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.models.WeighableFieldDetail
import com.rennero.sellquick.utils.GeneralUtils

import io.realm.RealmList

class WeighableBarcodeRepository constructor(val appContext: AppContext) {
    /**
     * The profile repository is built eagerly. The products repository is fetched from appContext
     * only on the first itemCode or alias lookup.
     */
    private val weighableBarcodeProfilesRepository = WeighableBarcodeProfilesRepository(appContext)
    private val productRepository: ProductsRepository by lazy {
        appContext.productsRepository()
    }
    private var toast = CustomToast(MainApplication.fragmentApplicationContext as Context?)

    fun findProductMatchingWeighableBarcode(searchString: String): Pair<List<Product>, SearchDetail> {
        val tempProducts = mutableListOf<Product>()
        val weighableBarcodeProfiles = weighableBarcodeProfilesRepository.queryForWeighableProfilesWithActiveStatus()
        weighableBarcodeProfiles?.let { it ->
            val sortedBarcodeFields = it.weighableBarcodeFields
            val weighableFieldDetail = WeighableFieldDetail()
            // The first matching branch wins, so when both widths are equal a barcode is read as
            // weighable. Example: with weighableWidth 13 and countableWidth 12, a 12-character
            // scan takes the countable layout.
            return when (searchString.length) {
                it.weighableWidth -> {
                    validateWeighableBarcodePrefix(sortedBarcodeFields!!, searchString, "weighable", weighableFieldDetail)
                }
                it.countableWidth -> {
                    validateWeighableBarcodePrefix(sortedBarcodeFields!!, searchString, "countable", weighableFieldDetail)
                }
                else -> {
                    // A length that fits neither layout gives no products and a search type of
                    // "barcode".
                    Pair(tempProducts,
                        SearchDetail(searchString,"barcode",true, weighableFieldDetail)
                    )
                }
            }
        }
        // Reached only when no active profile exists for this location.
        return Pair(tempProducts,
            SearchDetail(searchString,"weighable barcode",true, WeighableFieldDetail())
        )
    }

    /**
     * An active prefix field whose value equals the barcode slice, ignoring case, sends the lookup
     * to that field's own type. This can override the type chosen by length.
     */
    private fun validateWeighableBarcodePrefix(weighableFields: RealmList<WeighableBarcodeField>, searchString: String, typeFromBarcode: String, weighableFieldDetail: WeighableFieldDetail): Pair<List<Product>, SearchDetail> {
        var isPrefixPassed = true
        val tempProducts = mutableListOf<Product>()
        // isPrefixPassed ends up following the last active prefix field checked. It is true when
        // there are none, or when that last field has an empty prefixValue.
        weighableFields.forEach{
            if (checkValidField(it, "prefix")) {
                isPrefixPassed = false
               if(it.prefixValue == ""){
                   isPrefixPassed = true
                   // Acts as continue: an empty prefix places no demand on the barcode.
                   return@forEach
               }else if (it.prefixValue.equals(getSubFieldFromBarcode(it, searchString), true)){
                   //Delegate it further to find out which product does it match
                  return findProductFieldFromBarcode(weighableFields, it.type, searchString, weighableFieldDetail)
               }
            }
        }
         // The default type from the barcode length is used only when no prefix field demanded a
         // value.
         if(isPrefixPassed) { //searching with default product type
             return findProductFieldFromBarcode(weighableFields, typeFromBarcode, searchString, weighableFieldDetail)
         }
        // A non-empty prefix that did not match ends the search with no products.
        return Pair(tempProducts,
            SearchDetail(searchString,"weighable barcode",true, weighableFieldDetail)
        )
    }

    /**
     * Checks the fields of sellByType in list order. The first itemCode or itemAlias slice that
     * finds a weighable product goes on to validation. Products that are not weighable are passed
     * over.
     */
    private fun findProductFieldFromBarcode(
        weighableFields: RealmList<WeighableBarcodeField>,
        sellByType: String,
        searchString: String,
        weighableFieldDetail: WeighableFieldDetail
    ): Pair<List<Product>, SearchDetail> {
        val tempProducts = mutableListOf<Product>()
        var itemCodeOrAliasDetail: String
        weighableFields.forEach {
            if (checkValidField(it, "itemCode")) {
                // Since this is an if/else chain, a field named itemCode is never also tried as an
                // alias.
                if (it.type == sellByType) {
                    itemCodeOrAliasDetail = getSubFieldFromBarcode(it, searchString)
                    // Leading zeros are stripped first, so an all-zero code such as "0000" is
                    // skipped.
                    if (itemCodeOrAliasDetail.trimStart('0') != "" && !GeneralUtils.findIfStringContainsAlphabet(itemCodeOrAliasDetail.trimStart('0'))) {
                        // Example: slice "0001234" becomes item id 1234. Text that will not parse
                        // as a Long skips this field.
                        val itemCode = itemCodeOrAliasDetail.trimStart('0').toLongOrNull() ?: return@forEach
                        val product = productRepository.findItemById(itemCode)
                        product?.let { foundProduct ->
                            if (foundProduct.getIsWeighable()) {
                                return validateWeighableBarCode(product, weighableFields, it.type, searchString, weighableFieldDetail)
                            }
                        }
                    }
                }
            } else if (checkValidField(it, "itemAlias")) {
                if (it.type == sellByType) {
                    itemCodeOrAliasDetail = getSubFieldFromBarcode(it, searchString)
                    // Aliases keep any letters. Only leading zeros are removed before the lookup.
                    if (itemCodeOrAliasDetail.trimStart('0') != "") {
                        val alias = itemCodeOrAliasDetail.trimStart('0')
                        val product = productRepository.findItemByAlias(alias)
                        product?.let { foundProduct ->
                            if (foundProduct.getIsWeighable()) {
                                return validateWeighableBarCode(product, weighableFields, it.type, searchString, weighableFieldDetail)
                            }
                        }
                    }
                }
            }
        }
        // No field produced a weighable product.
        return Pair(tempProducts,
            SearchDetail(searchString,"weighable barcode",true, weighableFieldDetail)
        )
    }

    /**
     * Names are compared after trimming and ignoring case, but the status must be exactly
     * "Active". Position 0 is excluded because positions count from 1.
     */
    private fun checkValidField(
        it: WeighableBarcodeField,
        fieldName: String
    ) = it.name.trim().equals(fieldName, true) && it.status == "Active" && it.position != 0

    /**
     * Cuts a field out of the barcode using its 1-based position and its length. Example: position
     * 2 and length 5 on "2123450012349" give "12345". A field that runs past the end of the
     * barcode gives "".
     */
    private fun getSubFieldFromBarcode(
        weighableBarcodeField: WeighableBarcodeField,
        searchString: String
    ) = if (weighableBarcodeField.position - 1 + weighableBarcodeField.length <= searchString.length)
        searchString.substring(weighableBarcodeField.position - 1, weighableBarcodeField.position - 1 + weighableBarcodeField.length) else ""

    private fun validateWeighableBarCode(
        product: Product,
        weighableBarcodeFields: RealmList<WeighableBarcodeField>,
        typeFromBarcode: String,
        searchString: String,
        weighableFieldDetail: WeighableFieldDetail
    ): Pair<List<Product>, SearchDetail> {
        // The product found is checked against its own sellBy layout before any values are read.
        val tempProducts = mutableListOf<Product>()
        // Products sold by weight use the weighable barcode layout
        val productBarcodeType = when (product.sellBy) {
            "weights" -> "weighable"
            else -> "countable"
        }
        // If the product's layout differs from the one being read, the lookup restarts with the
        // product's layout.
        if (productBarcodeType != typeFromBarcode) {
            return findProductFieldFromBarcode(weighableBarcodeFields, productBarcodeType, searchString, weighableFieldDetail)
        }
        var amount: Double? = null
        var weight: Double? = null
        var rate: Double? = null
        var values: String
        // Only fields of the product's own layout are read. A later field with the same name
        // overwrites an earlier value. Empty, alphabetic or other non-numeric values leave the
        // result null.
        weighableBarcodeFields.forEach {
            if (it.type == productBarcodeType) {
                when {
                    checkValidField(it, "amount") -> {
                        values = getSubFieldFromBarcode(it, searchString)
                        if (!GeneralUtils.findIfStringContainsAlphabet(values) && values != "") {
                            amount = splitUsingPrecision(values, it).toDoubleOrNull()
                        }
                    }
                    checkValidField(it, "weight") -> {
                        values = getSubFieldFromBarcode(it, searchString)
                        if (!GeneralUtils.findIfStringContainsAlphabet(values) && values != "") {
                            weight = splitUsingPrecision(values, it).toDoubleOrNull()
                        }
                    }
                    checkValidField(it, "rate") -> {
                        values = getSubFieldFromBarcode(it, searchString)
                        if (!GeneralUtils.findIfStringContainsAlphabet(values) && values != "") {
                            rate = splitUsingPrecision(values, it).toDoubleOrNull()
                        }
                    }
                }
            }
        }
        weighableFieldDetail.amount = amount
        weighableFieldDetail.weight = weight
        weighableFieldDetail.rate = rate
        // When a rate is present, the product must have a SKU at that price; otherwise the scan
        // fails with a toast. This check comes before the weight check.
        rate?.let {
            if (productRepository.filterSkuForPrice(product, it).isEmpty()) {
                weighableFieldDetail.errorToasted = true
                toast.errorToast("No Stock available for product with barcode rate")
                return Pair(tempProducts,
                    SearchDetail(searchString,"weighable barcode",true, weighableFieldDetail)
                )
            }
        }
        // A weight that is missing or zero is rejected. The amount field is stored but never
        // decides the outcome.
        if (weight != null && weight != 0.toDouble()) {
            weighableFieldDetail.isWeighableBarcode = true
            return Pair(listOf(product),
                SearchDetail(searchString,"weighable barcode",true, weighableFieldDetail)
            )
        }
        weighableFieldDetail.errorToasted = true
        toast.errorToast("Invalid weight/quantity")
        return Pair(tempProducts,
            SearchDetail(searchString,"weighable barcode",true, weighableFieldDetail)
        )
    }

    /**
     * The value passed in is the field's slice, so it is exactly length characters long.
     * precisionValue gives the number of trailing digits that form the decimal part.
     */
    private fun splitUsingPrecision(
        searchString: String,
        weighableBarcodeField: WeighableBarcodeField
    ): String {
        return if (weighableBarcodeField.precisionValue == 0) {
            val startString = searchString.substring(0, weighableBarcodeField.length)
            if (startString.trimStart('0') != "") searchString.substring(
                0,
                weighableBarcodeField.length
            ).trimStart('0') else "0.0"
        } else {
            // Example: slice "01250" with length 5 and precision 3 gives "1.250", which parses to
            // 1.25.
            val lastSubString = searchString.substring(weighableBarcodeField.length - weighableBarcodeField.precisionValue, weighableBarcodeField.length)
            "${searchString.substring(0, weighableBarcodeField.length - weighableBarcodeField.precisionValue).trimStart('0')}.$lastSubString"
        }
    }
}
