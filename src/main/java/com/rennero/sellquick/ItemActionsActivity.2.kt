package com.rennero.sellquick

import android.content.Context
import android.text.SpannableStringBuilder
import android.widget.EditText

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.modals.AuthenticationFragment
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.services.LiveStockService
import com.rennero.sellquick.services.jsonMapper
import com.polyak.iconswitch.IconSwitch

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

/**
 * Empty or non-numeric text gives 0.0 instead of throwing.
 */
inline fun EditText.getPrice(): Double {
    return if (this.text.toString().isNumeric()) this.text.toString().toDouble() else 0.0
}

inline fun EditText.preFillDiscountValue(productSku: ProductSKU, itemDiscountSwitch: IconSwitch, cartMode: String) {
    val df = DecimalFormat("#.00")
    // The "is_authenticated" entry must already hold a mutable list of ids. The cast fails if it
    // is missing or of another type.
    val authenticatedActions: MutableList<String> = AuthenticationFragment.authenticationStateMap.get("is_authenticated") as MutableList<String>
    // "AIDISC" stays false only while this fills the field. It is set back to true at the end even
    // when nothing is written.
    AuthenticationFragment.authenticationStateMap.put("AIDISC",false)

    // Percentage is shown only with the switch on LEFT and a non-zero percentage. Otherwise a
    // non-zero amount is shown. When both are zero the field is left as it is.
    if (itemDiscountSwitch.checked == IconSwitch.Checked.LEFT && productSku.itemDiscountPercentage != 0.0) {
        this.setText(df.format(productSku.itemDiscountPercentage).toString())
        if (!authenticatedActions.contains(productSku.id))
            authenticatedActions.add(productSku.id)
    } else if (productSku.itemDiscountAmount != 0.0) {
        this.setText(df.format(productSku.itemDiscountAmount).toString())
        if (!authenticatedActions.contains(productSku.id))
            authenticatedActions.add(productSku.id)
    }
    AuthenticationFragment.authenticationStateMap.put("AIDISC",true)
}

inline fun EditText.incrementQuantity(decimalMode: Boolean) {
    val curQuantity:BigDecimal = getQuantity()
    // Increments only for quantities from 0 up to below 99999. In whole-number mode the value is
    // truncated first, so 2.5 becomes 3.
    if (curQuantity.compareTo(BigDecimal.valueOf(0.0)) >= 0 && curQuantity.compareTo(BigDecimal.valueOf(99999.0)) < 0) {
        // Clearing then appending leaves the cursor after the new value.
        this.setText("")
        this.append(if (decimalMode) curQuantity.add(BigDecimal.valueOf(1)).toString() else (curQuantity.toInt() + 1).toString())
    }
}

inline fun EditText.decrementQuantity(decimalMode: Boolean) {
    val curQuantity:BigDecimal = getQuantity()
    // Decrements only above 1, so a quantity of 1 stays at 1.
    if (curQuantity.compareTo(BigDecimal.valueOf(1)) > 0) {
        this.setText("")
        this.append(if (decimalMode) curQuantity.subtract((BigDecimal.valueOf(1))).toString() else (curQuantity.toInt() - 1).toString())
    }
}

inline fun EditText.getQuantity(): BigDecimal{
    val quantity:Double = if (this.text.toString().isNumeric()) this.text.toString().toDouble() else 0.0
    return BigDecimal.valueOf(quantity)
}

inline fun String.isNumeric():Boolean{
    return try{
        this.toDouble()
        true
    }catch (exception: Exception){
        false
    }
}

inline fun Throwable.handleStockNotAvailableError(appContext: AppContext, activityContext: ItemActionsActivity) {
    val ct = CustomToast(appContext.activityContext() as Context)
    val message = this.message
    // The match is case-insensitive. The message must be JSON whose error.desc is itself a JSON
    // string holding an errorInfos list.
    if (message != null && message.contains("StockNotAvailable", true)) {
        val errorMap: HashMap<*, *> = jsonMapper.jsonStringToMap(message).get("error") as HashMap<*, *>
        val errorInfoStr = errorMap["desc"] as String
        val errorInfoMap = jsonMapper.jsonStringToMap(errorInfoStr) as HashMap<String, ArrayList<HashMap<String, String>>>
        val errorInfoList = errorInfoMap["errorInfos"]
        var builder: SpannableStringBuilder = SpannableStringBuilder()
        errorInfoList?.forEach {
            // Each entry needs description, availableStock and quantity. A missing key throws
            // here.
            builder.append(LiveStockService.liveStockErrorBuilder(it["description"]!!, it["availableStock"]!!.toDouble(), it["quantity"]!!.toDouble()))
        }

        val dialog = MaterialDialog.Builder(activityContext as Context)
                .title("Stock not available")
                .content(builder)
                .contentColorRes(R.color.sellquick_black)
                .positiveText("Ok")
                .positiveColorRes(R.color.colorAccent).show()
        val button = dialog.getActionButton(DialogAction.POSITIVE)
        button.isAllCaps = false
    } else {
        ct.alertToast(this.message ?: "Cannot connect with Server for checking stock")
    }

}
