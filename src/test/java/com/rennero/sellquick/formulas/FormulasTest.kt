/*
 * Checks the compiled formula classes for tax, price level, round-off and transaction prefix by
 * giving each a map of inputs and comparing the values on the object it returns. Every test goes
 * through run(), which enters a Rhino context from the factory below, invokes the formula and
 * copies the returned object's properties into a Kotlin map. gstLine() and priceLevel() hold a
 * base set of inputs, and a test overrides only the keys it varies. num() reads any returned value
 * as a JavaScript number.
 */
package com.rennero.sellquick.formulas

import org.junit.Assert.assertEquals
import org.junit.Test
import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextFactory
import org.mozilla.javascript.NativeFunction
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable

/**
 * Runs the compiled formulas the way utils.JSEvaluator does: interpreted mode, a fresh scope over
 * the sealed standard objects, and the inputs as one read-only params object.
 */
class FormulasTest {

    /**
     * Reports dynamic scope as on and leaves every other feature at Rhino's default; each Context
     * that run() works in comes from this factory.
     */
    private val factory = object : ContextFactory() {
        override fun hasFeature(cx: Context, featureIndex: Int): Boolean =
            featureIndex == Context.FEATURE_DYNAMIC_SCOPE || super.hasFeature(cx, featureIndex)
    }

    /**
     * call() enters a Context for the lambda and exits it afterwards, so each run starts from a
     * new context; the lambda's result comes back untyped and is cast to the map.
     */
    private fun run(params: Map<String, Any>, formula: (Scriptable, Context) -> NativeFunction): Map<String, Any?> =
        factory.call { cx ->
            cx.optimizationLevel = -1
            val shared = cx.initStandardObjects(null, true)
            // Names a formula defines land on this new object, built-ins are found through the
            // sealed prototype set next, and the null parent makes it the top-level scope.
            val scope = cx.newObject(shared)
            scope.prototype = shared
            scope.parentScope = null
            val paramsObject = NativeObject()
            // READONLY keeps a formula from overwriting an input; each map entry becomes one
            // property of the single argument.
            params.forEach { (key, value) -> paramsObject.defineProperty(key, value, NativeObject.READONLY) }
            // The formula object is built with the scope and called with that scope as both scope
            // and this; a result that is not a JavaScript object fails the cast.
            val result = formula(scope, cx).call(cx, scope, scope, arrayOf(paramsObject)) as NativeObject
            result.ids.associate { it as String to result.get(it, result) }
        } as Map<String, Any?>

    /**
     * Context.toNumber applies JavaScript conversion, so a missing key (null) reads as 0 and a
     * numeric string is parsed.
     */
    private fun Map<String, Any?>.num(key: String) = Context.toNumber(this[key])

    /**
     * Base GST line: 100 at 9% CGST plus 9% SGST or 18% IGST, with location and customer both in
     * state 29, not inter-state and not exempt; putAll runs last, so a pair in extra replaces the
     * default for the same key.
     */
    private fun gstLine(vararg extra: Pair<String, Any>) = hashMapOf<String, Any>(
        "amount" to 100.0, "rate" to 100.0, "taxType" to "GST", "inclusiveTax" to "N",
        "cgst" to 9.0, "sgst" to 9.0, "igst" to 18.0, "locationStateCode" to 29, "customerStateCode" to 29,
        "interState" to false, "isGstExempted" to false, "roundOffDigit" to 2, "taxRoundOffDigits" to 2,
        "cgst_alias" to "CGST", "sgst_alias" to "SGST", "igst_alias" to "IGST"
    ).apply { putAll(extra) }

    private fun tax(params: Map<String, Any>) = run(params) { scope, cx -> TaxFormula(scope, cx, 1) }

    @Test
    fun intraStateGstSplitsIntoCgstAndSgst() {
        // Same state codes: 100 × 9% gives 9 each for CGST and SGST, 18 in all, with both aliases
        // joined by a comma.
        val result = tax(gstLine())
        assertEquals(9.0, result.num("cgst"), 0.001)
        assertEquals(9.0, result.num("sgst"), 0.001)
        assertEquals(0.0, result.num("igst"), 0.001)
        assertEquals(18.0, result.num("tax"), 0.001)
        assertEquals("CGST,SGST", result["taxAliases"])
    }

    @Test
    fun otherStateCustomerSwitchesToIgst() {
        // Customer state 27 against location 29 moves the whole 18% to IGST, and only its alias is
        // reported.
        val result = tax(gstLine("customerStateCode" to 27))
        assertEquals(18.0, result.num("igst"), 0.001)
        assertEquals(0.0, result.num("cgst"), 0.001)
        assertEquals(18.0, result.num("tax"), 0.001)
        assertEquals("IGST", result["taxAliases"])
    }

    @Test
    fun interStateFlagForcesIgstWithinTheSameState() {
        val result = tax(gstLine("interState" to true))
        assertEquals(18.0, result.num("igst"), 0.001)
        assertEquals(0.0, result.num("sgst"), 0.001)
    }

    @Test
    fun inclusivePriceBacksTheTaxOut() {
        // An inclusive 118 at 18% in all backs out to 118 / 1.18 = 100 as the goods amount,
        // leaving 18 as tax.
        val result = tax(gstLine("amount" to 118.0, "rate" to 118.0, "inclusiveTax" to "Y"))
        assertEquals(100.0, result.num("cgstgoodsamount"), 0.001)
        assertEquals(18.0, result.num("tax"), 0.001)
    }

    @Test
    fun exemptedItemCarriesNoTax() {
        assertEquals(0.0, tax(gstLine("isGstExempted" to true)).num("tax"), 0.001)
    }

    @Test
    fun vatLineTakesTheVatRate() {
        val result = tax(hashMapOf("amount" to 200.0, "rate" to 200.0, "taxType" to "VAT", "inclusiveTax" to "N", "vat" to 5.0))
        assertEquals(10.0, result.num("tax"), 0.001)
        assertEquals(200.0, result.num("vatgoodsamount"), 0.001)
    }

    @Test
    fun vatBillDiscountWithTaxIsAddedToTheGoodsAmountAsReturned() {
        // With Bill_Discount_withtax set, the 10% is taken on 210, which is 200 plus its 10 VAT,
        // giving 21; the goods amount reported is 200 + 21 = 221.
        val result = tax(hashMapOf("amount" to 200.0, "rate" to 200.0, "taxType" to "VAT", "inclusiveTax" to "N", "vat" to 5.0,
            "billDiscountPercentage" to 10.0, "configDetails" to """{"Bill_Discount_withtax":1}"""))
        assertEquals(21.0, result.num("billDiscountAmount"), 0.001)
        assertEquals(221.0, result.num("vatgoodsamount"), 0.001)
    }

    @Test
    fun slabPicksTheTaxGroupsOfTheSlabHoldingTheRate() {
        val slabs = """[{"fromAmount":0,"toAmount":1000,"taxId":1},{"fromAmount":1000.01,"toAmount":100000,"taxId":2}]"""
        val taxes = """[{"id":1,"taxGroups":[{"type":"CGST","value":2.5},{"type":"SGST","value":2.5}]},
            {"id":2,"taxGroups":[{"type":"CGST","value":6},{"type":"SGST","value":6}]}]"""
        val slab = arrayOf<Pair<String, Any>>("isSlabApplicable" to true, "slabConfigurations" to "Rate",
            "slabDetails" to slabs, "taxesForSlab" to taxes)
        // Rate 500 falls in the 0–1000 slab, so tax 1 applies: 5% of 500 = 25. Rate 2000 falls in
        // the slab from 1000.01, so tax 2 applies: 12% of 2000 = 240.
        val low = tax(gstLine(*slab, "amount" to 500.0, "rate" to 500.0))
        assertEquals(25.0, low.num("tax"), 0.001)
        assertEquals(1.0, low.num("taxIdFromSlab"), 0.0)
        val high = tax(gstLine(*slab, "amount" to 2000.0, "rate" to 2000.0))
        assertEquals(240.0, high.num("tax"), 0.001)
        assertEquals(2.0, high.num("taxIdFromSlab"), 0.0)
    }

    /**
     * Base price-level inputs: selling 100, cost 80, MRP 200, special rate 90 and purchase price
     * without tax 70, with a 10% percentage markup and no rounding step.
     */
    private fun priceLevel(vararg extra: Pair<String, Any>) = run(hashMapOf<String, Any>(
        "CalSelling" to 100.0, "CalCost" to 80.0, "CalMRP" to 200.0, "calItmMstSplRate" to 90.0, "CalPurPriceWOT" to 70.0,
        "TaxIE" to "Y", "stax" to 0.0, "roundOffDigit" to 2, "Markup_By" to "Percentage", "Markup_Value" to 10.0,
        "Price_Fix_RoundOff" to 0, "Price_Fix_RoundOff_Type" to "None"
    ).apply { putAll(extra) }) { scope, cx -> PriceLevelFormula(scope, cx, 1) }

    @Test
    fun priceLevelMarksUpOrDownFromTheChosenPrice() {
        // Each base price moves by 10%: selling 100 becomes 110 up or 90 down, MRP 200 becomes 180
        // down, cost 80 becomes 88, 70 becomes 77, and special rate 90 becomes 99.
        assertEquals(110.0, priceLevel("Markup_Parameter" to "Selling", "Markup_Down" to "Markup").num("rate"), 0.001)
        assertEquals(90.0, priceLevel("Markup_Parameter" to "Selling", "Markup_Down" to "Markdown").num("rate"), 0.001)
        assertEquals(180.0, priceLevel("Markup_Parameter" to "MRP", "Markup_Down" to "Markdown").num("rate"), 0.001)
        assertEquals(88.0, priceLevel("Markup_Parameter" to "LandingCost", "Markup_Down" to "Markup").num("rate"), 0.001)
        assertEquals(77.0, priceLevel("Markup_Parameter" to "LandingCostWOT", "Markup_Down" to "Markup").num("rate"), 0.001)
        assertEquals(99.0, priceLevel("Markup_Parameter" to "SpecialRate", "Markup_Down" to "Markup").num("rate"), 0.001)
    }

    @Test
    fun priceLevelByMarginMarksUpTheCostByTheMarginLessTheValue() {
        // Cost 80 against selling 100 is a 25% margin on cost; 25 less the 10 value leaves 15%,
        // and 80 × 1.15 = 92.
        assertEquals(92.0, priceLevel("Markup_Parameter" to "Margin").num("rate"), 0.001)
    }

    @Test
    fun priceLevelReportsTheMarginOnCost() {
        assertEquals(25.0, priceLevel("Markup_Parameter" to "Selling", "Markup_Down" to "Markup").num("OutCalMargin"), 0.001)
    }

    @Test
    fun priceLevelFixesTheRateUpToTheRoundOffStep() {
        // A 10.2% markup makes 110.2; the Upper Price_Fix_RoundOff step of 50 at two digits lifts
        // it to the next 0.50, which is 110.5.
        val result = priceLevel("Markup_Parameter" to "Selling", "Markup_Down" to "Markup", "Markup_Value" to 10.2,
            "Price_Fix_RoundOff" to 50, "Price_Fix_RoundOff_Type" to "Upper")
        assertEquals(110.5, result.num("rate"), 0.001)
    }

    @Test
    fun zohoTaxFormulaSplitsGstTheSameWay() {
        val intra = run(gstLine()) { scope, cx -> ZakyaTaxFormula(scope, cx, 1) }
        assertEquals(9.0, intra.num("cgst"), 0.001)
        assertEquals(18.0, intra.num("tax"), 0.001)
        val inter = run(gstLine("customerStateCode" to 27)) { scope, cx -> ZakyaTaxFormula(scope, cx, 1) }
        assertEquals(18.0, inter.num("igst"), 0.001)
    }

    private fun roundOff(amount: String, type: String, value: Int) =
        run(hashMapOf("amount" to amount, "roundOffType" to type, "roundOffValue" to value)) { scope, cx -> RoundOffFormula(scope, cx, 1) }

    @Test
    fun roundOffTypes() {
        // Step 100 works in whole units: 123.45 goes down to 123 (−0.45) or up to 124 (+0.55), and
        // Near goes down from .45 and up from .55. Step 50 works in halves, so Upper gives 123.5.
        assertEquals(123.0, roundOff("123.45", "Lower", 100).num("roundedAmount"), 0.001)
        assertEquals(-0.45, roundOff("123.45", "Lower", 100).num("roundOffAmount"), 0.001)
        assertEquals(124.0, roundOff("123.45", "Upper", 100).num("roundedAmount"), 0.001)
        assertEquals(0.55, roundOff("123.45", "Upper", 100).num("roundOffAmount"), 0.001)
        assertEquals(123.0, roundOff("123.45", "Near", 100).num("roundedAmount"), 0.001)
        assertEquals(124.0, roundOff("123.55", "Near", 100).num("roundedAmount"), 0.001)
        assertEquals(123.5, roundOff("123.45", "Upper", 50).num("roundedAmount"), 0.001)
    }

    @Test
    fun roundOffLeavesAnAmountThatIsNoNumber() {
        val result = roundOff("abc", "Upper", 100)
        assertEquals(0.0, result.num("roundOffAmount"), 0.0)
    }

    @Test
    fun transactionPrefixJoinsFieldsWithTheirDelimiters() {
        // Company Prefix is cut to its length of 3 ("SHO") and followed by a hyphen; the running
        // number 42 is padded to length 5 ("00042") with nothing after it.
        val fields = """[{"name":"Company Prefix","value":"","length":3,"delimiter":"Hyphen"},
            {"name":"Transaction Running Number","value":"","length":5,"delimiter":"None"}]"""
        val variables = """{"Company Prefix":"SHOPX","Transaction Running Number":42}"""
        val result = run(hashMapOf("transactionPrefixFields" to fields, "replacementVariables" to variables)) { scope, cx ->
            TransactionPrefixFormula(scope, cx, 1)
        }
        assertEquals("SHO-00042", result["transactionPrefix"])
    }
}
