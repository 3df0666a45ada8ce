package com.rennero.sellquick.utils

import android.content.Context
import android.content.res.Resources
import android.util.Base64
import android.util.Log
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LayoutField
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SerialNumberDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UniqueBarcode
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.ShoppingCartLineItem
import java.util.Collections

object GeneralUtils {
    @JvmStatic
    fun safeLong(string: String): Long {
        // Only "" maps to 0. Blank or non-numeric text throws NumberFormatException.
        if (string != "")
            return string.toLong()
        return 0
    }
    @JvmStatic
    fun safeInt(string: String): Int {
        if (string != "")
            return string.toInt()
        return 0
    }
    @JvmStatic
    fun safeDouble(string: String): Double {
        if (string != "")
            return string.toDouble()
        return 0.toDouble()
    }
    @JvmStatic
    fun getValidResultForTwoDecimalPlaceValue(twoDecimalPlacesValue: String): String{
        var result = twoDecimalPlacesValue
        val beforeDecimalPoint = twoDecimalPlacesValue.substringBefore(".")
        val afterDecimalPoint = twoDecimalPlacesValue.substringAfter(".")

        // if 2dp contains zeros
        if (afterDecimalPoint.contains("0")) {

            // if both the digits are zero then return the integer part
            if (afterDecimalPoint == "00") {
                return beforeDecimalPoint
            }
            if(afterDecimalPoint.indexOf("0") != 0) {
                result = "$beforeDecimalPoint.${afterDecimalPoint[0]}"
            }
        }
        return result
    }
    @JvmStatic
    fun getGlideUrl(appContext: AppContext, imageUrl: String): GlideUrl {
        val customHeaders = LazyHeaders.Builder()
                .addHeader("Authorization",
                        "Zoho-oauthtoken ${appContext.libraryContext().syncLibraryListener.oneAuthToken["token"]}")
                .build()
        return GlideUrl(imageUrl, customHeaders)
    }
    @JvmStatic
    fun buildHttpUrl(url: String): String {
        return if (url.startsWith("http") || url.startsWith("https"))
            url
        else
            "http:"+ url
    }
    @JvmStatic
    fun findIfStringContainsAlphabet(string: String):Boolean{
        // Only ASCII letters count.
        val regex = Regex(".*[a-zA-Z]+.*")
        return regex.matches(string)
    }

    @JvmStatic
    fun containIgnoreCase(comparingString:String, ignoreCaseBoolean:Boolean, parentString:String):Boolean{
        return parentString.contains(comparingString,ignoreCaseBoolean)
    }
    @JvmStatic
    fun convertToList(values:Collection<ShoppingCartLineItem>):List<ShoppingCartLineItem> = values.toList()
    @JvmStatic
    fun <K, V> reverseLinkedHashMapBasedOnKey(map: LinkedHashMap<K, V>): LinkedHashMap<K, V> {
        val reverseOrderedMap = LinkedHashMap<K, V>()
        val list = ArrayList(map.keys)

        var key: K
        Collections.sort(list, Collections.reverseOrder())
        val iterator: ListIterator<*> = list.listIterator()

        while (iterator.hasNext()) {
            key = iterator.next() as K
            reverseOrderedMap[key] = map[key]!!
        }
        return reverseOrderedMap
    }
    @JvmStatic
    fun emptySerialNUmberListChecker(selectedProductSku: ProductSKU):Boolean{
        // Only entries matching both the SKU's location and price count. A null list throws at the
        // cast.
        return (selectedProductSku.serialNumberDetails?.filter {
            it.locationId == selectedProductSku.locationId && it.price == selectedProductSku.price
        } as ArrayList<SerialNumberDetail>).isEmpty()
    }

    @JvmStatic
    fun String.convertToBase64String():String{
        return Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.DEFAULT)
    }
    @JvmStatic
    fun emptyUniqueBarcodeListChecker(selectedProductSku: ProductSKU):Boolean{
        // Matches price and MRP, not location.
        return (selectedProductSku.unUsedUniqueBarcodeDetails?.filter {
            it.price == selectedProductSku.price && it.mrp == selectedProductSku.mrp
        } as ArrayList<UniqueBarcode>).isEmpty()
    }
    @JvmStatic
    fun sortLayoutFieldsByPosition(layoutFieldArrayList: List<LayoutField>): List<LayoutField> {

        // The sort is stable, so fields with equal positions keep their order, and compareValues
        // puts null positions first.
        return layoutFieldArrayList.sortedWith(Comparator { first, second ->
            compareValues(first.position, second.position)
        })
    }
    @JvmStatic
    fun isHavingOneSerialItem(selectedProductSku: ProductSKU):Boolean{
        return (selectedProductSku.serialNumberDetails?.filter {
            it.locationId == selectedProductSku.locationId && it.price == selectedProductSku.price
        } as ArrayList<SerialNumberDetail>).size == 1
    }
    @JvmStatic
    fun printInLog(message: String, tag: String) {
        Log.d(":::::::" + tag, "")
        // Print the message in chunks of 1000 characters
        var i = 0
        // 2500 characters print as 0–1000, 1000–2000 and 2000–2500. A length of exactly 2000 also
        // prints a trailing empty line.
        while (i <= message.length / 1000) {
            val str: String
            if (1000 * (i + 1) > message.length) {
                str = message.substring(i * 1000, message.length)
            } else
                str = message.substring(i * 1000, 1000 * (i + 1))
            println(str)
            i++
        }
    }

    fun dpFromPx(px: Float, resources: Resources):Float {
        // At density 2.0, 100 px gives 50 dp.
        return px / resources.displayMetrics.density
    }

    fun displayDialog(title: String, content: String, context: Context) {
        val dialog = MaterialDialog.Builder(context).apply {
            title(title)
            content(content)
            positiveText(context.getString(R.string.ok))
            onPositive { dialog, _ ->
                dialog.dismiss()
            }
            cancelable(true)
            positiveColorRes(R.color.colorAccent)
        }.show()

        // The action button is only reached after show().
        dialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
    }

}
