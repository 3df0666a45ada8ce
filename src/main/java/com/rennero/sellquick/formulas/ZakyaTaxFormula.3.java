package com.rennero.sellquick.formulas;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * Compiled tax formula script that works out GST or VAT figures, discounts and sub totals for a sale line.
 */
public class ZakyaTaxFormula extends NativeFunction implements Script {

    /**
     * This is the divisor for every percentage here, so a rate of 18 means 18 / 100 = 0.18. It is
     * also added to netTaxPerc to strip tax from inclusive prices.
     */
    private static Integer percentBase = 100;

    /**
     * This runs the formula once for one sale line, inside a fresh activation built from args.
     * Missing inputs get defaults, the GST or VAT path is chosen by params.taxType, and the
     * taxResult object is returned.
     */
    private static Object evaluate(ZakyaTaxFormula formula, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        Scriptable activation = ScriptRuntime.createFunctionActivation(formula, formula.getParentScope(), args);
        // The activation is entered here and always left in the finally block, even when a step
        // throws.
        ScriptRuntime.enterActivationFunction(context, activation);

        try {
            // These four functions are put in the activation before any other statement runs.
            OptRuntime.initFunction(new ZakyaTaxFormula(activation, context, 4), 1, activation, context);
            OptRuntime.initFunction(new ZakyaTaxFormula(activation, context, 5), 1, activation, context);
            OptRuntime.initFunction(new ZakyaTaxFormula(activation, context, 6), 1, activation, context);
            OptRuntime.initFunction(new ZakyaTaxFormula(activation, context, 7), 1, activation, context);
            // params is a copy made by a JSON round trip, so the defaults and slab rates written
            // into params below never reach the caller's object. The round trip also drops members
            // that JSON cannot hold, such as functions and undefined values, so those count as
            // missing and get the defaults below.
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "params"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, activation, "JSON"), "parse", context, activation), ScriptRuntime.lastStoredScriptable(context), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, activation, "JSON"), "stringify", context, activation), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, activation, "param"), context, activation), context, activation), context, activation, "params");
            // round, roundoff and the three other helpers are bound as values in this order. They
            // exist only from their assignment on, and their first use is at 250.
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "round"), new ZakyaTaxFormula(activation, context, 2), context, activation, "round");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "roundoff"), new ZakyaTaxFormula(activation, context, 3), context, activation, "roundoff");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "fetchAmountBasedOnConfig"), new ZakyaTaxFormula(activation, context, 8), context, activation, "fetchAmountBasedOnConfig");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "fetchTaxFromSlabs"), new ZakyaTaxFormula(activation, context, 9), context, activation, "fetchTaxFromSlabs");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "calculateDiscDetails"), new ZakyaTaxFormula(activation, context, 10), context, activation, "calculateDiscDetails");
            // The running figures start at 0 and taxResult and confList start as empty objects.
            // With no configDetails, every config flag below therefore takes its default of 0.
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "taxAliases"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, (String)null, 0, context, activation), context, activation, "taxAliases");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "taxIdFromSlab"), OptRuntime.zeroObj, context, activation, "taxIdFromSlab");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), OptRuntime.zeroObj, context, activation, "goodsAmount");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "sgst"), OptRuntime.zeroObj, context, activation, "sgst");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cgst"), OptRuntime.zeroObj, context, activation, "cgst");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "igst"), OptRuntime.zeroObj, context, activation, "igst");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "utgst"), OptRuntime.zeroObj, context, activation, "utgst");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "saleAbatementAmount"), OptRuntime.zeroObj, context, activation, "saleAbatementAmount");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cess"), OptRuntime.zeroObj, context, activation, "cess");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "calamityCess"), OptRuntime.zeroObj, context, activation, "calamityCess");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "itemExtraCess"), OptRuntime.zeroObj, context, activation, "itemExtraCess");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "itemExtraCessAmt"), OptRuntime.zeroObj, context, activation, "itemExtraCessAmt");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cgstPercentage"), OptRuntime.zeroObj, context, activation, "cgstPercentage");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "sgstPercentage"), OptRuntime.zeroObj, context, activation, "sgstPercentage");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "igstPercentage"), OptRuntime.zeroObj, context, activation, "igstPercentage");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cessPercentage"), OptRuntime.zeroObj, context, activation, "cessPercentage");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "calamityCessPercentage"), OptRuntime.zeroObj, context, activation, "calamityCessPercentage");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "netTaxPerc"), OptRuntime.zeroObj, context, activation, "netTaxPerc");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "netDiscPerc"), OptRuntime.zeroObj, context, activation, "netDiscPerc");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "itemDiscountPercentage"), OptRuntime.zeroObj, context, activation, "itemDiscountPercentage");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "itemDiscountAmount"), OptRuntime.zeroObj, context, activation, "itemDiscountAmount");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "billDiscountPercentage"), OptRuntime.zeroObj, context, activation, "billDiscountPercentage");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "billDiscountAmount"), OptRuntime.zeroObj, context, activation, "billDiscountAmount");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "subTotal"), OptRuntime.zeroObj, context, activation, "subTotal");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "taxResult"), ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, (int[])null, context, activation), context, activation, "taxResult");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "confList"), ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, (int[])null, context, activation), context, activation, "confList");
            // The check uses loose equality, so a null configDetails is skipped just like a
            // missing one. A configDetails that is not valid JSON makes JSON.parse throw. The
            // finally block still leaves the activation.
            if (!ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "configDetails", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "confList"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, activation, "JSON"), "parse", context, activation), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "configDetails", context, activation), context, activation), context, activation, "confList");
            }

            // Defaults for parameters and configuration entries that were not supplied
            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "vat", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "vat", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "additional_vat", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "additional_vat", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "cst_with_cform", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "cst_with_cform", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "cst_wo_cform", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "cst_wo_cform", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "cenvat", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "cenvat", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "edu_cess", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "edu_cess", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "hedu_cess", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "hedu_cess", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "cgst", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "cgst", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "sgst", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "sgst", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "igst", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "igst", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "cess", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "cess", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "calamity_cess", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "calamity_cess", OptRuntime.zeroObj, context);
            }

            // A missing taxType means VAT. The check uses loose equality, so a null taxType also
            // becomes "VAT".
            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "taxType", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "taxType", "VAT", context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "isGstExempted", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "isGstExempted", Boolean.FALSE, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "salesAbatementPercentage", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "salesAbatementPercentage", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "locationStateCode", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "locationStateCode", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "item_extra_cess", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "item_extra_cess", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "customerStateCode", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "customerStateCode", OptRuntime.zeroObj, context);
            }

            // The config flags are compared with loose equality against 1 and 0 below, so a string
            // such as "1" counts the same as the number 1.
            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "confList"), "Special_Tax_Calculation", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "confList"), "Special_Tax_Calculation", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "confList"), "Item_Discount_withouttax", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "confList"), "Item_Discount_withouttax", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "confList"), "Bill_Discount_withtax", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "confList"), "Bill_Discount_withtax", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "confList"), "Calculate_Tax_with_Discount", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "confList"), "Calculate_Tax_with_Discount", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "confList"), "Tax_Before_Discount", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "confList"), "Tax_Before_Discount", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "itemDiscountPercentage", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "itemDiscountPercentage", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "itemDiscountAmount", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "itemDiscountAmount", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "billDiscountPercentage", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "billDiscountPercentage", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "billDiscountAmount", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "billDiscountAmount", OptRuntime.zeroObj, context);
            }

            // This rule reads values that the defaults above have already filled in, so it must
            // stay after them. It only turns Bill_Discount_withtax on and never turns it off. The
            // bill discount must be given as a percentage with a zero amount, and the price must
            // be tax exclusive.
            if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Special_Tax_Calculation", context, activation), OptRuntime.oneObj) && !ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "billDiscountPercentage", context, activation), OptRuntime.zeroObj) && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "billDiscountAmount", context, activation), OptRuntime.zeroObj) && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "inclusiveTax", context, activation), "N") && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Tax_Before_Discount", context, activation), OptRuntime.oneObj)) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "confList"), "Bill_Discount_withtax", OptRuntime.oneObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "mrp", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "mrp", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "sellingPrice", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "sellingPrice", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "interState", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "interState", Boolean.FALSE, context);
            }

            // From here to 208 the checks are strict. Only a missing value gets the default, and
            // an explicit null is kept as null.
            if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "isSlabApplicable", context, activation), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "isSlabApplicable", Boolean.FALSE, context);
            }

            if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "slabDetails", context, activation), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "slabDetails", OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, (String)null, 0, context, activation), context);
            }

            if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "taxesForSlab", context, activation), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "taxesForSlab", OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, (String)null, 0, context, activation), context);
            }

            if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "slabConfigurations", context, activation), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "slabConfigurations", "", context);
            }

            if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "mrpForSingleQty", context, activation), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "mrpForSingleQty", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "rate", context, activation), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "rate", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "cgst_alias", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "cgst_alias", "", context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "sgst_alias", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "sgst_alias", "", context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "igst_alias", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "igst_alias", "", context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "cess_alias", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "cess_alias", "", context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "calamitycess_alias", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "calamity_cess_alias", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "item_extra_cess_alias", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "item_extra_cess_alias", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "item_extra_cess", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "item_extra_cess", OptRuntime.zeroObj, context);
            }

            // The comparison with "VAT" is strict. Any other value takes the GST path, including
            // "vat" in lower case, "GST" and an empty string.
            if (!ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "taxType", context, activation), "VAT")) {
                // GST calculation
                if (!ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "isSlabApplicable", context))) {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cgstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "cgst", context, activation), context, activation, "cgstPercentage");
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "sgstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "sgst", context, activation), context, activation, "sgstPercentage");
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "igstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "igst", context, activation), context, activation, "igstPercentage");
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cessPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "cess", context, activation), context, activation, "cessPercentage");
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "calamityCessPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "calamity_cess", context, activation), context, activation, "calamityCessPercentage");
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "itemExtraCessAmt"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "item_extra_cess", context, activation), context, activation, "itemExtraCessAmt");
                } else {
                    // fetchTaxFromSlabs returns undefined when no slab applies. In that case all
                    // rates fall back to the plain params values, as in the non-slab path.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "gstTaxFromSlabs"), OptRuntime.callName(new Object[] { ScriptRuntime.name(context, activation, "params") }, "fetchTaxFromSlabs", context, activation), context, activation, "gstTaxFromSlabs");
                    if (ScriptRuntime.shallowEq(ScriptRuntime.name(context, activation, "gstTaxFromSlabs"), ScriptRuntime.name(context, activation, "undefined"))) {
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cgstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "cgst", context, activation), context, activation, "cgstPercentage");
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "sgstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "sgst", context, activation), context, activation, "sgstPercentage");
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "igstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "igst", context, activation), context, activation, "igstPercentage");
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cessPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "cess", context, activation), context, activation, "cessPercentage");
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "calamityCessPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "calamity_cess", context, activation), context, activation, "calamityCessPercentage");
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "itemExtraCessAmt"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "item_extra_cess", context, activation), context, activation, "itemExtraCessAmt");
                    } else {
                        // When a slab matches, cgst, sgst and igst come only from the slab. cess
                        // and calamity_cess come from the slab only when it carries them.
                        // Otherwise they stay 0 from their first assignment and do not fall back
                        // to params. itemExtraCessAmt also stays 0 on this path.
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cgstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "gstTaxFromSlabs"), "cgst", context, activation), context, activation, "cgstPercentage");
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "sgstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "gstTaxFromSlabs"), "sgst", context, activation), context, activation, "sgstPercentage");
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "igstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "gstTaxFromSlabs"), "igst", context, activation), context, activation, "igstPercentage");
                        if (!ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "gstTaxFromSlabs"), "cess", context, activation), ScriptRuntime.name(context, activation, "undefined"))) {
                            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cessPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "gstTaxFromSlabs"), "cess", context, activation), context, activation, "cessPercentage");
                        }

                        if (!ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "gstTaxFromSlabs"), "calamity_cess", context, activation), ScriptRuntime.name(context, activation, "undefined"))) {
                            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "calamityCessPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "gstTaxFromSlabs"), "calamity_cess", context, activation), context, activation, "calamityCessPercentage");
                        }
                    }
                }

                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "paramsDetail"), ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, (int[])null, context, activation), context, activation, "paramsDetail");
                // getNetGstTax supplies the final percentages and grossAmount, overriding the
                // rates picked above. Its cessPercentage and calamityCessPercentage replace the
                // slab or params values.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "netGstTaxDetails"), OptRuntime.callName(new Object[] { ScriptRuntime.name(context, activation, "params"), ScriptRuntime.name(context, activation, "cgstPercentage"), ScriptRuntime.name(context, activation, "sgstPercentage"), ScriptRuntime.name(context, activation, "igstPercentage"), ScriptRuntime.name(context, activation, "cessPercentage"), ScriptRuntime.name(context, activation, "calamityCessPercentage") }, "getNetGstTax", context, activation), context, activation, "netGstTaxDetails");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cessPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "netGstTaxDetails"), "cessPercentage", context, activation), context, activation, "cessPercentage");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "calamityCessPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "netGstTaxDetails"), "calamityCessPercentage", context, activation), context, activation, "calamityCessPercentage");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "grossAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "netGstTaxDetails"), "grossAmount", context, activation), context, activation, "grossAmount");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cgstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "netGstTaxDetails"), "cgstPercentage", context, activation), context, activation, "cgstPercentage");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "sgstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "netGstTaxDetails"), "sgstPercentage", context, activation), context, activation, "sgstPercentage");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "igstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "netGstTaxDetails"), "igstPercentage", context, activation), context, activation, "igstPercentage");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "netTaxPerc"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "netGstTaxDetails"), "netTaxPerc", context, activation), context, activation, "netTaxPerc");
                // calculateDiscDetails supplies goodsAmount, grossAmount, amount, netDiscPerc and
                // the item and bill discount figures. Its grossAmount replaces the one from 276.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "paramsDetail"), OptRuntime.callName(new Object[] { ScriptRuntime.name(context, activation, "params"), ScriptRuntime.name(context, activation, "confList"), ScriptRuntime.name(context, activation, "netTaxPerc") }, "calculateDiscDetails", context, activation), context, activation, "paramsDetail");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "goodsAmount", context, activation), context, activation, "goodsAmount");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "grossAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "grossAmount", context, activation), context, activation, "grossAmount");
                // Abatement changes the base only when salesAbatementPercentage is above 0 and
                // gstCalculationBasedOn is present. Any value other than "MRP" or "SELLING PRICE"
                // keeps the goodsAmount returned by calculateDiscDetails.
                if (ScriptRuntime.cmp_LT(OptRuntime.zeroObj, ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "salesAbatementPercentage", context, activation)) && !ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "gstCalculationBasedOn", context, activation), ScriptRuntime.name(context, activation, "undefined"))) {
                    if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "gstCalculationBasedOn", context, activation), "MRP")) {
                        if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "gstCalculationBasedOn", context, activation), "SELLING PRICE")) {
                            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "sellingPrice", context, activation), context, activation, "goodsAmount");
                        }
                    } else {
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "mrp", context, activation), context, activation, "goodsAmount");
                    }
                }

                // This runs even when the block above did not change the base. For example,
                // goodsAmount 200 with salesAbatementPercentage 35 gives 200 * 0.35 = 70. A
                // percentage of 0 gives 0 and leaves goodsAmount alone.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "saleAbatementAmount"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "salesAbatementPercentage", context, activation)) / ScriptRuntime.toNumber(percentBase))), context, activation, "saleAbatementAmount");
                if (!ScriptRuntime.eq(ScriptRuntime.name(context, activation, "saleAbatementAmount"), OptRuntime.zeroObj)) {
                    // When the abatement amount is not zero, it replaces goodsAmount outright, so
                    // the taxes below are worked out on 70 in the example above.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), ScriptRuntime.name(context, activation, "saleAbatementAmount"), context, activation, "goodsAmount");
                }

                // inclusiveTax is never given a default. A missing inclusiveTax is not "N", so
                // this step treats the line as tax inclusive. It is not "Y" either, so the Y-only
                // steps at 320 and 333 skip it, and the N-only step at 350 skips it too.
                if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "inclusiveTax", context, activation), "N") && !ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Item_Discount_withouttax", context, activation), OptRuntime.oneObj)) {
                    // This strips the tax out of a tax-inclusive amount. For example, 118 with
                    // netTaxPerc 18 gives 118 / 118 * 100 = 100. netTaxPerc must be a number,
                    // because add concatenates a string: 100 + "18" gives "10018", and the divisor
                    // becomes 10018.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) / ScriptRuntime.toNumber(ScriptRuntime.add(percentBase, ScriptRuntime.name(context, activation, "netTaxPerc"), context)) * ScriptRuntime.toNumber(percentBase)), context, activation, "goodsAmount");
                } else {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), ScriptRuntime.name(context, activation, "goodsAmount"), context, activation, "goodsAmount");
                }

                // The discount is taken off the taxable value only with Special_Tax_Calculation 0
                // and no abatement. It also needs either Calculate_Tax_with_Discount 1 or
                // Tax_Before_Discount 0. An abated line is always taxed on its undiscounted
                // abatement amount.
                if ((ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Calculate_Tax_with_Discount", context, activation), OptRuntime.oneObj) || ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Tax_Before_Discount", context, activation), OptRuntime.zeroObj)) && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Special_Tax_Calculation", context, activation), OptRuntime.zeroObj) && ScriptRuntime.eq(ScriptRuntime.name(context, activation, "saleAbatementAmount"), OptRuntime.zeroObj)) {
                    // A flat item discount is used only when no item discount percentage is set.
                    // The flat amount is subtracted without roundoff, while the percentage path
                    // below is rounded.
                    if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "itemDiscountAmount", context, activation), OptRuntime.zeroObj) && (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "itemDiscountPercentage", context, activation), ScriptRuntime.name(context, activation, "undefined")) || ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "itemDiscountPercentage", context, activation), OptRuntime.zeroObj))) {
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "itemDiscountAmount", context, activation))), context, activation, "goodsAmount");
                    } else {
                        // For example, goodsAmount 100 with netDiscPerc 10 gives roundoff(100 * 90
                        // / 100) = roundoff(90).
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), OptRuntime.callName(new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * (ScriptRuntime.toNumber(percentBase) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "netDiscPerc", context, activation))) / ScriptRuntime.toNumber(percentBase)) }, "roundoff", context, activation), context, activation, "goodsAmount");
                    }
                }

                // Each GST component is goodsAmount times its rate over 100, passed through
                // roundoff. For example, 100 at 9% gives roundoff(9). round and roundoff are only
                // bound at 28 and 29, so no step may call them before that.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "igst"), OptRuntime.callName(new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "igstPercentage")) / ScriptRuntime.toNumber(percentBase)) }, "roundoff", context, activation), context, activation, "igst");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "sgst"), OptRuntime.callName(new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "sgstPercentage")) / ScriptRuntime.toNumber(percentBase)) }, "roundoff", context, activation), context, activation, "sgst");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cgst"), OptRuntime.callName(new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "cgstPercentage")) / ScriptRuntime.toNumber(percentBase)) }, "roundoff", context, activation), context, activation, "cgst");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cess"), OptRuntime.callName(new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "cessPercentage")) / ScriptRuntime.toNumber(percentBase)) }, "roundoff", context, activation), context, activation, "cess");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "calamityCess"), OptRuntime.callName(new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "calamityCessPercentage")) / ScriptRuntime.toNumber(percentBase)) }, "roundoff", context, activation), context, activation, "calamityCess");
                // item_extra_cess is taken as an amount, not a percentage. It stays out of tax and
                // ttax.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "itemExtraCess"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "item_extra_cess", context, activation), context, activation, "itemExtraCess");
                // tax is built with add, which concatenates if any part is a string. Every part
                // must therefore be a number.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "tax"), ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(context, activation, "igst"), ScriptRuntime.name(context, activation, "sgst"), context), ScriptRuntime.name(context, activation, "cgst"), context), ScriptRuntime.name(context, activation, "cess"), context), ScriptRuntime.name(context, activation, "calamityCess"), context), context, activation, "tax");
                if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "inclusiveTax", context, activation), "Y")) {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "ttax"), ScriptRuntime.name(context, activation, "tax"), context, activation, "ttax");
                } else {
                    // For tax-inclusive lines, sgst and cgst are worked out again without
                    // roundoff. This lets the total keep the unrounded amounts that the inclusive
                    // price already holds.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "tsgst"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * (ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "sgstPercentage")) / ScriptRuntime.toNumber(percentBase))), context, activation, "tsgst");
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "tcgst"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * (ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "cgstPercentage")) / ScriptRuntime.toNumber(percentBase))), context, activation, "tcgst");
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "ttax"), ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(context, activation, "igst"), ScriptRuntime.name(context, activation, "tsgst"), context), ScriptRuntime.name(context, activation, "tcgst"), context), ScriptRuntime.name(context, activation, "cess"), context), ScriptRuntime.name(context, activation, "calamityCess"), context), context, activation, "ttax");
                    if (ScriptRuntime.eq(ScriptRuntime.name(context, activation, "igstPercentage"), OptRuntime.zeroObj)) {
                        // When igstPercentage is 0, the gap between unrounded and rounded sgst
                        // plus cgst moves into goodsAmount. The rounded tax is kept, so
                        // goodsAmount plus tax still matches the unrounded sum.
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), ScriptRuntime.add(ScriptRuntime.name(context, activation, "goodsAmount"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "ttax")) - ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "tax"))), context), context, activation, "goodsAmount");
                    } else {
                        // When IGST applies, tax becomes the sum with unrounded sgst and cgst.
                        // igst, cess and calamityCess inside it are still the rounded values.
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "tax"), ScriptRuntime.name(context, activation, "ttax"), context, activation, "tax");
                    }
                }

                // && binds tighter than ||. This branch runs for (Bill_Discount_withtax 1 and
                // inclusiveTax "N") or (inclusiveTax "Y" and Item_Discount_withouttax 1 and
                // Bill_Discount_withtax 1).
                if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Bill_Discount_withtax", context, activation), OptRuntime.oneObj) && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "inclusiveTax", context, activation), "N") || ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "inclusiveTax", context, activation), "Y") && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Item_Discount_withouttax", context, activation), OptRuntime.oneObj) && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Bill_Discount_withtax", context, activation), OptRuntime.oneObj)) {
                    // For example, amount 500 with item discount 50 and a bill discount of 10%
                    // gives (500 - 50) * 10 / 100 = 45. The trailing * 100 / 100 leaves the value
                    // as it is, up to floating point.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "billDiscountAmount"), OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "amount", context, activation)) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "itemDiscountAmount", context, activation))) * ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "billDiscountPercentage", context, activation)) / ScriptRuntime.toNumber(percentBase) * ScriptRuntime.toNumber(percentBase) / ScriptRuntime.toNumber(percentBase)), context, activation, "billDiscountAmount");
                } else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "inclusiveTax", context, activation), "Y") && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Item_Discount_withouttax", context, activation), OptRuntime.oneObj) && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Special_Tax_Calculation", context, activation), OptRuntime.oneObj)) {
                    // The bill discount is given only as a percentage. It is worked out on
                    // params.amount, not paramsDetail.amount, then rounded, then has its tax
                    // stripped. A tax-inclusive 118 with netTaxPerc 18 becomes 118 / 118 * 100 =
                    // 100.
                    if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "billDiscountPercentage", context, activation), OptRuntime.zeroObj) && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "billDiscountAmount", context, activation), OptRuntime.zeroObj)) {
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "tmpItemDisAmt"), OptRuntime.callName(new Object[] { OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "amount", context, activation)) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "itemDiscountAmount", context, activation))) * ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "billDiscountPercentage", context, activation)) / ScriptRuntime.toNumber(percentBase)) }, "round", context, activation), context, activation, "tmpItemDisAmt");
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "billDiscountAmount"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "tmpItemDisAmt")) / ScriptRuntime.toNumber(ScriptRuntime.add(percentBase, ScriptRuntime.name(context, activation, "netTaxPerc"), context)) * ScriptRuntime.toNumber(percentBase) * ScriptRuntime.toNumber(percentBase) / ScriptRuntime.toNumber(percentBase)), context, activation, "billDiscountAmount");
                    } else {
                        // A bill discount already given as an amount keeps its tax. Only the
                        // percentage formula is rounded here.
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "billDiscountAmount"), OptRuntime.callName(new Object[] { OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "amount", context, activation)) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "itemDiscountAmount", context, activation))) * ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "billDiscountPercentage", context, activation)) / ScriptRuntime.toNumber(percentBase)) }, "round", context, activation), context, activation, "billDiscountAmount");
                    }
                } else {
                    // This uses the same formula as the first branch.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "billDiscountAmount"), OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "amount", context, activation)) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "itemDiscountAmount", context, activation))) * ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "billDiscountPercentage", context, activation)) / ScriptRuntime.toNumber(percentBase) * ScriptRuntime.toNumber(percentBase) / ScriptRuntime.toNumber(percentBase)), context, activation, "billDiscountAmount");
                }

                // The outer billDiscountPercentage is updated only when the computed one is not
                // zero. Otherwise it keeps 0 from its first assignment.
                if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "billDiscountPercentage", context, activation), OptRuntime.zeroObj)) {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "billDiscountPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "billDiscountPercentage", context, activation), context, activation, "billDiscountPercentage");
                }

                if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "inclusiveTax", context, activation), "N")) {
                    // Only tax-exclusive lines add item_extra_cess to grossAmount. add
                    // concatenates if either side is a string.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "grossAmount"), ScriptRuntime.add(ScriptRuntime.name(context, activation, "grossAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "item_extra_cess", context, activation), context), context, activation, "grossAmount");
                }

                // A nonzero Tax_Before_Discount reports the taxable value as subTotal. Otherwise
                // both discounts are added back. For example, goods 405 plus bill 45 plus item 50
                // gives 500.
                if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Tax_Before_Discount", context, activation), OptRuntime.zeroObj)) {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "subTotal"), ScriptRuntime.name(context, activation, "goodsAmount"), context, activation, "subTotal");
                } else {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "subTotal"), ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(context, activation, "goodsAmount"), ScriptRuntime.name(context, activation, "billDiscountAmount"), context), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "itemDiscountAmount", context, activation), context), context, activation, "subTotal");
                }

                // taxResult is built only after every GST figure above is final. buildGstResult is
                // given the activation that holds those figures.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "taxResult"), formula.buildGstResult(context, activation, thisObj, args), context, activation, "taxResult");
            } else {
                // VAT calculation
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "paramsDetail"), ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, (int[])null, context, activation), context, activation, "paramsDetail");
                // Slab rates overwrite the fields of the params copy directly. Any of the seven
                // fields the slab lacks becomes undefined, and the matching tax figure at 408 to
                // 414 becomes NaN.
                if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "isSlabApplicable", context))) {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "vatTaxFromSlabs"), OptRuntime.callName(new Object[] { ScriptRuntime.name(context, activation, "params") }, "fetchTaxFromSlabs", context, activation), context, activation, "vatTaxFromSlabs");
                    if (!ScriptRuntime.shallowEq(ScriptRuntime.name(context, activation, "vatTaxFromSlabs"), ScriptRuntime.name(context, activation, "undefined"))) {
                        ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "vat", ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "vatTaxFromSlabs"), "vat", context, activation), context);
                        ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "cst_with_cform", ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "vatTaxFromSlabs"), "cst_with_cform", context, activation), context);
                        ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "cst_wo_cform", ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "vatTaxFromSlabs"), "cst_wo_cform", context, activation), context);
                        ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "additional_vat", ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "vatTaxFromSlabs"), "additional_vat", context, activation), context);
                        ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "cenvat", ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "vatTaxFromSlabs"), "cenvat", context, activation), context);
                        ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "edu_cess", ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "vatTaxFromSlabs"), "edu_cess", context, activation), context);
                        ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "hedu_cess", ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "vatTaxFromSlabs"), "hedu_cess", context, activation), context);
                    }
                }

                // getNetVatTax returns the net percentage itself, while getNetGstTax returns an
                // object. It reads the vat fields, so it must run after the slab values are copied
                // in.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "netTaxPerc"), OptRuntime.callName(new Object[] { ScriptRuntime.name(context, activation, "params") }, "getNetVatTax", context, activation), context, activation, "netTaxPerc");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "paramsDetail"), OptRuntime.callName(new Object[] { ScriptRuntime.name(context, activation, "params"), ScriptRuntime.name(context, activation, "confList"), ScriptRuntime.name(context, activation, "netTaxPerc") }, "calculateDiscDetails", context, activation), context, activation, "paramsDetail");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "goodsAmount", context, activation), context, activation, "goodsAmount");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "grossAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "grossAmount", context, activation), context, activation, "grossAmount");
                if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "inclusiveTax", context, activation), "N") && !ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Item_Discount_withouttax", context, activation), OptRuntime.oneObj)) {
                    // This strips the tax and rounds to two decimals. For example, 100 with
                    // netTaxPerc 12.5 gives 100 / 112.5 * 100 = 88.888..., times 100 is 8888.88,
                    // which rounds to 8889, giving 88.89.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, activation, "Math"), "round", context, activation), ScriptRuntime.lastStoredScriptable(context), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) / ScriptRuntime.toNumber(ScriptRuntime.add(percentBase, ScriptRuntime.name(context, activation, "netTaxPerc"), context)) * ScriptRuntime.toNumber(percentBase) * ScriptRuntime.toNumber(percentBase)), context, activation)) / ScriptRuntime.toNumber(percentBase)), context, activation, "goodsAmount");
                } else {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), ScriptRuntime.name(context, activation, "goodsAmount"), context, activation, "goodsAmount");
                }

                if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Calculate_Tax_with_Discount", context, activation), OptRuntime.oneObj) || ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Tax_Before_Discount", context, activation), OptRuntime.zeroObj)) {
                    // Unlike the GST path, this discount does not depend on
                    // Special_Tax_Calculation or abatement. For example, 88.89 with netDiscPerc 10
                    // gives 80.001, times 100 is 8000.1, which rounds to 8000, giving 80.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, activation, "Math"), "round", context, activation), ScriptRuntime.lastStoredScriptable(context), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * (ScriptRuntime.toNumber(percentBase) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "netDiscPerc", context, activation))) / ScriptRuntime.toNumber(percentBase) * ScriptRuntime.toNumber(percentBase)), context, activation)) / ScriptRuntime.toNumber(percentBase)), context, activation, "goodsAmount");
                }

                // Precedence is the same as at 333. The VAT and GST bill discount rules are kept
                // the same.
                if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Bill_Discount_withtax", context, activation), OptRuntime.oneObj) && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "inclusiveTax", context, activation), "N") || ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "inclusiveTax", context, activation), "Y") && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Item_Discount_withouttax", context, activation), OptRuntime.oneObj) && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Bill_Discount_withtax", context, activation), OptRuntime.oneObj)) {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "billDiscountAmount"), OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "amount", context, activation)) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "itemDiscountAmount", context, activation))) * ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "billDiscountPercentage", context, activation)) / ScriptRuntime.toNumber(percentBase) * ScriptRuntime.toNumber(percentBase) / ScriptRuntime.toNumber(percentBase)), context, activation, "billDiscountAmount");
                } else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "inclusiveTax", context, activation), "Y") && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Item_Discount_withouttax", context, activation), OptRuntime.oneObj) && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Special_Tax_Calculation", context, activation), OptRuntime.oneObj)) {
                    if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "billDiscountPercentage", context, activation), OptRuntime.zeroObj) && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "billDiscountAmount", context, activation), OptRuntime.zeroObj)) {
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "tmpItemDisAmt"), OptRuntime.callName(new Object[] { OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "amount", context, activation)) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "itemDiscountAmount", context, activation))) * ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "billDiscountPercentage", context, activation)) / ScriptRuntime.toNumber(percentBase)) }, "round", context, activation), context, activation, "tmpItemDisAmt");
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "billDiscountAmount"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "tmpItemDisAmt")) / ScriptRuntime.toNumber(ScriptRuntime.add(percentBase, ScriptRuntime.name(context, activation, "netTaxPerc"), context)) * ScriptRuntime.toNumber(percentBase) * ScriptRuntime.toNumber(percentBase) / ScriptRuntime.toNumber(percentBase)), context, activation, "billDiscountAmount");
                    } else {
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "billDiscountAmount"), OptRuntime.callName(new Object[] { OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "amount", context, activation)) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "itemDiscountAmount", context, activation))) * ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "billDiscountPercentage", context, activation)) / ScriptRuntime.toNumber(percentBase)) }, "round", context, activation), context, activation, "billDiscountAmount");
                    }
                } else {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "billDiscountAmount"), OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "amount", context, activation)) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "itemDiscountAmount", context, activation))) * ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "billDiscountPercentage", context, activation)) / ScriptRuntime.toNumber(percentBase) * ScriptRuntime.toNumber(percentBase) / ScriptRuntime.toNumber(percentBase)), context, activation, "billDiscountAmount");
                }

                if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "billDiscountPercentage", context, activation), OptRuntime.zeroObj)) {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "billDiscountPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "billDiscountPercentage", context, activation), context, activation, "billDiscountPercentage");
                }

                // VAT components are not rounded, unlike the GST components at 313 to 317.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "vat"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "vat", context, activation)) / ScriptRuntime.toNumber(percentBase))), context, activation, "vat");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cst_with_cform"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "cst_with_cform", context, activation)) / ScriptRuntime.toNumber(percentBase))), context, activation, "cst_with_cform");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cst_wo_cform"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "cst_wo_cform", context, activation)) / ScriptRuntime.toNumber(percentBase))), context, activation, "cst_wo_cform");
                // additional_vat is charged on the sum of vat and both cst amounts, not on
                // goodsAmount. For example, vat 50 at 1% gives 0.5. Those three amounts must
                // therefore be computed first.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "additional_vat"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(context, activation, "vat"), ScriptRuntime.name(context, activation, "cst_with_cform"), context), ScriptRuntime.name(context, activation, "cst_wo_cform"), context)) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "additional_vat", context, activation)) / ScriptRuntime.toNumber(percentBase))), context, activation, "additional_vat");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cenvat"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "cenvat", context, activation)) / ScriptRuntime.toNumber(percentBase))), context, activation, "cenvat");
                // edu_cess and hedu_cess are charged on cenvat, so cenvat must be computed first.
                // For example, goods 1000 with cenvat 10% gives 100, and edu_cess 2% of that is 2.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "edu_cess"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "cenvat")) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "edu_cess", context, activation)) / ScriptRuntime.toNumber(percentBase))), context, activation, "edu_cess");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "hedu_cess"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "cenvat")) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "hedu_cess", context, activation)) / ScriptRuntime.toNumber(percentBase))), context, activation, "hedu_cess");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "tax"), ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(context, activation, "vat"), ScriptRuntime.name(context, activation, "cst_with_cform"), context), ScriptRuntime.name(context, activation, "cst_wo_cform"), context), ScriptRuntime.name(context, activation, "additional_vat"), context), ScriptRuntime.name(context, activation, "cenvat"), context), ScriptRuntime.name(context, activation, "edu_cess"), context), ScriptRuntime.name(context, activation, "hedu_cess"), context), context, activation, "tax");
                if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "inclusiveTax", context, activation), "Y") && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Item_Discount_withouttax", context, activation), OptRuntime.oneObj)) {
                    // Multiplying by percentBase and dividing back keeps the value, up to floating
                    // point, but makes it a number.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "grossAmount"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "grossAmount")) * ScriptRuntime.toNumber(percentBase) / ScriptRuntime.toNumber(percentBase)), context, activation, "grossAmount");
                }

                // This uses the same subTotal rule as the GST path at 354.
                if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Tax_Before_Discount", context, activation), OptRuntime.zeroObj)) {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "subTotal"), ScriptRuntime.name(context, activation, "goodsAmount"), context, activation, "subTotal");
                } else {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "subTotal"), ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(context, activation, "goodsAmount"), ScriptRuntime.name(context, activation, "billDiscountAmount"), context), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "itemDiscountAmount", context, activation), context), context, activation, "subTotal");
                }

                // taxResult is built only after every VAT figure is final. buildVatResult is given
                // the activation that holds them.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "taxResult"), formula.buildVatResult(context, activation, thisObj, args), context, activation, "taxResult");
            }

            // Both paths set taxResult, which is the only value returned to the caller.
            return ScriptRuntime.name(context, activation, "taxResult");
        } finally {
            ScriptRuntime.exitActivationFunction(context);
        }
    }
}
