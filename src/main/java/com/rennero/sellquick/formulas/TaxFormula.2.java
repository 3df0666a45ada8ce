package com.rennero.sellquick.formulas;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class TaxFormula extends NativeFunction implements Script
{
    private int _id;

    @Override
    public String getEncodedSource()
    {
        switch (_id) {
            default: return "";
            case 1:  return "";
            case 2:  return "";
            case 3:  return "";
            case 4:  return "";
            case 5:  return "";
            case 6:  return "";
            case 7:  return "";
            case 8:  return "";
            case 9:  return "";
            case 10:  return "";
        }
    }

    @Override
    public boolean getParamOrVarConst(int i)
    {
        switch (_id) {
            default:
                return false;
        }
    }

    // Initialises the script scope and binds the compiled function under its name.
    private static Object runScript(TaxFormula _formula, Context cx, Scriptable _dcp_scope, Scriptable _dcp_this, Object args[])
    {
        ScriptRuntime.initScript(_formula, _dcp_this, cx, _dcp_scope, false);
        Object instance = Undefined.instance;
        return ScriptRuntime.setName(ScriptRuntime.bind(cx, _dcp_scope, ""), new TaxFormula(_dcp_scope, cx, 1), cx, _dcp_scope, "");
    }

}
