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
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.builder.SearchPair
import com.snappydb.SnappydbException
import java.util.Date
import org.jetbrains.anko.runOnUiThread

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

@Throws(SnappydbException::class)
fun Context?.snappyStringValue(key: String): String {
    return AppContext.instance(this).keystore().getString(key)
}

fun Context.simpleDialog(title: String, content: String) {
    MaterialDialog.Builder(this)
            .title(title)
            .content(content)
            .positiveText("Ok")
            .positiveColorRes(R.color.colorAccent)
            .show()
}

fun Context.inputDialog(title: String, content: String, preFill: String? = null, maxLength: Int, positive: DialogInputTypedListener? = null, positiveText: String) {
    MaterialDialog.Builder(this)
            .title(title)
            .content(content)
            .cancelable(false)
            .input(title, preFill,true, MaterialDialog.InputCallback { _, input ->
                val stringValue = when(input.isNullOrBlank()) { true -> ""; false -> input.toString()}
                positive?.onPositive(stringValue)
            })
            .inputRange(0, maxLength)
            .positiveText(positiveText)
            .onPositive { dialog, _ -> dialog.dismiss()}
            .negativeText(getString(R.string.cancel))
            .onNegative { dialog, _ -> dialog.dismiss() }
            .show().also {
                // The action buttons exist only after show(), so the caps setting has to be
                // applied here.
                it.getActionButton(DialogAction.POSITIVE).isAllCaps = false
                it.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
            }
}

/**
 * Null values are skipped, so the observer only ever gets non-null values.
 */
fun <T> NonNullMediatorLiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, Observer {
        if (it != null) {
            observer.invoke(it)
        }
    })
}

fun <T> LiveData<T>.nonNull(): NonNullMediatorLiveData<T> {
    val mediator = NonNullMediatorLiveData<T>()
    // Every source value is copied through, null included; observeNonNull does the filtering.
    mediator.addSource(this) {
        mediator.value = it
    }
    return mediator
}

fun ArrayList<String>.removeNullAndEmpty(): ArrayList<String> {
    // Removes only exact empty strings, not blanks, and changes this list in place.
    this.removeAll { it == "" }
    return this
}

fun ArrayList<SearchPair>.removeEmptySearchEntries(): ArrayList<SearchPair> {
    // Blank but non-empty queries are kept.
    this.removeAll { it.queryString == null || it.queryString == "" }
    return this
}

fun MaterialDialog.Builder.showInUiThread(context: Context) {
    // Posts show() to the UI thread so it can be called from a background thread.
    context.runOnUiThread { this.show() }
}

fun Date.toFormat(format: String): String {
    return GftDateTimeFormatter.formatGivenDateForPattern(this.time, format)
}

/**
 * A null date gives this fixed placeholder, whatever format was asked for.
 */
fun Date?.toFormatNullableDate( format: String): String {
    return if (this != null) GftDateTimeFormatter.formatGivenDateForPattern(this.time, format)
    else "1900-01-01 00:00:00"
}

inline fun <E, T : Collection<E>> T?.withNotNullNorEmpty(func: (T) -> Unit) {
    if (this != null && !this.isEmpty()) func(this)
}

/*Alternate like above please use
* Upper doesn't call func if collection is null nor empty*/
inline fun <E, T : Collection<E>> T?.whenNotNullNorEmpty(func: (T) -> Unit) {
    if (this != null && !this.isEmpty()) {
        func(this)
    }
}

/**
 * The timer starts at once and is returned so the caller can cancel it before onFinish runs. The
 * 1000 ms tick is never used.
 */
fun executeAfter(milliSeconds: Long, onFinish: () -> Unit): CountDownTimer {
    return object : CountDownTimer(milliSeconds, 1000) {
        override fun onFinish() {
            onFinish.invoke()
        }

        override fun onTick(millisUntilFinished: Long) {


        }
    }.apply {
        start()
    }
}

fun fetchLocalNumber(num: Int) :String{
    return fetchLocalNumber(num.toString())
}

@JvmName("fetchLocalNumberOf")
fun String.fetchLocalNumber(): String = fetchLocalNumber(this)

fun fetchLocalNumber(num: String) :String{
    var numLocal: String = num
    val mappedNum: CharArray = charArrayOf('٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩')
    val appContext = AppContext.instance(MainApplication.fragmentApplicationContext)
    val isOriginalLanguage = appContext.appSettings().getPrintLabelLanguage()
    val preLocSwitch = appContext.configurationFactory().configForKey("PRELOC").switchValue()
    // Only a print label language of exactly "Arabic (ar)" switches to Arabic-Indic digits; an
    // empty string or any other language comes back unchanged.
    if (num.isNotEmpty() && isOriginalLanguage == "Arabic (ar)") {
        var temp = StringBuilder()
        for (c in num.indices) {
            if (num[c].isDigit()) {
                // The offset from '0' indexes the mapped digit, so "12.5" becomes "١٢.٥" and the
                // non-digit '.' is copied as is.
                temp.append(mappedNum[(num[c] - '0')])
            } else {
                temp.append(num[c])
            }
        }
        // With PRELOC on, the untouched input is appended after a line break, e.g. "١٢.٥<br>12.5".
        if (preLocSwitch) {
            num.let { temp = temp.append("<br>").append(it) }
        }
        numLocal = temp.toString()
    }
    return numLocal
}

fun ViewGroup.inflate(layout: Int, attachToRoot: Boolean = true) : View {
    return LayoutInflater.from(this.context).inflate(layout,this,attachToRoot)
}

fun Boolean.getIntValue(): Int {
    return if(this) 1 else 0
}
