/*
 * Seeds a Realm database with fixed sample records (a product and its SKU, a payment vendor, a
 * configuration flag with a three-column UI layout, plus payment, group and coupon helpers) and
 * writes plain text files to the external storage root. The public mock methods open Realm with
 * the given configuration and store the instance in the shared companion field `realm`. The
 * private helpers read that field but never open Realm or start a transaction, so a caller must
 * first assign it and begin a write transaction. Records are written with insertOrUpdate or
 * copyToRealmOrUpdate, which replace any stored object with the same primary key, so repeated runs
 * overwrite rather than duplicate.
 */
package com.rennero.sellquick.builder

import android.os.Environment

import com.rennero.sellquick.AppConstants
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Configuration
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CouponDenomination
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CouponMaster
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LayoutField
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentGroup
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentVendor
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UiLayout
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Unsynced_Sale

import io.realm.Case
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

/**
 * All members live in the companion object, so they are called on the class without creating an
 * instance.
 */
class Mocker {
    companion object {

        /**
         * Shared by every method below; reading it before any method assigns it throws
         * UninitializedPropertyAccessException, and each public mock method replaces it with a
         * fresh instance.
         */
        lateinit var realm: Realm

        /**
         * JvmStatic exposes this as a static main so the class can run as a plain JVM program; it
         * only prints and touches no data.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            println("Hello Kotlin")
        }

        fun mockProduct(realmConfiguration: RealmConfiguration) {
            realm = Realm.getInstance(realmConfiguration)
            // executeTransaction commits when the block returns and cancels every write in it if
            // the block throws, so a failed seed leaves the table unchanged.
            realm.executeTransaction {
                // Clearing the whole Product table first means that afterwards product id 1 is the
                // only product.
                it.delete(Product::class.java)
                val prod1 = Product()
                prod1.id = 1L
                prod1.name = "item1"

                prod1.status = "Active"
                prod1.setCategoryId(1L)
                prod1.categoryName = "brand"
                prod1.productType = "Standard"
                prod1.itemType = 0
                prod1.verticalType = 2
                prod1.eanCode = ""
                prod1.brandName = "NA"
                prod1.setBrandId(1)
                prod1.expiryFormat = "None"
                prod1.isInclusiveTax = "Y"
                // Stock 69.25 and price 10.0 equal the stock quantity and price of the SKU seeded
                // by mockSkuDetail, so the two records agree.
                prod1.stock = 69.25
                prod1.price = 10.0
                prod1.mrp = 10.0
                prod1.setTaxId(5001L)
                prod1.syncTS = 17988398L
                prod1.imageUrl = ""
                prod1.decimalDigit = 0
                prod1.drugName = ""
                prod1.cost = 10.0
                prod1.costWithoutTax = 10.0
                prod1.setAllowRateEdit("N")
                prod1.setValidateMinSellingPrice(0)
                prod1.minSellingPrice = 0.0
                prod1.gstCalculationBasedOn = "SELLING PRICE"
                prod1.hsnCode = ""
                prod1.salesAbatementPercentage = 0.0
                prod1.taxType = "GST"
                prod1.setGstExempted(false)
                prod1.preparationStatus = "Trade"
                prod1.isDiscountApplicable = true
                prod1.itemDiscountPercentage = 0.0
                prod1.itemDiscountAmount = 0.0
                prod1.maxItemDiscountPercentage = 100.0
                prod1.setSpecialRate(0.0)
                prod1.setAllowRefund("Y")
                prod1.setDefaultConversionId(0L)
                prod1.setConversionApplicable(false)
                prod1.priceType = "MSMM"
                prod1.rack = ""
                prod1.shelf = ""
                prod1.setBox("")
                prod1.kindOfMedicine = ""
                prod1.isCheckExpiry = false
                prod1.isAllowNegativeStock = false
                prod1.taxSlabId = 0L
                // Empty lists rather than nulls give the child collections a defined, empty value.
                prod1.skuDetails = RealmList()
                prod1.eanCodeDetails = RealmList()
                prod1.serialNumberDetails = RealmList()
                prod1.ingredients = RealmList()
                // insertOrUpdate writes the object without returning a managed copy, since nothing
                // here reads it back.
                it.insertOrUpdate(prod1)
            }
        }

        /**
         * Seeds one SKU whose item id 1 points at the product from mockProduct, after deleting
         * every existing SKU detail.
         */
        fun mockSkuDetail(realmConfiguration: RealmConfiguration) {
            realm = Realm.getInstance(realmConfiguration)
            realm.executeTransaction {
                it.delete(SkuDetail::class.java)
                val skuDetail1 = SkuDetail()
                skuDetail1.id = 3L
                skuDetail1.setItemId(1L)
                skuDetail1.setStockQuantity(69.25)
                skuDetail1.setPrice(10.0)
                skuDetail1.setMrp(10.0)
                skuDetail1.skuNo = "it1-1"
                skuDetail1.barCode = "00000102201"
                skuDetail1.supplierName = "NA"
                skuDetail1.setSupplierId(-1)
                skuDetail1.setCost(10.0)
                skuDetail1.setCostWithoutTax(10.0)
                skuDetail1.setMinSellingPrice(0.0)
                skuDetail1.locationId = 1L
                skuDetail1.locationName = "Main Location"
                skuDetail1.setCategory1(0)
                skuDetail1.setCategory2(0)
                skuDetail1.setCategory3(0)
                skuDetail1.setCategory4(0)
                skuDetail1.setCategory5(0)
                skuDetail1.setCategory6(0)
                skuDetail1.setCategory7(0)
                skuDetail1.setCategory8(0)
                skuDetail1.setCategory9(0)
                skuDetail1.setCategory10(0)
                skuDetail1.setExpiresAt("2025-02-01 00:00:00")
                skuDetail1.setPurchaseDate("2020-02-19 00:00:00")
                skuDetail1.setIU(1)
                it.insertOrUpdate(skuDetail1)
            }
        }

        fun mockCategory(realmConfiguration: RealmConfiguration) {
            realm = Realm.getInstance(realmConfiguration)
            // Only the first payment of type WALLET is looked at; when its vendor code is already
            // 3423 the update is skipped, so reruns do no write.
            val payment = realm.where(Payment::class.java).equalTo("type", "WALLET").findFirst()
            if (payment != null && payment.vendorCode != 3423) {
                realm.beginTransaction()
                payment.vendorCode = 3423
                payment.vendorName = "PhonePe"
                // The payment is already managed and edited inside the open transaction, so this
                // call leaves it in place.
                realm.copyToRealmOrUpdate(payment)
                realm.commitTransaction()
            }


            // A second transaction stores a vendor whose id 3423 equals the vendor code given to
            // the wallet payment above, linking the two records.
            realm.beginTransaction()

            val paymentVendor = PaymentVendor()
            paymentVendor.id = 3423
            paymentVendor.name = "Rennero Cloud Payments"
            paymentVendor.packageName = "com.rennero.cloudpayments"
            paymentVendor.configureAction = "com.rennero.cloudpayments.core.MainActivity"
            paymentVendor.intentFilterAction = "com.rennero.cloudpayments.core.IntegrationService"
            paymentVendor.status = "Active"

            realm.copyToRealmOrUpdate(paymentVendor)

            realm.commitTransaction()

        }

        fun mockConfiguration(realmConfiguration: RealmConfiguration) {
        }

        fun mockForConversion(realmConfiguration: RealmConfiguration) {
            // Writes a configuration and a layout in two separate transactions, so if the second
            // fails the first stays committed.
            realm = Realm.getInstance(realmConfiguration)

            realm.beginTransaction()

            val configuration = Configuration()
            configuration.id = 3423
            configuration.name = "Enable Conversion Mappings"
            configuration.tagId = AppConstants.Configuration.enableConversion("Sales")
            configuration.groupId = 1
            configuration.groupName = ""
            configuration.syncTS = 1
            // A CHECK-type configuration whose configValue is "1".
            configuration.type = "CHECK"
            configuration.configValue = "1"
            configuration.lov = null

            realm.copyToRealmOrUpdate(configuration)

            realm.commitTransaction()


            realm.beginTransaction()

            // The layout's widths add up to the full row: 0.4 for the name column plus 0.3 and 0.3
            // for the other two gives 1.0.
            val unitsLayout = UiLayout()
            unitsLayout.id = 10
            unitsLayout.name = "conversions"
            unitsLayout.widthRatio = 0f
            unitsLayout.heightRatio = 0f
            unitsLayout.syncTS = 0


            val nameLayoutField = LayoutField()
            nameLayoutField.id = 40
            nameLayoutField.name = "Name"
            nameLayoutField.field = "name"
            nameLayoutField.fieldType = "Text"
            nameLayoutField.widthRatio = 0.4f
            // Positions 1, 2 and 3 give the column order name, quantity, rate.
            nameLayoutField.position = 1
            nameLayoutField.groupId = 0
            nameLayoutField.columnName = null
            nameLayoutField.status = "Active"


            val unitsLayoutField = LayoutField()
            unitsLayoutField.id = 41
            unitsLayoutField.name = "Quantity"
            unitsLayoutField.field = "conversionFactor"
            unitsLayoutField.fieldType = "Number"
            unitsLayoutField.widthRatio = 0.3f
            unitsLayoutField.position = 2
            unitsLayoutField.groupId = 1
            unitsLayoutField.columnName = null
            unitsLayoutField.status = "Active"

            val rateLayoutField = LayoutField()
            rateLayoutField.id = 42
            rateLayoutField.name = "Rate"
            rateLayoutField.field = "rate"
            rateLayoutField.fieldType = "Currency"
            rateLayoutField.widthRatio = 0.3f
            rateLayoutField.position = 3
            rateLayoutField.groupId = 0
            rateLayoutField.columnName = null
            rateLayoutField.status = "Active"


            // The three fields are unmanaged until the layout is saved; copyToRealmOrUpdate copies
            // the layout together with the objects it references.
            unitsLayout.layoutFields = RealmList(nameLayoutField, unitsLayoutField, rateLayoutField)

            realm.copyToRealmOrUpdate(unitsLayout)

            realm.commitTransaction()

        }

        fun mockDataForGst(realmConfiguration: RealmConfiguration) {
            realm = Realm.getInstance(realmConfiguration)

            realm.beginTransaction()

            realm.commitTransaction()

        }

        /**
         * Adds masters 100 and 101 with a single denomination each, 5.0 and 10.0; the caller must
         * hold an open transaction on realm.
         */
        private fun mockCouponMaster() {

            var couponMaster: CouponMaster

            couponMaster = CouponMaster()
            couponMaster.id = 100
            couponMaster.status = "Active"
            couponMaster.description = "Sodexo"
            couponMaster.denominations = couponDenominations(5.0)

            realm.copyToRealmOrUpdate(couponMaster)


            couponMaster = CouponMaster()
            couponMaster.id = 101
            couponMaster.status = "Active"
            couponMaster.description = "Accor"
            couponMaster.denominations = couponDenominations(10.0)

            realm.copyToRealmOrUpdate(couponMaster)

        }

        /**
         * Builds a single denomination with id 1, so a value of 10.0 yields the description "10.0
         * rupees" from Double's string form, and returns it in a one-element list.
         */
        private fun couponDenominations(value: Double) : RealmList<CouponDenomination> {

            val denomination = CouponDenomination()
            denomination.id = 1
            denomination.description = "$value rupees"
            denomination.value = value

            // The list below holds the unmanaged object passed here, not the managed copy this
            // call returns.
            realm.copyToRealm(denomination)

            return RealmList(denomination)

        }

        /**
         * Saves a group under the given name, keeping the id of an existing group with that exact
         * name so the upsert updates it in place.
         */
        private fun mockNewGroup(groupName : String) {

            val existingGroup = realm.where(PaymentGroup::class.java).equalTo("name", groupName).findFirst()
            var id : Int

            if (existingGroup != null) {
                id = existingGroup.id
            } else {
                // A new id is one above the current maximum: ids 1 to 4 give 5, and an empty table
                // makes max return null, which falls back to 0 and gives 1.
                id = (realm.where(PaymentGroup::class.java).max("id") ?: 0).toInt() + 1
            }

            val group = PaymentGroup()
            group.name = groupName
            group.id = id
            group.status = "Active"
            group.syncTs = 900

            realm.copyToRealmOrUpdate(group)

        }

        /**
         * Same id rule as mockNewGroup, applied to payments matched by exact name; favourite and
         * POS-denomination flags default to true.
         */
        private fun mockNewPayment(name: String, type: String, isFavorite: Boolean = true, showPosDenomination: Boolean = true) {

            val existingPayment = realm.where(Payment::class.java).equalTo("name", name).findFirst()
            var id : Int

            if (existingPayment != null) {
                id = existingPayment.id
            } else {
                // With no payments stored, max is null and the new payment gets id 1.
                id = (realm.where(Payment::class.java).max("id") ?: 0).toInt() + 1
            }

            val payment = Payment()

            payment.name = name

            payment.type = type
            payment.isAllowExcess = false
            payment.setFavorite(isFavorite)
            payment.status = "Active"

            payment.id = id
            payment.ledgerCode = 898989
            payment.priority = 1
            payment.vendorCode = 0
            payment.vendorName = ""
            payment.imageUrl = ""
            payment.isShowCouponList = true

            payment.setAllowDenominations(true)
            payment.setShowPosDenominations(showPosDenomination)

            realm.copyToRealmOrUpdate(payment)

        }

        /**
         * Deletes groups whose name matches ignoring case, then every payment whose type matches
         * the same name, so "Wallet" also removes payments of type WALLET; both deletes need an
         * open transaction.
         */
        private fun removeGroup(name: String) {

            realm.where(PaymentGroup::class.java)
                    .equalTo("name", name, Case.INSENSITIVE)
                    .findAll().deleteAllFromRealm()

            realm.where(Payment::class.java)
                    .equalTo("type", name, Case.INSENSITIVE)
                    .findAll().deleteAllFromRealm()

        }

        /**
         * Deletes only the first payment with exactly this name; when none matches, the safe call
         * skips the delete.
         */
        private fun removePayment(name : String) {

            val payment = realm.where(Payment::class.java)
                    .equalTo("name", name)
                    .findFirst()

            payment?.deleteFromRealm()

        }

        /**
         * With a null configuration it reuses the realm already assigned by an earlier call, which
         * must then exist.
         */
        @JvmStatic
        private fun removeUnsyncedSales(realmConfiguration: RealmConfiguration? = null) {
            if(realmConfiguration != null) {
                realm = Realm.getInstance(realmConfiguration)
            }
            // Unsynced sales and sales are cleared in one transaction, so either both tables are
            // emptied or neither is.
            realm.beginTransaction()
            realm.where(Unsynced_Sale::class.java).findAll().deleteAllFromRealm()
            realm.where(Sale::class.java).findAll().deleteAllFromRealm()
            realm.commitTransaction()
        }

        /**
         * Returns true once the text is written and false when an IOException occurs; FileWriter
         * replaces any existing file of that name rather than appending.
         */
        fun createFileWithData(fileName: String, fileData: String): Boolean {
            try {
                val directory = File(Environment.getExternalStorageDirectory().toString())
                if (!directory.exists())
                    directory.mkdirs()
                val file = File(directory, fileName)
                // use closes the writer even when writing throws, so the file handle is released
                // before the catch runs.
                FileWriter(file).use { fstream ->
                    fstream.append(fileData)
                    fstream.flush()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }

            return true
        }

        /**
         * Differs from createFileWithData by reporting the outcome with println instead of a
         * return value.
         */
        fun write(fileName: String, data: String) {
            val root = Environment.getExternalStorageDirectory()
            val folder = File(root.absolutePath)
            if (!folder.isDirectory) {
                folder.mkdir()
            }
            try {
                // When the folder still is not a directory after mkdir, the thrown IOException is
                // caught below and only printed.
                if (!folder.isDirectory) {
                    throw IOException("Unable to create directory SellQuick_sale_logs. Maybe the SD card is mounted?")
                }
                val saleReportFile = File(folder, fileName)
                // The BufferedWriter wraps the FileWriter, and use closes both, which flushes the
                // buffered data to the file.
                BufferedWriter(FileWriter(saleReportFile)).use { writer ->
                    writer.write(data)
                    println("Report successfully saved to: " + saleReportFile.getAbsolutePath())
                }

            } catch (e: IOException) {
                println(e.message + " Unable to write to external storage.")
            }
        }



    }
}
