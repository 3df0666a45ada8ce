package com.rennero.sellquick.formulas;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * One class serves the whole script and each of its nested functions. The _id field picks which
 * one an instance is: 0 is the top-level script, 1 the tax function, and 2 to 10 the helpers whose
 * names fill local slots 2 to 10 of id 1.
 */
public class ZakyaTaxFormula
  extends NativeFunction
  implements Script
{
  private static Integer percentBase = Integer.valueOf(100);
  private static Integer roundDigits = Integer.valueOf(2);
  private static Integer decimalBase = Integer.valueOf(10);
  private int _id;
  
  /**
   * Builds one function object for the given id. Ids other than 2 to 10, including 0, fall to the
   * tax-function initializer.
   */
  public ZakyaTaxFormula(Scriptable scope, Context cx, int id)
  {
    _id = id;
    switch (_id)
    {
    default: 
      initTaxFunction(cx, scope);
      break;
    case 2: 
      this.initRound(cx, scope); break;
    case 3: 
      this.initRoundoff(cx, scope); break;
    case 4: 
      this.initGetNetGstTax(cx, scope); break;
    case 5: 
      this.initGetNetVatTax(cx, scope); break;
    case 6: 
      this.initGetDiscountAmountForSlabConfig(cx, scope); break;
    case 7: 
      this.initGetTaxForSlabConfig(cx, scope); break;
    case 8: 
      this.initFetchAmountBasedOnConfig(cx, scope); break;
    case 9: 
      this.initFetchTaxFromSlabs(cx, scope); break;
    case 10: 
      this.initCalculateDiscDetails(cx, scope);
    }
  }
  
  /**
   * Creates the top-level script (id 0) without running any initializer. It is what exec and main
   * run.
   */
  public ZakyaTaxFormula()
  {
    this._id = 0;
  }
  
  public static void main(String[] args)
  {
    OptRuntime.main(new ZakyaTaxFormula(), args);
  }
  
  /**
   * Runs the script with the scope also serving as "this" and with no arguments.
   */
  @Override
  public final Object exec(Context cx, Scriptable scope)
  {
    return call(cx, scope, scope, null);
  }
  
  @Override
  public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
  {
    // Without an active top call, doTopCall sets one up and re-enters this method, so the dispatch
    // below always runs inside a top call.
    if (!ScriptRuntime.hasTopCall(cx)) {
      return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
    }
    switch (_id)
    {
    // Id 0 and any unlisted id run the top-level script body.
    default: 
      return callScript(this, cx, scope, thisObj, args);
    case 1: 
      return callTaxFunction(this, cx, scope, thisObj, args);
    case 2: 
      return callRound(this, cx, scope, thisObj, args);
    case 3: 
      return callRoundoff(this, cx, scope, thisObj, args);
    case 4: 
      return callGetNetGstTax(this, cx, scope, thisObj, args);
    case 5: 
      return callGetNetVatTax(this, cx, scope, thisObj, args);
    case 6: 
      return callGetDiscountAmountForSlabConfig(this, cx, scope, thisObj, args);
    case 7: 
      return callGetTaxForSlabConfig(this, cx, scope, thisObj, args);
    case 8: 
      return callFetchAmountBasedOnConfig(this, cx, scope, thisObj, args);
    case 9: 
      return callFetchTaxFromSlabs(this, cx, scope, thisObj, args);
    case 10: 
      return callCalculateDiscDetails(this, cx, scope, thisObj, args);
    }
  }
  
  @Override
  public String getFunctionName()
  {
    // Only ids 4 to 7 report a name. All others, including the tax function and the remaining
    // helpers, report an empty string.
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
    // The first getParamCount slots named by getParamOrVarName are parameters, and the rest are
    // locals. For example, id 4 has six parameters (params through calamityCessPercentage) and two
    // locals (grossAmount, netTaxPerc).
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
    // Each count must equal the number of slot names getParamOrVarName gives for that id. For
    // example, id 1 names slots 0 to 51, so it returns 52.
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
    switch (_id)
    {
    default: 
      return null;
    case 1: 
      // Index 0 and any index past 51 fall to the default and read as "param".
      switch (index)
      {
      default: 
        return "param";
      case 1: 
        return "params";
      case 2: 
        // Slots 2 to 10 hold the nested helper functions, in the same order as ids 2 to 10.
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
    // Ids 2 and 3 share the same three slot names.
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
    // Slots 0 and 1 are parameters, while tax and discount are locals.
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
    // Slots 0 to 2 are parameters, and slots 3 to 12 are locals.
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
}
