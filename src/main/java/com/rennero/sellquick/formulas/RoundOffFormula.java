/*
 * Implements a step-based rounding routine as a compiled Rhino JavaScript function. Running the
 * top-level script (id 0) defines a global roundOff. Calling roundOff(params) rounds params.amount
 * to a multiple of params.roundOffValue, which is given in hundredths, in the direction set by
 * params.roundOffType. Each instance stands for one function chosen by functionId, and call hands
 * off to the matching static run method. runRoundOff keeps its variables in an activation scope
 * and makes lowerRoundOff and upperRoundOff closures over it, so they read amount, modValue and
 * roundOffValue by name instead of taking arguments.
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
 * Compiled Rhino script defining roundOff(params) with its inner
 * lowerRoundOff and upperRoundOff functions. The function id selects
 * which of them an instance represents (0 = top-level script).
 */
public class RoundOffFormula extends NativeFunction implements Script {

    /**
     * Scales params.roundOffValue into amount units and scales amount before the modulo, so a
     * roundOffValue of 50 means a step of 0.5. Both fields are Integer and enter arithmetic
     * through ScriptRuntime.toNumber.
     */
    private static Integer scaleFactor = 100;
    /**
     * Halves the step to find the midpoint used by "near" rounding.
     */
    private static Integer halfDivisor = 2;

    /**
     * Selects the function this instance represents: 0 is the top-level script, 1 roundOff, 2
     * lowerRoundOff and 3 upperRoundOff. Every switch below branches on it.
     */
    private int functionId;

    /**
     * Builds a nested function object bound to the given scope. Ids other than 2 and 3 get the
     * same setup as id 1, and all three init methods only call initScriptFunction.
     */
    public RoundOffFormula(Scriptable scriptable, Context context, int functionId) {
        this.functionId = functionId;
        switch (functionId) {
            case 1:
                initId1(context, scriptable);
                break;
            case 2:
                initId2(context, scriptable);
                break;
            case 3:
                initId3(context, scriptable);
                break;
            default:
                initId1(context, scriptable);
        }
    }

    /**
     * Top-level script instance; no scope is attached until exec or call runs it.
     */
    public RoundOffFormula() {
        functionId = 0;
    }

    /**
     * Runs the top-level script through Rhino's OptRuntime entry point, passing the command-line
     * arguments.
     */
    public static void main(String[] args) {
        OptRuntime.main(new RoundOffFormula(), args);
    }

    /**
     * Executes the script as a call with the scope as both parent and this, and with no arguments.
     */
    public final Object exec(Context context, Scriptable scriptable) {
        return call(context, scriptable, scriptable, null);
    }

    /**
     * Without an active top call, doTopCall sets one up and re-enters this method, so the switch
     * only runs inside a top-level call context.
     */
    public final Object call(Context context, Scriptable scriptable, Scriptable thisObj, Object[] args) {
        if (!ScriptRuntime.hasTopCall(context)) {
            return ScriptRuntime.doTopCall(this, context, scriptable, thisObj, args);
        }
        switch (functionId) {
            case 1:
                return runRoundOff(this, context, scriptable, thisObj, args);
            case 2:
                return runLowerRoundOff(this, context, scriptable, thisObj, args);
            case 3:
                return runUpperRoundOff(this, context, scriptable, thisObj, args);
            default:
                return runScript(this, context, scriptable, thisObj, args);
        }
    }

    /**
     * 0 is Rhino's default language version.
     */
    public int getLanguageVersion() {
        return 0;
    }

    public String getFunctionName() {
        switch (functionId) {
            case 2:
                return "lowerRoundOff";
            case 3:
                return "upperRoundOff";
        }
        return "";
    }

    /**
     * Only roundOff declares a parameter, params; the inner functions take none.
     */
    public int getParamCount() {
        switch (functionId) {
            case 1:
                return 1;
        }
        return 0;
    }

    /**
     * roundOff holds params plus six locals, lowerRoundOff holds none, and upperRoundOff and the
     * script each report one name.
     */
    public int getParamAndVarCount() {
        switch (functionId) {
            case 1:
                return 7;
            case 2:
                return 0;
        }
        return 1;
    }

    /**
     * For roundOff, index 0 is params and indices 1 to 6 are amount, roundOffValue, roundOffType,
     * modValue, lowerRoundOff and upperRoundOff. The count of names has to agree with
     * getParamAndVarCount.
     */
    public String getParamOrVarName(int i) {
        switch (functionId) {
            case 1:
                return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? "params" : "upperRoundOff" : "lowerRoundOff" : "modValue" : "roundOffType" : "roundOffValue" : "amount";
            case 2:
                return null;
            case 3:
                return "roundOffAmount";
        }
        return "roundOff";
    }

    public boolean getParamOrVarConst(int i) {
        return false;
    }

    public String getEncodedSource() {
        switch (functionId) {
            case 1:
                return "";
            case 2:
                return "";
            case 3:
                return "";
        }
        return "";
    }

    /**
     * Binds the name roundOff in the given scope to a new id-1 function and returns undefined;
     * nothing is computed until roundOff is called.
     */
    private static Object runScript(RoundOffFormula script, Context context, Scriptable scriptable, Scriptable thisObj, Object[] args) {
        ScriptRuntime.initScript(script, thisObj, context, scriptable, false);
        Object result = Undefined.instance;
        Object ref = ScriptRuntime.bind(context, scriptable, "roundOff");
        ScriptRuntime.setName((Scriptable) ref, new RoundOffFormula(scriptable, context, 1), context, scriptable, "roundOff");
        return result;
    }

    private final void initId1(Context context, Scriptable scriptable) {
        initScriptFunction(context, scriptable);
    }

    /**
     * Reads params into activation variables. It computes a remainder and chooses a direction only
     * when amount and the step are numbers, the step is not zero and roundOffType is defined.
     * Example: amount 12.25 with roundOffValue 50 gives a step of 0.5 and modValue 1225 % 50 / 100
     * = 0.25.
     */
    private static Object runRoundOff(RoundOffFormula roundOffFormula, Context context, Scriptable scriptable, Scriptable thisObj, Object[] args) {
        Scriptable activation = ScriptRuntime.createFunctionActivation(roundOffFormula, roundOffFormula.getParentScope(), args);
        // The finally block pops this activation, including on the early returns that go through
        // the inner functions.
        ScriptRuntime.enterActivationFunction(context, activation);
        try {
            Object result = ScriptRuntime.emptyArgs;

            Object ref = ScriptRuntime.bind(context, activation, "amount");
            Object[] arguments = new Object[1];
            // parseFloat accepts a string or numeric amount; input it cannot parse becomes NaN and
            // skips rounding.
            arguments[0] = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "amount", context, activation);
            Object initValue = OptRuntime.callName(arguments, "parseFloat", context, activation);
            ScriptRuntime.setName((Scriptable) ref, initValue, context, activation, "amount");

            ref = ScriptRuntime.bind(context, activation, "roundOffValue");
            // roundOffValue is stored as the step in amount units, while the modulo below reuses
            // the raw params value in hundredths.
            double roundOffValue = ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "roundOffValue", context, activation)) / ScriptRuntime.toNumber(scaleFactor);
            initValue = OptRuntime.wrapDouble(roundOffValue);
            ScriptRuntime.setName((Scriptable) ref, initValue, context, activation, "roundOffValue");

            ref = ScriptRuntime.bind(context, activation, "roundOffType");
            initValue = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "roundOffType", context, activation);
            ScriptRuntime.setName((Scriptable) ref, initValue, context, activation, "roundOffType");

            // shallowEq is strict equality, so a step of 0 or a roundOffType that is exactly
            // undefined leaves the amount unchanged.
            if (!ScriptRuntime.toBoolean(OptRuntime.callName(new Object[]{ScriptRuntime.name(context, activation, "amount")}, "isNaN", context, activation))
                    && !ScriptRuntime.toBoolean(OptRuntime.callName(new Object[]{ScriptRuntime.name(context, activation, "roundOffValue")}, "isNaN", context, activation))
                    && !ScriptRuntime.shallowEq(ScriptRuntime.name(context, activation, "roundOffValue"), OptRuntime.zeroObj)
                    && !ScriptRuntime.shallowEq(ScriptRuntime.name(context, activation, "roundOffType"), ScriptRuntime.name(context, activation, "undefined"))) {
                ref = ScriptRuntime.bind(context, activation, "modValue");
                double amount = ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "amount"));
                double scale = ScriptRuntime.toNumber(scaleFactor);
                double rawRoundOffValue = ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "roundOffValue", context, activation));
                // Scaling amount by 100 before the modulo keeps the remainder in hundredths, and
                // dividing afterwards brings modValue back to amount units.
                initValue = OptRuntime.wrapDouble(amount * scale % rawRoundOffValue / ScriptRuntime.toNumber(scaleFactor));

                ScriptRuntime.setName((Scriptable) ref, initValue, context, activation, "modValue");

                // Defines lowerRoundOff and upperRoundOff with this activation as their parent
                // scope, after modValue is set, so they see it when called.
                OptRuntime.initFunction(new RoundOffFormula(activation, context, 2), 3, activation, context);
                OptRuntime.initFunction(new RoundOffFormula(activation, context, 3), 3, activation, context);

                // A zero remainder means amount is already a multiple of the step, so control
                // falls through to the unchanged result.
                if (!ScriptRuntime.eq(ScriptRuntime.name(context, activation, "modValue"), OptRuntime.zeroObj)) {
                    // Type matching ignores case; any value other than lower, upper or near falls
                    // through to the unchanged result.
                    Object type = OptRuntime.callProp0(ScriptRuntime.name(context, activation, "roundOffType"), "toLowerCase", context, activation);
                    if (ScriptRuntime.shallowEq("lower", type)) {
                        return OptRuntime.callName0("lowerRoundOff", context, activation);
                    } else if (ScriptRuntime.shallowEq("upper", type)) {
                        return OptRuntime.callName0("upperRoundOff", context, activation);
                    } else if (ScriptRuntime.shallowEq("near", type)) {
                        double currentRoundOffValue = ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "roundOffValue"));
                        double divisor = ScriptRuntime.toNumber(halfDivisor);
                        initValue = OptRuntime.wrapDouble(currentRoundOffValue / divisor);

                        // Round down when the remainder is below half the round-off step
                        boolean modBelowHalf;
                        // A remainder exactly at half the step rounds up. With step 0.5 and
                        // modValue 0.25, 0.25 <= 0.25 holds, so upperRoundOff returns 12.5 for
                        // amount 12.25.
                        modBelowHalf = !ScriptRuntime.cmp_LE(initValue, ScriptRuntime.name(context, activation, "modValue"));
                        if (modBelowHalf) {
                            return OptRuntime.callName0("lowerRoundOff", context, activation);
                        } else {
                            return OptRuntime.callName0("upperRoundOff", context, activation);
                        }
                    }
                }
            }

            // Fallback result: the parsed amount, possibly NaN, with a zero adjustment.
            return ScriptRuntime.newObjectLiteral(new Object[]{"roundedAmount", "roundOffAmount"},
                    new Object[]{ScriptRuntime.name(context, activation, "amount"), OptRuntime.zeroObj}, null, context, activation);
        } finally {
            ScriptRuntime.exitActivationFunction(context);
        }
    }

    /**
     * Rounds down by subtracting modValue from amount and reports the negated remainder. With
     * amount 12.25 and modValue 0.25 the result is roundedAmount 12 and roundOffAmount -0.25.
     * Every value comes from the parent activation, and the passed scope and args are ignored.
     */
    private static Object runLowerRoundOff(RoundOffFormula roundOffFormula, Context context, Scriptable scriptable, Scriptable thisObj, Object[] args) {
        scriptable = roundOffFormula.getParentScope();

        double value = ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable, "amount")) -
                ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable, "modValue"));
        Object roundedAmount = OptRuntime.wrapDouble(value);

        double modValue = ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable, "modValue"));
        value = -modValue;
        modValue = value;
        Object roundOffAmount = OptRuntime.wrapDouble(modValue);

        return ScriptRuntime.newObjectLiteral(new Object[]{"roundedAmount", "roundOffAmount"}, new Object[]{roundedAmount, roundOffAmount}, null, context, scriptable);
    }

    /**
     * Rounds up by adding the step minus the remainder. A step of 0.5 with modValue 0.25 gives
     * roundOffAmount 0.25 and roundedAmount 12.5. ScriptRuntime.add follows JavaScript +, and
     * amount is numeric after parseFloat.
     */
    private static Object runUpperRoundOff(RoundOffFormula roundOffFormula, Context context, Scriptable scriptable, Scriptable thisObj, Object[] args) {
        scriptable = roundOffFormula.getParentScope();
        Object result = Undefined.instance;
        Double roundOffAmount = OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable, "roundOffValue")) -
                ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable, "modValue")));
        return ScriptRuntime.newObjectLiteral(new Object[]{"roundedAmount", "roundOffAmount"},
                new Object[]{ScriptRuntime.add(ScriptRuntime.name(context, scriptable, "amount"), roundOffAmount, context), roundOffAmount}, null, context, scriptable);
    }

    private final void initId2(Context context, Scriptable scriptable) {
        initScriptFunction(context, scriptable);
    }

    /**
     * As with initId1 and initId2, this only registers the function with its scope; the
     * constructor has already stored the id.
     */
    private final void initId3(Context context, Scriptable scriptable) {
        initScriptFunction(context, scriptable);
    }
}
