/*
 * Reads product information definitions and their fields from Realm, keeping only entries with
 * status "Active" ordered by position, and builds display strings for tax and offer values. One
 * Realm instance is opened at construction and shared by every query. The emptiness check is
 * cached after its first count, so later inserts or deletes do not change its answer. getValue
 * chooses its path from the appSettings.isZoho flag.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ProductInformation
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ProductInformationField
import com.rennero.sellquick.formulas.offer.model.OfferProduct
import com.rennero.sellquick.utils.ClassInspector

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import io.realm.RealmResults

class ProductInformationsRepository(
    val appContext: AppContext,
    val realmConfiguration: RealmConfiguration
) {

    val appSettings: AppSettings = appContext.appSettings()
    /**
     * Realm instances are thread-confined, so these queries must run on the thread that built this
     * repository.
     */
    val realm: Realm = Realm.getInstance(realmConfiguration)
    // Caches whether there are no product informations; computed on first use
    private var isProductInformationAvailable: Boolean? = null


    /**
     * The result is a live RealmResults returned as a List, sorted ascending by position.
     */
    fun findAll(): List<ProductInformation> {
        return realm.where(ProductInformation::class.java)
            .equalTo("status", "Active")
            .sort("position")
            .findAll()
    }

    fun isProductInformationEmpty(): Boolean {
        if (isProductInformationAvailable == null) {
            isProductInformationAvailable = realm.where(ProductInformation::class.java).count() < 1
        }

        return isProductInformationAvailable!!
    }

    fun sortProductInformationFieldBy(productInformationFields: RealmList<ProductInformationField>): RealmResults<ProductInformationField> {

        // The query runs within the given list only, so objects outside it are never returned.
        return productInformationFields
            .where()
            .equalTo("status", "Active")
            .sort("position")
            .findAll()

    }

    fun sortCollectionOfProductInformationFieldBy(productInformationFields: RealmList<ProductInformationField>): List<ProductInformationField>? {

        // When the first element's sourceObject is non-null, filtering and sorting happen in
        // memory; otherwise the caller gets null.
        return if (productInformationFields[0]?.sourceObject != null) {
            productInformationFields.filter({ it.status == ("Active") }).sortedWith(
                compareBy<ProductInformationField> {
                    it.position
                }
            )
        } else {
            null
        }
    }

    fun getValue(product: Product, productInformationField: ProductInformationField): String {
        // "none" is returned when no branch sets a value, such as a non-Zoho field other than
        // taxPercentage or a missing tax preference.
        var value = "none"
        if (!appSettings.isZoho) {
            if (productInformationField.field == "taxPercentage") {
                val tax = appContext.taxesRepository().getTaxById(product.taxId)
                value = "${tax.percentage} %"
            }
        } else {
            // Any field besides the two tax detail fields passes an empty string to
            // getItemTaxPreference.
            val taxDetails = when {
                productInformationField.field == "interTaxDetails" -> "inter"
                productInformationField.field == "intraTaxDetails" -> "intra"
                else -> ""
            }

            val itemTaxPreference =
                appContext.taxesRepository().getItemTaxPreference(product, taxDetails)
            // For example, a preference named GST with value 18 gives "GST (18%)".
            itemTaxPreference?.let { value = "${it.name} (${it.value}%)" }

        }

        return value
    }


    fun getOfferValue(
        offerProduct: OfferProduct,
        productInformationField: ProductInformationField
    ): String {

        val field = productInformationField.field
        // The field name held by productInformationField selects which value ClassInspector
        // returns for offerProduct.
        return ClassInspector<OfferProduct>().getValue(offerProduct, field)
    }

}
