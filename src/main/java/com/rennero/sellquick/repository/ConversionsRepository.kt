/*
 * Looks up ConversionMapping records for products, all through one base query that requires status
 * "Active". When the "DEFCONV" configuration's lovValue equals "Load UOM Based on transaction",
 * the base query also requires allowSales to be true. Plain getters return managed Realm objects,
 * while the Copy variants detach the result with copyFromRealm for use outside Realm.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ConversionMapping
import com.rennero.sellquick.utils.RealmManager
import io.realm.Case
import io.realm.RealmConfiguration
import io.realm.RealmQuery

class ConversionsRepository(val appContext: AppContext, val realmConfiguration: RealmConfiguration) {

  private val realm = RealmManager.getRealmInstance()

  /**
   * The configuration is read each time a query is built, so a changed setting applies to the next
   * lookup.
   */
  private fun queryForConversionMappingWithActiveStatus(): RealmQuery<ConversionMapping> {
    var result:RealmQuery<ConversionMapping>
    if (appContext.configurationFactory().configForKey("DEFCONV").lovValue()
      == "Load UOM Based on transaction"
    ) {
      result = realm.where(ConversionMapping::class.java)
        .equalTo(STATUS_FIELD_NAME, ACTIVE).and().
          equalTo(ALLOW_SALES,true)

    } else {
      result = realm.where(ConversionMapping::class.java)
        .equalTo(STATUS_FIELD_NAME, ACTIVE)
    }
    return result
  }

  /**
   * Every active, and where required sales-allowed, conversion of the product, as live Realm
   * results.
   */
  fun getConversionsList(productId: Long): List<ConversionMapping> {
    return queryForConversionMappingWithActiveStatus()
      .equalTo("productId", productId)
      .findAll()
  }

  fun getConversionById(conversionId: Long, productId: Long): ConversionMapping? {
    return queryForConversionMappingWithActiveStatus()
      .equalTo("id", conversionId)
      .findFirst()
  }

  /**
   * Name and productId must both match exactly; the first hit is returned.
   */
  fun getConversionByName(conversionName: String, productId: Long): ConversionMapping? {
    return queryForConversionMappingWithActiveStatus()
      .equalTo("name", conversionName)
      .equalTo("productId", productId)
      .findFirst()
  }

  /**
   * A null lookup returns null without copying.
   */
  fun getConversionCopyById(conversionId: Long, productId: Long): ConversionMapping? {
    var conversionMapping: ConversionMapping? = null
    conversionMapping =
      getConversionById(conversionId = conversionId, productId = productId)

    return conversionMapping?.let {
      realm.copyFromRealm(it)
    }?.let { it }
  }

  fun getConversionCopyByName(conversionName: String, productId: Long): ConversionMapping? {
    val conversion = getConversionByName(conversionName, productId)
    return conversion?.let {
      realm.copyFromRealm(it)
    }?.let { it }
  }

  /**
   * The EAN code is matched case-insensitively across all products, and the first match wins.
   */
  fun findConversionByEanCode(eanCode: String): ConversionMapping? {
    return queryForConversionMappingWithActiveStatus()
      .equalTo("eanCode", eanCode, Case.INSENSITIVE)
      .findFirst()
  }

  /**
   * The product's conversion flagged isDefaultForSales, or null if there is none or it fails the
   * base query.
   */
  fun getDefaultConversion(productId: Long): ConversionMapping? {
    return queryForConversionMappingWithActiveStatus()
      .equalTo("productId", productId)
      .equalTo(IS_DEFAULT_FOR_SALES, true)
      .findFirst()
  }


  /**
   * These strings must match ConversionMapping's property names and stored status value.
   */
  companion object {
    const val STATUS_FIELD_NAME = "status"
    const val ACTIVE = "Active"
    const val ALLOW_SALES = "allowSales"
    const val IS_DEFAULT_FOR_SALES = "isDefaultForSales"
  }

}
