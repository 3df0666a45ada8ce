/*
 * Builds a transaction prefix string from a parameter object, as one Rhino function class whose
 * `functionId` picks which body runs: 0 is the top-level script, 1 the entry function and 2–7 the
 * helpers. Running the script binds an id-1 function under the name TransactionPrefixFormula.
 * Calling it defines the six helpers in a fresh activation, copies `param`, parses its
 * `replacementVariables` and `transactionPrefixFields` strings as JSON, and returns
 * `{transactionPrefix: result}`. `calculate` walks the fields in order, and each step appends one
 * field's value, cut or zero-padded to the field's length, plus its delimiter. The helpers share
 * `index`, `replacementVariables` and `transactionPrefixFields` by looking them up by name through
 * their parent scope.
 */
package com.rennero.sellquick.formulas;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class TransactionPrefixFormula
    extends NativeFunction
    implements Script
{

    /**
     * Runs the entry function in a new activation whose parent is this function's parent scope, so
     * `param` resolves from `args`; the finally block exits the activation even when a JSON.parse
     * call throws, keeping the context's activation stack balanced.
     */
    private static Object anonymousScript(TransactionPrefixFormula f, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
    {
        Scriptable activation = ScriptRuntime.createFunctionActivation(f, f.getParentScope(), args);
        ScriptRuntime.enterActivationFunction(cx, activation);
        try
        {
            // Each helper is declared in the activation before `calculate` runs, because all later
            // calls find helpers by name; the ids here must match the dispatch in `call`.
            OptRuntime.initFunction(new TransactionPrefixFormula(activation, cx, 2), 1, activation, cx);
            OptRuntime.initFunction(new TransactionPrefixFormula(activation, cx, 3), 1, activation, cx);
            OptRuntime.initFunction(new TransactionPrefixFormula(activation, cx, 4), 1, activation, cx);
            OptRuntime.initFunction(new TransactionPrefixFormula(activation, cx, 5), 1, activation, cx);
            OptRuntime.initFunction(new TransactionPrefixFormula(activation, cx, 6), 1, activation, cx);
            OptRuntime.initFunction(new TransactionPrefixFormula(activation, cx, 7), 1, activation, cx);
            Object[] emptyArgs = ScriptRuntime.emptyArgs;
            // params = JSON.parse(JSON.stringify(param))
            ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "params"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "JSON"), "parse", cx, activation),
                            ScriptRuntime.lastStoredScriptable(cx),
                            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "JSON"), "stringify", cx, activation),
                                    ScriptRuntime.lastStoredScriptable(cx),
                                    ScriptRuntime.name(cx, activation, "param"), cx, activation),
                            cx, activation),
                    cx, activation, "params");
            // `params.replacementVariables` is expected to hold JSON text; the parsed object
            // becomes the name-to-value lookup read by `getReplacementVariable`.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "replacementVariables"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "JSON"), "parse", cx, activation),
                            ScriptRuntime.lastStoredScriptable(cx),
                            ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, activation, "params"), "replacementVariables", cx, activation),
                            cx, activation),
                    cx, activation, "replacementVariables");
            // Also parsed from JSON text; `calculate` reads its `length` and indexes it, so it
            // must be array-like.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "transactionPrefixFields"),
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "JSON"), "parse", cx, activation),
                            ScriptRuntime.lastStoredScriptable(cx),
                            ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, activation, "params"), "transactionPrefixFields", cx, activation),
                            cx, activation),
                    cx, activation, "transactionPrefixFields");
            // `calculate` gets no arguments; it reads the parsed fields through the scope chain.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "result"),
                    OptRuntime.callName0("calculate", cx, activation), cx, activation, "result");
            Object aobj1[] = {
                "transactionPrefix"
            };
            Object aobj5[] = {
                ScriptRuntime.name(cx, activation, "result")
            };
            // The two arrays pair up by position, giving a single-property object
            // `{transactionPrefix: result}`.
            return ScriptRuntime.newObjectLiteral(aobj1, aobj5, (int[]) null, cx, activation);
        }
        finally
        {
            ScriptRuntime.exitActivationFunction(cx);
        }
    }

    /**
     * Example: fields
     * `[{value:"AB",length:3,delimiter:"Hyphen"},{value:"7",length:2,delimiter:"None"}]` give
     * "0AB-" after the first pass and "0AB-07" after the second. `index` is not a local variable;
     * it is bound and updated by name through the parent scope.
     */
    private static Object calculate(TransactionPrefixFormula formula, Context context, Scriptable scope, Scriptable thisObj, Object params[])
    {

        Scriptable parentScope = formula.getParentScope();
        Object instance = Undefined.instance;
        // Resets the shared `index` to 0 on every call so a repeated run starts from the first
        // field.
        ScriptRuntime.setName(ScriptRuntime.bind(context, parentScope, "index"), OptRuntime.zeroObj, context, parentScope, "index");
        // With zero fields the loop never runs and the empty string is returned.
        Object prefix = "";
        while (ScriptRuntime.cmp_LT(ScriptRuntime.name(context, parentScope, "index"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "transactionPrefixFields"), "length", context, parentScope)))
        {
            Object aobj3[] = {
                ScriptRuntime.getObjectElem(ScriptRuntime.name(context, parentScope, "transactionPrefixFields"), ScriptRuntime.name(context, parentScope, "index"), context, parentScope), prefix
            };
            // The accumulated prefix is passed in and the returned string, old prefix plus the new
            // segment, replaces it.
            prefix = OptRuntime.callName(aobj3, "constructTransactionPrefix", context, parentScope);
            // Adds one to `index` in its post-increment form; the result value is discarded.
            ScriptRuntime.nameIncrDecr(parentScope, "index", context, 2);
        }
        return prefix;
    }

    /**
     * Missing arguments are padded with undefined, so a call with only a field gets an undefined
     * running prefix.
     */
    private static Object constructTransactionPrefix(TransactionPrefixFormula f, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
    {
        Scriptable parentScope = f.getParentScope();
        if (args.length < 2)
        {
            args = ScriptRuntime.padArguments(args, 2);
        }
        Object field = args[0];
        Object transactionPrefix = args[1];
        Object instance = Undefined.instance;
        // An empty value falls back to the replacement variable named by the field
        Object call;
        // This is a loose `==`, so a numeric value of 0 also equals "" and takes the
        // replacement-variable path.
        if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(field, "value", cx, parentScope), ""))
        {
            Object aobj1[] = {
                ScriptRuntime.getObjectProp(field, "name", cx, parentScope)
            };
            Object aobj4[] = {
                OptRuntime.callName(aobj1, "getReplacementVariable", cx, parentScope)
            };
            // Wrapping in `String` makes sure `getPrefixValue` can read `length` and call
            // `substring` even when the variable holds a number.
            call = OptRuntime.callName(aobj4, "String", cx, parentScope);
        }
        else
        {
            Object aobj3[] = {
                ScriptRuntime.getObjectProp(field, "value", cx, parentScope)
            };
            call = OptRuntime.callName(aobj3, "String", cx, parentScope);
        }
        // The field's `length` property is the target width, not the length of the value string.
        Object aobj2[] = {
                call,
                ScriptRuntime.getObjectProp(field, "length", cx, parentScope)
        };

        Object prefixValue = OptRuntime.callName(aobj2, "getPrefixValue", cx, parentScope);
        Object aobj5[] = {
                ScriptRuntime.getObjectProp(field, "delimiter", cx, parentScope)
        };

        Object delimiter = OptRuntime.callName(aobj5, "getDelimiter", cx, parentScope);
        // Same as `transactionPrefix.concat(prefixValue).concat(delimiter)`: the segment is
        // appended first, then the delimiter.
        return OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(transactionPrefix, "concat", cx, parentScope),
                        ScriptRuntime.lastStoredScriptable(cx), prefixValue, cx, parentScope),
                "concat", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), delimiter, cx, parentScope);
    }

    /**
     * Returns "" for any falsy entry (missing, null, 0, false or ""); otherwise it reads the same
     * entry a second time and returns it.
     */
    private static Object getReplacementVariable(TransactionPrefixFormula formula, Context context, Scriptable scope, Scriptable thisObj, Object[] params)
    {
        Scriptable parentScope = formula.getParentScope();
        if (params.length < 1)
        {
            params = ScriptRuntime.padArguments(params, 1);
        }
        Object name = params[0];
        Object elem = ScriptRuntime.getObjectElem(ScriptRuntime.name(context, parentScope, "replacementVariables"), name, context, parentScope);
        return !ScriptRuntime.toBoolean(elem) ? "" : ScriptRuntime.getObjectElem(ScriptRuntime.name(context, parentScope, "replacementVariables"), name, context, parentScope);
    }

    /**
     * Pads when the target length is at least the value's length, otherwise truncates; for example
     * "ABCDE" with length 3 gives "ABC", and "7" with length 3 gives "007".
     */
    private static Object getPrefixValue(TransactionPrefixFormula f, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
    {
        Scriptable parentScope = f.getParentScope();
        if (args.length < 2)
        {
            args = ScriptRuntime.padArguments(args, 2);
        }
        Object value = args[0];
        Object length = args[1];
        Object prefixValue;
        // If `length` is undefined the comparison is false, so the pad branch runs;
        // `"0".repeat(NaN)` repeats zero times and the value comes back unchanged.
        if (!ScriptRuntime.cmp_LT(length, ScriptRuntime.getObjectProp(value, "length", cx, parentScope)))
        {
            Object aobj2[] = {
                value,
                length
            };
            prefixValue = OptRuntime.callName(aobj2, "padWithZeroes", cx, parentScope);
        } else
        {
            prefixValue = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(value, "substring", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, length, cx, parentScope);
        }
        return prefixValue;
    }


    /**
     * Prepends `length - string.length` zeroes; equal lengths add none. It is only reached when
     * that count is not negative, since `repeat` throws a RangeError on a negative count.
     */
    private static Object padWithZeroes(TransactionPrefixFormula formula, Context context, Scriptable scope, Scriptable thisObj, Object[] params)
    {
        Scriptable parentScope = formula.getParentScope();
        if (params.length < 2)
        {
            params = ScriptRuntime.padArguments(params, 2);
        }
        Object string = params[0];
        Object length = params[1];
        Object instance = Undefined.instance;
        return ScriptRuntime.add(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis("0", "repeat", context, parentScope), ScriptRuntime.lastStoredScriptable(context), OptRuntime.wrapDouble(ScriptRuntime.toNumber(length) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(string, "length", context, parentScope))), context, parentScope), string, context);
    }

    /**
     * Maps the delimiter names None, Slash and Hyphen to "", "/" and "-"; any other value,
     * including a missing one, returns undefined.
     */
    private static Object getDelimiter(TransactionPrefixFormula formula, Context context, Scriptable scope, Scriptable thisObj, Object[] params)
    {
        formula.getParentScope();
        if (params.length < 1)
        {
            params = ScriptRuntime.padArguments(params, 1);
        }
        Object delimiter = params[0];

        if (ScriptRuntime.eq(delimiter, "None"))
        {
            return "";
        }
        if (ScriptRuntime.eq(delimiter, "Slash"))
        {
            return "/";
        }
        if (ScriptRuntime.eq(delimiter, "Hyphen"))
        {
            return "-";
        }

        return Undefined.instance;
    }



    /**
     * Each of these init methods just registers the function with its scope; the constructor's
     * switch decides which one runs.
     */
    private final void initCalculate(Context cx, Scriptable scope)
    {
        initScriptFunction(cx, scope);
    }

    private final void initConstructTransactionPrefix(Context cx, Scriptable scope)
    {
        initScriptFunction(cx, scope);
    }

    private final void initGetReplacementVariable(Context cx, Scriptable scope)
    {
        initScriptFunction(cx, scope);
    }

    private final void initGetPrefixValue(Context cx, Scriptable scope)
    {
        initScriptFunction(cx, scope);
    }

    private final void initPadWithZeroes(Context cx, Scriptable scope)
    {
        initScriptFunction(cx, scope);
    }

    private final void initGetDelimiter(Context cx, Scriptable scope)
    {
        initScriptFunction(cx, scope);
    }

    private final void initScriptFunction1(Context cx, Scriptable scope)
    {
        initScriptFunction(cx, scope);
    }

    /**
     * Body for id 0: initialises the script's top-level declarations, then binds a new id-1
     * function under the name TransactionPrefixFormula in `scope` and returns that function.
     */
    private static Object script(TransactionPrefixFormula formula, Context context, Scriptable scope, Scriptable thisObj, Object params[])
    {
        ScriptRuntime.initScript(formula, thisObj, context, scope, false);
        Object object = Undefined.instance;
        return ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "TransactionPrefixFormula"), new TransactionPrefixFormula(scope, context, 1), context, scope, "TransactionPrefixFormula");
    }

    /**
     * Creates a function object for a given body id and registers it with `scope`; ids 1 and any
     * id outside 2–7 use the default registration.
     */
    public TransactionPrefixFormula(Scriptable scope, Context cx, int functionId)
    {
        super();
        this.functionId = functionId;
        switch (functionId)
        {
        case 2:
            initCalculate(cx, scope);
            break;

        case 3:
            initConstructTransactionPrefix(cx, scope);
            break;

        case 4:
            initGetReplacementVariable(cx, scope);
            break;

        case 5:
            initGetPrefixValue(cx, scope);
            break;

        case 6:
            initPadWithZeroes(cx, scope);
            break;

        case 7:
            initGetDelimiter(cx, scope);
            break;

        default:
            initScriptFunction1(cx, scope);
            break;
        }
    }

    /**
     * The id-0 instance is the top-level script itself and is not registered with any scope.
     */
    public TransactionPrefixFormula()
    {
        functionId = 0;
    }

    /**
     * Passes an id-0 instance and the command-line arguments to Rhino's `OptRuntime.main` runner.
     */
    public static void main(String args[])
    {
        OptRuntime.main(new TransactionPrefixFormula(), args);
    }

    /**
     * Runs the script with `scope` also serving as `this` and with no arguments.
     */
    public final Object exec(Context cx, Scriptable scope)
    {
        return call(cx, scope, scope, (Object[]) null);
    }

    /**
     * When no top-level call is active, `doTopCall` sets one up and re-enters this method, so
     * every body runs with a top call in place; ids 0 and unknown ids fall through to the script
     * body.
     */
    public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object args[])
    {
        if (!ScriptRuntime.hasTopCall(cx))
        {
            return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
        }
        switch (this.functionId)
        {
        case 1:
            return anonymousScript(this, cx, scope, thisObj, args);

        case 2:
            return calculate(this, cx, scope, thisObj, args);

        case 3:
            return constructTransactionPrefix(this, cx, scope, thisObj, args);

        case 4:
            return getReplacementVariable(this, cx, scope, thisObj, args);

        case 5:
            return getPrefixValue(this, cx, scope, thisObj, args);

        case 6:
            return padWithZeroes(this, cx, scope, thisObj, args);

        case 7:
            return getDelimiter(this, cx, scope, thisObj, args);
        }
        return script(this, cx, scope, thisObj, args);
    }

    /**
     * Ids 0 and 1 have no name, matching the entry function being bound by assignment rather than
     * declared.
     */
    public String getFunctionName()
    {
        switch (this.functionId)
        {
        case 2:
            return "calculate";

        case 3:
            return "constructTransactionPrefix";

        case 4:
            return "getReplacementVariable";

        case 5:
            return "getPrefixValue";

        case 6:
            return "padWithZeroes";

        case 7:
            return "getDelimiter";
        }
        return "";
    }

    public int getLanguageVersion()
    {
        return 0;
    }

    /**
     * Declared parameter counts per id; `calculate` and the script body take none.
     */
    public int getParamCount()
    {
        switch (this.functionId)
        {
        case 1:
            return 1;

        case 3:
            return 2;

        case 4:
            return 1;

        case 5:
        case 6:
            return 2;

        case 7:
            return 1;
        }
        return 0;
    }

    /**
     * For id 1 the count 11 is `param` plus the ten locals and helper names listed in
     * `getParamOrVarName`.
     */
    public int getParamAndVarCount()
    {
        switch (this.functionId)
        {
        case 1:
            return 11;

        case 2:
            return 2;

        case 3:
            return 5;

        case 4:
            return 1;

        case 5:
            return 2;

        case 6:
            return 3;

        case 7:
            return 1;
        }
        return 0;
    }

    /**
     * In each per-id switch, index 0 and any index not listed fall through to the name returned
     * after that switch.
     */
    public String getParamOrVarName(int index)
    {
        switch (functionId)
        {
        case 3:
            switch (index)
            {
            case 1:
                return "transactionPrefix";

            case 2:
                return "value";

            case 3:
                return "prefixValue";

            case 4:
                return "delimiter";
            }
            return "fieldValues";

        case 2:
            switch (index)
            {
            case 1:
                return "fieldValues";
            }
            return "transactionPrefix";

        case 4:
            return "name";

        case 5:
            switch (index)
            {
            case 1:
                return "length";
            }
            return "value";

        case 6:
            switch (index)
            {
            case 1:
                return "length";

            case 2:
                return "zeroes";
            }
            return "string";

        case 7:
            return "delimiter";

        case 1:
            switch (index)
            {
            case 1:
                return "params";

            case 2:
                return "replacementVariables";

            case 3:
                return "transactionPrefixFields";

            case 4:
                return "result";

            case 5:
                return "calculate";

            case 6:
                return "constructTransactionPrefix";

            case 7:
                return "getReplacementVariable";

            case 8:
                return "getPrefixValue";

            case 9:
                return "padWithZeroes";

            case 10:
                return "getDelimiter";
            }
            return "param";
        }
        return null;
    }

    public String getEncodedSource()
    {
        switch (functionId)
        {
        case 3:
            return "";

        case 2:
            return "";

        case 4:
            return "";

        case 5:
            return "";

        case 6:
            return "";

        case 7:
            return "";

        case 1:
            return "";
        }
        return "";
    }

    /**
     * No parameter or variable of any function is marked constant.
     */
    public boolean getParamOrVarConst(int level)
    {
        int id = functionId;
        return false;
    }

    /**
     * Chosen once in a constructor and used by every dispatch method to select the body and its
     * metadata.
     */
    private int functionId;
}
