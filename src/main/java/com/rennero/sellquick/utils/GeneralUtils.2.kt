package com.rennero.sellquick.utils

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.R
import com.rennero.sellquick.builder.SearchPair
import com.snappydb.SnappydbException
import java.util.Date
import org.jetbrains.anko.runOnUiThread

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

fun fetchLocalNumber(num: String) :String{
    var numLocal: String = num
    val mappedNum: CharArray = charArrayOf('٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩')
    val appContext = AppContext.instance(MainApplication.getFragmentApplicationContext())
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
