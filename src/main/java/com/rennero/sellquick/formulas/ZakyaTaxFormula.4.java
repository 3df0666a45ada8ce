package com.rennero.sellquick.formulas;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

// Compiled form of the tax formula script: slab-tax object builders and the helpers that
// compute GST, VAT, discount and slab tax values, along with their script-function initializers.
public class ZakyaTaxFormula extends NativeFunction implements Script {

    /**
     * Percent rates are divided by this, so 18 means 18 percent.
     */
    private static Integer percentBase = 100;
    /**
     * Default number of decimal places when params gives no rounding digits.
     */
    private static Integer roundDigits = 2;
    /**
     * Raised to the digit count to form the rounding factor.
     */
    private static Integer decimalBase = 10;

    private Scriptable buildSlabTaxLiteral(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        // Every value is looked up by name in the scope at call time, so each name must be defined
        // in the script or the lookup throws a ReferenceError. The five goodsamount keys from vat
        // to cenvat all carry goodsAmount, and amount carries grossAmount.
        Scriptable result = ScriptRuntime.newObjectLiteral(new Object[]{"subTotal", "tax", "vat", "additional_vat", "cst_with_cform", "cst_wo_cform", "cenvat", "edu_cess", "hedu_cess", "vatgoodsamount", "additional_vatgoodsamount", "cst_with_cformgoodsamount", "cst_wo_cformgoodsamount", "cenvatgoodsamount", "edu_cessgoodsamount", "hedu_cessgoodsamount", "itemDiscountAmount", "itemDiscountPercentage", "billDiscountAmount", "billDiscountPercentage", "amount", "taxIdFromSlab"}, new Object[]{OptRuntime.callName(new Object[]{ScriptRuntime.name(context, scope, "subTotal")}, "round", context, scope), ScriptRuntime.name(context, scope, "tax"), ScriptRuntime.name(context, scope, "vat"), ScriptRuntime.name(context, scope, "additional_vat"), ScriptRuntime.name(context, scope, "cst_with_cform"), ScriptRuntime.name(context, scope, "cst_wo_cform"), ScriptRuntime.name(context, scope, "cenvat"), ScriptRuntime.name(context, scope, "edu_cess"), ScriptRuntime.name(context, scope, "hedu_cess"), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.name(context, scope, "cenvat"), ScriptRuntime.name(context, scope, "cenvat"), OptRuntime.callName(new Object[]{ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "paramsDetail"), "itemDiscountAmount", context, scope)}, "round", context, scope), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "paramsDetail"), "itemDiscountPercentage", context, scope), OptRuntime.callName(new Object[]{ScriptRuntime.name(context, scope, "billDiscountAmount")}, "round", context, scope), ScriptRuntime.name(context, scope, "billDiscountPercentage"), ScriptRuntime.name(context, scope, "grossAmount"), ScriptRuntime.name(context, scope, "taxIdFromSlab")}, null, context, scope);
        return result;
    }

    private Scriptable buildGstTaxLiteral(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        // taxAliases must support join; its entries are written as one comma-separated string.
        // subTotal and tax pass through the script's round function, while the discount amounts do
        // not.
        Scriptable result = ScriptRuntime.newObjectLiteral(new Object[]{"subTotal", "tax", "cgstgoodsamount", "itemDiscountAmount", "billDiscountAmount", "cgst", "sgst", "igst", "cess", "calamity_cess", "item_extra_cess", "sgstgoodsamount", "igstgoodsamount", "cessgoodsamount", "calamity_cessgoodsamount", "item_extra_cessgoodsamount", "taxAliases", "saleAbatementAmount", "salesAbatementPercentage", "itemDiscountPercentage", "billDiscountPercentage", "amount", "taxIdFromSlab"}, new Object[]{OptRuntime.callName(new Object[]{ScriptRuntime.name(context, scope, "subTotal")}, "round", context, scope), OptRuntime.callName(new Object[]{ScriptRuntime.name(context, scope, "tax")}, "round", context, scope), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "paramsDetail"), "itemDiscountAmount", context, scope), ScriptRuntime.name(context, scope, "billDiscountAmount"), ScriptRuntime.name(context, scope, "cgst"), ScriptRuntime.name(context, scope, "sgst"), ScriptRuntime.name(context, scope, "igst"), ScriptRuntime.name(context, scope, "cess"), ScriptRuntime.name(context, scope, "calamityCess"), ScriptRuntime.name(context, scope, "itemExtraCess"), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.name(context, scope, "goodsAmount"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "taxAliases"), "join", context, scope), ScriptRuntime.lastStoredScriptable(context), ",", context, scope), ScriptRuntime.name(context, scope, "saleAbatementAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "params"), "salesAbatementPercentage", context, scope), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "paramsDetail"), "itemDiscountPercentage", context, scope), ScriptRuntime.name(context, scope, "billDiscountPercentage"), ScriptRuntime.name(context, scope, "grossAmount"), ScriptRuntime.name(context, scope, "taxIdFromSlab")}, null, context, scope);
        return result;
    }

    /**
     * Each initFunctionN only binds this instance to the given scope through initScriptFunction.
     */
    private final void initFunction1(Context context, Scriptable scope) {
        initScriptFunction(context, scope);
    }

    private static Object roundWithParamsDigits(ZakyaTaxFormula function, Context context, Scriptable callScope, Scriptable thisObj, Object[] args) {
        Scriptable scope = function.getParentScope();
        // A missing argument is padded to undefined, which makes the result NaN.
        Object[] arguments = args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
        Object digits;
        Object undefinedValue = Undefined.instance;
        Object defaultDigits = roundDigits;
        Object configuredDigits = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "params"), "roundOffDigit", context, scope);
        // Only null or undefined fall back to 2 digits. A configured 0 is used as given and rounds
        // to whole units.
        if (!(configuredDigits != null) || configuredDigits == Undefined.instance) {
            digits = defaultDigits;
        } else {
            digits = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "params"), "roundOffDigit", context, scope);
        }
        // Example: 2 digits give a factor of 100, so 7.456 becomes 745.6, rounds to 746 and
        // returns 7.46. Math.round sends halves toward positive infinity, so -2.5 at 0 digits
        // gives -2.
        Object factor = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "Math"), "pow", context, scope), ScriptRuntime.lastStoredScriptable(context), decimalBase, digits, context, scope);
        Object rounded = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "Math"), "round", context, scope), ScriptRuntime.lastStoredScriptable(context), OptRuntime.wrapDouble(ScriptRuntime.toNumber(arguments[0]) * ScriptRuntime.toNumber(factor)), context, scope);
        Object result = OptRuntime.wrapDouble(ScriptRuntime.toNumber(rounded) / ScriptRuntime.toNumber(factor));
        return result;
    }

    private final void initFunction2(Context context, Scriptable scope) {
        initScriptFunction(context, scope);
    }

    private static Object roundWithTaxDigits(ZakyaTaxFormula function, Context context, Scriptable callScope, Scriptable thisObj, Object[] args) {
        Scriptable scope = function.getParentScope();
        Object[] arguments = args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
        Object digits;
        Object undefinedValue = Undefined.instance;
        Object defaultDigits = roundDigits;
        Object configuredDigits = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "params"), "taxRoundOffDigits", context, scope);
        // Works the same way as roundWithParamsDigits, but takes its digit count from
        // taxRoundOffDigits.
        if (!(configuredDigits != null) || configuredDigits == Undefined.instance) {
            digits = defaultDigits;
        } else {
            digits = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "params"), "taxRoundOffDigits", context, scope);
        }
        Object factor = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "Math"), "pow", context, scope), ScriptRuntime.lastStoredScriptable(context), decimalBase, digits, context, scope);
        Object rounded = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "Math"), "round", context, scope), ScriptRuntime.lastStoredScriptable(context), OptRuntime.wrapDouble(ScriptRuntime.toNumber(arguments[0]) * ScriptRuntime.toNumber(factor)), context, scope);
        Object result = OptRuntime.wrapDouble(ScriptRuntime.toNumber(rounded) / ScriptRuntime.toNumber(factor));
        return result;
    }

    private final void initFunction3(Context context, Scriptable scope) {
        initScriptFunction(context, scope);
    }

    private static Object getNetGstTax(ZakyaTaxFormula function, Context context, Scriptable callScope, Scriptable thisObj, Object[] args) {
        Object[] arguments = args;
        Scriptable scope = function.getParentScope();
        // Padded arguments arrive as undefined. A caller passing five values leaves calamityCess
        // undefined unless a branch below sets it to 0.
        if (args.length < 6) {
            arguments = ScriptRuntime.padArguments(args, 6);
        }
        Object taxConfig = arguments[0];
        Object cgst = arguments[1];
        Object sgst = arguments[2];
        Object igst = arguments[3];
        Object cess = arguments[4];
        Object calamityCess = arguments[5];
        Object undefinedValue = Undefined.instance;
        Double grossAmount = OptRuntime.zeroObj;
        // Exemption zeroes all five rates, but the aliases below are still pushed.
        if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(taxConfig, "isGstExempted", context))) {
            cgst = OptRuntime.zeroObj;
            sgst = OptRuntime.zeroObj;
            igst = OptRuntime.zeroObj;
            cess = OptRuntime.zeroObj;
            calamityCess = OptRuntime.zeroObj;
        }
        // Calamity cess applies only when it is enabled and the customer type is "unregistered" in
        // any letter case. customerGSTType must be a string, because toLowerCase is called on it
        // without a check.
        if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectProp(taxConfig, "calculateCalamityCess", context, scope))
                && ScriptRuntime.shallowEq(OptRuntime.callProp0(ScriptRuntime.getObjectProp(taxConfig, "customerGSTType", context, scope), "toLowerCase", context, scope), "unregistered")) {
            // taxAliases is a script-level array that this function only appends to and never
            // clears, so the caller owns resetting it between calls. buildGstTaxLiteral later
            // joins it with ",".
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "taxAliases"), "push", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.getObjectProp(taxConfig, "calamity_cess_alias", context, scope), context, scope);
        } else {
            calamityCess = OptRuntime.zeroObj;
        }
        // Inter-state supply (known, differing state codes or explicit flag) takes IGST only
        if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(taxConfig, "locationStateCode", context, scope), OptRuntime.zeroObj)
                && !ScriptRuntime.eq(ScriptRuntime.getObjectProp(taxConfig, "customerStateCode", context, scope), OptRuntime.zeroObj)
                && !ScriptRuntime.eq(ScriptRuntime.getObjectProp(taxConfig, "locationStateCode", context, scope), ScriptRuntime.getObjectProp(taxConfig, "customerStateCode", context, scope))
                || ScriptRuntime.toBoolean(ScriptRuntime.getObjectProp(taxConfig, "interState", context, scope))) {
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "taxAliases"), "push", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.getObjectProp(taxConfig, "igst_alias", context, scope), context, scope);
            // The calamity cess alias pushed above stays in taxAliases here; only the rate is set
            // to 0.
            calamityCess = OptRuntime.zeroObj;
            cgst = OptRuntime.zeroObj;
            sgst = OptRuntime.zeroObj;
        } else {
            igst = OptRuntime.zeroObj;
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "taxAliases"), "push", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.getObjectProp(taxConfig, "cgst_alias", context, scope), context, scope);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "taxAliases"), "push", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.getObjectProp(taxConfig, "sgst_alias", context, scope), context, scope);
        }
        if (ScriptRuntime.cmp_LT(OptRuntime.zeroObj, cess)) {
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "taxAliases"), "push", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.getObjectProp(taxConfig, "cess_alias", context, scope), context, scope);
        }
        // itemExtraCessAmt is read from the script scope, not from the arguments, so the exemption
        // above does not change it.
        if (ScriptRuntime.cmp_LT(OptRuntime.zeroObj, ScriptRuntime.name(context, scope, "itemExtraCessAmt"))) {
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "taxAliases"), "push", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.getObjectProp(taxConfig, "item_extra_cess_alias", context, scope), context, scope);
        }
        // Each add follows script + rules, so all five rates must be numbers; a string rate turns
        // the sum into text concatenation. Example: cgst 9, sgst 9, igst 0, cess 1 and
        // calamityCess 0 give 19.
        Object netTaxPerc = ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(sgst, cgst, context), igst, context), cess, context), calamityCess, context);
        // grossAmount is always 0 in this result.
        Object result = ScriptRuntime.newObjectLiteral(new Object[]{"cessPercentage", "calamityCessPercentage", "grossAmount", "cgstPercentage", "sgstPercentage", "igstPercentage", "netTaxPerc"}, new Object[]{cess, calamityCess, grossAmount, cgst, sgst, igst, netTaxPerc}, null, context, scope);
        return result;
    }

    private final void initFunction4(Context context, Scriptable scope) {
        initScriptFunction(context, scope);
    }

    private static Object getNetVatTax(ZakyaTaxFormula function, Context context, Scriptable callScope, Scriptable thisObj, Object[] args) {
        Scriptable scope = function.getParentScope();
        Object[] arguments = args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
        // The result is (vat + cst_with_cform + cst_wo_cform) * (100 + additional_vat) / 100 +
        // cenvat * (100 + edu_cess + hedu_cess) / 100. Example: vat 5 and additional_vat 10 give
        // 5.5; cenvat 10, edu_cess 2 and hedu_cess 1 give 10.3; the total is 15.8. Every field
        // must be a number, since a string additional_vat would be concatenated onto 100.
        Object result = ScriptRuntime.add(OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.getObjectProp(arguments[0], "vat", context, scope), ScriptRuntime.getObjectProp(arguments[0], "cst_with_cform", context, scope), context), ScriptRuntime.getObjectProp(arguments[0], "cst_wo_cform", context, scope), context)) * ScriptRuntime.toNumber(ScriptRuntime.add(percentBase, ScriptRuntime.getObjectProp(arguments[0], "additional_vat", context, scope), context)) / ScriptRuntime.toNumber(percentBase)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(arguments[0], "cenvat", context, scope)) * ScriptRuntime.toNumber(ScriptRuntime.add(ScriptRuntime.add(percentBase, ScriptRuntime.getObjectProp(arguments[0], "edu_cess", context, scope), context), ScriptRuntime.getObjectProp(arguments[0], "hedu_cess", context, scope), context)) / ScriptRuntime.toNumber(percentBase)), context);
        return result;
    }

    private final void initFunction5(Context context, Scriptable scope) {
        initScriptFunction(context, scope);
    }

    private static Object getDiscountAmountForSlabConfig(ZakyaTaxFormula function, Context context, Scriptable callScope, Scriptable thisObj, Object[] args) {
        Scriptable scope = function.getParentScope();
        Object[] arguments = args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
        Object undefinedValue = Undefined.instance;
        Object discount = OptRuntime.zeroObj;
        // shallowEq is strict, so only a numeric 0 counts as zero. "0" or a missing field counts
        // as set.
        if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(arguments[0], "itemDiscountPercentage", context, scope), OptRuntime.zeroObj) && ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(arguments[0], "itemDiscountAmount", context, scope), OptRuntime.zeroObj)) {
            discount = OptRuntime.zeroObj;
        } else if (!ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(arguments[0], "itemDiscountPercentage", context, scope), OptRuntime.zeroObj)) {
            // When both a percentage and an amount are set, discount stays 0.
            if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(arguments[0], "itemDiscountAmount", context, scope), OptRuntime.zeroObj)) {
                // Example: rate 200 at 5 percent gives 10.
                discount = OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(arguments[0], "rate", context, scope)) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(arguments[0], "itemDiscountPercentage", context, scope)) / ScriptRuntime.toNumber(percentBase)));
            }
        } else {
            // Here the percentage is 0 and the amount is not, so the amount is returned as stored.
            discount = ScriptRuntime.getObjectProp(arguments[0], "itemDiscountAmount", context, scope);
        }
        return discount;
    }

    private final void initFunction6(Context context, Scriptable scope) {
        initScriptFunction(context, scope);
    }

    private static Object getTaxForSlabConfig(ZakyaTaxFormula function, Context context, Scriptable callScope, Scriptable thisObj, Object[] args) {
        Object taxPercentage;
        Object taxAmount;
        Scriptable scope = function.getParentScope();
        Object[] arguments = args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
        Object undefinedValue = Undefined.instance;
        Double zeroValue = OptRuntime.zeroObj;
        // Any taxType other than exactly "VAT", including a missing one, takes the GST path.
        if (!ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(arguments[0], "taxType", context, scope), "VAT")) {
            // Only five values are passed, so getNetGstTax sees calamityCess as undefined.
            // Functions are resolved by name in the scope, so the script must define getNetGstTax
            // and getNetVatTax.
            Object gstTax = OptRuntime.callName(new Object[]{arguments[0], ScriptRuntime.getObjectProp(arguments[0], "cgst", context, scope), ScriptRuntime.getObjectProp(arguments[0], "sgst", context, scope), ScriptRuntime.getObjectProp(arguments[0], "igst", context, scope), ScriptRuntime.getObjectProp(arguments[0], "cess", context, scope)}, "getNetGstTax", context, scope);
            taxPercentage = ScriptRuntime.getObjectProp(gstTax, "netTaxPerc", context, scope);
            // Tax is taken on the full rate whatever inclusiveTax says. Example: rate 200 at 18
            // percent gives 36.
            taxAmount = OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(arguments[0], "rate", context, scope)) * (ScriptRuntime.toNumber(taxPercentage) / ScriptRuntime.toNumber(percentBase)));
        } else {
            taxPercentage = OptRuntime.callName(new Object[]{arguments[0]}, "getNetVatTax", context, scope);
            taxAmount = OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(arguments[0], "rate", context, scope)) * (ScriptRuntime.toNumber(taxPercentage) / ScriptRuntime.toNumber(percentBase)));
        }
        return taxAmount;
    }

    private final void initFunction7(Context context, Scriptable scope) {
        initScriptFunction(context, scope);
    }

    // Unit price of the slab config, picked by the price basis passed as the second argument
    private static Object computeSlabRate(ZakyaTaxFormula function, Context context, Scriptable callScope, Scriptable thisObj, Object[] args) {
        Scriptable scope = function.getParentScope();
        Object[] arguments = args.length < 2 ? ScriptRuntime.padArguments(args, 2) : args;
        Object undefinedValue = Undefined.instance;
        Double zeroTax = OptRuntime.zeroObj;
        Double zeroDiscount = OptRuntime.zeroObj;
        Object result;
        // Price-basis strings are matched exactly, including case; any other value yields
        // undefined.
        if (!ScriptRuntime.shallowEq("MRP", arguments[1])) {
            if (!ScriptRuntime.shallowEq("Rate", arguments[1])) {
                if (!ScriptRuntime.shallowEq("Rate+Tax-Discount", arguments[1])) {
                    if (!ScriptRuntime.shallowEq("Rate-Tax-Disc(Rate edit not support)", arguments[1])) {
                        result = Undefined.instance;
                    } else {
                        Object tax = OptRuntime.callName(new Object[]{arguments[0]}, "getTaxForSlabConfig", context, scope);
                        Object discount = OptRuntime.callName(new Object[]{arguments[0]}, "getDiscountAmountForSlabConfig", context, scope);
                        boolean inclusive = ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(arguments[0], "inclusiveTax", context, scope), "Y");
                        double rate = ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(arguments[0], "rate", context, scope));
                        // Example: rate 100, tax 18 and discount 10 give 72 when inclusiveTax is
                        // "Y", otherwise 90.
                        result = OptRuntime.wrapDouble((inclusive ? rate - ScriptRuntime.toNumber(tax) : rate) - ScriptRuntime.toNumber(discount));
                    }
                } else {
                    Object tax = OptRuntime.callName(new Object[]{arguments[0]}, "getTaxForSlabConfig", context, scope);
                    Object discount = OptRuntime.callName(new Object[]{arguments[0]}, "getDiscountAmountForSlabConfig", context, scope);
                    boolean inclusive = ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(arguments[0], "inclusiveTax", context, scope), "Y");
                    Object rate = ScriptRuntime.getObjectProp(arguments[0], "rate", context, scope);
                    // ScriptRuntime.add keeps script + semantics, so rate and tax must be numbers.
                    // Example: rate 100, tax 18 and discount 10 give 108 when tax is exclusive and
                    // 90 when inclusiveTax is "Y".
                    result = OptRuntime.wrapDouble(ScriptRuntime.toNumber(!inclusive ? ScriptRuntime.add(rate, tax, context) : rate) - ScriptRuntime.toNumber(discount));
                }
            } else {
                result = ScriptRuntime.getObjectProp(arguments[0], "rate", context, scope);
            }
        } else {
            result = ScriptRuntime.getObjectProp(arguments[0], "mrpForSingleQty", context, scope);
        }
        return result;
    }
}
