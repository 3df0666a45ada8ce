/*
 * Drives OfferCalculator with offers built in code and cart lines made of OfferProduct, then
 * checks what calculate() leaves on the lines and on the OfferResult. The helpers build either an
 * item offer with one condition and one issue, or a bill offer, each numbered slNo 1 and tied to
 * its offerId. calculate() changes the OfferProduct objects it is given, so applies() and the
 * recalculation test read the outcome straight off the line they passed in. The last two tests
 * cover OfferSelectionFragment: how its adapter binds rows, and how its dialog behaves after a
 * restore.
 */
package com.rennero.sellquick.formulas.offer

import android.app.Activity
import android.widget.FrameLayout
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OfferCustomerType
import com.rennero.sellquick.formulas.offer.model.BasicOffer
import com.rennero.sellquick.formulas.offer.model.MultipleOffer
import com.rennero.sellquick.formulas.offer.model.MultipleOffersResult
import com.rennero.sellquick.formulas.offer.model.OfferCondition
import com.rennero.sellquick.formulas.offer.model.OfferHappyHour
import com.rennero.sellquick.formulas.offer.model.OfferIssue
import com.rennero.sellquick.formulas.offer.model.OfferPeriod
import com.rennero.sellquick.formulas.offer.model.OfferProduct
import com.rennero.sellquick.formulas.offer.model.OfferResult
import com.rennero.sellquick.formulas.offer.model.OfferSubCondition
import com.rennero.sellquick.formulas.offer.model.OfferSubIssue
import com.rennero.sellquick.modals.OfferSelectionFragment
import com.rennero.sellquick.mvvm.sales.SalesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Runs the offer engine the way ShoppingCartFragment.calculateOfferWithTax does: an OfferCalculator
 * over the mapped offers, then calculate() with the cart's offer products and total.
 */
@RunWith(RobolectricTestRunner::class)
class OfferCalculatorTest {

    /**
     * Each line starts undiscounted, with editedPrice and mrp equal to price; rowNo defaults to
     * the id, so products 1 and 2 sit in rows 1 and 2.
     */
    private fun product(id: Long, quantity: Double, price: Double, rowNo: Int = id.toInt()) = OfferProduct().apply {
        this.id = id
        this.rowNo = rowNo
        this.quantity = quantity
        this.price = price
        this.editedPrice = price
        this.mrp = price
    }

    /** An offer on the given condition items whose one issue applies to the given issue items. */
    private fun itemOffer(id: Long, basedOn: String, condition: String, start: Double, end: Double,
                          conditionItems: List<Long>, issueType: String, issueValue: Double, issueItems: List<Long>) = BasicOffer().apply {
        offerId = id
        offerName = "Offer $id"
        offerStatus = true
        conditions = listOf(OfferCondition().apply {
            offerId = id; slNo = 1; offerOn = "ITEM"; offerBasedOn = basedOn; offerCondition = condition
            offerStartValue = start; offerEndValue = end
        })
        // One sub-condition per condition item and one sub-issue per issue item, all under slNo 1,
        // so they belong to the single condition and issue built here.
        subConditions = conditionItems.map { item -> OfferSubCondition().apply { offerId = id; slNo = 1; itemId = item } }
        issues = listOf(OfferIssue().apply { offerId = id; slNo = 1; issueOn = "ITEM"; offerType = issueType; offerValue = issueValue })
        subIssues = issueItems.map { item -> OfferSubIssue().apply { offerId = id; slNo = 1; itemId = item } }
    }

    /**
     * A bill offer on BILL is met once the total reaches start and has no item lists; notifyAt
     * sets the amount from which a notification is raised.
     */
    private fun billOffer(id: Long, start: Double, issueType: String, value: Double, notifyAt: Double = 0.0) = BasicOffer().apply {
        offerId = id
        offerStatus = true
        isBillOffer = true
        conditions = listOf(OfferCondition().apply {
            offerId = id; slNo = 1; offerOn = "BILL"; offerCondition = "GreaterThanOrEqualTo"; offerStartValue = start; notifyAmount = notifyAt
        })
        issues = listOf(OfferIssue().apply { offerId = id; slNo = 1; issueOn = "BILL"; offerType = issueType; offerValue = value })
    }

    /**
     * toMutableList copies the lists but not the OfferProduct objects, so changes calculate()
     * makes to the lines show on the caller's objects; allOffers stays false unless a test needs
     * bill offers.
     */
    private fun calculate(offers: List<BasicOffer>, products: List<OfferProduct>, total: Double, allOffers: Boolean = false,
                          customer: CustomerViewModel? = null): OfferResult =
        OfferCalculator(offers.toMutableList()).calculate(products.toMutableList(), allOffers, total,
            mutableListOf(), mutableListOf(), arrayListOf(), customer)

    /** Whether the offer lands on a single cart line; an offer that is not active leaves the line as it was. */
    private fun applies(offer: BasicOffer, line: OfferProduct, customer: CustomerViewModel? = null): Boolean {
        // The total passed is the line's quantity × editedPrice, e.g. 3 × 50 = 150. The result is
        // dropped, and the flag is read off the line itself.
        calculate(listOf(offer), listOf(line), line.quantity * line.editedPrice, customer = customer)
        return line.isOfferApplied
    }

    /**
     * Taken from the clock at run time, so periods and happy hours stay relative to the moment the
     * test runs.
     */
    private fun dateTime(field: Int, amount: Int, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Calendar.getInstance().apply { add(field, amount) }.time)

    @Test
    fun cartLineTakesTheItemOfferDiscount() {
        // Quantity 2 meets GreaterThanOrEqualTo 2, so item 7 takes the 10% and records offer 1
        // with its issue type.
        val offer = itemOffer(1, "QUANTITY", "GreaterThanOrEqualTo", 2.0, 0.0, listOf(7), "DiscountPercentage", 10.0, listOf(7))
        val line = calculate(listOf(offer), listOf(product(7, 2.0, 50.0)), 100.0).productList.single()
        assertTrue(line.isOfferApplied)
        assertEquals(10.0, line.itemDiscountPercentage, 0.0)
        assertEquals(1L, line.offerCode)
        assertEquals("DiscountPercentage", line.offerAppliedType)
    }

    @Test
    fun discountAmountIsPerUnit() {
        // 3 × 40 = 120 reaches the 100 amount; the 5 discount applies per unit, so 5 × 3 = 15.
        val offer = itemOffer(1, "AMOUNT", "GreaterThanOrEqualTo", 100.0, 0.0, listOf(7), "DiscountAmount", 5.0, listOf(7))
        val line = calculate(listOf(offer), listOf(product(7, 3.0, 40.0)), 120.0).productList.single()
        assertEquals(15.0, line.itemDiscountAmount, 0.0)
        assertEquals("Amount", line.discountMode)
    }

    @Test
    fun freeItemSplitsTheRowAndPricesTheFreeUnitsAtZero() {
        // Two of item 1 earn one free unit of item 2. Its row of 3 splits into 2 paid at 40 and 1
        // free at 0, the free part taking row 3 after rows 1 and 2. The condition item 1 itself
        // stays unmarked.
        val offer = itemOffer(2, "QUANTITY", "GreaterThanOrEqualTo", 2.0, 0.0, listOf(1), "Free", 1.0, listOf(2))
        val lines = calculate(listOf(offer), listOf(product(1, 2.0, 100.0), product(2, 3.0, 40.0)), 320.0).productList
        assertEquals(3, lines.size)
        val paid = lines.single { it.id == 2L && !it.isOfferApplied }
        val free = lines.single { it.id == 2L && it.isOfferApplied }
        assertEquals(2.0, paid.quantity, 0.0)
        assertEquals(40.0, paid.editedPrice, 0.0)
        assertEquals(1.0, free.quantity, 0.0)
        assertEquals(0.0, free.editedPrice, 0.0)
        assertEquals(3, free.rowNo)
        assertFalse(lines.single { it.id == 1L }.isOfferApplied)
    }

    @Test
    fun specialRateReplacesThePrice() {
        // One distinct item equals the count of 1; the price drops to 35, while offerAppliedPrice
        // keeps the 50 the line had.
        val offer = itemOffer(3, "COUNT", "EqualTo", 1.0, 0.0, listOf(5), "SpecialRate", 35.0, listOf(5))
        val line = calculate(listOf(offer), listOf(product(5, 1.0, 50.0)), 50.0).productList.single()
        assertEquals(35.0, line.editedPrice, 0.0)
        assertEquals(50.0, line.offerAppliedPrice, 0.0)
    }

    @Test
    fun billOfferGivesItsDiscountOnlyFromItsStartAmount() {
        // 600 reaches the 500 start and gets 50 off under offer 4; 400 falls short and leaves both
        // the discount and the offer code at 0.
        val offer = billOffer(4, 500.0, "BillDiscountAmount", 50.0)
        val reached = calculate(listOf(offer), listOf(product(1, 6.0, 100.0)), 600.0, allOffers = true)
        assertEquals(50.0, reached.billDiscountAmount, 0.0)
        assertEquals("Amount", reached.discountMode)
        assertEquals(4L, reached.offerCode)

        val below = calculate(listOf(offer), listOf(product(1, 4.0, 100.0)), 400.0, allOffers = true)
        assertEquals(0.0, below.billDiscountAmount, 0.0)
        assertEquals(0L, below.offerCode)
    }

    @Test
    fun billOffersWaitForTheBillWiseCall() {
        // The same 600 bill gets nothing with allOffers false. With it true, billDiscountAmount
        // carries the 5 itself, not the 30 it comes to, and discountMode marks it as a percentage.
        val offer = billOffer(4, 500.0, "BillDiscountPercentage", 5.0)
        assertEquals(0.0, calculate(listOf(offer), listOf(product(1, 6.0, 100.0)), 600.0, allOffers = false).billDiscountAmount, 0.0)
        val billWise = calculate(listOf(offer), listOf(product(1, 6.0, 100.0)), 600.0, allOffers = true)
        assertEquals(5.0, billWise.billDiscountAmount, 0.0)
        assertEquals("Percentage", billWise.discountMode)
    }

    @Test
    fun billNearItsOfferAmountIsNotified() {
        // 460 lies between the 450 notify amount and the 500 start, so the offer is announced but
        // not given; 400 is below 450 and raises nothing.
        val offer = billOffer(4, 500.0, "BillDiscountAmount", 50.0, notifyAt = 450.0)
        val notified = calculate(listOf(offer), listOf(product(1, 46.0, 10.0)), 460.0, allOffers = true).notificationOffers
        assertEquals(listOf("NotifyWhenAmountReach"), notified.map { it.notificationOfferType })
        assertTrue(calculate(listOf(offer), listOf(product(1, 40.0, 10.0)), 400.0, allOffers = true).notificationOffers.isEmpty())
    }

    @Test
    fun offerOutsideItsPeriodIsDropped() {
        val pattern = "yyyy-MM-dd HH:mm:ss"
        // This period ended yesterday, so the constructor already leaves it out of currentOffer; a
        // period from yesterday to tomorrow does apply.
        val expired = itemOffer(5, "QUANTITY", "GreaterThanOrEqualTo", 1.0, 0.0, listOf(7), "DiscountPercentage", 10.0, listOf(7)).apply {
            periodIsActive = true
            period = listOf(OfferPeriod().apply {
                fromDate = dateTime(Calendar.DAY_OF_MONTH, -30, pattern); toDate = dateTime(Calendar.DAY_OF_MONTH, -1, pattern)
            })
        }
        assertTrue(OfferCalculator(mutableListOf(expired)).currentOffer.isEmpty())
        assertFalse(applies(expired, product(7, 1.0, 50.0)))

        val running = itemOffer(6, "QUANTITY", "GreaterThanOrEqualTo", 1.0, 0.0, listOf(7), "DiscountPercentage", 10.0, listOf(7)).apply {
            periodIsActive = true
            period = listOf(OfferPeriod().apply {
                fromDate = dateTime(Calendar.DAY_OF_MONTH, -1, pattern); toDate = dateTime(Calendar.DAY_OF_MONTH, 1, pattern)
            })
        }
        assertTrue(applies(running, product(7, 1.0, 50.0)))
    }

    @Test
    fun offerOutsideItsHappyHourIsDropped() {
        // A happy hour from two to three hours ahead does not cover the current time, so the offer
        // is not applied.
        val later = itemOffer(7, "QUANTITY", "GreaterThanOrEqualTo", 1.0, 0.0, listOf(7), "DiscountPercentage", 10.0, listOf(7)).apply {
            happyHoursIsActive = true
            happyHours = listOf(OfferHappyHour().apply {
                fromTime = dateTime(Calendar.HOUR_OF_DAY, 2, "HH:mm"); toTime = dateTime(Calendar.HOUR_OF_DAY, 3, "HH:mm")
            })
        }
        assertFalse(applies(later, product(7, 1.0, 50.0)))
    }

    @Test
    fun customerTypeOfferSkipsOtherCustomers() {
        // The offer is limited to customer type 2: a customer with cat 2 gets it, cat 3 does not,
        // and with no customer it is not applied either.
        val offer = itemOffer(8, "QUANTITY", "GreaterThanOrEqualTo", 1.0, 0.0, listOf(7), "DiscountPercentage", 10.0, listOf(7)).apply {
            isOfferOnCustomer = true
            customerTypes = listOf(OfferCustomerType().apply { customerTypeCode = 2 })
        }
        val wholesale = CustomerViewModel().apply { cat = 2 }
        val retail = CustomerViewModel().apply { cat = 3 }
        assertTrue(applies(offer, product(7, 1.0, 50.0), wholesale))
        assertFalse(applies(offer, product(7, 1.0, 50.0), retail))
        assertFalse(applies(offer, product(7, 1.0, 50.0)))
    }

    @Test
    fun amountRangeHoldsOnlyInsideTheRange() {
        // The range runs from 100 to 200 of amount: 3 × 50 = 150 is inside and applies, while 250
        // above and 50 below do not.
        val offer = itemOffer(9, "AMOUNT", "Range", 100.0, 200.0, listOf(7), "DiscountPercentage", 10.0, listOf(7))
        assertTrue(applies(offer, product(7, 3.0, 50.0)))
        assertFalse(applies(offer, product(7, 5.0, 50.0)))
        assertFalse(applies(offer, product(7, 1.0, 50.0)))
    }

    @Test
    fun countConditionCountsDistinctItems() {
        // Two distinct condition items, once each, give a count of 2; one item five times counts
        // as 1, so quantity does not raise the count.
        val offer = itemOffer(10, "COUNT", "GreaterThanOrEqualTo", 2.0, 0.0, listOf(1, 2, 3), "DiscountPercentage", 10.0, listOf(1))
        val twoItems = calculate(listOf(offer), listOf(product(1, 1.0, 20.0), product(2, 1.0, 20.0)), 40.0).productList
        assertTrue(twoItems.single { it.id == 1L }.isOfferApplied)
        val oneItemTwice = calculate(listOf(offer), listOf(product(1, 5.0, 20.0)), 100.0).productList
        assertFalse(oneItemTwice.single().isOfferApplied)
    }

    @Test
    fun recalculationUndoesAnOfferTheCartNoLongerMeets() {
        // The same calculator and line run twice. First, 2 × 50 = 100 meets the amount and sets
        // the price to 30. Then at quantity 1 the total of 30 misses it, and the second run puts
        // the price back to 50 and clears the flag.
        val offer = itemOffer(11, "AMOUNT", "GreaterThanOrEqualTo", 100.0, 0.0, listOf(7), "SpecialRate", 30.0, listOf(7))
        val calculator = OfferCalculator(mutableListOf(offer))
        val line = product(7, 2.0, 50.0)
        calculator.calculate(mutableListOf(line), false, 100.0, mutableListOf(), mutableListOf(), arrayListOf(), null)
        assertEquals(30.0, line.editedPrice, 0.0)
        line.quantity = 1.0
        calculator.calculate(mutableListOf(line), false, 30.0, mutableListOf(), mutableListOf(), arrayListOf(), null)
        assertEquals(50.0, line.editedPrice, 0.0)
        assertFalse(line.isOfferApplied)
    }

    @Test
    fun quantityOfferWaitsForItsStartQuantity() {
        val offer = itemOffer(12, "QUANTITY", "GreaterThanOrEqualTo", 3.0, 0.0, listOf(7), "DiscountPercentage", 10.0, listOf(7))
        assertFalse(applies(offer, product(7, 1.0, 50.0)))
        assertTrue(applies(offer, product(7, 3.0, 50.0)))
    }

    /** The dialog that lets the cashier pick among a product's offers (OfferSelectionFragment). */
    @Test
    fun offerChoiceStaysWithItsOfferWhenTheRowIsReused() {
        // Only the first result is set to false. Binding one recycled holder to row 0 and then row
        // 1 must leave row 0's flag alone, while results[1], left at its default, is expected to
        // be true.
        val results = listOf(MultipleOffersResult().apply { dontApply = false }, MultipleOffersResult())
        val adapter = OfferSelectionFragment().OfferSelectionAdapter(results)
        val row = adapter.onCreateViewHolder(FrameLayout(Robolectric.buildActivity(Activity::class.java).get()), 0)
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        assertFalse(results[0].dontApply)
        assertTrue(results[1].dontApply)
    }

    @Test
    fun offerDialogRestoredAfterTheProcessWasKilledCloses() {
        // AppContext gets a SalesActivity as its activity context and builds its UI components
        // controller before the dialog is shown.
        val appContext = AppContext.instance(RuntimeEnvironment.getApplication())
        appContext.updateActivityContext(Robolectric.buildActivity(SalesActivity::class.java).get())
        appContext.uiComponentsController()
        val host = Robolectric.buildActivity(Activity::class.java).setup()
        OfferSelectionFragment.instance(MultipleOffer(), false, false).show(host.get().fragmentManager, "offerSelection")
        host.get().fragmentManager.executePendingTransactions()
        // a killed process loses the dialog's static arguments
        OfferSelectionFragment::class.java.getDeclaredField("bundle").apply { isAccessible = true }.set(null, null)
        // recreate() destroys and rebuilds the host, and the fragment manager restores the dialog
        // from saved state without the static bundle; the restored dialog must end up no longer
        // added.
        host.recreate()
        host.get().fragmentManager.executePendingTransactions()
        assertFalse(host.get().fragmentManager.findFragmentByTag("offerSelection").isAdded)
    }
}
