package com.rennero.sellquick.formulas;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * Tax, discount and price formulas that run as JavaScript functions in the Rhino runtime. Each one
 * takes an item object as its first argument and reads its fields by name. A missing argument is
 * padded to undefined, and reading a field from undefined raises a script error.
 */
public class TaxFormula extends NativeFunction implements Script {
    /**
     * Every percentage field is divided by this, so a value of 5 stands for 5 %. It is static and
     * shared by all the formulas.
     */
    private static Integer percentBase = 100;

    private final void initNetVatTaxFunction(Context context, Scriptable scriptable) {
        initScriptFunction(context, scriptable);
    }
    private static Object netVatTax(TaxFormula paramFormula, Context context, Scriptable paramVarScope, Scriptable paramScope, Object[] paramArgs) {
        Scriptable paramMapScope = paramFormula.getParentScope();
        Object localObject3 = null;
        if (paramArgs.length < 1) {
            paramArgs = ScriptRuntime.padArguments(paramArgs, 1);
        }
        localObject3 = paramArgs[0];
        // Adds vat and both cst fields, grossed up by additional_vat, to cenvat grossed up by both
        // cesses, all on a base of percentBase. For example, vat 5, both cst 0, additional_vat 1,
        // cenvat 10, edu_cess 2 and hedu_cess 1 give 5 * 101 / 100 + 10 * 103 / 100 = 15.35. The
        // inner additions follow script + rules, so the fields must be numbers; strings would be
        // joined instead of summed.
        return ScriptRuntime.add(OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.getObjectProp(localObject3, "vat", context, paramMapScope), ScriptRuntime.getObjectProp(localObject3, "cst_with_cform", context, paramMapScope), context), ScriptRuntime.getObjectProp(localObject3, "cst_wo_cform", context, paramMapScope), context)) * ScriptRuntime.toNumber(ScriptRuntime.add(percentBase, ScriptRuntime.getObjectProp(localObject3, "additional_vat", context, paramMapScope), context)) / ScriptRuntime.toNumber(percentBase)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(localObject3, "cenvat", context, paramMapScope)) * ScriptRuntime.toNumber(ScriptRuntime.add(ScriptRuntime.add(percentBase, ScriptRuntime.getObjectProp(localObject3, "edu_cess", context, paramMapScope), context), ScriptRuntime.getObjectProp(localObject3, "hedu_cess", context, paramMapScope), context)) / ScriptRuntime.toNumber(percentBase)), context);
    }

    private final void initDiscountAmountFunction(Context context, Scriptable scriptable) {
        initScriptFunction(context, scriptable);
    }
    private static Object discountAmountForSlabConfig(TaxFormula paramFormula, Context context, Scriptable paramVarScope, Scriptable paramScope, Object[] paramArgs) {
        Scriptable paramMapScope = paramFormula.getParentScope();
        Object localObject3 = null;
        if (paramArgs.length < 1) {
            paramArgs = ScriptRuntime.padArguments(paramArgs, 1);
        }
        localObject3 = paramArgs[0];
        Object localObject1 = Undefined.instance;
        Object localObject2 = OptRuntime.zeroObj;
        // Both fields are compared strictly with the number 0. A string "0" or a missing value
        // counts as set.
        if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(localObject3, "itemDiscountPercentage", context, paramMapScope), OptRuntime.zeroObj) && ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(localObject3, "itemDiscountAmount", context, paramMapScope), OptRuntime.zeroObj)) {
            localObject2 = OptRuntime.zeroObj;
        }
        else if (!ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(localObject3, "itemDiscountPercentage", context, paramMapScope), OptRuntime.zeroObj)) {
            // A percentage with an amount also set keeps the zero discount
            if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(localObject3, "itemDiscountAmount", context, paramMapScope), OptRuntime.zeroObj)) {
                // For example, rate 200 and itemDiscountPercentage 10 give 200 * (10 / 100) = 20.
                localObject2 = OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(localObject3, "rate", context, paramMapScope)) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(localObject3, "itemDiscountPercentage", context, paramMapScope)) / ScriptRuntime.toNumber(percentBase)));
            }
        }
        else {
            // The amount is returned as stored, without conversion to a number.
            localObject2 = ScriptRuntime.getObjectProp(localObject3, "itemDiscountAmount", context, paramMapScope);
        }
        return localObject2;
    }

    private final void initTaxForSlabFunction(Context context, Scriptable scriptable) {
        initScriptFunction(context, scriptable);
    }
    private static Object taxForSlabConfig(TaxFormula paramFormula, Context context, Scriptable paramVarScope, Scriptable paramScope, Object[] paramArgs) {
        Scriptable paramMapScope = paramFormula.getParentScope();
        Object localObject4 = null;
        if (paramArgs.length < 1) {
            paramArgs = ScriptRuntime.padArguments(paramArgs, 1);
        }
        localObject4 = paramArgs[0];
        Object localObject1 = Undefined.instance;
        Double localDouble = OptRuntime.zeroObj;
        // Only the exact string "VAT" takes this path. Every other taxType, including a missing
        // one, goes to the GST branch.
        if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(localObject4, "taxType", context, paramMapScope), "VAT")) {
            Object localObject3 = OptRuntime.callName(new Object[] { localObject4 }, "getNetVatTax", context, paramMapScope);
            // For example, rate 200 with a net VAT of 15.35 gives 200 * 0.1535 = 30.7.
            localDouble = OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(localObject4, "rate", context, paramMapScope)) * (ScriptRuntime.toNumber(localObject3) / ScriptRuntime.toNumber(percentBase)));
        }
        else {
            // getNetGstTax is resolved by name and must return an object that carries netTaxPerc.
            Object localObject2 = OptRuntime.callName(new Object[] { localObject4, ScriptRuntime.getObjectProp(localObject4, "cgst", context, paramMapScope), ScriptRuntime.getObjectProp(localObject4, "sgst", context, paramMapScope), ScriptRuntime.getObjectProp(localObject4, "igst", context, paramMapScope), ScriptRuntime.getObjectProp(localObject4, "cess", context, paramMapScope) }, "getNetGstTax", context, paramMapScope);
            Object localObject3 = ScriptRuntime.getObjectProp(localObject2, "netTaxPerc", context, paramMapScope);
            localDouble = OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(localObject4, "rate", context, paramMapScope)) * (ScriptRuntime.toNumber(localObject3) / ScriptRuntime.toNumber(percentBase)));
        }
        return localDouble;
    }

    private final void initRateForTypeFunction(Context context, Scriptable scriptable) {
        initScriptFunction(context, scriptable);
    }
    // Picks the item's price for the given rate type; unknown types give undefined
    private static Object rateForType(TaxFormula paramFormula, Context context, Scriptable paramVarScope, Scriptable paramScope, Object[] paramArgs) {
        Scriptable paramMapScope = paramFormula.getParentScope();
        Object localObject8 = null;
        if (paramArgs.length < 2) {
            paramArgs = ScriptRuntime.padArguments(paramArgs, 2);
        }
        localObject8 = paramArgs[0];
        Object localObject5 = paramArgs[1];
        Object localObject1 = Undefined.instance;
        Object localObject3 = OptRuntime.zeroObj;
        double d = 0.0d;
        Object localObject2;
        Object localObject4;
        // Type strings are matched strictly, case and spacing included.
        if (ScriptRuntime.shallowEq("MRP", localObject5)) {
            localObject1 = ScriptRuntime.getObjectProp(localObject8, "mrpForSingleQty", context, paramMapScope);
        }
        else if (ScriptRuntime.shallowEq("Rate", localObject5))
        {
            localObject1 = ScriptRuntime.getObjectProp(localObject8, "rate", context, paramMapScope);
        }
        else if (ScriptRuntime.shallowEq("Rate+Tax-Discount", localObject5))
        {
            localObject2 = OptRuntime.callName(new Object[] { localObject8 }, "getTaxForSlabConfig", context, paramMapScope);
            localObject4 = OptRuntime.callName(new Object[] { localObject8 }, "getDiscountAmountForSlabConfig", context, paramMapScope);
            // Only the exact string "Y" marks the rate as tax-inclusive.
            boolean bool = ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(localObject8, "inclusiveTax", context, paramMapScope), "Y");
            localObject1 = ScriptRuntime.getObjectProp(localObject8, "rate", context, paramMapScope);
            double d1;
            if (!bool) {
                // An exclusive rate adds the tax. With rate 200, tax 30.7 and discount 20, this
                // gives 210.7, while an inclusive rate gives 180. This + follows script rules, so
                // rate must be a number or it is concatenated.
                d1 = ScriptRuntime.toNumber(ScriptRuntime.add(localObject1, localObject2, context));
            }
            else {
                d1= ScriptRuntime.toNumber(localObject1);
            }
            double netRate = d1 - ScriptRuntime.toNumber(localObject4);
            localObject1 = OptRuntime.wrapDouble(netRate);
        }
        else if (ScriptRuntime.shallowEq("Rate-Tax-Disc(Rate edit not support)", localObject5))
        {
            localObject2 = OptRuntime.callName(new Object[] { localObject8 }, "getTaxForSlabConfig", context, paramMapScope);
            localObject4 = OptRuntime.callName(new Object[] { localObject8 }, "getDiscountAmountForSlabConfig", context, paramMapScope);
            boolean bool = ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(localObject8, "inclusiveTax", context, paramMapScope), "Y");
            // Tax is subtracted only from an inclusive rate, and the discount always. With rate
            // 200, tax 30.7 and discount 20, an inclusive rate gives 149.3 and an exclusive one
            // gives 180.
            d = ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(localObject8, "rate", context, paramMapScope));

            if (bool) {
                d -= ScriptRuntime.toNumber(localObject2);
            }

            d = d - ScriptRuntime.toNumber(localObject4);
            localObject1 = OptRuntime.wrapDouble(d);
        }
        return localObject1;
    }

    private final void initSlabTaxGroupsFunction(Context context, Scriptable scriptable) {
        initScriptFunction(context, scriptable);
    }
    private static Object slabTaxGroups(TaxFormula paramFormula, Context context, Scriptable paramVarScope, Scriptable paramScope, Object[] paramArgs) {
        Scriptable localScriptable1;
        Object localObject1;
        Object localObject2;
        Object localObject4;
        Object localObject5;
        Object localObject6;
        Scriptable paramMapScope = paramFormula.getParentScope();
        Object localObject11 = null;
        if (paramArgs.length < 1) {
            paramArgs = ScriptRuntime.padArguments(paramArgs, 1);
        }
        localObject11 = paramArgs[0];
        localObject1 = ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, (int[])null, context, paramMapScope);
        localScriptable1 = (Scriptable)localObject1;
        localObject2 = ScriptRuntime.getObjectProp(localObject11, "slabConfigurations", context, paramMapScope);
        Object localObject9 = ScriptRuntime.getObjectProp(localObject11, "slabDetails", context, paramMapScope);

        // slabDetails and taxesForSlab must be JSON text. JSON.parse throws a script SyntaxError
        // on anything else.
        Object localObject10 = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, paramMapScope, "JSON"), "parse", context, paramMapScope), ScriptRuntime.lastStoredScriptable(context), localObject9, context, paramMapScope);

        localObject4 = ScriptRuntime.getObjectProp(localObject11, "taxesForSlab", context, paramMapScope);

        localObject5 = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, paramMapScope, "JSON"), "parse", context, paramMapScope), ScriptRuntime.lastStoredScriptable(context), localObject4, context, paramMapScope);

        // The amount compared against the slabs comes from fetchAmountBasedOnConfig. That function
        // is looked up by name in the parent scope at call time.
        localObject6 = OptRuntime.callName(new Object[] { localObject11, localObject2 }, "fetchAmountBasedOnConfig", context, paramMapScope);

        Object localObject7 = Undefined.instance;
        Double localDouble = OptRuntime.zeroObj;
        while (ScriptRuntime.cmp_LT(localDouble, ScriptRuntime.getObjectProp(localObject10, "length", context, paramMapScope))) {
            Object localObject8 = ScriptRuntime.getObjectElem(localObject10, localDouble, context, paramMapScope);
            // Both bounds are inclusive and the first matching slab wins. An amount equal to one
            // slab's toAmount and the next slab's fromAmount therefore takes the earlier slab.
            if (ScriptRuntime.cmp_LE(ScriptRuntime.getObjectProp(localObject8, "fromAmount", context, paramMapScope), localObject6) && ScriptRuntime.cmp_LE(localObject6, ScriptRuntime.getObjectProp(localObject8, "toAmount", context, paramMapScope)))
            {
                localObject7 = ScriptRuntime.getObjectProp(localObject8, "taxId", context, paramMapScope);
                break;
            }

            localDouble = OptRuntime.wrapDouble(ScriptRuntime.toNumber(localDouble) + 1.0D);
        }

        // When no slab covers the amount, the function returns undefined, not an empty object.
        if (!ScriptRuntime.shallowEq(localObject7, ScriptRuntime.name(context, paramMapScope, "undefined")))
        {
            // The id is stored as the script variable taxIdFromSlab rather than as a local, so it
            // stays set after this call returns. The match below reads it back by name.
            ScriptRuntime.setName(ScriptRuntime.bind(context, paramMapScope, "taxIdFromSlab"), localObject7, context, paramMapScope, "taxIdFromSlab");

            localDouble = OptRuntime.zeroObj;
            while (ScriptRuntime.cmp_LT(localDouble, ScriptRuntime.getObjectProp(localObject5, "length", context, paramMapScope))) {
                Object localObject12 = ScriptRuntime.getObjectElem(localObject5, localDouble, context, paramMapScope);
                Object localObject13 = ScriptRuntime.getObjectProp(localObject12, "taxGroups", context, paramMapScope);

                // This is strict equality, so a numeric taxId never matches a string id.
                if (ScriptRuntime.shallowEq(ScriptRuntime.name(context, paramMapScope, "taxIdFromSlab"), ScriptRuntime.getObjectProp(localObject12, "id", context, paramMapScope))) {

                    Double localDouble1 = OptRuntime.zeroObj;
                    while (ScriptRuntime.cmp_LT(localDouble1, ScriptRuntime.getObjectProp(localObject13, "length", context, paramMapScope))) {
                        Object localObject14 = ScriptRuntime.getObjectElem(localObject13, localDouble1, context, paramMapScope);
                        // Keys are the lower-cased group types. Groups whose types differ only in
                        // case overwrite each other, and the last one wins.
                        ScriptRuntime.setObjectElem(localScriptable1, OptRuntime.callProp0(ScriptRuntime.getObjectProp(localObject14, "type", context, paramMapScope), "toLowerCase", context, paramMapScope), ScriptRuntime.getObjectProp(localObject14, "value", context, paramMapScope), context);
                        localDouble1 = OptRuntime.wrapDouble(ScriptRuntime.toNumber(localDouble1) + 1.0D);
                    }
                    localObject1 = localScriptable1;

                    return localObject1;
                }

                localDouble = OptRuntime.wrapDouble(ScriptRuntime.toNumber(localDouble) + 1.0D);
            }
            // A slab taxId with no matching entry in taxesForSlab yields the empty object.
            localObject1 = localScriptable1;

            return localObject1;
        }
        localObject2 = localObject7;
        localObject1 = localObject2;

        return localObject1;
    }

    private final void initTrailingFunction(Context context, Scriptable scriptable) {
        initScriptFunction(context, scriptable);
    }
}
