package com.rennero.sellquick.formulas;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class ZakyaTaxFormula extends NativeFunction implements Script
{
    private int _id;

    @Override
    public String getEncodedSource() {
        switch (_id) {
            case 1:
                return "";
            case 2:
                return "";
            case 3:
                return "";
            case 4:
                return "";
            case 5:
                return "";
            case 6:
                return "";
            case 7:
                return "";
            case 8:
                return "";
            case 9:
                return "";
            case 10:
                return "";
            default:
                return "";
        }
    }

    @Override
    public boolean getParamOrVarConst(int index) {
        switch(_id) {
            default:
                return false;
        }
    }

    // Top-level script body: initialises the script and binds the formula function in the scope.
    private static Object runScript(ZakyaTaxFormula formula, Context context, Scriptable scope, Scriptable thisObj, Object[] args)
	{
        ScriptRuntime.initScript(formula, thisObj, context, scope, false);
		Object t;
		Object s;

        t = Undefined.instance;
            s = ScriptRuntime.bind(context, scope, "");
        return ScriptRuntime.setName(s, (new ZakyaTaxFormula(scope, context, 1)), context, scope, "");
    }
}
