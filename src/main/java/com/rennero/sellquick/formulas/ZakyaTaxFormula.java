/*
 * Computes the tax, discount and sub-total figures for one sale line as a set of Rhino script
 * functions held in a single NativeFunction class, where the _id given at construction decides
 * which function an instance acts as. Running the top-level script (id 0) stores the id-1 formula
 * in the scope. Calling that formula with a parameter object copies it, fills in defaults, then
 * takes either a GST or a VAT path and returns a result object. The helpers for ids 2 to 10 are
 * created with the formula's activation as their parent scope, so they read and write its
 * variables (params, taxAliases, taxIdFromSlab, itemExtraCessAmt) by name and work only when
 * called from inside a running formula. Slab lookup runs fetchTaxFromSlabs, then
 * fetchAmountBasedOnConfig, then the per-unit tax and discount helpers, then getNetGstTax or
 * getNetVatTax. Discount details from calculateDiscDetails are settled before any tax amount is
 * computed.
 */
package com.rennero.sellquick.formulas;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.optimizer.OptRuntime;
import org.mozilla.javascript.Undefined;

/**
 * Extending NativeFunction lets every instance be called from script code, and implementing Script
 * lets the id-0 instance run as a whole program through exec; one class serves all ids, so every
 * behaviour difference comes from switching on _id.
 */
public class ZakyaTaxFormula
  extends NativeFunction
  implements Script
{
  /**
   * Static and shared by every instance. It is the divisor that turns a percentage into a
   * fraction: 1000 * 18 / 100 gives 180. It also builds the inclusive-price divisor (percentBase +
   * rate), which is 118 for an 18 percent rate.
   */
  private static Integer percentBase = Integer.valueOf(100);
  /**
   * Digit count that both rounding helpers fall back to when params has no roundOffDigit or
   * taxRoundOffDigits value, so results default to two decimal places.
   */
  private static Integer roundDigits = Integer.valueOf(2);
  /**
   * Base that Math.pow raises to the digit count inside the rounding helpers, so two digits give a
   * scale factor of 100.
   */
  private static Integer decimalBase = Integer.valueOf(10);
  /**
   * Selects which script function this instance is; it is fixed in the constructors and read by
   * call, getFunctionName and the parameter tables, so a new id must be added consistently to
   * every one of those switches.
   */
  private int _id;
  
  /**
   * Builds the function instance for id and attaches it to scope through the matching init method,
   * each of which calls initScriptFunction to set the parent scope and prototype. The scope passed
   * here is what the static bodies later fetch with getParentScope, so helpers built inside
   * evaluate with its activation can see that activation's variables. Id 1 and any id outside 2 to
   * 10 take the default branch.
   */
  public ZakyaTaxFormula(Scriptable scope, Context cx, int id)
  {
    _id = id;
    switch (_id)
    {
    default: 
      initFormulaScope(cx, scope);
      break;
    case 2: 
      this.initFunction1(cx, scope); break;
    case 3: 
      this.initFunction2(cx, scope); break;
    case 4: 
      this.initFunction3(cx, scope); break;
    case 5: 
      this.initFunction4(cx, scope); break;
    case 6: 
      this.initFunction5(cx, scope); break;
    case 7: 
      this.initFunction6(cx, scope); break;
    case 8: 
      this.initFunction7(cx, scope); break;
    case 9: 
      this.initSlabTaxGroups(cx, scope); break;
    case 10: 
      this.initTaxBreakdown(cx, scope);
    }
  }
  
  /**
   * Leaves _id at 0 and attaches no scope; this is the top-level script object that main and exec
   * run, and its call dispatches to runScript.
   */
  public ZakyaTaxFormula()
  {
    this._id = 0;
  }
  
  public static void main(String[] args)
  {
    // OptRuntime.main runs the id-0 script as a stand-alone program and passes the command-line
    // arguments through to it.
    OptRuntime.main(new ZakyaTaxFormula(), args);
  }
  
  @Override
  public final Object exec(Context cx, Scriptable scope)
  {
    // The scope serves as both the lookup scope and this, and no arguments are passed; for the
    // id-0 instance call routes this to runScript, which does not read args.
    return call(cx, scope, scope, null);
  }
  
  @Override
  public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
  {
    // Rhino needs a top-level call to be in progress before script code runs; when none is,
    // doTopCall sets one up and calls back into this method, which then passes this check and
    // reaches the dispatch below.
    if (!ScriptRuntime.hasTopCall(cx)) {
      return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
    }
    // Ids 2, 3, 8, 9 and 10 are bound by evaluate as round, roundoff, fetchAmountBasedOnConfig,
    // fetchTaxFromSlabs and calculateDiscDetails. Ids 4 to 7 are registered under the names
    // getFunctionName gives. Id 0 and any unlisted id run the top-level script body.
    switch (_id)
    {
    default: 
      return runScript(this, cx, scope, thisObj, args);
    case 1: 
      return evaluate(this, cx, scope, thisObj, args);
    case 2: 
      return roundWithParamsDigits(this, cx, scope, thisObj, args);
    case 3: 
      return roundWithTaxDigits(this, cx, scope, thisObj, args);
    case 4: 
      return getNetGstTax(this, cx, scope, thisObj, args);
    case 5: 
      return getNetVatTax(this, cx, scope, thisObj, args);
    case 6: 
      return getDiscountAmountForSlabConfig(this, cx, scope, thisObj, args);
    case 7: 
      return getTaxForSlabConfig(this, cx, scope, thisObj, args);
    case 8: 
      return computeSlabRate(this, cx, scope, thisObj, args);
    case 9: 
      return slabTaxGroups(this, cx, scope, thisObj, args);
    case 10: 
      return taxBreakdown(this, cx, scope, thisObj, args);
    }
  }
  
  @Override
  public String getFunctionName()
  {
    // Only ids 4 to 7 carry names. evaluate registers those four functions in its activation under
    // these names, and evaluate and getTaxForSlabConfig reach them through callName by the same
    // strings, so renaming one here breaks those lookups. The other ids are reached only through
    // the names evaluate binds with setName.
    switch (this._id)
    {
    default: 
      return "";
    case 4: 
      return "getNetGstTax";
    case 5: 
      return "getNetVatTax";
    case 6: 
      return "getDiscountAmountForSlabConfig";
    case 7: 
      return "getTaxForSlabConfig";
    }
  }
  
  @Override
  public int getParamCount()
  {
    // Gives how many leading names from getParamOrVarName are parameters filled from the call's
    // arguments by position; for id 1 the single parameter is "param". The static bodies pad their
    // own argument arrays with padArguments to the count each one reads.
    switch (_id)
    {
    default: 
      return 0;
    case 1: 
    case 2: 
    case 3: 
    case 5: 
    case 6: 
    case 7: 
    case 9: 
      return 1;
    case 4: 
      return 6;
    case 8: 
      return 2;
    case 10: 
      return 3;
    }
  }
  
  @Override
  public int getParamAndVarCount()
  {
    // Gives the total number of named slots, parameters first and then locals, for each id.
    // evaluate creates its activation from the id-1 entry, so its 52 slots are indexes 0 to 51 in
    // getParamOrVarName, and a variable evaluate binds lives in that activation only when it is
    // listed there.
    switch (_id)
    {
    default: 
      return 0;
    case 1: 
      return 52;
    case 2: 
    case 3: 
      return 3;
    case 4: 
      return 8;
    case 5: 
      return 1;
    case 6: 
      return 2;
    case 7: 
    case 8: 
      return 4;
    case 9: 
    case 10: 
      return 13;
    }
  }
  
  @Override
  public String getParamOrVarName(int index)
  {
    // Maps a slot index to its name. The default branch of each inner switch supplies index 0, so
    // for id 1 index 0 is "param" and index 1 is "params". Every inner switch returns on all
    // paths, so no id case runs on into the next one.
    switch (_id)
    {
    default: 
      return null;
    case 1: 
      // These 51 locals after "param" are the variables evaluate reads and writes by name. Adding
      // a variable there needs a new index here and a matching increase of the id-1 count in
      // getParamAndVarCount.
      switch (index)
      {
      default: 
        return "param";
      case 1: 
        return "params";
      case 2: 
        return "round";
      case 3: 
        return "roundoff";
      case 4: 
        return "getNetGstTax";
      case 5: 
        return "getNetVatTax";
      case 6: 
        return "getDiscountAmountForSlabConfig";
      case 7: 
        return "getTaxForSlabConfig";
      case 8: 
        return "fetchAmountBasedOnConfig";
      case 9: 
        return "fetchTaxFromSlabs";
      case 10: 
        return "calculateDiscDetails";
      case 11: 
        return "amount";
      case 12: 
        return "tax";
      case 13: 
        return "vat";
      case 14: 
        return "additional_vat";
      case 15: 
        return "cst_with_cform";
      case 16: 
        return "cst_wo_cform";
      case 17: 
        return "cenvat";
      case 18: 
        return "edu_cess";
      case 19: 
        return "hedu_cess";
      case 20: 
        return "inclusiveTax";
      case 21: 
        return "goodsAmount";
      case 22: 
        return "taxAliases";
      case 23: 
        return "taxIdFromSlab";
      case 24: 
        return "sgst";
      case 25: 
        return "cgst";
      case 26: 
        return "igst";
      case 27: 
        return "utgst";
      case 28: 
        return "saleAbatementAmount";
      case 29: 
        return "cess";
      case 30: 
        return "calamityCess";
      case 31: 
        return "itemExtraCess";
      case 32: 
        return "itemExtraCessAmt";
      case 33: 
        return "cgstPercentage";
      case 34: 
        return "sgstPercentage";
      case 35: 
        return "igstPercentage";
      case 36: 
        return "cessPercentage";
      case 37: 
        return "calamityCessPercentage";
      case 38: 
        return "netTaxPerc";
      case 39: 
        return "netDiscPerc";
      case 40: 
        return "itemDiscountPercentage";
      case 41: 
        return "itemDiscountAmount";
      case 42: 
        return "billDiscountPercentage";
      case 43: 
        return "billDiscountAmount";
      case 44: 
        return "subTotal";
      case 45: 
        return "taxResult";
      case 46: 
        return "confList";
      case 47: 
        return "paramsDetail";
      case 48: 
        return "vatTaxFromSlabs";
      case 49: 
        return "gstTaxFromSlabs";
      case 50: 
        return "netGstTaxDetails";
      case 51: 
        return "grossAmount";
      }
    case 2: 
      switch (index)
      {
      default: 
        return "value";
      case 1: 
        return "roundOffDigit";
      case 2: 
        return "rounder";
      }
    case 3: 
      switch (index)
      {
      default: 
        return "value";
      case 1: 
        return "roundOffDigit";
      case 2: 
        return "rounder";
      }
    case 4: 
      switch (index)
      {
      default: 
        return "params";
      case 1: 
        return "cgstPercentage";
      case 2: 
        return "sgstPercentage";
      case 3: 
        return "igstPercentage";
      case 4: 
        return "cessPercentage";
      case 5: 
        return "calamityCessPercentage";
      case 6: 
        return "grossAmount";
      case 7: 
        return "netTaxPerc";
      }
    case 5: 
      return "params";
    case 6: 
      switch (index)
      {
      default: 
        return "params";
      case 1: 
        return "discountAmount";
      }
    case 7: 
      switch (index)
      {
      default: 
        return "params";
      case 1: 
        return "tax";
      case 2: 
        return "vatTaxPercentage";
      case 3: 
        return "gstTaxPercentage";
      }
    case 8: 
      switch (index)
      {
      default: 
        return "params";
      case 1: 
        return "slabConfigurations";
      case 2: 
        return "tax";
      case 3: 
        return "discount";
      }
    case 9: 
      switch (index)
      {
      default: 
        return "params";
      case 1: 
        return "index";
      case 2: 
        return "taxFromSlabs";
      case 3: 
        return "slabConfigurations";
      case 4: 
        return "slabDetails";
      case 5: 
        return "taxesForSlab";
      case 6: 
        return "taxId";
      case 7: 
        return "amount";
      case 8: 
        return "taxSlab";
      case 9: 
        return "tax";
      case 10: 
        return "taxGroups";
      case 11: 
        return "i";
      case 12: 
        return "taxGroup";
      }
    case 10: 
      switch (index)
      {
      default: 
        return "params";
      case 1: 
        return "confList";
      case 2: 
        return "netTaxPerc";
      case 3: 
        return "netDiscPerc";
      case 4: 
        return "itemDiscountPercentage";
      case 5: 
        return "itemDiscountAmount";
      case 6: 
        return "billDiscountPercentage";
      case 7: 
        return "billDiscountAmount";
      case 8: 
        return "amount";
      case 9: 
        return "goodsAmount";
      case 10: 
        return "grossAmount";
      case 11: 
        return "tmpItemDisAmt";
      case 12: 
        return "tmpBillDisAmt";
      }
    }
  }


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
        // Prepares the scope for the top-level body; it has to run before the formula function is
        // stored below.
        ScriptRuntime.initScript(formula, thisObj, context, scope, false);
		Object t;
		Object s;

        t = Undefined.instance;
            s = ScriptRuntime.bind(context, scope, "");
        // The formula function gets the top scope as its parent, so its activation's scope chain
        // reaches the global JSON, Math and undefined names that evaluate looks up. The value that
        // setName stores is returned as the script's result.
        return ScriptRuntime.setName((Scriptable) s, (new ZakyaTaxFormula(scope, context, 1)), context, scope, "");
    }

    /**
     * Compiled tax formula script that works out GST or VAT figures, discounts and sub totals for a sale line.
     */


    private static Object evaluate(ZakyaTaxFormula formula, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        // The activation holds the 52 named slots from the id-1 tables, with param filled from the
        // first argument. Its parent is the formula's parent scope, so global names resolve
        // through it.
        Scriptable activation = ScriptRuntime.createFunctionActivation(formula, formula.getParentScope(), args);
        // Entering makes this activation the current one for the context; the finally block at the
        // end leaves it again, so an exception anywhere below still restores the context.
        ScriptRuntime.enterActivationFunction(context, activation);

        try {
            // Registers the four named helpers in the activation before any code calls them.
            // Because they are created with the activation as their parent, they reach params,
            // taxAliases and itemExtraCessAmt by name.
            OptRuntime.initFunction(new ZakyaTaxFormula(activation, context, 4), 1, activation, context);
            OptRuntime.initFunction(new ZakyaTaxFormula(activation, context, 5), 1, activation, context);
            OptRuntime.initFunction(new ZakyaTaxFormula(activation, context, 6), 1, activation, context);
            OptRuntime.initFunction(new ZakyaTaxFormula(activation, context, 7), 1, activation, context);
            // Serialising param with JSON.stringify and parsing the text back gives params as an
            // independent copy, so the defaults and slab rates written into params below never
            // reach the caller's object. Values that JSON cannot carry, such as functions and
            // undefined fields, are dropped, and a param that cannot be serialised, for example
            // one with a cycle, makes this line throw.
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "params"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, activation, "JSON"), "parse", context, activation), ScriptRuntime.lastStoredScriptable(context), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, activation, "JSON"), "stringify", context, activation), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, activation, "param"), context, activation), context, activation), context, activation, "params");
            // round reads params.roundOffDigit and is used for totals and discounts; roundoff
            // reads params.taxRoundOffDigits and is used for GST components and the discounted
            // goods amount. Both read params at the moment they are called, so they work only once
            // params has been set.
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "round"), new ZakyaTaxFormula(activation, context, 2), context, activation, "round");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "roundoff"), new ZakyaTaxFormula(activation, context, 3), context, activation, "roundoff");
            // These three helpers also see this activation: fetchTaxFromSlabs writes taxIdFromSlab
            // into it, and calculateDiscDetails stores billAmount by name.
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "fetchAmountBasedOnConfig"), new ZakyaTaxFormula(activation, context, 8), context, activation, "fetchAmountBasedOnConfig");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "fetchTaxFromSlabs"), new ZakyaTaxFormula(activation, context, 9), context, activation, "fetchTaxFromSlabs");
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "calculateDiscDetails"), new ZakyaTaxFormula(activation, context, 10), context, activation, "calculateDiscDetails");
            // taxAliases collects the alias labels that getNetGstTax pushes. It has to be a fresh
            // empty array before any GST or slab call, and buildGstTaxLiteral joins it with
            // commas.
            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "taxAliases"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, (String)null, 0, context, activation), context, activation, "taxAliases");
            // Numeric results start at 0 so that a field no branch sets is still reported as 0
            // instead of undefined. For example, taxIdFromSlab stays 0 when no slab matches, and
            // billDiscountPercentage stays 0 unless calculateDiscDetails reports a non-zero value.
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
            // eq is JavaScript loose equality, so a configDetails that is null, as well as one
            // that is missing, leaves confList empty. Otherwise configDetails must be JSON text,
            // which JSON.parse turns into the flag object read below; malformed text throws.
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

            // Without a taxType the VAT path runs, because the branch test further down looks for
            // the exact string "VAT".
            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "taxType", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "taxType", "VAT", context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "isGstExempted", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "isGstExempted", Boolean.FALSE, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "salesAbatementPercentage", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "salesAbatementPercentage", OptRuntime.zeroObj, context);
            }

            // State codes default to 0, which getNetGstTax treats as unknown. While either code is
            // 0 the line keeps CGST and SGST unless interState is set.
            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "locationStateCode", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "locationStateCode", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "item_extra_cess", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "item_extra_cess", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "customerStateCode", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "customerStateCode", OptRuntime.zeroObj, context);
            }

            // Missing confList flags default to 0, meaning off. Later tests compare them with 1
            // and 0 by loose equality, so a flag given as the string "1" also counts as on.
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

            // Discount fields default to 0 so that the zero tests in calculateDiscDetails pick the
            // branch for no discount instead of seeing undefined.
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

            // With Special_Tax_Calculation and Tax_Before_Discount both on, an exclusive-price
            // line that has a bill discount percentage but no amount is treated as if
            // Bill_Discount_withtax were on. This has to follow the defaults above and come before
            // calculateDiscDetails and the bill-discount branches, all of which read that flag.
            // inclusiveTax gets no default, so a missing value is neither "N" nor "Y" here.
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

            // These tests use strict equality, so only a missing value gets its default; an
            // explicit null stays null, and a null isSlabApplicable is simply falsy where the
            // branches test it.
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

            // rate and mrpForSingleQty feed fetchAmountBasedOnConfig and the per-unit slab
            // helpers, which multiply rate, so the 0 default gives 0 there instead of NaN.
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

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "calamity_cess_alias", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "calamity_cess_alias", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "item_extra_cess_alias", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "item_extra_cess_alias", OptRuntime.zeroObj, context);
            }

            if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "item_extra_cess", context), ScriptRuntime.name(context, activation, "undefined"))) {
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, activation, "params"), "item_extra_cess", OptRuntime.zeroObj, context);
            }

            // Only the exact string "VAT" selects the VAT path; "GST", a lower-case "vat" or any
            // other value takes the GST path.
            if (!ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "taxType", context, activation), "VAT")) {
                // GST calculation
                if (!ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(context, activation, "params"), "isSlabApplicable", context))) {
                    // Without slabs the rates come straight from params, and item_extra_cess is
                    // copied as a fixed amount rather than a percentage.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cgstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "cgst", context, activation), context, activation, "cgstPercentage");
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "sgstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "sgst", context, activation), context, activation, "sgstPercentage");
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "igstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "igst", context, activation), context, activation, "igstPercentage");
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cessPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "cess", context, activation), context, activation, "cessPercentage");
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "calamityCessPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "calamity_cess", context, activation), context, activation, "calamityCessPercentage");
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "itemExtraCessAmt"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "item_extra_cess", context, activation), context, activation, "itemExtraCessAmt");
                } else {
                    // fetchTaxFromSlabs finds the slab whose range holds this line's per-unit
                    // amount and returns that slab's tax groups keyed by lower-case type, or
                    // undefined when no slab matches. On a match it also stores the slab's taxId
                    // in taxIdFromSlab.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "gstTaxFromSlabs"), OptRuntime.callName(new Object[] { ScriptRuntime.name(context, activation, "params") }, "fetchTaxFromSlabs", context, activation), context, activation, "gstTaxFromSlabs");
                    // Strict test, so only undefined, meaning no slab matched, falls back to the
                    // rates in params.
                    if (ScriptRuntime.shallowEq(ScriptRuntime.name(context, activation, "gstTaxFromSlabs"), ScriptRuntime.name(context, activation, "undefined"))) {
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cgstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "cgst", context, activation), context, activation, "cgstPercentage");
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "sgstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "sgst", context, activation), context, activation, "sgstPercentage");
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "igstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "igst", context, activation), context, activation, "igstPercentage");
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cessPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "cess", context, activation), context, activation, "cessPercentage");
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "calamityCessPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "calamity_cess", context, activation), context, activation, "calamityCessPercentage");
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "itemExtraCessAmt"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "item_extra_cess", context, activation), context, activation, "itemExtraCessAmt");
                    } else {
                        // From a slab, cess and calamity cess are taken only when the slab defines
                        // them; otherwise they keep their starting 0 rather than the values in
                        // params. itemExtraCessAmt also stays 0, so getNetGstTax pushes no
                        // extra-cess alias.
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
                // getNetGstTax applies the exemption, calamity-cess and inter-state rules to these
                // rates, pushes the matching aliases into taxAliases, and returns the adjusted
                // rates together with their sum. It reads itemExtraCessAmt from this activation,
                // so that value has to be set before this call.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "netGstTaxDetails"), OptRuntime.callName(new Object[] { ScriptRuntime.name(context, activation, "params"), ScriptRuntime.name(context, activation, "cgstPercentage"), ScriptRuntime.name(context, activation, "sgstPercentage"), ScriptRuntime.name(context, activation, "igstPercentage"), ScriptRuntime.name(context, activation, "cessPercentage"), ScriptRuntime.name(context, activation, "calamityCessPercentage") }, "getNetGstTax", context, activation), context, activation, "netGstTaxDetails");
                // The rates are read back from the result so that any zeroing done there, such as
                // CGST and SGST becoming 0 for an inter-state sale, governs every tax amount
                // below. The grossAmount returned by that call is always 0 and is replaced from
                // paramsDetail a few steps later.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cessPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "netGstTaxDetails"), "cessPercentage", context, activation), context, activation, "cessPercentage");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "calamityCessPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "netGstTaxDetails"), "calamityCessPercentage", context, activation), context, activation, "calamityCessPercentage");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "grossAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "netGstTaxDetails"), "grossAmount", context, activation), context, activation, "grossAmount");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cgstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "netGstTaxDetails"), "cgstPercentage", context, activation), context, activation, "cgstPercentage");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "sgstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "netGstTaxDetails"), "sgstPercentage", context, activation), context, activation, "sgstPercentage");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "igstPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "netGstTaxDetails"), "igstPercentage", context, activation), context, activation, "igstPercentage");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "netTaxPerc"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "netGstTaxDetails"), "netTaxPerc", context, activation), context, activation, "netTaxPerc");
                // calculateDiscDetails derives the item and bill discounts and the goods and gross
                // amounts from params, confList and the net tax rate. It has to run after
                // netTaxPerc is final, because inclusive prices are divided by (100 + netTaxPerc)
                // inside it.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "paramsDetail"), OptRuntime.callName(new Object[] { ScriptRuntime.name(context, activation, "params"), ScriptRuntime.name(context, activation, "confList"), ScriptRuntime.name(context, activation, "netTaxPerc") }, "calculateDiscDetails", context, activation), context, activation, "paramsDetail");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "goodsAmount", context, activation), context, activation, "goodsAmount");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "grossAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "grossAmount", context, activation), context, activation, "grossAmount");
                // Sales abatement replaces the base only when its percentage is positive and
                // gstCalculationBasedOn is present: "MRP" takes params.mrp, "SELLING PRICE" takes
                // params.sellingPrice, and any other value keeps goodsAmount.
                if (ScriptRuntime.cmp_LT(OptRuntime.zeroObj, ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "salesAbatementPercentage", context, activation)) && !ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "gstCalculationBasedOn", context, activation), ScriptRuntime.name(context, activation, "undefined"))) {
                    if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "gstCalculationBasedOn", context, activation), "MRP")) {
                        if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "gstCalculationBasedOn", context, activation), "SELLING PRICE")) {
                            ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "sellingPrice", context, activation), context, activation, "goodsAmount");
                        }
                    } else {
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "mrp", context, activation), context, activation, "goodsAmount");
                    }
                }

                // The abatement percentage is applied to the base: goodsAmount 1000 with
                // salesAbatementPercentage 30 gives 300, which becomes the taxable goodsAmount.
                // This runs whether or not the branch above chose a new base; a 0 percentage gives
                // 0 and leaves goodsAmount unchanged.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "saleAbatementAmount"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "salesAbatementPercentage", context, activation)) / ScriptRuntime.toNumber(percentBase))), context, activation, "saleAbatementAmount");
                if (!ScriptRuntime.eq(ScriptRuntime.name(context, activation, "saleAbatementAmount"), OptRuntime.zeroObj)) {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), ScriptRuntime.name(context, activation, "saleAbatementAmount"), context, activation, "goodsAmount");
                }

                // For tax-inclusive prices the tax is taken out of the base: 1180 at a net 18
                // percent gives 1180 / 118 * 100 = 1000. A missing inclusiveTax is not "N", so it
                // is handled as inclusive here. The step is skipped when Item_Discount_withouttax
                // is 1, because calculateDiscDetails does its own division by (100 + tax) in that
                // case.
                if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "inclusiveTax", context, activation), "N") && !ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Item_Discount_withouttax", context, activation), OptRuntime.oneObj)) {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) / ScriptRuntime.toNumber(ScriptRuntime.add(percentBase, ScriptRuntime.name(context, activation, "netTaxPerc"), context)) * ScriptRuntime.toNumber(percentBase)), context, activation, "goodsAmount");
                } else {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), ScriptRuntime.name(context, activation, "goodsAmount"), context, activation, "goodsAmount");
                }

                // The discount is applied to the taxable base here only when tax is charged on the
                // discounted value (Calculate_Tax_with_Discount is 1 or Tax_Before_Discount is 0),
                // Special_Tax_Calculation is off and no abatement was applied.
                if ((ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Calculate_Tax_with_Discount", context, activation), OptRuntime.oneObj) || ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Tax_Before_Discount", context, activation), OptRuntime.zeroObj)) && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Special_Tax_Calculation", context, activation), OptRuntime.zeroObj) && ScriptRuntime.eq(ScriptRuntime.name(context, activation, "saleAbatementAmount"), OptRuntime.zeroObj)) {
                    // A flat item discount with no percentage is subtracted directly, so 1000 - 50
                    // gives 950. Otherwise the combined percentage from calculateDiscDetails is
                    // applied and rounded with roundoff: 1000 * (100 - 14.5) / 100 gives 855.
                    if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "itemDiscountAmount", context, activation), OptRuntime.zeroObj) && (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "itemDiscountPercentage", context, activation), ScriptRuntime.name(context, activation, "undefined")) || ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "itemDiscountPercentage", context, activation), OptRuntime.zeroObj))) {
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "itemDiscountAmount", context, activation))), context, activation, "goodsAmount");
                    } else {
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), OptRuntime.callName(new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * (ScriptRuntime.toNumber(percentBase) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "netDiscPerc", context, activation))) / ScriptRuntime.toNumber(percentBase)) }, "roundoff", context, activation), context, activation, "goodsAmount");
                    }
                }

                // Each component is goodsAmount times its rate over 100, rounded with roundoff
                // (params.taxRoundOffDigits, default 2): 1000 at CGST 9 and SGST 9 gives 90 each.
                // A rate that getNetGstTax zeroed gives 0.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "igst"), OptRuntime.callName(new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "igstPercentage")) / ScriptRuntime.toNumber(percentBase)) }, "roundoff", context, activation), context, activation, "igst");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "sgst"), OptRuntime.callName(new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "sgstPercentage")) / ScriptRuntime.toNumber(percentBase)) }, "roundoff", context, activation), context, activation, "sgst");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cgst"), OptRuntime.callName(new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "cgstPercentage")) / ScriptRuntime.toNumber(percentBase)) }, "roundoff", context, activation), context, activation, "cgst");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cess"), OptRuntime.callName(new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "cessPercentage")) / ScriptRuntime.toNumber(percentBase)) }, "roundoff", context, activation), context, activation, "cess");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "calamityCess"), OptRuntime.callName(new Object[] { OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "calamityCessPercentage")) / ScriptRuntime.toNumber(percentBase)) }, "roundoff", context, activation), context, activation, "calamityCess");
                // The extra cess is a fixed amount copied from params. It is not part of tax
                // below; it appears in the result as item_extra_cess and, for exclusive prices, is
                // added to grossAmount.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "itemExtraCess"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "item_extra_cess", context, activation), context, activation, "itemExtraCess");
                // The components are summed with JavaScript +; roundoff returns numbers, so this
                // is arithmetic, and the example above gives 90 + 90 + 0 + 0 + 0 = 180.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "tax"), ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(context, activation, "igst"), ScriptRuntime.name(context, activation, "sgst"), context), ScriptRuntime.name(context, activation, "cgst"), context), ScriptRuntime.name(context, activation, "cess"), context), ScriptRuntime.name(context, activation, "calamityCess"), context), context, activation, "tax");
                // Any value other than "Y", including a missing inclusiveTax, keeps the rounded
                // tax.
                if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "inclusiveTax", context, activation), "Y")) {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "ttax"), ScriptRuntime.name(context, activation, "tax"), context, activation, "ttax");
                } else {
                    // For inclusive prices, unrounded SGST and CGST are recomputed so the rounding
                    // difference can be measured: goodsAmount 1000.02 at 9 percent gives 90.0018
                    // for each, against 90.00 rounded, a total difference of 0.0036.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "tsgst"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * (ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "sgstPercentage")) / ScriptRuntime.toNumber(percentBase))), context, activation, "tsgst");
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "tcgst"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * (ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "cgstPercentage")) / ScriptRuntime.toNumber(percentBase))), context, activation, "tcgst");
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "ttax"), ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(context, activation, "igst"), ScriptRuntime.name(context, activation, "tsgst"), context), ScriptRuntime.name(context, activation, "tcgst"), context), ScriptRuntime.name(context, activation, "cess"), context), ScriptRuntime.name(context, activation, "calamityCess"), context), context, activation, "ttax");
                    // For an intra-state line (IGST rate 0) the rounding difference is moved into
                    // goodsAmount, so 1000.02 becomes 1000.0236 while tax keeps its rounded value.
                    // Otherwise tax takes the unrounded total instead.
                    if (ScriptRuntime.eq(ScriptRuntime.name(context, activation, "igstPercentage"), OptRuntime.zeroObj)) {
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), ScriptRuntime.add(ScriptRuntime.name(context, activation, "goodsAmount"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "ttax")) - ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "tax"))), context), context, activation, "goodsAmount");
                    } else {
                        ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "tax"), ScriptRuntime.name(context, activation, "ttax"), context, activation, "tax");
                    }
                }

                // Bill discount amount when Bill_Discount_withtax applies to an exclusive price,
                // or to an inclusive price together with Item_Discount_withouttax. It is worked
                // out from paramsDetail as (amount - item discount) * percentage / 100, so (1180 -
                // 0) * 10 / 100 gives 118.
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
                    // Every remaining case uses the same formula as the first branch, without
                    // rounding; the GST result reports it as computed, while the VAT result rounds
                    // it.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "billDiscountAmount"), OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "amount", context, activation)) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "itemDiscountAmount", context, activation))) * ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "billDiscountPercentage", context, activation)) / ScriptRuntime.toNumber(percentBase) * ScriptRuntime.toNumber(percentBase) / ScriptRuntime.toNumber(percentBase)), context, activation, "billDiscountAmount");
                }

                // The local percentage stays 0 unless calculateDiscDetails reports a non-zero bill
                // percentage.
                if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "billDiscountPercentage", context, activation), OptRuntime.zeroObj)) {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "billDiscountPercentage"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "billDiscountPercentage", context, activation), context, activation, "billDiscountPercentage");
                }

                // For exclusive prices the fixed extra cess is added to the gross amount, so 1000
                // plus an extra cess of 10 gives 1010.
                if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "inclusiveTax", context, activation), "N")) {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "grossAmount"), ScriptRuntime.add(ScriptRuntime.name(context, activation, "grossAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "item_extra_cess", context, activation), context), context, activation, "grossAmount");
                }

                // With Tax_Before_Discount on, the sub total is the taxable goods amount. When it
                // is 0 the discounts are added back, so 855 + 45 + 100 gives 1000, the value
                // before discount.
                if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Tax_Before_Discount", context, activation), OptRuntime.zeroObj)) {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "subTotal"), ScriptRuntime.name(context, activation, "goodsAmount"), context, activation, "subTotal");
                } else {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "subTotal"), ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(context, activation, "goodsAmount"), ScriptRuntime.name(context, activation, "billDiscountAmount"), context), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "itemDiscountAmount", context, activation), context), context, activation, "subTotal");
                }

                // Builds the GST result from this activation's variables, so it has to come after
                // every value it reads has been set.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "taxResult"), formula.buildGstTaxLiteral(context, activation, thisObj, args), context, activation, "taxResult");
            } else {
                // VAT calculation
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "paramsDetail"), ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, (int[])null, context, activation), context, activation, "paramsDetail");
                // On a slab match, the slab's VAT rates are written into params itself, which is
                // the copy made at the start, so getNetVatTax and the amounts below use them. With
                // no match, params keeps its own or defaulted rates.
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

                // getNetVatTax folds additional VAT into the VAT and CST rates, and the education
                // cesses into CENVAT: vat 5 with additional_vat 10 gives 5 * 110 / 100 = 5.5.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "netTaxPerc"), OptRuntime.callName(new Object[] { ScriptRuntime.name(context, activation, "params") }, "getNetVatTax", context, activation), context, activation, "netTaxPerc");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "paramsDetail"), OptRuntime.callName(new Object[] { ScriptRuntime.name(context, activation, "params"), ScriptRuntime.name(context, activation, "confList"), ScriptRuntime.name(context, activation, "netTaxPerc") }, "calculateDiscDetails", context, activation), context, activation, "paramsDetail");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "goodsAmount", context, activation), context, activation, "goodsAmount");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "grossAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "grossAmount", context, activation), context, activation, "grossAmount");
                // The same inclusive back-out as on the GST path, but rounded to two decimals
                // through Math.round on a value scaled by 100, whatever roundOffDigit says: 1055
                // at 5.5 percent gives 1055 / 105.5 * 100 = 1000.00.
                if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "inclusiveTax", context, activation), "N") && !ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Item_Discount_withouttax", context, activation), OptRuntime.oneObj)) {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, activation, "Math"), "round", context, activation), ScriptRuntime.lastStoredScriptable(context), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) / ScriptRuntime.toNumber(ScriptRuntime.add(percentBase, ScriptRuntime.name(context, activation, "netTaxPerc"), context)) * ScriptRuntime.toNumber(percentBase) * ScriptRuntime.toNumber(percentBase)), context, activation)) / ScriptRuntime.toNumber(percentBase)), context, activation, "goodsAmount");
                } else {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), ScriptRuntime.name(context, activation, "goodsAmount"), context, activation, "goodsAmount");
                }

                // The VAT path applies the combined discount whenever tax is on the discounted
                // value, without the special-calculation and abatement conditions of the GST path,
                // and rounds to two decimals: 1000 * (100 - 14.5) / 100 gives 855.00.
                if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Calculate_Tax_with_Discount", context, activation), OptRuntime.oneObj) || ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Tax_Before_Discount", context, activation), OptRuntime.zeroObj)) {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "goodsAmount"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, activation, "Math"), "round", context, activation), ScriptRuntime.lastStoredScriptable(context), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * (ScriptRuntime.toNumber(percentBase) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "netDiscPerc", context, activation))) / ScriptRuntime.toNumber(percentBase) * ScriptRuntime.toNumber(percentBase)), context, activation)) / ScriptRuntime.toNumber(percentBase)), context, activation, "goodsAmount");
                }

                // The bill discount cases and formulas match the GST path, with paramsDetail
                // supplying the amount, the item discount and the percentage.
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

                // The VAT components are not rounded here. vat, cst_with_cform, cst_wo_cform and
                // cenvat are each goodsAmount times their rate over 100, so 1000 at a vat of 5
                // gives 50.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "vat"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "vat", context, activation)) / ScriptRuntime.toNumber(percentBase))), context, activation, "vat");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cst_with_cform"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "cst_with_cform", context, activation)) / ScriptRuntime.toNumber(percentBase))), context, activation, "cst_with_cform");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cst_wo_cform"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "cst_wo_cform", context, activation)) / ScriptRuntime.toNumber(percentBase))), context, activation, "cst_wo_cform");
                // Additional VAT is charged on the VAT and CST amounts, not on goods: (50 + 0 + 0)
                // * 10 / 100 gives 5.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "additional_vat"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(context, activation, "vat"), ScriptRuntime.name(context, activation, "cst_with_cform"), context), ScriptRuntime.name(context, activation, "cst_wo_cform"), context)) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "additional_vat", context, activation)) / ScriptRuntime.toNumber(percentBase))), context, activation, "additional_vat");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "cenvat"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "goodsAmount")) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "cenvat", context, activation)) / ScriptRuntime.toNumber(percentBase))), context, activation, "cenvat");
                // Both education cesses are charged on the CENVAT amount, so a cenvat of 120 with
                // edu_cess 2 gives 2.4.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "edu_cess"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "cenvat")) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "edu_cess", context, activation)) / ScriptRuntime.toNumber(percentBase))), context, activation, "edu_cess");
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "hedu_cess"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "cenvat")) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "hedu_cess", context, activation)) / ScriptRuntime.toNumber(percentBase))), context, activation, "hedu_cess");
                // tax stays unrounded; buildSlabTaxLiteral reports it as it is and rounds only
                // subTotal and the discount amounts.
                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "tax"), ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(context, activation, "vat"), ScriptRuntime.name(context, activation, "cst_with_cform"), context), ScriptRuntime.name(context, activation, "cst_wo_cform"), context), ScriptRuntime.name(context, activation, "additional_vat"), context), ScriptRuntime.name(context, activation, "cenvat"), context), ScriptRuntime.name(context, activation, "edu_cess"), context), ScriptRuntime.name(context, activation, "hedu_cess"), context), context, activation, "tax");
                if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "params"), "inclusiveTax", context, activation), "Y") && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Item_Discount_withouttax", context, activation), OptRuntime.oneObj)) {
                    // Multiplying and then dividing by 100 leaves the amount's value as it was,
                    // converted to a number.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "grossAmount"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, activation, "grossAmount")) * ScriptRuntime.toNumber(percentBase) / ScriptRuntime.toNumber(percentBase)), context, activation, "grossAmount");
                }

                // The same sub-total rule as on the GST path: the goods amount alone, or with both
                // discount amounts added back when Tax_Before_Discount is 0.
                if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "confList"), "Tax_Before_Discount", context, activation), OptRuntime.zeroObj)) {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "subTotal"), ScriptRuntime.name(context, activation, "goodsAmount"), context, activation, "subTotal");
                } else {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "subTotal"), ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(context, activation, "goodsAmount"), ScriptRuntime.name(context, activation, "billDiscountAmount"), context), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, activation, "paramsDetail"), "itemDiscountAmount", context, activation), context), context, activation, "subTotal");
                }

                ScriptRuntime.setName(ScriptRuntime.bind(context, activation, "taxResult"), formula.buildSlabTaxLiteral(context, activation, thisObj, args), context, activation, "taxResult");
            }

            // Returns the object that one of the two branches above bound to taxResult in the
            // activation.
            return ScriptRuntime.name(context, activation, "taxResult");
        } finally {
            // Always leaves the activation entered at the top, whether the body returns or throws.
            ScriptRuntime.exitActivationFunction(context);
        }
    }

    // Compiled form of the tax formula script: slab-tax object builders and the helpers that
    // compute GST, VAT, discount and slab tax values, along with their script-function initializers.


    private Scriptable buildSlabTaxLiteral(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        // Keys and values pair up by position, so the n-th name takes the n-th value, and both
        // arrays must change together. Values are read by name from the given scope, which is
        // evaluate's activation. subTotal, itemDiscountAmount and billDiscountAmount go through
        // round. Each goods-amount key gets goodsAmount, except those for edu_cess and hedu_cess,
        // which get cenvat, the base those cesses use. The amount key carries grossAmount.
        Scriptable result = ScriptRuntime.newObjectLiteral(new Object[]{"subTotal", "tax", "vat", "additional_vat", "cst_with_cform", "cst_wo_cform", "cenvat", "edu_cess", "hedu_cess", "vatgoodsamount", "additional_vatgoodsamount", "cst_with_cformgoodsamount", "cst_wo_cformgoodsamount", "cenvatgoodsamount", "edu_cessgoodsamount", "hedu_cessgoodsamount", "itemDiscountAmount", "itemDiscountPercentage", "billDiscountAmount", "billDiscountPercentage", "amount", "taxIdFromSlab"}, new Object[]{OptRuntime.callName(new Object[]{ScriptRuntime.name(context, scope, "subTotal")}, "round", context, scope), ScriptRuntime.name(context, scope, "tax"), ScriptRuntime.name(context, scope, "vat"), ScriptRuntime.name(context, scope, "additional_vat"), ScriptRuntime.name(context, scope, "cst_with_cform"), ScriptRuntime.name(context, scope, "cst_wo_cform"), ScriptRuntime.name(context, scope, "cenvat"), ScriptRuntime.name(context, scope, "edu_cess"), ScriptRuntime.name(context, scope, "hedu_cess"), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.name(context, scope, "cenvat"), ScriptRuntime.name(context, scope, "cenvat"), OptRuntime.callName(new Object[]{ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "paramsDetail"), "itemDiscountAmount", context, scope)}, "round", context, scope), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "paramsDetail"), "itemDiscountPercentage", context, scope), OptRuntime.callName(new Object[]{ScriptRuntime.name(context, scope, "billDiscountAmount")}, "round", context, scope), ScriptRuntime.name(context, scope, "billDiscountPercentage"), ScriptRuntime.name(context, scope, "grossAmount"), ScriptRuntime.name(context, scope, "taxIdFromSlab")}, null, context, scope);
        return result;
    }

    /**
     * Builds the GST result from the activation's variables, with names and values paired by
     * position. subTotal and tax go through round; the discount amounts and components are passed
     * as computed. taxAliases is joined with commas, so an array of two labels becomes one string
     * with a comma between them.
     */
    private Scriptable buildGstTaxLiteral(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        Scriptable result = ScriptRuntime.newObjectLiteral(new Object[]{"subTotal", "tax", "cgstgoodsamount", "itemDiscountAmount", "billDiscountAmount", "cgst", "sgst", "igst", "cess", "calamity_cess", "item_extra_cess", "sgstgoodsamount", "igstgoodsamount", "cessgoodsamount", "calamity_cessgoodsamount", "item_extra_cessgoodsamount", "taxAliases", "saleAbatementAmount", "salesAbatementPercentage", "itemDiscountPercentage", "billDiscountPercentage", "amount", "taxIdFromSlab"}, new Object[]{OptRuntime.callName(new Object[]{ScriptRuntime.name(context, scope, "subTotal")}, "round", context, scope), OptRuntime.callName(new Object[]{ScriptRuntime.name(context, scope, "tax")}, "round", context, scope), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "paramsDetail"), "itemDiscountAmount", context, scope), ScriptRuntime.name(context, scope, "billDiscountAmount"), ScriptRuntime.name(context, scope, "cgst"), ScriptRuntime.name(context, scope, "sgst"), ScriptRuntime.name(context, scope, "igst"), ScriptRuntime.name(context, scope, "cess"), ScriptRuntime.name(context, scope, "calamityCess"), ScriptRuntime.name(context, scope, "itemExtraCess"), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.name(context, scope, "goodsAmount"), ScriptRuntime.name(context, scope, "goodsAmount"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "taxAliases"), "join", context, scope), ScriptRuntime.lastStoredScriptable(context), ",", context, scope), ScriptRuntime.name(context, scope, "saleAbatementAmount"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "params"), "salesAbatementPercentage", context, scope), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "paramsDetail"), "itemDiscountPercentage", context, scope), ScriptRuntime.name(context, scope, "billDiscountPercentage"), ScriptRuntime.name(context, scope, "grossAmount"), ScriptRuntime.name(context, scope, "taxIdFromSlab")}, null, context, scope);
        return result;
    }

    /**
     * Each init method calls initScriptFunction, which sets this instance's parent scope and
     * function prototype; that parent is the scope the static body later gets from getParentScope.
     */
    private final void initFunction1(Context context, Scriptable scope) {
        initScriptFunction(context, scope);
    }

    /**
     * Bound as round. It rounds the first argument to params.roundOffDigit decimal places, with 2
     * when that value is missing, as Math.round(x * 10^d) / 10^d: 12.3456 at 2 digits gives
     * 1234.56, then 1235, then 12.35. params is looked up in the function's parent scope, not
     * taken from the arguments.
     */
    private static Object roundWithParamsDigits(ZakyaTaxFormula function, Context context, Scriptable callScope, Scriptable thisObj, Object[] args) {
        Scriptable scope = function.getParentScope();
        // padArguments fills a missing argument with undefined, which converts to NaN, so calling
        // with no argument returns NaN.
        Object[] arguments = args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
        Object digits;
        Object undefinedValue = Undefined.instance;
        Object defaultDigits = roundDigits;
        Object configuredDigits = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "params"), "roundOffDigit", context, scope);
        // Rhino represents JavaScript null as Java null, so both a null and an undefined
        // roundOffDigit select the default of 2.
        if (!(configuredDigits != null) || configuredDigits == Undefined.instance) {
            digits = defaultDigits;
        } else {
            digits = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "params"), "roundOffDigit", context, scope);
        }
        Object factor = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "Math"), "pow", context, scope), ScriptRuntime.lastStoredScriptable(context), decimalBase, digits, context, scope);
        // Math.round rounds halves toward positive infinity, so -0.125 at two digits becomes
        // -12.5, then -12, then -0.12.
        Object rounded = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "Math"), "round", context, scope), ScriptRuntime.lastStoredScriptable(context), OptRuntime.wrapDouble(ScriptRuntime.toNumber(arguments[0]) * ScriptRuntime.toNumber(factor)), context, scope);
        Object result = OptRuntime.wrapDouble(ScriptRuntime.toNumber(rounded) / ScriptRuntime.toNumber(factor));
        return result;
    }

    private final void initFunction2(Context context, Scriptable scope) {
        initScriptFunction(context, scope);
    }

    /**
     * Bound as roundoff. It works like round but reads params.taxRoundOffDigits, so tax components
     * and the discounted goods amount can use a different precision from the totals;
     * taxRoundOffDigits 0 turns 90.6 into 91.
     */
    private static Object roundWithTaxDigits(ZakyaTaxFormula function, Context context, Scriptable callScope, Scriptable thisObj, Object[] args) {
        Scriptable scope = function.getParentScope();
        Object[] arguments = args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
        Object digits;
        Object undefinedValue = Undefined.instance;
        Object defaultDigits = roundDigits;
        Object configuredDigits = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "params"), "taxRoundOffDigits", context, scope);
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

    /**
     * The rules run in order. Exemption zeroes every rate. Calamity cess survives only for an
     * unregistered customer with calculateCalamityCess set. An inter-state sale keeps IGST and
     * drops CGST, SGST and calamity cess, while an intra-state sale drops IGST. The function
     * returns the adjusted rates and their sum. Each call appends aliases to the shared
     * taxAliases, so calls made while resolving slabs add entries as well.
     */
    private static Object getNetGstTax(ZakyaTaxFormula function, Context context, Scriptable callScope, Scriptable thisObj, Object[] args) {
        Object[] arguments = args;
        Scriptable scope = function.getParentScope();
        if (args.length < 6) {
            // Missing rate arguments become undefined, so a short call gives NaN or concatenated
            // sums unless the exemption or inter-state rules zero those rates.
            arguments = ScriptRuntime.padArguments(args, 6);
        }
        Object taxConfig = arguments[0];
        Object cgst = arguments[1];
        Object sgst = arguments[2];
        Object igst = arguments[3];
        Object cess = arguments[4];
        Object calamityCess = arguments[5];
        Object undefinedValue = Undefined.instance;
        // grossAmount is never changed in this function, so the result always reports 0 for it.
        Double grossAmount = OptRuntime.zeroObj;
        // Exemption runs first and the later steps only zero more rates or push aliases, so an
        // exempt line ends with netTaxPerc 0 but still pushes its CGST and SGST aliases or its
        // IGST alias.
        if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(taxConfig, "isGstExempted", context))) {
            cgst = OptRuntime.zeroObj;
            sgst = OptRuntime.zeroObj;
            igst = OptRuntime.zeroObj;
            cess = OptRuntime.zeroObj;
            calamityCess = OptRuntime.zeroObj;
        }
        // When calculateCalamityCess is truthy, customerGSTType must be a string, because
        // toLowerCase is called on it. The comparison is case-insensitive, so "Unregistered" also
        // keeps the calamity cess.
        if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectProp(taxConfig, "calculateCalamityCess", context, scope))
                && ScriptRuntime.shallowEq(OptRuntime.callProp0(ScriptRuntime.getObjectProp(taxConfig, "customerGSTType", context, scope), "toLowerCase", context, scope), "unregistered")) {
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "taxAliases"), "push", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.getObjectProp(taxConfig, "calamity_cess_alias", context, scope), context, scope);
        } else {
            calamityCess = OptRuntime.zeroObj;
        }
        // Inter-state supply (known, differing state codes or explicit flag) takes IGST only
        if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(taxConfig, "locationStateCode", context, scope), OptRuntime.zeroObj)
                && !ScriptRuntime.eq(ScriptRuntime.getObjectProp(taxConfig, "customerStateCode", context, scope), OptRuntime.zeroObj)
                && !ScriptRuntime.eq(ScriptRuntime.getObjectProp(taxConfig, "locationStateCode", context, scope), ScriptRuntime.getObjectProp(taxConfig, "customerStateCode", context, scope))
                || ScriptRuntime.toBoolean(ScriptRuntime.getObjectProp(taxConfig, "interState", context, scope))) {
            // Reached when both state codes are known and differ, for example 29 and 27, or when
            // interState is truthy on its own, because && binds tighter than ||. Codes 29 and 0
            // stay intra-state.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "taxAliases"), "push", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.getObjectProp(taxConfig, "igst_alias", context, scope), context, scope);
            calamityCess = OptRuntime.zeroObj;
            cgst = OptRuntime.zeroObj;
            sgst = OptRuntime.zeroObj;
        } else {
            // Intra-state: IGST is dropped, and the CGST and SGST aliases are pushed even when
            // their rates are 0.
            igst = OptRuntime.zeroObj;
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "taxAliases"), "push", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.getObjectProp(taxConfig, "cgst_alias", context, scope), context, scope);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "taxAliases"), "push", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.getObjectProp(taxConfig, "sgst_alias", context, scope), context, scope);
        }
        // The cess alias is pushed only for a rate above 0.
        if (ScriptRuntime.cmp_LT(OptRuntime.zeroObj, cess)) {
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "taxAliases"), "push", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.getObjectProp(taxConfig, "cess_alias", context, scope), context, scope);
        }
        // itemExtraCessAmt comes from the caller's activation, not from the arguments, so evaluate
        // must set it before this call. After a slab match it stays 0 and no alias is pushed.
        if (ScriptRuntime.cmp_LT(OptRuntime.zeroObj, ScriptRuntime.name(context, scope, "itemExtraCessAmt"))) {
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "taxAliases"), "push", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.getObjectProp(taxConfig, "item_extra_cess_alias", context, scope), context, scope);
        }
        // The rates are summed with JavaScript +: numeric rates 9 + 9 + 0 + 1 + 0 give 19. A rate
        // supplied as a string would make + concatenate, so the rates have to be numbers.
        Object netTaxPerc = ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(sgst, cgst, context), igst, context), cess, context), calamityCess, context);
        // evaluate reads these keys back. netTaxPerc then drives the inclusive back-out and the
        // argument passed to calculateDiscDetails.
        Object result = ScriptRuntime.newObjectLiteral(new Object[]{"cessPercentage", "calamityCessPercentage", "grossAmount", "cgstPercentage", "sgstPercentage", "igstPercentage", "netTaxPerc"}, new Object[]{cess, calamityCess, grossAmount, cgst, sgst, igst, netTaxPerc}, null, context, scope);
        return result;
    }

    private final void initFunction4(Context context, Scriptable scope) {
        initScriptFunction(context, scope);
    }

    /**
     * Combines the VAT rates into one percentage: (vat + cst_with_cform + cst_wo_cform) * (100 +
     * additional_vat) / 100 + cenvat * (100 + edu_cess + hedu_cess) / 100. With vat 5, additional
     * 10, cenvat 12, edu 2 and hedu 1 this gives 5.5 + 12.36 = 17.86. A missing field gives NaN,
     * so callers must default these fields first, as evaluate does.
     */
    private static Object getNetVatTax(ZakyaTaxFormula function, Context context, Scriptable callScope, Scriptable thisObj, Object[] args) {
        Scriptable scope = function.getParentScope();
        Object[] arguments = args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
        Object result = ScriptRuntime.add(OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.getObjectProp(arguments[0], "vat", context, scope), ScriptRuntime.getObjectProp(arguments[0], "cst_with_cform", context, scope), context), ScriptRuntime.getObjectProp(arguments[0], "cst_wo_cform", context, scope), context)) * ScriptRuntime.toNumber(ScriptRuntime.add(percentBase, ScriptRuntime.getObjectProp(arguments[0], "additional_vat", context, scope), context)) / ScriptRuntime.toNumber(percentBase)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(arguments[0], "cenvat", context, scope)) * ScriptRuntime.toNumber(ScriptRuntime.add(ScriptRuntime.add(percentBase, ScriptRuntime.getObjectProp(arguments[0], "edu_cess", context, scope), context), ScriptRuntime.getObjectProp(arguments[0], "hedu_cess", context, scope), context)) / ScriptRuntime.toNumber(percentBase)), context);
        return result;
    }

    private final void initFunction5(Context context, Scriptable scope) {
        initScriptFunction(context, scope);
    }

    /**
     * Per-unit item discount used for slab selection. Both fields 0 give 0. A percentage alone
     * gives rate * pct / 100, so a rate of 200 at 5 percent gives 10. An amount alone is returned
     * as given. When both are non-zero the result stays at its starting 0. The tests are strict,
     * so a string "0" does not count as zero.
     */
    private static Object getDiscountAmountForSlabConfig(ZakyaTaxFormula function, Context context, Scriptable callScope, Scriptable thisObj, Object[] args) {
        Scriptable scope = function.getParentScope();
        Object[] arguments = args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
        Object undefinedValue = Undefined.instance;
        Object discount = OptRuntime.zeroObj;
        if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(arguments[0], "itemDiscountPercentage", context, scope), OptRuntime.zeroObj) && ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(arguments[0], "itemDiscountAmount", context, scope), OptRuntime.zeroObj)) {
            discount = OptRuntime.zeroObj;
        } else if (!ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(arguments[0], "itemDiscountPercentage", context, scope), OptRuntime.zeroObj)) {
            if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(arguments[0], "itemDiscountAmount", context, scope), OptRuntime.zeroObj)) {
                discount = OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(arguments[0], "rate", context, scope)) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(arguments[0], "itemDiscountPercentage", context, scope)) / ScriptRuntime.toNumber(percentBase)));
            }
        } else {
            discount = ScriptRuntime.getObjectProp(arguments[0], "itemDiscountAmount", context, scope);
        }
        return discount;
    }

    private final void initFunction6(Context context, Scriptable scope) {
        initScriptFunction(context, scope);
    }

    /**
     * Per-unit tax on params.rate. A taxType other than "VAT" uses the netTaxPerc that
     * getNetGstTax returns for the rates in params; "VAT" uses getNetVatTax. A rate of 200 at 18
     * percent gives 36. The GST route runs all of getNetGstTax's rules, so it also pushes aliases
     * into taxAliases.
     */
    private static Object getTaxForSlabConfig(ZakyaTaxFormula function, Context context, Scriptable callScope, Scriptable thisObj, Object[] args) {
        Object taxPercentage;
        Object taxAmount;
        Scriptable scope = function.getParentScope();
        Object[] arguments = args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
        Object undefinedValue = Undefined.instance;
        Double zeroValue = OptRuntime.zeroObj;
        if (!ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(arguments[0], "taxType", context, scope), "VAT")) {
            // Functions are resolved by name in the scope, so the script must define getNetGstTax
            // and getNetVatTax.
            Object gstTax = OptRuntime.callName(new Object[]{arguments[0], ScriptRuntime.getObjectProp(arguments[0], "cgst", context, scope), ScriptRuntime.getObjectProp(arguments[0], "sgst", context, scope), ScriptRuntime.getObjectProp(arguments[0], "igst", context, scope), ScriptRuntime.getObjectProp(arguments[0], "cess", context, scope), ScriptRuntime.getObjectProp(arguments[0], "calamity_cess", context, scope)}, "getNetGstTax", context, scope);
            taxPercentage = ScriptRuntime.getObjectProp(gstTax, "netTaxPerc", context, scope);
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
        // Basis names match exactly, including case. "MRP" returns mrpForSingleQty and "Rate"
        // returns rate unchanged. An unknown basis returns undefined, which no slab range can
        // contain, so fetchTaxFromSlabs then matches no slab.
        if (!ScriptRuntime.shallowEq("MRP", arguments[1])) {
            if (!ScriptRuntime.shallowEq("Rate", arguments[1])) {
                if (!ScriptRuntime.shallowEq("Rate+Tax-Discount", arguments[1])) {
                    if (!ScriptRuntime.shallowEq("Rate-Tax-Disc(Rate edit not support)", arguments[1])) {
                        result = Undefined.instance;
                    } else {
                        // "Rate-Tax-Disc(Rate edit not support)": inclusive prices subtract both
                        // tax and discount, exclusive ones only the discount. A rate of 200 with
                        // tax 36 and discount 10 gives 154 when inclusive and 190 when exclusive.
                        Object tax = OptRuntime.callName(new Object[]{arguments[0]}, "getTaxForSlabConfig", context, scope);
                        Object discount = OptRuntime.callName(new Object[]{arguments[0]}, "getDiscountAmountForSlabConfig", context, scope);
                        boolean inclusive = ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(arguments[0], "inclusiveTax", context, scope), "Y");
                        double rate = ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(arguments[0], "rate", context, scope));
                        result = OptRuntime.wrapDouble((inclusive ? rate - ScriptRuntime.toNumber(tax) : rate) - ScriptRuntime.toNumber(discount));
                    }
                } else {
                    // "Rate+Tax-Discount": exclusive prices add the tax before the discount is
                    // taken off, while inclusive ones do not add it. The same figures give 200 +
                    // 36 - 10 = 226 when exclusive and 200 - 10 = 190 when inclusive.
                    Object tax = OptRuntime.callName(new Object[]{arguments[0]}, "getTaxForSlabConfig", context, scope);
                    Object discount = OptRuntime.callName(new Object[]{arguments[0]}, "getDiscountAmountForSlabConfig", context, scope);
                    boolean inclusive = ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(arguments[0], "inclusiveTax", context, scope), "Y");
                    Object rate = ScriptRuntime.getObjectProp(arguments[0], "rate", context, scope);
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


  private final void initSlabTaxGroups(Context cx, Scriptable scope) {
    initScriptFunction(cx, scope);
  }

  // Finds the slab whose amount range holds the configured amount and returns the group values
  // of that slab's tax, keyed by lower-case type; returns undefined when no slab matches.
  private static Object slabTaxGroups(ZakyaTaxFormula _c_formula,
      Context cx, Scriptable _c_scope, Scriptable thisObj,
      Object[] args) {
    // The scope argument is replaced with the parent scope so that fetchAmountBasedOnConfig, JSON
    // and taxIdFromSlab resolve in evaluate's activation.
    _c_scope = _c_formula.getParentScope();
    Object[] _c_params =
        args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
    Object _c_slabJsonObj = _c_params[0];
    Object _c_taxIdFromSlab = Undefined.instance;
    Scriptable _c_taxIdsInJson = 
      ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs,
        (int[]) null, cx, _c_scope);
    Object _c_slabConfigurations = 
      ScriptRuntime.getObjectProp(_c_slabJsonObj, "slabConfigurations", cx, _c_scope);
    // slabDetails and taxesForSlab are expected as JSON text and are parsed on every call;
    // malformed text makes JSON.parse throw.
    Object _c_slabDetails = 
      OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
          ScriptRuntime.name(cx, _c_scope, "JSON"), "parse", cx, _c_scope),
        ScriptRuntime.lastStoredScriptable(cx),
        ScriptRuntime.getObjectProp(_c_slabJsonObj, "slabDetails", cx, _c_scope), cx, _c_scope);
    Object _c_taxesForSlab = 
      OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(
          ScriptRuntime.name(cx, _c_scope, "JSON"), "parse", cx, _c_scope),
        ScriptRuntime.lastStoredScriptable(cx),
        ScriptRuntime.getObjectProp(_c_slabJsonObj, "taxesForSlab", cx, _c_scope), cx, _c_scope);

    // The amount compared against the slab ranges is the per-unit price chosen by
    // slabConfigurations, for example the plain rate or the MRP.
    Object _c_slabAmount = 
      OptRuntime.callName(new Object[]{
        _c_slabJsonObj,
        _c_slabConfigurations
        }, "fetchAmountBasedOnConfig", cx, _c_scope);
    // Slabs are scanned in array order, and the first whose range contains the amount wins, with
    // both ends included. With slabs 0 to 999 and 1000 to 5000, an amount of 1000 picks the
    // second, and 999.5 falls between them and matches neither.
    for (Double _c_i = OptRuntime.zeroObj;; _c_i = 
      OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_i) + 1.0)) {
      if (!(ScriptRuntime.cmp_LT(
            _c_i,
            ScriptRuntime.getObjectProp(_c_slabDetails, "length", cx, _c_scope))))
        break;
      Object _c_slab = 
        ScriptRuntime.getObjectElem(_c_slabDetails, _c_i, cx, _c_scope);
      if (ScriptRuntime.cmp_LE(
        ScriptRuntime.getObjectProp(_c_slab, "fromAmount", cx, _c_scope),
        _c_slabAmount)
        && ScriptRuntime.cmp_LE(
        _c_slabAmount,
        ScriptRuntime.getObjectProp(_c_slab, "toAmount", cx, _c_scope))) {
        _c_taxIdFromSlab = ScriptRuntime.getObjectProp(_c_slab, "taxId", cx, _c_scope);
        break;
      }
    }

    // When no slab matched, or the matched slab has no taxId, undefined is returned, which
    // evaluate treats as "use the rates in params"; taxIdFromSlab in the activation then keeps its
    // earlier value.
    if (ScriptRuntime.shallowEq(
      _c_taxIdFromSlab, 
      ScriptRuntime.name(cx, _c_scope, "undefined"))) {
      return _c_taxIdFromSlab;
    }

    // Storing the id in the activation lets the result object report which slab tax was used; the
    // loop below compares against this stored name.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, _c_scope, "taxIdFromSlab"), 
        _c_taxIdFromSlab, cx, _c_scope, "taxIdFromSlab");
    for (Double _c_i = OptRuntime.zeroObj;; _c_i = 
      OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_i) + 1.0)) {
      if (!(ScriptRuntime.cmp_LT(
            _c_i,
            ScriptRuntime.getObjectProp(_c_taxesForSlab, "length", cx, _c_scope))))
        break;
      Object _c_taxScab = 
        ScriptRuntime.getObjectElem(_c_taxesForSlab, _c_i, cx, _c_scope);
      Object _c_taxGroups = 
        ScriptRuntime.getObjectProp(_c_taxScab, "taxGroups", cx, _c_scope);

      // The comparison is strict, so the slab's taxId and the tax entry's id must have the same
      // type: 5 does not match "5".
      if (ScriptRuntime.shallowEq(
          ScriptRuntime.name(cx, _c_scope, "taxIdFromSlab"),
          ScriptRuntime.getObjectProp(_c_taxScab, "id", cx, _c_scope))) {
        for (Double _c_j = OptRuntime.zeroObj;; _c_j = 
          OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_j) + 1.0)) {
          if (!(ScriptRuntime.cmp_LT(
                _c_j,
                ScriptRuntime.getObjectProp(_c_taxGroups, "length", cx, _c_scope))))
            break;
          Object _c_taxesGroup = 
            ScriptRuntime.getObjectElem(_c_taxGroups, _c_j, cx, _c_scope);
          // Each group becomes a property named after its lower-cased type, so type "CGST" with
          // value 9 gives cgst: 9. A later group with the same type overwrites an earlier one.
          ScriptRuntime.setObjectElem(_c_taxIdsInJson, 
              OptRuntime.callProp0(ScriptRuntime.getObjectProp(_c_taxesGroup, "type", cx, _c_scope),
                "toLowerCase",
                cx, _c_scope),
              ScriptRuntime.getObjectProp(_c_taxesGroup, "value", cx, _c_scope), cx);
        }
        // Only the first tax entry with the matching id is used.
        return _c_taxIdsInJson;
      }
    }

    // When no tax entry has the slab's id, the empty object is returned rather than undefined, so
    // callers take their slab branch and read undefined rates from it.
    return _c_taxIdsInJson;
  }

  // Tax calculation based on the tax group and discounts.
  private final void initTaxBreakdown(Context cx, Scriptable scope) {
    initScriptFunction(cx, scope);
  }

  /**
   * Bound as calculateDiscDetails and called with the item params, the confList flags and the net
   * tax rate. It derives the base amount, the item and bill discounts as amounts and percentages,
   * and one net discount percentage; netTaxPerc in the result simply repeats the third argument.
   * Flags are compared with 1 and 0, and inclusiveTax with "Y" and "N".
   */
  private static Object taxBreakdown(ZakyaTaxFormula _c_formula,
      Context cx, Scriptable _c_scope,
      Scriptable thisObj, Object[] args) {
    _c_scope = _c_formula.getParentScope();
    Object[] _c_params =
        args.length < 3 ? ScriptRuntime.padArguments(args, 3) : args;

    Object _c_itemObj = _c_params[0];
    Object _c_discounts = _c_params[1];
    Object _c_gTax = _c_params[2];
    Object _c_result = Undefined.instance;
    Object _c_total = OptRuntime.zeroObj;
    Object _c_itemDiscountPercentage = OptRuntime.zeroObj;
    Object _c_itemDiscountAmount = OptRuntime.zeroObj;
    Object _c_billDiscountPercentage = OptRuntime.zeroObj;
    Object _c_billDiscountAmount = OptRuntime.zeroObj;
    Object _c_netTaxPerc = OptRuntime.zeroObj;
    Object _c_netDiscPerc = OptRuntime.zeroObj;
    Object _c_goodsAmount = OptRuntime.zeroObj;
    Object _c_grossAmount = OptRuntime.zeroObj;
    Object _c_amount = OptRuntime.zeroObj;

    // billAmount is stored by name through the scope rather than in a Java local; it is the base
    // for turning a flat bill discount into a percentage.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, _c_scope, "billAmount"),
        ScriptRuntime.getObjectProp(_c_itemObj, "billAmount", cx, _c_scope),
        cx, _c_scope, "billAmount");
    // A missing, null or 0 billAmount becomes 1, so the percentage derivation below never divides
    // by zero.
    if (ScriptRuntime.eq(ScriptRuntime.name(cx, _c_scope, "billAmount"),
        ScriptRuntime.name(cx, _c_scope, "undefined"))
      || ScriptRuntime.eq(ScriptRuntime.name(cx, _c_scope, "billAmount"), OptRuntime.zeroObj)) {
      ScriptRuntime.setName(ScriptRuntime.bind(cx, _c_scope, "billAmount"),
          OptRuntime.oneObj, cx, _c_scope, "billAmount");
    }
    // For inclusive prices the fixed extra cess is removed from the amount first, so 1190 with an
    // extra cess of 10 gives 1180.
    if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(_c_itemObj, "inclusiveTax", cx, 
          _c_scope),
      "Y")) {
      _c_amount = 
        OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(
              _c_itemObj,
              "amount",
              cx,
              _c_scope))
      - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(_c_itemObj, "item_extra_cess", cx, 
            _c_scope)));
    } else {
      _c_amount = 
        ScriptRuntime.getObjectProp(_c_itemObj, "amount", cx, _c_scope);
    }
    // Inclusive prices with Item_Discount_withouttax have tax taken out: 1180 / 118 * 100 gives
    // 1000 at 18 percent. Under Special_Tax_Calculation, goodsAmount keeps the entered amount and
    // is reduced further down; otherwise it takes the net 1000. grossAmount is the entered amount.
    if (ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_itemObj, "inclusiveTax", cx, _c_scope),
        "Y")
      && ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_discounts, "Item_Discount_withouttax", cx, _c_scope),
        OptRuntime.oneObj)) {
      _c_amount = 
        OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_amount)
      / ScriptRuntime.toNumber(ScriptRuntime.add(percentBase, _c_gTax, cx)) 
        * ScriptRuntime.toNumber(percentBase) * ScriptRuntime.toNumber(percentBase)
        / ScriptRuntime.toNumber(percentBase));
      if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(_c_discounts, "Special_Tax_Calculation", cx, 
            _c_scope),
        OptRuntime.oneObj)) {
        _c_goodsAmount = 
          ScriptRuntime.getObjectProp(_c_itemObj, "amount", cx, _c_scope);
      } else {
        _c_goodsAmount = _c_amount;
      }
      _c_grossAmount = 
        ScriptRuntime.getObjectProp(_c_itemObj, "amount", cx, _c_scope);
    } else if (ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_itemObj, "inclusiveTax", cx, _c_scope),
        "N")
      && ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_discounts, "Bill_Discount_withtax", cx, _c_scope),
        OptRuntime.oneObj)) {
      // Exclusive prices with Bill_Discount_withtax work on the tax-inclusive amount, rounded:
      // 1000 + 1000 * 18 / 100 gives 1180. The goods and gross amounts stay at the entered 1000.
      _c_amount = 
        OptRuntime.callName(
          new Object[]{ScriptRuntime.add(_c_amount,
        OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_amount) 
          * ScriptRuntime.toNumber(_c_gTax) / ScriptRuntime.toNumber(percentBase)), cx)}, 
          "round", cx, _c_scope);
      _c_goodsAmount = 
        ScriptRuntime.getObjectProp(_c_itemObj, "amount", cx, _c_scope);
      _c_grossAmount = 
        ScriptRuntime.getObjectProp(_c_itemObj, "amount", cx, _c_scope);
    } else {
      // Otherwise the goods and gross amounts both equal the amount from above, with the extra
      // cess already removed for inclusive prices.
      _c_goodsAmount = _c_amount;
      _c_grossAmount = _c_goodsAmount;
    }
    // An item discount given only as an amount derives its percentage from that amount; a
    // percentage, or neither value, goes to the else branch.
    if (ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_itemObj, "itemDiscountPercentage", cx, _c_scope),
        OptRuntime.zeroObj)
      && !ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_itemObj, "itemDiscountAmount", cx, _c_scope),
        OptRuntime.zeroObj)) {
      if (!ScriptRuntime.eq(
          ScriptRuntime.getObjectProp(_c_itemObj, "itemDiscountPercentage", cx, _c_scope),
          OptRuntime.zeroObj)
        && ScriptRuntime.eq(
          ScriptRuntime.getObjectProp(_c_itemObj, "itemDiscountAmount", cx, _c_scope),
          OptRuntime.zeroObj)) {
        _c_itemDiscountAmount = OptRuntime.zeroObj;
      } else {
        // Percentage from amount, rounded with round: 50 off an amount of 1000 gives 5. An amount
        // of 0 makes the result Infinity.
        _c_itemDiscountPercentage = 
          OptRuntime.callName(
            new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(                        
                      _c_itemObj,
                      "itemDiscountAmount",
                      cx,
                      _c_scope))
          / ScriptRuntime.toNumber(_c_amount) * ScriptRuntime.toNumber(percentBase))}, 
            "round", cx, _c_scope);
        _c_itemDiscountAmount = 
          ScriptRuntime.getObjectProp(_c_itemObj, "itemDiscountAmount", cx, _c_scope);
        // For inclusive prices with Item_Discount_withouttax, the discount is grossed up by the
        // tax and taken off the entered amount: 50 at 18 percent becomes round(50 + 9) = 59, and
        // 1180 - 59 gives 1121.
        if (ScriptRuntime.eq(
            ScriptRuntime.getObjectProp(_c_itemObj, "inclusiveTax", cx, _c_scope),
            "Y")
          && ScriptRuntime.eq(
            ScriptRuntime.getObjectProp(_c_discounts, "Item_Discount_withouttax", cx, _c_scope),
            OptRuntime.oneObj)) {
          Object _c_temp = OptRuntime.callName(
            new Object[]{ScriptRuntime.add(_c_itemDiscountAmount,
          OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_itemDiscountAmount) 
            * ScriptRuntime.toNumber(_c_gTax) / ScriptRuntime.toNumber(percentBase)), cx)}, 
            "round", cx, _c_scope);

          _c_goodsAmount = 
            OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(_c_itemObj, "amount", cx, _c_scope)
          ) - ScriptRuntime.toNumber(_c_temp));
        }
      }
    } else {
      // Percentage discounts. Inclusive prices with Item_Discount_withouttax take the percentage
      // of the entered amount and remove tax from it: round(round(1180 * 10 / 100) / 118 * 100) =
      // 100. Other cases take it of the base amount: round(1000 * 10 / 100) = 100. With both
      // fields 0 the result is 0.
      if (ScriptRuntime.eq(
          ScriptRuntime.getObjectProp(_c_itemObj, "inclusiveTax", cx, _c_scope),
          "Y")
        && ScriptRuntime.eq(
          ScriptRuntime.getObjectProp(_c_discounts, "Item_Discount_withouttax", cx, _c_scope),
          OptRuntime.oneObj)) {
        _c_itemDiscountAmount = 
          OptRuntime.callName(
            new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.callName(
                  new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(_c_itemObj, "amount", cx, 
                    _c_scope))
              * ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(_c_itemObj, "itemDiscountPercentage", cx, 
                    _c_scope))
              / ScriptRuntime.toNumber(percentBase))}, 
                    "round", cx, _c_scope))
        / ScriptRuntime.toNumber(
          ScriptRuntime.add(percentBase, _c_gTax, cx)) 
              * ScriptRuntime.toNumber(percentBase)
              * ScriptRuntime.toNumber(percentBase)
              / ScriptRuntime.toNumber(percentBase))
            }, "round", cx, _c_scope);
      } else {
        _c_itemDiscountAmount = 
          OptRuntime.callName(
            new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_amount) 
              * ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(_c_itemObj, "itemDiscountPercentage", cx, 
                  _c_scope))
              / ScriptRuntime.toNumber(percentBase))}, "round", cx, _c_scope);
      }
      // The item percentage is reported as it was entered.
      _c_itemDiscountPercentage = 
        ScriptRuntime.getObjectProp(_c_itemObj, "itemDiscountPercentage", cx, _c_scope);
    }
    // An amount alone becomes a share of billAmount, so 50 of 500 gives 10 percent. A percentage
    // alone is used as given. When both or neither are set, the percentage stays 0.
    if (ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_itemObj, "billDiscountPercentage", cx, _c_scope),
        OptRuntime.zeroObj)
      && !ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_itemObj, "billDiscountAmount", cx, _c_scope),
        OptRuntime.zeroObj)) {
      _c_billDiscountPercentage = 
        OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(
              _c_itemObj,
              "billDiscountAmount",
              cx,
              _c_scope))
      / ScriptRuntime.toNumber(ScriptRuntime.name(cx, _c_scope, "billAmount")) * ScriptRuntime.toNumber(
        percentBase));
    } else if (!ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_itemObj, "billDiscountPercentage", cx, _c_scope),
        OptRuntime.zeroObj)
      && ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_itemObj, "billDiscountAmount", cx, _c_scope),
        OptRuntime.zeroObj)) {
      _c_billDiscountPercentage = 
        ScriptRuntime.getObjectProp(_c_itemObj, "billDiscountPercentage", cx, _c_scope);
    }
    // Exclusive prices with Bill_Discount_withtax apply the percentage to the tax-inclusive amount
    // from above: round(1180 / 100 * 10) = 118.
    if (ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_itemObj, "inclusiveTax", cx, _c_scope),
        "N")
      && ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_discounts, "Bill_Discount_withtax", cx, _c_scope),
        OptRuntime.oneObj)) {
      _c_billDiscountAmount = 
        OptRuntime.callName(
          new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_amount) 
            / ScriptRuntime.toNumber(percentBase) * ScriptRuntime.toNumber(
              _c_billDiscountPercentage))}, "round", cx, _c_scope);
    } else if (ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_itemObj, "inclusiveTax", cx, _c_scope),
        "Y")
      && ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_discounts, "Item_Discount_withouttax", cx, _c_scope),
        OptRuntime.oneObj)
      && ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_discounts, "Special_Tax_Calculation", cx, _c_scope),
        OptRuntime.oneObj)) {
      if (!ScriptRuntime.eq(
          ScriptRuntime.getObjectProp(_c_itemObj, "billDiscountPercentage", cx, _c_scope),
          OptRuntime.zeroObj)
        && ScriptRuntime.eq(
          ScriptRuntime.getObjectProp(_c_itemObj, "billDiscountAmount", cx, _c_scope),
          OptRuntime.zeroObj)) {
        _c_billDiscountAmount = 
          OptRuntime.callName(
            new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.callName(
                  new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(_c_itemObj, "amount", cx, 
                    _c_scope))
              * ScriptRuntime.toNumber(_c_billDiscountPercentage)
              / ScriptRuntime.toNumber(percentBase))}, 
                    "round", cx, _c_scope))
        / ScriptRuntime.toNumber(
          ScriptRuntime.add(percentBase, _c_gTax, cx)) 
              * ScriptRuntime.toNumber(percentBase)
              * ScriptRuntime.toNumber(percentBase)
              / ScriptRuntime.toNumber(percentBase))
            }, "round", cx, _c_scope);
      } else {
        _c_billDiscountAmount = 
          OptRuntime.callName(
            new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(_c_itemObj, "amount", cx, 
                _c_scope))
              * ScriptRuntime.toNumber(_c_billDiscountPercentage)
              / ScriptRuntime.toNumber(percentBase))}, "round", cx, _c_scope);
      }
    } else {
      // Every remaining case applies the bill percentage to goodsAmount: round(1000 / 100 * 10) =
      // 100.
      _c_billDiscountAmount = 
        OptRuntime.callName(
          new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_goodsAmount)
      / ScriptRuntime.toNumber(percentBase) * ScriptRuntime.toNumber(
        _c_billDiscountPercentage))}, "round", cx, _c_scope);
    }
    // Without Bill_Discount_withtax, both discounts are folded into one net percentage, with the
    // bill discount taken after the item discount. Goods of 1000 with 10 percent item and 5
    // percent bill discount give 100 + 900 * 0.05 = 145, which is 14.5 percent. evaluate receives
    // this as netDiscPerc.
    if (!ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_discounts, "Bill_Discount_withtax", cx, _c_scope),
        OptRuntime.oneObj)) {

      Double _c_itemDiscountInPercentage = 
        OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_itemDiscountPercentage)
      / ScriptRuntime.toNumber(percentBase));
      Double _c_billDiscountInPercentage = 
        OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_billDiscountPercentage)
      / ScriptRuntime.toNumber(percentBase));
      Double _c_itemDiscAmount = 
        OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_goodsAmount)
      * ScriptRuntime.toNumber(_c_itemDiscountInPercentage));
      Object _c_finalDiscountAmount = 
        ScriptRuntime.add(
          _c_itemDiscAmount,
          OptRuntime.wrapDouble((ScriptRuntime.toNumber(_c_goodsAmount) - ScriptRuntime.toNumber(
              _c_itemDiscAmount))
        * ScriptRuntime.toNumber(_c_billDiscountInPercentage)),
          cx);

      // A goods amount of 0 or less skips the division, and the discount amount itself is
      // reported, which is 0 when goods is 0.
      if (ScriptRuntime.cmp_LT(OptRuntime.zeroObj, _c_goodsAmount)) {
        _c_netDiscPerc = 
          OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_finalDiscountAmount)
        / ScriptRuntime.toNumber(_c_goodsAmount) * ScriptRuntime.toNumber(
          percentBase));
      } else {
        _c_netDiscPerc = _c_finalDiscountAmount;
      }
      // Under Special_Tax_Calculation the net discount is applied to goodsAmount here when
      // Tax_Before_Discount is 0; for a flat item discount, Item_Discount_withouttax must also be
      // 0. 1000 * (100 - 14.5) / 100 gives 855.
      if (ScriptRuntime.eq(
          ScriptRuntime.getObjectProp(_c_discounts, "Special_Tax_Calculation", cx, _c_scope),
          OptRuntime.oneObj)) {
        if (ScriptRuntime.eq(
            ScriptRuntime.getObjectProp(_c_itemObj, "itemDiscountPercentage", cx, _c_scope),
            OptRuntime.zeroObj)
          && !ScriptRuntime.eq(
            ScriptRuntime.getObjectProp(_c_itemObj, "itemDiscountAmount", cx, _c_scope),
            OptRuntime.zeroObj)) {
          if (ScriptRuntime.eq(
              ScriptRuntime.getObjectProp(_c_discounts, "Tax_Before_Discount", cx, _c_scope),
              OptRuntime.zeroObj)
            && ScriptRuntime.eq(
              ScriptRuntime.getObjectProp(_c_discounts, "Item_Discount_withouttax", cx, _c_scope),
              OptRuntime.zeroObj)) {
            _c_goodsAmount = 
              OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_goodsAmount)
          * (ScriptRuntime.toNumber(percentBase) - ScriptRuntime.toNumber(
            _c_netDiscPerc))
        / ScriptRuntime.toNumber(percentBase));
          }
        } else if (ScriptRuntime.eq(
            ScriptRuntime.getObjectProp(_c_discounts, "Tax_Before_Discount", cx, _c_scope),
            OptRuntime.zeroObj)) {
          _c_goodsAmount = 
            OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_goodsAmount)
        * (ScriptRuntime.toNumber(percentBase) - ScriptRuntime.toNumber(
          _c_netDiscPerc))
        / ScriptRuntime.toNumber(percentBase));
        }
        // Inclusive prices with Item_Discount_withouttax then have tax removed from goodsAmount,
        // the step that was skipped earlier under special calculation: 1180 / 118 * 100 gives
        // 1000.
        if (ScriptRuntime.eq(
            ScriptRuntime.getObjectProp(_c_itemObj, "inclusiveTax", cx, _c_scope),
            "Y")
          && ScriptRuntime.eq(
            ScriptRuntime.getObjectProp(_c_discounts, "Item_Discount_withouttax", cx, _c_scope),
            OptRuntime.oneObj)) {
          _c_goodsAmount = 
            OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_goodsAmount)
        / ScriptRuntime.toNumber(
          ScriptRuntime.add(percentBase, _c_gTax, cx)) 
              * ScriptRuntime.toNumber(percentBase)
              * ScriptRuntime.toNumber(percentBase)
              / ScriptRuntime.toNumber(percentBase));
        }
      }
      // The reported percentages are rebuilt from the fractions above, so they come back as
      // numbers even when they were entered as numeric strings.
      _c_itemDiscountPercentage = 
        OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_itemDiscountInPercentage)
      * ScriptRuntime.toNumber(percentBase));
      _c_billDiscountPercentage = 
        OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_billDiscountInPercentage)
      * ScriptRuntime.toNumber(percentBase));
    } else {
      // With Bill_Discount_withtax the net discount percentage is the item percentage alone; the
      // bill discount is reported only through billDiscountAmount and billDiscountPercentage.
      _c_netDiscPerc = _c_itemDiscountPercentage;
    }

    // evaluate reads goodsAmount, grossAmount, amount, netDiscPerc and the discount fields from
    // this object. amount is the base after the extra-cess and tax adjustments above, and
    // netTaxPerc repeats the third argument.
    _c_result = 
      ScriptRuntime.newObjectLiteral(
        new Object[]{ 
          "itemDiscountPercentage", 
          "itemDiscountAmount", 
          "billDiscountPercentage", 
          "billDiscountAmount", 
          "netTaxPerc", 
          "netDiscPerc", 
          "goodsAmount", 
          "grossAmount", 
          "amount" }, 
        new Object[]{ 
          _c_itemDiscountPercentage, 
          _c_itemDiscountAmount, 
          _c_billDiscountPercentage, 
          _c_billDiscountAmount, 
          _c_gTax, 
          _c_netDiscPerc, 
          _c_goodsAmount, 
          _c_grossAmount, 
          _c_amount }, 
        (int[]) null, cx, _c_scope);
    return _c_result;
  }

  /**
   * Serves id 1 and every id without an init method of its own in the constructor; like the
   * others, it sets the parent scope that the function body later reads.
   */
  private final void initFormulaScope(Context cx, Scriptable scope) {
    initScriptFunction(cx, scope);
  }

  @Override
  public int getLanguageVersion() {
    return 0;
  }

}
