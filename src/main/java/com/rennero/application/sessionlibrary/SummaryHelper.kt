/*
 * Builds an expandable summary of coupon denominations for one payment of a session, and can also
 * fill a session with sample coupon data. buildDenominations groups the payment's denominations by
 * coupon name and passes the groups to constructLineItems. constructLineItems adds one header row
 * per coupon, followed by a container that the header's click listener fills. Header totals come
 * from getDenominationTotal. insertCouponPayment writes its sample data, including payment id 5,
 * inside a Realm transaction.
 */
package com.rennero.application.sessionlibrary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Denomination
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment_Summary
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Session

import io.realm.Realm

import java.math.BigDecimal

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.verticalLayout

class SummaryHelper {

    /**
     * paymentId selects which denominations are shown; a payment with none adds nothing to
     * rootLayout.
     */
    fun buildDenominations(inflater: LayoutInflater, rootLayout: LinearLayout, session: Session, paymentId : Int) {

        val hashMap = HashMap<String, ArrayList<Denomination>>()

        session.denominations.filter{it.paymentId == paymentId}.forEach { denomination -> 
            var list : ArrayList<Denomination> = hashMap.get(denomination.couponName ?: "") ?: ArrayList()
            list.add(denomination)
            hashMap.put(denomination.couponName ?: "",  list)
        }

        constructLineItems(inflater, rootLayout, hashMap)
    }

    fun constructLineItems(inflater: LayoutInflater,
                           rootLayout: LinearLayout,
                           groupedDenominations: HashMap<String, ArrayList<Denomination>>) {

        // Headers appear in HashMap iteration order, which need not match the order of the
        // session's denominations.
        groupedDenominations.entries.forEach {
            var couponName = it.key

            // Looking up it.key returns the same list as it.value, so the non-null assertion below
            // holds.
            val list = groupedDenominations.get(it.key)

            // Inflated with a null parent, so layout params declared on the XML root are not
            // applied.
            val couponMasterRow = inflater.inflate(R.layout.session_summary_item, null)
            val paymentName = couponMasterRow.findViewById<TextView>(R.id.payment_name)
            val paymentSales = couponMasterRow.findViewById<TextView>(R.id.payment_sales)
            paymentName.setPadding(50, 0, 0, 0)
            paymentName.text = couponName
            paymentName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_right_black_24dp, 0, 0, 0)
            val totalValueForPayment = getDenominationTotal(list!!)
            paymentSales.text = GftCurrencyFormatter.format(totalValueForPayment)

            // This container starts empty and is added to rootLayout right after its header at the
            // end of the loop; only the click listener adds rows to it.
            val layout =  AnkoContext.create(inflater.context, rootLayout, false).verticalLayout {

            }

            // The row's tag is false while expanded; the tag keyed by the row id holds the added denomination rows.
            couponMasterRow.setOnClickListener (object : View.OnClickListener{

                override fun onClick(view: View?) {

                    // A null tag means the header has never been tapped, so the first tap expands,
                    // as does a true tag left by a collapse.
                    if (couponMasterRow.tag == null || couponMasterRow.tag as Boolean){
                        paymentName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_keyboard_arrow_down_black_24dp, 0, 0, 0)
                        // Each expansion inflates fresh rows; rows from an earlier expansion stay
                        // GONE in layout and stay in the tagged list, which therefore grows with
                        // every expand.
                        list.forEach{
                            val denominationRow = inflater.inflate(R.layout.session_summary_item, null)
                            val paymentName = denominationRow.findViewById<TextView>(R.id.payment_name)
                            paymentName.setPadding(100, 0, 0, 0)
                            // The value prints through Double.toString, so a value of 100.00 shows
                            // as 100.0.
                            paymentName.text = it.value.toString()
                            val paymentSales = denominationRow.findViewById<TextView>(R.id.payment_sales)
                            paymentSales.text = it.count.toString()
                            layout.addView(denominationRow)
                            couponMasterRow.setTag(false)

                            // Copies the stored list, appends the new row and stores the copy
                            // back, so after the loop the tag holds every row added so far.
                            var rowList : ArrayList<View> = ArrayList()
                            if(couponMasterRow.getTag(couponMasterRow.id) != null) {
                                rowList.addAll(couponMasterRow.getTag(couponMasterRow.id) as ArrayList<View>)
                            }
                            rowList.add(denominationRow)


                            couponMasterRow.setTag(couponMasterRow.id, rowList)



                        }



                    } else {
                        paymentName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_right_black_24dp, 0, 0, 0)
                        couponMasterRow.setTag(true)
                        // Collapse is only reached once an expansion has stored the list, and
                        // every group has at least one entry, so the cast finds a value.
                        var tagList =  couponMasterRow.getTag(couponMasterRow.id) as ArrayList<View>
                        tagList.forEach {
                            // Rows are hidden, not removed, so they keep their place in layout.
                            it.visibility = View.GONE
                        }


                    }


                }

            })

            rootLayout.addView(couponMasterRow)
            rootLayout.addView(layout)


        }

    }

    /**
     * Each entry adds value times count; the Sodexo sample gives 100 × 10 + 200 × 5 = 2000.0.
     * BigDecimal(Double) takes each double's exact binary value, and the sum is converted back to
     * Double.
     */
    fun getDenominationTotal(denominations: ArrayList<Denomination>) : Double {
        // An empty list returns 0.0.
        var totalValue = BigDecimal(0)
        denominations.forEach {
            var denominationValue = BigDecimal(it.value).multiply(BigDecimal(it.count))
            totalValue = totalValue.add(denominationValue)
        }

        return totalValue.toDouble()
    }

    companion object {

        // Replaces the session's payment summaries and denominations with sample coupon data.
        fun insertCouponPayment(session: Session, context: Context) : Session {
            val sessionContext = SessionContext.getInstance(context!!)
            // The instance is closed in the finally block, so every path releases it.
            val realm = Realm.getInstance(sessionContext.realmConfig)
            try {
            realm.beginTransaction()
            // Clearing happens inside the transaction, so it is undone if anything throws before
            // the commit.
            session.paymentSummaries.clear()
            session.denominations.clear()

            if (session.paymentSummaries.size == 0) {

                var summary = Payment_Summary()
                summary.transactionType = "sale"
                summary.autoId = 5
                summary.id = 5
                summary.type = "Coupon"
                summary.name = "Coupon1"
                // Coupon1's 3000.00 matches the denominations with paymentId 5, which are 2000 for
                // Sodexo plus 1000 for Accor; Coupon2 (id 6) gets no denominations.
                summary.amount = 3000.00
                session.paymentSummaries.add(summary)

                val summary1 = Payment_Summary()
                summary1.transactionType = "sale"
                summary1.autoId = 6
                summary1.id = 6
                summary1.type = "Coupon"
                summary1.name = "Coupon2"
                summary1.amount = 5000.00
                session.paymentSummaries.add(summary1)

                var denomination = Denomination()
                denomination.couponName = "Sodexo"
                denomination.paymentId = 5
                denomination.value = 100.00
                denomination.count = 10
                session.denominations.add(denomination)

                denomination = Denomination()
                denomination.couponName = "Sodexo"
                denomination.paymentId = 5
                denomination.value = 200.00
                denomination.count = 5
                session.denominations.add(denomination)

                denomination = Denomination()
                denomination.couponName = "Accor"
                denomination.paymentId = 5
                denomination.value = 100.00
                denomination.count = 10
                session.denominations.add(denomination)

                realm.commitTransaction()

            }
            } finally {
                // After a successful commit no transaction is open, so this cancel runs only when
                // an exception left it open, rolling back the clears and additions.
                if (realm.isInTransaction) {
                    realm.cancelTransaction()
                }
                realm.close()
            }


            // Returns the same session instance that was passed in.
            return session
        }
    }

}
