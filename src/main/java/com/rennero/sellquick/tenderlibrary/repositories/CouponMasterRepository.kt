/*
 * Holds the coupon master list and builds DynamicLineItemModel denomination entries from typed
 * values and counts. getCouponMastersNameList caches the descriptions in masterNameList, and
 * getMasterForName reads that cache by position, so the name list must be built before a position
 * from it is resolved. fillSelectedDenominationLabel renders a set of denominations as a
 * horizontal row of value and count chips inside a given layout. filterNonEmptyDenominations drops
 * any entry whose count or value is zero.
 */
package com.rennero.sellquick.tenderlibrary.repositories

import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.tenderlibrary.R
import com.rennero.sellquick.tenderlibrary.models.CouponMaster
import com.rennero.sellquick.tenderlibrary.models.DynamicLineItemModel

import java.util.ArrayList
import java.util.HashSet

class CouponMasterRepository {

    /**
     * The lookup methods below assert that this list is non-null.
     */
    var couponMasters: List<CouponMaster?>? = ArrayList()
    /**
     * Positions match the order of couponMasters at the last getCouponMastersNameList call.
     */
    var masterNameList: ArrayList<String> = ArrayList()

    fun updateCouponMasters(couponMasters: List<CouponMaster?>?) {
        this.couponMasters = couponMasters
    }

    fun getDenominationsForId(selectedCouponId: Int): ArrayList<DynamicLineItemModel> {

        // Returns the denominations of the first master with the given id; an unmatched id gives a
        // new empty list.
        for (couponMaster in couponMasters!!) {

            if (couponMaster != null && couponMaster.id == selectedCouponId) {
                return couponMaster.denominations!!
            }
        }
        return ArrayList()
    }

    fun getCouponMastersNameList(): ArrayList<String> {
        val namesList = ArrayList<String>()
        for (couponMaster in couponMasters!!) {
            // A null master or a null description throws here.
            namesList.add(couponMaster?.description!!)
        }
        masterNameList = namesList
        return namesList
    }

    fun getMasterForName(position: Int): CouponMaster {
        val name = masterNameList[position]
        // Throws NoSuchElementException when no description matches; with duplicate descriptions,
        // the first master wins.
        return couponMasters?.first { it?.description == name }!!
    }

    fun getMasterForId(id: Int): CouponMaster {
        // Throws NoSuchElementException when no master has this id.
        return couponMasters?.first { it != null && it.id == id }!!
    }


    fun getDenominationForValues(value: String, paymentId: Int, couponId: Int?): DynamicLineItemModel {
        val denomination = DynamicLineItemModel()
        // Throws NumberFormatException on non-numeric text; for example, "50" gives 50.0.
        denomination.value = java.lang.Double.parseDouble(value)
        denomination.paymentId = paymentId
        // A null couponId is stored as 0.
        denomination.couponId = couponId ?: 0
        return denomination
    }

    fun getDenominationForCount(count: String, paymentId: Int, couponId: Int?): DynamicLineItemModel {
        val denomination = DynamicLineItemModel()
        // Throws NumberFormatException unless the text is a whole number; for example, "3" gives
        // 3.
        denomination.count = Integer.parseInt(count)
        denomination.paymentId = paymentId
        denomination.couponId = couponId ?: 0
        return denomination
    }

    fun updateDenominationObject(
        denomination: DynamicLineItemModel,
        paymentId: Int,
        couponId: Int,
        count: Int
    ): DynamicLineItemModel {
        denomination.paymentId = paymentId
        denomination.couponId = couponId
        denomination.count = count
        return denomination
    }

    /**
     * Sets only count; paymentId and couponId keep the model's defaults.
     */
    fun getDenominationForCount(count: Int): DynamicLineItemModel {
        val denomination = DynamicLineItemModel()
        denomination.count = count
        return denomination
    }

    fun updateDenominationObject(denomination: DynamicLineItemModel, count: Int): DynamicLineItemModel {
        denomination.count = count
        return denomination
    }

    fun getDynamicModelForValues(meter: Double): DynamicLineItemModel {
        val denomination = DynamicLineItemModel()
        denomination.value = meter
        return denomination
    }

    fun fillSelectedDenominationLabel(
        denominationLabel: LinearLayout,
        denominations: HashSet<DynamicLineItemModel>?
    ) {

        val context = denominationLabel.context
        // Clearing first keeps repeated calls from stacking extra rows.
        denominationLabel.findViewById<LinearLayout>(R.id.denominationScrollContainer).removeAllViews()

        // A null or empty set, or one where every count is zero, shows the prompt text and leaves
        // the container empty.
        if (denominations == null || denominations.size == 0
            || denominations.none { it.count != 0 }) {
            val denominationsLabelText = denominationLabel.findViewById<TextView>(R.id.denominationsLabelText)
            denominationsLabelText.text = context.getString(R.string.enter_denominations)
            return
        }

        val denominationsLabelText: TextView = denominationLabel.findViewById(R.id.denominationsLabelText)
        denominationsLabelText.text = context.getString(R.string.entered_denominations_details)

        val denominationsLayout = denominationLabel.findViewById<LinearLayout>(R.id.denominationScrollContainer)

        val horizontalScrollView = HorizontalScrollView(context)
        val scrollLinearLayout = LinearLayout(context)

        // Adds one chip per denomination in HashSet iteration order, which is not sorted by value.
        for (item in denominations) {

            val textView = TextView(context)
            scrollLinearLayout.addView(textView)
            textView.setPadding(10, 5, 5, 5)
            textView.background = textView.resources.getDrawable(R.drawable.rounded_background_dark)
            textView.text = " Amount : ${GftCurrencyFormatter.format(item.value)} " +
                    "\n Count   : ${item.count}"
            textView.setTextColor(textView.resources.getColor(R.color.tender_black))

            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)

            params.setMargins(5, 5, 5, 5)
            textView.layoutParams = params
        }

        // HorizontalScrollView accepts a single child, so all chips sit in one LinearLayout, which
        // is horizontal by default.
        horizontalScrollView.addView(scrollLinearLayout)
        denominationsLayout.addView(horizontalScrollView)
    }

    fun filterNonEmptyDenominations(denominationSet: HashSet<DynamicLineItemModel>): HashSet<DynamicLineItemModel> {
        return HashSet(denominationSet.filter {
            // Both values must be nonzero; for example, count 3 with value 0.0 is dropped.
            it.count != 0 && it.value != 0.0
        })
    }
}
