/*
 * Runs a JavaScript price-level calculation on Rhino. One class stands for the script body and for
 * each of its four functions, chosen by functionId. Executing the body binds a global priceLevel.
 * Each priceLevel call builds an activation scope and puts fresh round, calcPricelevelDetails and
 * roundedoff_Markupdown instances into it. It then fills missing params fields with defaults,
 * works out the current margin, and picks a detail type from Markup_Parameter and Markup_Down.
 * calcPricelevelDetails applies a percentage or amount markup or markdown to the chosen base price
 * and passes the two-decimal result to roundedoff_Markupdown for step round-off. The helpers find
 * params, round and Math by name through their parent scope, so they read the params of the
 * priceLevel call that created them.
 */
package com.rennero.sellquick.formulas;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * Compiled form of the price level script. Each instance runs one of the script's
 * functions, chosen by {@code functionId}: 0 the script body, 1 priceLevel, 2 round,
 * 3 calcPricelevelDetails, 4 roundedoff_Markupdown.
 */
public class PriceLevelFormula extends NativeFunction implements Script {

    /**
     * Sentinel stored in priceLevel's Price_Level_Selling local and passed on to
     * calcPricelevelDetails. When that argument equals this value, calcPricelevelDetails computes
     * the selling price itself instead of passing the argument back. The comparison uses
     * JavaScript loose equality, so a script number -99 matches this Integer as well.
     */
    private static Integer DEFAULT_PRICE_MARKER = -99;
    /**
     * Divides percentages, so a margin of 18 on 100 adds 18. It also scales prices to hundredths
     * in roundedoff_Markupdown, where 12.25 becomes 1225 before the round-off step is applied.
     */
    private static Integer PERCENT_SCALE = 100;
    /**
     * Decimal places that round uses when params.roundOffDigit is missing or null. It is also the
     * toFixed digit count applied to the raw margin percentage in priceLevel.
     */
    private static Integer RATE_DECIMALS = 4;
    /**
     * Base that Math.pow raises to roundOffDigit in round; with 4 digits the rounder is 10000.
     */
    private static Integer DECIMAL_BASE = 10;
    /**
     * Serves as the toFixed digit count for the marked-up price and the returned rate. It is also
     * the divisor that turns Price_Fix_RoundOff into its halfway point for near rounding.
     */
    private static Integer SHORT_DECIMALS = 2;
    /**
     * Fixed at construction. Every dispatching method below branches on it, so the ids passed to
     * new PriceLevelFormula(..., id) must match those branches.
     */
    private int functionId;

    /**
     * Hands the script and the command-line arguments to Rhino's OptRuntime, which runs the script
     * body. The body only binds priceLevel, so nothing is calculated unless priceLevel is called
     * afterwards.
     */
    public static void main(String[] args) {
        OptRuntime.main(new PriceLevelFormula(), args);
    }

    /**
     * Builds one of the nested functions. Ids 2, 3 and 4 pick their own init method, and every
     * other id, including 1 for priceLevel, falls through to initPriceLevel. All four init methods
     * make the same initScriptFunction call, which records scope as the function's parent scope;
     * the helper bodies later resolve params, round and Math through that parent.
     */
    public PriceLevelFormula(Scriptable scope, Context context, int id) {
        this.functionId = id;
        if (id != 2) {
            if (id != 3) {
                if (id != 4) {
                    initPriceLevel(context, scope);
                    return;
                }
                initRoundedoffMarkupdown(context, scope);
                return;
            }
            initCalcPricelevelDetails(context, scope);
            return;
        }
        initRound(context, scope);
    }

    /**
     * Script entry. It runs the body with the scope as both scope and this and with no arguments;
     * callScript never reads args, so the null array is harmless.
     */
    @Override
    public final Object exec(Context context, Scriptable scriptable) {
        return call(context, scriptable, scriptable, null);
    }

    @Override
    public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        // When no top-level call is active on this Context, doTopCall sets one up and calls back
        // into this method, so the dispatch below runs inside a top call.
        if (!ScriptRuntime.hasTopCall(context)) {
            return ScriptRuntime.doTopCall(this, context, scope, thisObj, args);
        }
        // Any id outside 1 to 4 runs the script body, which is how the no-argument instance with
        // id 0 is executed.
        int id = this.functionId;
        if (id != 1) {
            if (id != 2) {
                if (id != 3) {
                    if (id != 4) {
                        return callScript(this, context, scope, thisObj, args);
                    }
                    return callRoundedoffMarkupdown(this, context, scope, thisObj, args);
                }
                return callCalcPricelevelDetails(this, context, scope, thisObj, args);
            }
            return callRound(this, context, scope, thisObj, args);
        }
        return callPriceLevel(this, context, scope, thisObj, args);
    }

    /**
     * Instance for the script body itself. Id 0 routes call to callScript, and no init method runs
     * because the body is not created as a nested function.
     */
    public PriceLevelFormula() {
        this.functionId = 0;
    }

    /**
     * Rhino binds this many leading arguments into the activation by name and reports it as the
     * function's length: 1 for priceLevel and round, 6 for calcPricelevelDetails, 2 for
     * roundedoff_Markupdown, none for the body.
     */
    @Override
    public int getParamCount() {
        int id = this.functionId;
        if (id != 1 && id != 2) {
            if (id != 3) {
                return id != 4 ? 0 : 2;
            }
            return 6;
        }
        return 1;
    }

    /**
     * Parameters plus locals per function: 11 for priceLevel, 3 for round, 15 for
     * calcPricelevelDetails, 6 for roundedoff_Markupdown and 1 for the body. It must equal the
     * number of indices getParamOrVarName answers for, because one slot is defined per index, with
     * parameters first.
     */
    @Override
    public int getParamAndVarCount() {
        int id = this.functionId;
        if (id != 1) {
            return id != 2 ? id != 3 ? id != 4 ? 1 : 6 : 15 : 3;
        }
        return 11;
    }

    /**
     * Index 0 of each function falls through to its first parameter (params, value, or priceLevel
     * for the body), and the other names follow in slot order. Renaming or reordering here changes
     * which activation slot a script name refers to.
     */
    @Override
    public String getParamOrVarName(int i) {
        String str;
        int id = this.functionId;
        if (id != 1) {
            if (id != 2) {
                if (id != 3) {
                    if (id != 4) {
                        return "priceLevel";
                    }
                    // roundedoff_Markupdown: index 0 (params) and index 1 (Price_Level_Selling)
                    // are its two parameters, and indices 2 to 5 are locals.
                    if (i == 1) {
                        return "Price_Level_Selling";
                    }
                    if (i == 2) {
                        return "roundamt";
                    }
                    if (i == 3) {
                        return "bamt";
                    }
                    if (i == 4) {
                        return "xvar";
                    }
                    return i != 5 ? "params" : "rate";
                }
                // calcPricelevelDetails declares 6 parameters, so indices 0 to 5 bind the
                // arguments in call order and indices 6 to 14 are locals.
                switch (i) {
                    case 1:
                        str = "";
                        break;
                    case 2:
                        str = "Markup_AmtPerc";
                        break;
                    case 3:
                        str = "OutCalMargin";
                        break;
                    case 4:
                        str = "Price_Level_Selling";
                        break;
                    case 5:
                        str = "Markup_Value";
                        break;
                    case 6:
                        str = "Stamt";
                        break;
                    case 7:
                        str = "ExtraCess";
                        break;
                    case 8:
                        str = "";
                        break;
                    case 9:
                        str = "CalSelling";
                        break;
                    case 10:
                        str = "";
                        break;
                    case 11:
                        str = "CalMargin";
                        break;
                    case 12:
                        str = "";
                        break;
                    case 13:
                        str = "";
                        break;
                    case 14:
                        str = "paramsDetailSub";
                        break;
                    default:
                        str = "params";
                        break;
                }
                return str;
            }
            // round: index 0 is the value argument; indices 1 and 2 are the locals for the digit
            // count and the power of ten.
            return i == 1 ? "roundOffDigit" : i != 2 ? "value" : "rounder";
        }
        // priceLevel: the three nested function names come first, so the activation holds those
        // slots before the body assigns fresh instances to them; the locals the body initialises
        // follow.
        switch (i) {
            case 1:
                return "round";
            case 2:
                return "calcPricelevelDetails";
            case 3:
                return "roundedoff_Markupdown";
            case 4:
                return "Price_Level_Selling";
            case 5:
                return "Markup_AmtPerc";
            case 6:
                return "rate";
            case 7:
                return "OutCalMargin";
            case 8:
                return "CalSelling";
            case 9:
                return "paramsDetail";
            case 10:
                return "pricelevelResult";
            default:
                return "params";
        }
    }

    @Override
    public String getEncodedSource() {
        int id = this.functionId;
        if (id != 1) {
            if (id != 2) {
                if (id != 3) {
                    if (id != 4) {
                        return "";
                    }
                    return "";
                }
                return "";
            }
            return "";
        }
        return "";
    }

    /**
     * Only round's rounder, index 2, is reported as constant; every other name is a plain
     * variable.
     */
    @Override
    public boolean getParamOrVarConst(int i) {
        int id = this.functionId;
        if (id != 1) {
            if (id != 2) {
                return false;
            }
            return i == 2;
        }
        return false;
    }

    @Override
    public String getFunctionName() {
        return "";
    }

    /**
     * 0 is Rhino's default language version.
     */
    @Override
    public int getLanguageVersion() {
        return 0;
    }

    // Script body: defines the global priceLevel function.
    private static Object callScript(PriceLevelFormula nativeFunction, Context context, Scriptable scriptable, Scriptable thisObj, Object[] args) {
        // Declares the script's top-level names in the given scope before the body runs; the false
        // flag marks this as not being an eval script.
        ScriptRuntime.initScript(nativeFunction, thisObj, context, scriptable, false);
        Object result = Undefined.instance;
        // Binds priceLevel to a new id 1 instance whose parent is this scope. After exec, callers
        // fetch priceLevel from the same scope and call it with one params object. The body itself
        // returns undefined.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable, "priceLevel"), new PriceLevelFormula(scriptable, context, 1), context, scriptable, "priceLevel");
        return result;
    }

    // priceLevel(params): fills missing params with defaults and returns { rate, OutCalMargin }.
    private static Object callPriceLevel(PriceLevelFormula nativeFunction, Context context, Scriptable scriptable, Scriptable thisObj, Object[] args) {
        // Creates a fresh activation that holds params and the ten locals listed by
        // getParamOrVarName, with the function's parent scope as its parent. Every name lookup and
        // assignment below goes through it.
        Scriptable createFunctionActivation = ScriptRuntime.createFunctionActivation(nativeFunction, nativeFunction.getParentScope(), args);
        // Makes the activation the current call frame. The finally block pairs it with
        // exitActivationFunction, so an exception from any helper still leaves the Context's frame
        // stack balanced.
        ScriptRuntime.enterActivationFunction(context, createFunctionActivation);
        try {
            // Shared empty arrays used to build the empty object literals for paramsDetail and
            // pricelevelResult.
            Object[] emptyArgs = ScriptRuntime.emptyArgs;
            // A new round, calcPricelevelDetails and roundedoff_Markupdown is created on every
            // call with this activation as parent. Each helper therefore reads the params of the
            // call that created it.
            ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "round"), new PriceLevelFormula(createFunctionActivation, context, 2), context, createFunctionActivation, "round");
            ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "calcPricelevelDetails"), new PriceLevelFormula(createFunctionActivation, context, 3), context, createFunctionActivation, "calcPricelevelDetails");
            ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "roundedoff_Markupdown"), new PriceLevelFormula(createFunctionActivation, context, 4), context, createFunctionActivation, "roundedoff_Markupdown");
            // Price_Level_Selling starts at the sentinel and is never reassigned in this method.
            // As a result, every calcPricelevelDetails call from here computes the price and runs
            // round-off.
            ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "Price_Level_Selling"), DEFAULT_PRICE_MARKER, context, createFunctionActivation, "Price_Level_Selling");
            // Stays 0 for a percentage markup and becomes 1 only when Markup_By is amount.
            ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "Markup_AmtPerc"), OptRuntime.zeroObj, context, createFunctionActivation, "Markup_AmtPerc");
            // rate keeps this 0 when Markup_Parameter matches none of the six handled kinds.
            ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "rate"), OptRuntime.zeroObj, context, createFunctionActivation, "rate");
            ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "OutCalMargin"), OptRuntime.zeroObj, context, createFunctionActivation, "OutCalMargin");
            ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "CalSelling"), OptRuntime.zeroObj, context, createFunctionActivation, "CalSelling");
            // Placeholder objects; paramsDetail is replaced by the helper's result and
            // pricelevelResult by the final result object.
            ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "paramsDetail"), ScriptRuntime.newObjectLiteral(emptyArgs, emptyArgs, null, context, createFunctionActivation), context, createFunctionActivation, "paramsDetail");
            ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "pricelevelResult"), ScriptRuntime.newObjectLiteral(emptyArgs, emptyArgs, null, context, createFunctionActivation), context, createFunctionActivation, "pricelevelResult");
            // Each missing field of params is filled in place, so the helpers and the caller's own
            // object both see the defaults afterwards. eq is JavaScript loose equality, so a field
            // holding null is replaced just like an undefined one. The string defaults keep the
            // later toLowerCase calls from failing on undefined.
            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, createFunctionActivation, "params"), "pltype", context), ScriptRuntime.name(context, createFunctionActivation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "pltype", "", context);
            }
            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_By", context), ScriptRuntime.name(context, createFunctionActivation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_By", "", context);
            }
            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Parameter", context), ScriptRuntime.name(context, createFunctionActivation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Parameter", "", context);
            }
            // Numeric fields default to 0. A CalCost of 0 later skips the margin division, and a
            // Price_Fix_RoundOff of 0 skips round-off entirely.
            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Value", context), ScriptRuntime.name(context, createFunctionActivation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Value", OptRuntime.zeroObj, context);
            }
            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Down", context), ScriptRuntime.name(context, createFunctionActivation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Down", "", context);
            }
            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, createFunctionActivation, "params"), "CalCost", context), ScriptRuntime.name(context, createFunctionActivation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "CalCost", OptRuntime.zeroObj, context);
            }
            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, createFunctionActivation, "params"), "CalMRP", context), ScriptRuntime.name(context, createFunctionActivation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "CalMRP", OptRuntime.zeroObj, context);
            }
            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, createFunctionActivation, "params"), "calItmMstSplRate", context), ScriptRuntime.name(context, createFunctionActivation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "calItmMstSplRate", OptRuntime.zeroObj, context);
            }
            // stax is the tax percentage. It is used both to add tax on top of CalSelling and to
            // extract the tax share from a tax-inclusive price in calcPricelevelDetails.
            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, createFunctionActivation, "params"), "stax", context), ScriptRuntime.name(context, createFunctionActivation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "stax", OptRuntime.zeroObj, context);
            }
            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, createFunctionActivation, "params"), "Price_Fix_RoundOff", context), ScriptRuntime.name(context, createFunctionActivation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Price_Fix_RoundOff", OptRuntime.zeroObj, context);
            }
            // With no type given, any nonzero Price_Fix_RoundOff rounds down to the step below,
            // because roundedoff_Markupdown treats lower as always rounding down.
            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, createFunctionActivation, "params"), "Price_Fix_RoundOff_Type", context), ScriptRuntime.name(context, createFunctionActivation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Price_Fix_RoundOff_Type", "lower", context);
            }
            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, createFunctionActivation, "params"), "TaxIE", context), ScriptRuntime.name(context, createFunctionActivation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "TaxIE", "", context);
            }
            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, createFunctionActivation, "params"), "CalSelling", context), ScriptRuntime.name(context, createFunctionActivation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "CalSelling", OptRuntime.zeroObj, context);
            }
            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, createFunctionActivation, "params"), "CalPurPriceWOT", context), ScriptRuntime.name(context, createFunctionActivation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "CalPurPriceWOT", OptRuntime.zeroObj, context);
            }
            // Works on a local copy. The tax adjustment below changes only this local, while
            // calcPricelevelDetails still reads the unadjusted params.CalSelling.
            ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "CalSelling"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "CalSelling", context, createFunctionActivation), context, createFunctionActivation, "CalSelling");
            // A TaxIE of N adds tax to the selling price before the margin is taken. CalSelling
            // 100 with stax 18 gives round(1800) / 100 = 18, so CalSelling becomes 118. add
            // follows JavaScript +, so CalSelling must be a number here for the result to be a
            // sum.
            if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "TaxIE", context, createFunctionActivation), "N")) {
                ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "CalSelling"), ScriptRuntime.add(ScriptRuntime.name(context, createFunctionActivation, "CalSelling"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, createFunctionActivation, "CalSelling"))*ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "stax", context, createFunctionActivation)))}, "round", context, createFunctionActivation))/ScriptRuntime.toNumber(PERCENT_SCALE)), context), context, createFunctionActivation, "CalSelling");
            }
            // A zero cost would make the margin divide by zero, so the margin is set to 0 instead.
            // Under loose equality a string "0" takes this branch too.
            if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "CalCost", context, createFunctionActivation), OptRuntime.zeroObj)) {
                ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "OutCalMargin"), OptRuntime.zeroObj, context, createFunctionActivation, "OutCalMargin");
            } else {
                // Margin percentage on cost, fixed to 4 decimals as a string.
                // getPropFunctionAndThis fetches toFixed and stores the number as this for call1.
                // CalSelling 118 and CalCost 100 give (18 * 100) / 100 = 18, then "18.0000".
                ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "OutCalMargin"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.wrapDouble(((ScriptRuntime.toNumber(ScriptRuntime.name(context, createFunctionActivation, "CalSelling")) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "CalCost", context, createFunctionActivation)))*ScriptRuntime.toNumber(PERCENT_SCALE))/ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "CalCost", context, createFunctionActivation))), "toFixed", context, createFunctionActivation), ScriptRuntime.lastStoredScriptable(context), RATE_DECIMALS, context, createFunctionActivation), context, createFunctionActivation, "OutCalMargin");
                // round turns that string back into a number rounded to roundOffDigit places,
                // giving 18 in the example.
                ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "OutCalMargin"), OptRuntime.callName(new Object[]{ScriptRuntime.name(context, createFunctionActivation, "OutCalMargin")}, "round", context, createFunctionActivation), context, createFunctionActivation, "OutCalMargin");
            }
            // Markup_By is matched case-insensitively. The flag tells calcPricelevelDetails to add
            // Markup_Value as an amount rather than a percentage.
            if (ScriptRuntime.eq(OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_By", context, createFunctionActivation), "toLowerCase", context, createFunctionActivation), "amount")) {
                ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "Markup_AmtPerc"), OptRuntime.oneObj, context, createFunctionActivation, "Markup_AmtPerc");
            }
            // Markup_Parameter picks the base price, checked case-insensitively in the order mrp,
            // landingcost, selling, specialrate, margin, landingcostwot. For the first four, a
            // Markup_Down of markup selects the markup type, and any other value selects the
            // markdown type, which flips the percentage's sign.
            if (!ScriptRuntime.eq(OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Parameter", context, createFunctionActivation), "toLowerCase", context, createFunctionActivation), "mrp")) {
                if (!ScriptRuntime.eq(OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Parameter", context, createFunctionActivation), "toLowerCase", context, createFunctionActivation), "landingcost")) {
                    if (!ScriptRuntime.eq(OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Parameter", context, createFunctionActivation), "toLowerCase", context, createFunctionActivation), "selling")) {
                        if (!ScriptRuntime.eq(OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Parameter", context, createFunctionActivation), "toLowerCase", context, createFunctionActivation), "specialrate")) {
                            if (!ScriptRuntime.eq(OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Parameter", context, createFunctionActivation), "toLowerCase", context, createFunctionActivation), "margin")) {
                                // landingcostwot has a single detail type with no markup or
                                // markdown split. A Markup_Parameter matching none of the six
                                // kinds leaves rate at 0.
                                if (ScriptRuntime.eq(OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Parameter", context, createFunctionActivation), "toLowerCase", context, createFunctionActivation), "landingcostwot")) {
                                    ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "paramsDetail"), OptRuntime.callName(new Object[]{ScriptRuntime.name(context, createFunctionActivation, "params"), "PF_LANDINGCOSTWOT", ScriptRuntime.name(context, createFunctionActivation, "Markup_AmtPerc"), ScriptRuntime.name(context, createFunctionActivation, "OutCalMargin"), ScriptRuntime.name(context, createFunctionActivation, "Price_Level_Selling"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Value", context, createFunctionActivation)}, "calcPricelevelDetails", context, createFunctionActivation), context, createFunctionActivation, "paramsDetail");
                                    ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "rate"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "paramsDetail"), "Price_Level_Selling", context, createFunctionActivation), context, createFunctionActivation, "rate");
                                }
                            } else {
                                // margin: the target is expressed relative to the current margin,
                                // so Markup_Value is subtracted and 0 is passed as Markup_Value.
                                // With CalCost 100, CalSelling 118, Markup_Value 5 and TaxIE not
                                // N, OutCalMargin becomes 13 and the price is 100 + 13 = 113
                                // before round-off. The returned OutCalMargin is this reduced 13.
                                ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "OutCalMargin"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, createFunctionActivation, "OutCalMargin"))-ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Value", context, createFunctionActivation))), context, createFunctionActivation, "OutCalMargin");
                                ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "paramsDetail"), OptRuntime.callName(new Object[]{ScriptRuntime.name(context, createFunctionActivation, "params"), "PF_MARGIN", ScriptRuntime.name(context, createFunctionActivation, "Markup_AmtPerc"), ScriptRuntime.name(context, createFunctionActivation, "OutCalMargin"), ScriptRuntime.name(context, createFunctionActivation, "Price_Level_Selling"), OptRuntime.zeroObj}, "calcPricelevelDetails", context, createFunctionActivation), context, createFunctionActivation, "paramsDetail");
                                ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "rate"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "paramsDetail"), "Price_Level_Selling", context, createFunctionActivation), context, createFunctionActivation, "rate");
                            }
                        } else {
                            // specialrate prices off params.calItmMstSplRate.
                            if (!ScriptRuntime.eq(OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Down", context, createFunctionActivation), "toLowerCase", context, createFunctionActivation), "markup")) {
                                ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "paramsDetail"), OptRuntime.callName(new Object[]{ScriptRuntime.name(context, createFunctionActivation, "params"), "PF_SPLRATE_MARKDOWN", ScriptRuntime.name(context, createFunctionActivation, "Markup_AmtPerc"), ScriptRuntime.name(context, createFunctionActivation, "OutCalMargin"), ScriptRuntime.name(context, createFunctionActivation, "Price_Level_Selling"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Value", context, createFunctionActivation)}, "calcPricelevelDetails", context, createFunctionActivation), context, createFunctionActivation, "paramsDetail");
                            } else {
                                ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "paramsDetail"), OptRuntime.callName(new Object[]{ScriptRuntime.name(context, createFunctionActivation, "params"), "PF_SPLRATE_MARKUP", ScriptRuntime.name(context, createFunctionActivation, "Markup_AmtPerc"), ScriptRuntime.name(context, createFunctionActivation, "OutCalMargin"), ScriptRuntime.name(context, createFunctionActivation, "Price_Level_Selling"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Value", context, createFunctionActivation)}, "calcPricelevelDetails", context, createFunctionActivation), context, createFunctionActivation, "paramsDetail");
                            }
                            ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "rate"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "paramsDetail"), "Price_Level_Selling", context, createFunctionActivation), context, createFunctionActivation, "rate");
                        }
                    } else {
                        // selling prices off params.CalSelling.
                        if (!ScriptRuntime.eq(OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Down", context, createFunctionActivation), "toLowerCase", context, createFunctionActivation), "markup")) {
                            ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "paramsDetail"), OptRuntime.callName(new Object[]{ScriptRuntime.name(context, createFunctionActivation, "params"), "PF_SELLING_MARKDOWN", ScriptRuntime.name(context, createFunctionActivation, "Markup_AmtPerc"), ScriptRuntime.name(context, createFunctionActivation, "OutCalMargin"), ScriptRuntime.name(context, createFunctionActivation, "Price_Level_Selling"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Value", context, createFunctionActivation)}, "calcPricelevelDetails", context, createFunctionActivation), context, createFunctionActivation, "paramsDetail");
                        } else {
                            ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "paramsDetail"), OptRuntime.callName(new Object[]{ScriptRuntime.name(context, createFunctionActivation, "params"), "PF_SELLING_MARKUP", ScriptRuntime.name(context, createFunctionActivation, "Markup_AmtPerc"), ScriptRuntime.name(context, createFunctionActivation, "OutCalMargin"), ScriptRuntime.name(context, createFunctionActivation, "Price_Level_Selling"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Value", context, createFunctionActivation)}, "calcPricelevelDetails", context, createFunctionActivation), context, createFunctionActivation, "paramsDetail");
                        }
                        ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "rate"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "paramsDetail"), "Price_Level_Selling", context, createFunctionActivation), context, createFunctionActivation, "rate");
                    }
                } else {
                    // landingcost prices off params.CalCost.
                    if (!ScriptRuntime.eq(OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Down", context, createFunctionActivation), "toLowerCase", context, createFunctionActivation), "markup")) {
                        ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "paramsDetail"), OptRuntime.callName(new Object[]{ScriptRuntime.name(context, createFunctionActivation, "params"), "PF_LANDINGCOST_MARKDOWN", ScriptRuntime.name(context, createFunctionActivation, "Markup_AmtPerc"), ScriptRuntime.name(context, createFunctionActivation, "OutCalMargin"), ScriptRuntime.name(context, createFunctionActivation, "Price_Level_Selling"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Value", context, createFunctionActivation)}, "calcPricelevelDetails", context, createFunctionActivation), context, createFunctionActivation, "paramsDetail");
                    } else {
                        ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "paramsDetail"), OptRuntime.callName(new Object[]{ScriptRuntime.name(context, createFunctionActivation, "params"), "PF_LANDINGCOST_MARKUP", ScriptRuntime.name(context, createFunctionActivation, "Markup_AmtPerc"), ScriptRuntime.name(context, createFunctionActivation, "OutCalMargin"), ScriptRuntime.name(context, createFunctionActivation, "Price_Level_Selling"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Value", context, createFunctionActivation)}, "calcPricelevelDetails", context, createFunctionActivation), context, createFunctionActivation, "paramsDetail");
                    }
                    ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "rate"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "paramsDetail"), "Price_Level_Selling", context, createFunctionActivation), context, createFunctionActivation, "rate");
                }
            } else {
                // mrp prices off params.CalMRP; like every branch, it then copies the detail's
                // Price_Level_Selling into rate.
                if (!ScriptRuntime.eq(OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Down", context, createFunctionActivation), "toLowerCase", context, createFunctionActivation), "markup")) {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "paramsDetail"), OptRuntime.callName(new Object[]{ScriptRuntime.name(context, createFunctionActivation, "params"), "PF_MRP_MARKDOWN", ScriptRuntime.name(context, createFunctionActivation, "Markup_AmtPerc"), ScriptRuntime.name(context, createFunctionActivation, "OutCalMargin"), ScriptRuntime.name(context, createFunctionActivation, "Price_Level_Selling"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Value", context, createFunctionActivation)}, "calcPricelevelDetails", context, createFunctionActivation), context, createFunctionActivation, "paramsDetail");
                } else {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "paramsDetail"), OptRuntime.callName(new Object[]{ScriptRuntime.name(context, createFunctionActivation, "params"), "PF_MRP_MARKUP", ScriptRuntime.name(context, createFunctionActivation, "Markup_AmtPerc"), ScriptRuntime.name(context, createFunctionActivation, "OutCalMargin"), ScriptRuntime.name(context, createFunctionActivation, "Price_Level_Selling"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "params"), "Markup_Value", context, createFunctionActivation)}, "calcPricelevelDetails", context, createFunctionActivation), context, createFunctionActivation, "paramsDetail");
                }
                ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "rate"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, createFunctionActivation, "paramsDetail"), "Price_Level_Selling", context, createFunctionActivation), context, createFunctionActivation, "rate");
            }
            // The result carries the rate from roundedoff_Markupdown, which is a two-decimal
            // string when a branch ran and 0 otherwise, together with the margin percentage.
            ScriptRuntime.setName(ScriptRuntime.bind(context, createFunctionActivation, "pricelevelResult"), ScriptRuntime.newObjectLiteral(new Object[]{"rate", "OutCalMargin"}, new Object[]{ScriptRuntime.name(context, createFunctionActivation, "rate"), ScriptRuntime.name(context, createFunctionActivation, "OutCalMargin")}, null, context, createFunctionActivation), context, createFunctionActivation, "pricelevelResult");
            return ScriptRuntime.name(context, createFunctionActivation, "pricelevelResult");
        } finally {
            ScriptRuntime.exitActivationFunction(context);
        }
    }

    /**
     * All four init methods make this same call, which sets the new function's parent scope and
     * prototype from scriptable.
     */
    private final void initPriceLevel(Context context, Scriptable scriptable) {
        initScriptFunction(context, scriptable);
    }

    // round(value): rounds to params.roundOffDigit decimals, 4 when not set.
    private static Object callRound(PriceLevelFormula nativeFunction, Context context, Scriptable scriptable, Scriptable thisObj, Object[] args) {
        // The parent scope is the activation of the priceLevel call that created this instance, so
        // params and Math resolve through it.
        Scriptable parentScope = nativeFunction.getParentScope();
        // A missing argument is padded with undefined, which toNumber turns into NaN.
        Object value = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
        Object undefinedValue = Undefined.instance;
        Object defaultDigits = RATE_DECIMALS;
        // The digit count comes from params looked up by name, not from an argument.
        Object roundOffDigit = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "params"), "roundOffDigit", context, parentScope);
        // null or undefined falls back to 4 decimals.
        if (roundOffDigit == null || roundOffDigit == Undefined.instance) {
            roundOffDigit = defaultDigits;
        } else {
            roundOffDigit = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "params"), "roundOffDigit", context, parentScope);
        }
        // Math.pow(10, digits); 4 digits give 10000.
        Object rounder = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, parentScope, "Math"), "pow", context, parentScope), ScriptRuntime.lastStoredScriptable(context), DECIMAL_BASE, roundOffDigit, context, parentScope);
        // Scales, rounds with JavaScript Math.round, and scales back. 12.34567 with 4 digits gives
        // 123456.7, rounded to 123457, then 12.3457. Math.round sends halves toward positive
        // infinity, so a scaled -2.5 becomes -2.
        return OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, parentScope, "Math"), "round", context, parentScope), ScriptRuntime.lastStoredScriptable(context), OptRuntime.wrapDouble(ScriptRuntime.toNumber(value)*ScriptRuntime.toNumber(rounder)), context, parentScope))/ScriptRuntime.toNumber(rounder));
    }

    /**
     * Same setup as initPriceLevel.
     */
    private final void initRound(Context context, Scriptable scriptable) {
        initScriptFunction(context, scriptable);
    }

    // calcPricelevelDetails(params, type, Markup_AmtPerc, OutCalMargin, Price_Level_Selling, Markup_Value): returns { Price_Level_Selling }.
    private static Object callCalcPricelevelDetails(PriceLevelFormula nativeFunction, Context context, Scriptable scriptable, Scriptable thisObj, Object[] args) {
        Object[] paddedArgs = args;
        // params comes in as an argument, but round and roundedoff_Markupdown are found by name in
        // the parent scope, which is the creating priceLevel activation.
        Scriptable parentScope = nativeFunction.getParentScope();
        // Missing trailing arguments are padded with undefined.
        if (args.length < 6) {
            paddedArgs = ScriptRuntime.padArguments(args, 6);
        }
        Object params = paddedArgs[0];
        Object detailType = paddedArgs[1];
        Object markupAmtPerc = paddedArgs[2];
        Object outCalMargin = paddedArgs[3];
        Object priceLevelSelling = paddedArgs[4];
        Object markupValue = paddedArgs[5];
        Object undefinedValue = Undefined.instance;
        Object stamt = OptRuntime.zeroObj;
        Object extraCess = OptRuntime.zeroObj;
        Object calSellingInit = OptRuntime.zeroObj;
        Object calMargin = OptRuntime.zeroObj;
        Object priceInit = OptRuntime.zeroObj;
        Object costInit = OptRuntime.zeroObj;
        Object marginInit = OptRuntime.zeroObj;
        // The candidate bases are read from the params object, so this is the raw
        // params.CalSelling, not priceLevel's tax-adjusted local.
        Object basePrice = ScriptRuntime.getObjectProp(params, "CalSelling", context, parentScope);
        Object firstBase = ScriptRuntime.getObjectProp(params, "CalCost", context, parentScope);
        Object secondBase = ScriptRuntime.getObjectProp(params, "calItmMstSplRate", context, parentScope);
        Object thirdBase = ScriptRuntime.getObjectProp(params, "CalPurPriceWOT", context, parentScope);
        ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, null, context, parentScope);
        // For every type except PF_MARGIN, Markup_Value replaces the passed margin when it is
        // nonzero or when the price is still the sentinel. priceLevel always passes the sentinel,
        // so those types price from Markup_Value alone.
        if (!ScriptRuntime.eq(detailType, "PF_MARGIN") && (!ScriptRuntime.eq(markupValue, OptRuntime.zeroObj) || ScriptRuntime.eq(priceLevelSelling, DEFAULT_PRICE_MARKER))) {
            outCalMargin = markupValue;
        }
        // sellingPrice is the price the tax is taken from; basePrice is the price the markup applies to
        Object sellingPrice;
        // Picks the base price per detail type and negates the margin for every markdown type. The
        // two selling types keep CalSelling, the two special-rate types use calItmMstSplRate,
        // PF_LANDINGCOSTWOT uses CalPurPriceWOT, and both MRP types use CalMRP.
        // PF_LANDINGCOST_MARKDOWN and any type not listed, PF_MARGIN and PF_LANDINGCOST_MARKUP
        // among them, use CalCost.
        if (!ScriptRuntime.eq(detailType, "PF_SPLRATE_MARKDOWN")) {
            if (!ScriptRuntime.eq(detailType, "PF_SPLRATE_MARKUP")) {
                if (!ScriptRuntime.eq(detailType, "PF_SELLING_MARKUP")) {
                    if (!ScriptRuntime.eq(detailType, "PF_SELLING_MARKDOWN")) {
                        if (!ScriptRuntime.eq(detailType, "PF_LANDINGCOST_MARKDOWN")) {
                            if (!ScriptRuntime.eq(detailType, "PF_LANDINGCOSTWOT")) {
                                if (!ScriptRuntime.eq(detailType, "PF_MRP_MARKUP")) {
                                    if (!ScriptRuntime.eq(detailType, "PF_MRP_MARKDOWN")) {
                                        sellingPrice = basePrice;
                                        basePrice = firstBase;
                                    } else {
                                        sellingPrice = ScriptRuntime.getObjectProp(params, "CalMRP", context, parentScope);
                                        basePrice = ScriptRuntime.getObjectProp(params, "CalMRP", context, parentScope);
                                        // Multiplying by -1 turns a markdown of 10 into -10, so
                                        // the later base * margin / 100 lowers the price.
                                        outCalMargin = OptRuntime.wrapDouble(ScriptRuntime.toNumber(outCalMargin)*ScriptRuntime.toNumber(OptRuntime.minusOneObj));
                                    }
                                } else {
                                    sellingPrice = ScriptRuntime.getObjectProp(params, "CalMRP", context, parentScope);
                                    basePrice = ScriptRuntime.getObjectProp(params, "CalMRP", context, parentScope);
                                }
                            } else {
                                sellingPrice = basePrice;
                                basePrice = thirdBase;
                            }
                        } else {
                            outCalMargin = OptRuntime.wrapDouble(ScriptRuntime.toNumber(outCalMargin)*ScriptRuntime.toNumber(OptRuntime.minusOneObj));
                            sellingPrice = basePrice;
                            basePrice = firstBase;
                        }
                    } else {
                        outCalMargin = OptRuntime.wrapDouble(ScriptRuntime.toNumber(outCalMargin)*ScriptRuntime.toNumber(OptRuntime.minusOneObj));
                        sellingPrice = basePrice;
                    }
                } else {
                    sellingPrice = basePrice;
                }
            } else {
                sellingPrice = basePrice;
                basePrice = secondBase;
            }
        } else {
            outCalMargin = OptRuntime.wrapDouble(ScriptRuntime.toNumber(outCalMargin)*ScriptRuntime.toNumber(OptRuntime.minusOneObj));
            sellingPrice = basePrice;
            basePrice = secondBase;
        }
        // Amount mode: the margin is added to the base as an absolute value and then zeroed, so
        // the percentage step leaves the price unchanged. A base of 200 with an amount of 15 gives
        // 215, or 185 for a markdown, where the amount was negated above.
        if (ScriptRuntime.eq(markupAmtPerc, OptRuntime.oneObj)) {
            basePrice = ScriptRuntime.add(basePrice, outCalMargin, context);
            outCalMargin = OptRuntime.zeroObj;
        }
        if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(params, "TaxIE", context, parentScope), "N")) {
            ScriptRuntime.add(sellingPrice,
                    OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(sellingPrice)*ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(params, "stax", context, parentScope)))}, "round", context, parentScope))/ScriptRuntime
                    .toNumber(PERCENT_SCALE)), context);
        }
        // Prices only when there is a margin or Markup_Value to apply, or when the sentinel asks
        // for a price; otherwise the caller's Price_Level_Selling is returned unchanged.
        if (!ScriptRuntime.eq(outCalMargin, OptRuntime.zeroObj) || !ScriptRuntime.eq(markupValue, OptRuntime.zeroObj) || ScriptRuntime.eq(priceLevelSelling, DEFAULT_PRICE_MARKER)) {
            // Percentage markup on the base: 100 with a margin of 10 gives 100 + 1000 / 100 = 110.
            Object markedUpPrice = ScriptRuntime.add(basePrice,
                    OptRuntime.wrapDouble((ScriptRuntime.toNumber(basePrice)*ScriptRuntime.toNumber(outCalMargin))/ScriptRuntime.toNumber(PERCENT_SCALE)), context);
            // Tax share inside a tax-inclusive amount: 118 with stax 18 gives 118 / 118 * 18 = 18.
            Object taxAmount = OptRuntime.wrapDouble((ScriptRuntime.toNumber(markedUpPrice)/ScriptRuntime.toNumber(
                    ScriptRuntime.add(PERCENT_SCALE, ScriptRuntime.getObjectProp(params, "stax", context, parentScope), context)))*ScriptRuntime.toNumber(
                    ScriptRuntime.getObjectProp(params, "stax", context, parentScope)));
            // The tax share is removed only for TaxIE N with a zero Markup_Value, turning 118 into
            // 100 in the example.
            if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(params, "TaxIE", context, parentScope), "N") && ScriptRuntime.eq(markupValue, OptRuntime.zeroObj)) {
                markedUpPrice = OptRuntime.wrapDouble(ScriptRuntime.toNumber(markedUpPrice)-ScriptRuntime.toNumber(taxAmount));
            }
            // The price is cut to two decimals with toFixed, which gives a string, and passed to
            // roundedoff_Markupdown; its rate replaces the sentinel.
            if (ScriptRuntime.eq(priceLevelSelling, DEFAULT_PRICE_MARKER)) {
                priceLevelSelling = ScriptRuntime.getObjectProp(OptRuntime.callName(new Object[]{params, OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(markedUpPrice, "toFixed", context, parentScope), ScriptRuntime.lastStoredScriptable(context), SHORT_DECIMALS, context, parentScope)}, "roundedoff_Markupdown", context, parentScope), "rate", context, parentScope);
            }
        }
        // The returned object holds only Price_Level_Selling, which priceLevel copies into rate.
        return ScriptRuntime.newObjectLiteral(new Object[]{"Price_Level_Selling"}, new Object[]{priceLevelSelling}, null, context, parentScope);
    }

    /**
     * Same setup as initPriceLevel.
     */
    private final void initCalcPricelevelDetails(Context context, Scriptable scriptable) {
        initScriptFunction(context, scriptable);
    }

    // roundedoff_Markupdown(params, Price_Level_Selling): applies the fixed round-off and returns { rate }.
    private static Object callRoundedoffMarkupdown(PriceLevelFormula nativeFunction, Context context, Scriptable scriptable, Scriptable thisObj, Object[] args) {
        Object[] paddedArgs = args;
        Scriptable parentScope = nativeFunction.getParentScope();
        // Missing arguments are padded with undefined.
        if (args.length < 2) {
            paddedArgs = ScriptRuntime.padArguments(args, 2);
        }
        Object params = paddedArgs[0];
        Object priceLevelSelling = paddedArgs[1];
        Object undefinedValue = Undefined.instance;
        Object roundamt = OptRuntime.zeroObj;
        Object bamt = OptRuntime.zeroObj;
        Object xvar = OptRuntime.zeroObj;
        Object rate;
        // Round-off applies only when the step is nonzero and the type is not none; otherwise the
        // price is just fixed to two decimals. toLowerCase needs Price_Fix_RoundOff_Type to be a
        // string, which priceLevel's default provides when the field is missing or null.
        if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(params, "Price_Fix_RoundOff", context, parentScope), OptRuntime.zeroObj) && !ScriptRuntime.eq(OptRuntime.callProp0(ScriptRuntime.getObjectProp(params, "Price_Fix_RoundOff_Type", context, parentScope), "toLowerCase", context, parentScope), "none")) {
            // Works in hundredths, so the step is read in hundredths as well. "12.25" becomes
            // 1225, and with a step of 10 the remainder is 5.
            Object scaledPrice = OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.callName(new Object[]{priceLevelSelling}, "parseFloat", context, parentScope))*ScriptRuntime.toNumber(PERCENT_SCALE));
            Object remainder = OptRuntime.wrapDouble(ScriptRuntime.toNumber(scaledPrice)%ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(params, "Price_Fix_RoundOff", context, parentScope)));
            // A remainder of 0 leaves a whole scaled price unchanged. A scaled price with a
            // fraction that still divides evenly, which needs a fractional step, is pushed up one
            // step: 1225.5 with a step of 0.5 becomes (1225.5 + 0.5) / 100 = 12.26.
            if (ScriptRuntime.eq(remainder, OptRuntime.zeroObj)) {
                if (!ScriptRuntime.eq(OptRuntime.callName(new Object[]{scaledPrice}, "parseInt", context, parentScope), scaledPrice)) {
                    priceLevelSelling = OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.add(scaledPrice, ScriptRuntime.getObjectProp(params, "Price_Fix_RoundOff", context, parentScope), context))/ScriptRuntime.toNumber(PERCENT_SCALE));
                }
            } else if (ScriptRuntime.cmp_LT(remainder, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(params, "Price_Fix_RoundOff", context, parentScope))/ScriptRuntime.toNumber(SHORT_DECIMALS)))
                    && ScriptRuntime.eq(OptRuntime.callProp0(ScriptRuntime.getObjectProp(params, "Price_Fix_RoundOff_Type", context, parentScope), "toLowerCase", context, parentScope), "near")
                    || ScriptRuntime.eq(OptRuntime.callProp0(ScriptRuntime.getObjectProp(params, "Price_Fix_RoundOff_Type", context, parentScope), "toLowerCase", context, parentScope), "lower")) {
                priceLevelSelling = OptRuntime.wrapDouble((ScriptRuntime.toNumber(scaledPrice)-ScriptRuntime.toNumber(remainder))/ScriptRuntime.toNumber(PERCENT_SCALE));
            } else if (!ScriptRuntime.eq(OptRuntime.callProp0(ScriptRuntime.getObjectProp(params, "Price_Fix_RoundOff_Type", context, parentScope), "toLowerCase", context, parentScope), "upper")
                    && !ScriptRuntime.eq(OptRuntime.callProp0(ScriptRuntime.getObjectProp(params, "Price_Fix_RoundOff_Type", context, parentScope), "toLowerCase", context, parentScope), "near")) {
                priceLevelSelling = "";
            } else {
                // upper, and near at or above half the step, round up to the next multiple. 1225
                // with a step of 10 and a remainder of 5 gives 1225 + 5 = 1230, so 12.3.
                priceLevelSelling = OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.add(scaledPrice, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(params, "Price_Fix_RoundOff", context, parentScope))-ScriptRuntime.toNumber(remainder)), context))/ScriptRuntime.toNumber(PERCENT_SCALE));
            }
            // The result is fixed to two decimals as a string, so 12.3 is returned as "12.30".
            rate = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.callName(new Object[]{priceLevelSelling}, "parseFloat", context, parentScope), "toFixed", context, parentScope), ScriptRuntime.lastStoredScriptable(context), SHORT_DECIMALS, context, parentScope);
        } else {
            // From calcPricelevelDetails the price arrives as a two-decimal string; it is parsed
            // and fixed to two decimals again.
            rate = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.callName(new Object[]{priceLevelSelling}, "parseFloat", context, parentScope), "toFixed", context, parentScope), ScriptRuntime.lastStoredScriptable(context), SHORT_DECIMALS, context, parentScope);
        }
        // Wraps the rate in an object whose rate field calcPricelevelDetails reads.
        return ScriptRuntime.newObjectLiteral(new Object[]{"rate"}, new Object[]{rate}, null, context, parentScope);
    }

    /**
     * Same setup as the other init methods.
     */
    private final void initRoundedoffMarkupdown(Context context, Scriptable scriptable) {
        initScriptFunction(context, scriptable);
    }
}
