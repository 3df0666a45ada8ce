package com.rennero.sellquick.formulas;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * One class serves both the top-level script (id 0) and each nested function (ids 1 to 10). The
 * _id field picks which body call() runs and what the metadata getters report, so the constructor,
 * call, getFunctionName, getParamCount, getParamAndVarCount and getParamOrVarName must stay keyed
 * by the same ids.
 */
public class TaxFormula extends NativeFunction implements Script
{
    private static Integer percentBase = 100;
    private static Integer percentScale = 10000;
    private static Integer defaultRoundOffDigits = 4;
    private static Integer powerBase = 10;
    private static Integer defaultTaxRoundOffDigits = 2;

    /**
     * Builds the function object for a nested id. Ids 2 to 10 each have their own init step, and
     * id 1 and any unlisted id use the default init.
     */
    public TaxFormula(Scriptable scope, Context cx, int id)
    {
        _id = id;
        switch(_id)
        {
            case 2:
                initRoundOffFunction(cx, scope);
                break;

            case 3:
                initRoundOffAltFunction(cx, scope);
                break;

            case 4:
                initNetVatTaxFunction(cx, scope);
                break;

            case 5:
                initDiscountAmountFunction(cx, scope);
                break;

            case 6:
                initTaxForSlabFunction(cx, scope);
                break;

            case 7:
                initRateForTypeFunction(cx, scope);
                break;

            case 8:
                initSlabTaxGroupsFunction(cx, scope);
                break;

            case 9:
                initTrailingFunction(cx, scope);
                break;

            case 10:
                initDiscountDetailsFunction(cx, scope);
                break;

            case 1:
            default:
                initDefaultFunction(cx, scope);
                break;
        }
    }

    /**
     * The no-arg form gives id 0, the top-level script. No init step runs for it, and call() sends
     * it to executeScript.
     */
    public TaxFormula()
    {
        _id = 0;
    }

    /**
     * Runs the top-level script (id 0) with the command-line arguments through the optimizer
     * runtime.
     */
    public static void main(String args[])
    {
        TaxFormula taxformula = new TaxFormula();
        OptRuntime.main(taxformula, args);
    }

    /**
     * Running as a script passes the scope as both the scope and the this object, with no
     * arguments.
     */
    public final Object exec(Context cx, Scriptable scope)
    {
        return call(cx, scope, scope, null);
    }

    public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object args[])
    {
        // A compiled body expects the context to already be inside a top-level call. When it is
        // not, doTopCall sets one up and re-enters this method, so the dispatch below only runs
        // inside a top call.
        if(!ScriptRuntime.hasTopCall(cx))
            return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
        switch(_id)
        {
            case 2:
                return executeRoundOffFunction(this, cx, scope, thisObj, args);

            case 3:
                return executeRoundOffAltFunction(this, cx, scope, thisObj, args);

            case 4:
                return executeNetGstTax(this, cx, scope, thisObj, args);

            case 5:
                return executeNetVatTax(this, cx, scope, thisObj, args);

            case 6:
                return executeDiscountAmountForSlabConfig(this, cx, scope, thisObj, args);

            case 7:
                return executeTaxForSlabConfig(this, cx, scope, thisObj, args);

            case 8:
                return executeSlabTaxGroups(this, cx, scope, thisObj, args);

            case 9:
                return executeTrailing(this, cx, scope, thisObj, args);

            case 10:
                return executeDiscountDetails(this, cx, scope, thisObj, args);

            case 1:
                return executeMainFunction(this, cx, scope, thisObj, args);
        }
        // Id 0 and any id not listed above fall through to the top-level script body.
        return executeScript(this, cx, scope, thisObj, args);
    }

    /**
     * Only ids 4 to 7 report a name. Every other id, including the script and ids 1 to 3 and 8 to
     * 10, reports an empty name.
     */
    public String getFunctionName()
    {
        switch(_id)
        {
            case 4:
                return "getNetGstTax";

            case 5:
                return "getNetVatTax";

            case 6:
                return "getDiscountAmountForSlabConfig";

            case 7:
                return "getTaxForSlabConfig";
        }
        return "";
    }

    /**
     * This is the number of declared parameters, and it must match the leading names that
     * getParamOrVarName gives for the same id. For example, id 4 declares 6, so indices 0 to 5 are
     * parameters and 6 to 7 are locals out of its total of 8.
     */
    public int getParamCount()
    {
        switch(_id)
        {
            case 1:
            case 2:
            case 3:
                return 1;

            case 5:
            case 6:
            case 7:
                return 1;

            case 9:
                return 1;

            case 8:
                return 2;

            case 4:
                return 6;

            case 10:
                return 3;
        }
        return 0;
    }

    /**
     * This count is the declared parameters plus the local variables. Indices passed to
     * getParamOrVarName run from 0 to this count minus one. For example, id 1 gives 54, which
     * matches names for indices 0 through 53, and id 10 gives 21 for indices 0 through 20.
     */
    public int getParamAndVarCount()
    {
        switch(_id)
        {
            case 1:
                return 54;

            case 2:
            case 3:
                return 3;

            case 5:
                return 1;

            case 6:
                return 2;

            case 7:
            case 8:
                return 4;

            case 4:
                return 8;

            case 9:
                return 13;

            case 10:
                return 21;
        }
        return 0;
    }

    /**
     * Every inner switch returns on all paths, including default, so no outer case falls into the
     * next. Index 0, and any index without an explicit case, gets the default name.
     */
    public String getParamOrVarName(int index)
    {
        switch(_id)
        {
            case 4:
                switch(index)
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

            // Id 5 has exactly one slot, so every index maps to the same name.
            case 5:
                return "params";

            case 6:
                switch(index)
                {
                    default:
                        return "params";

                    case 1:
                        return "discountAmount";
                }

            case 7:
                switch(index)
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
                switch(index)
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

            // Ids 2 and 3 share the same three slot names and the same counts, so any change here
            // should be made to both.
            case 2:
                switch(index)
                {
                    default:
                        return "value";

                    case 2:
                        return "rounder";

                    case 1:
                        return "roundOffDigit";
                }

            case 3:
                switch(index)
                {
                    default:
                        return "value";

                    case 2:
                        return "rounder";

                    case 1:
                        return "roundOffDigit";
                }

            case 9:
                switch(index)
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

            case 1:
                switch(index)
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
                        return "cgstPercentage";

                    case 33:
                        return "sgstPercentage";

                    case 34:
                        return "igstPercentage";

                    case 35:
                        return "cessPercentage";

                    case 36:
                        return "calamityCessPercentage";

                    case 37:
                        return "netTaxPerc";

                    case 38:
                        return "netDiscPerc";

                    case 39:
                        return "itemDiscountPercentage";

                    case 40:
                        return "itemDiscountAmount";

                    case 41:
                        return "billDiscountPercentage";

                    case 42:
                        return "schemebillDiscountPercentage";

                    case 43:
                        return "specialbillDiscountPercentage";

                    case 44:
                        return "specialbillDiscountAmount";

                    case 45:
                        return "schemebillDiscountAmount";

                    case 46:
                        return "billDiscountAmount";

                    case 47:
                        return "taxResult";

                    case 48:
                        return "confList";

                    case 49:
                        return "paramsDetail";

                    case 50:
                        return "vatTaxFromSlabs";

                    case 51:
                        return "gstTaxFromSlabs";

                    case 52:
                        return "netGstTaxDetails";

                    case 53:
                        return "grossAmount";
                }

            case 10:
                switch(index)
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
                        return "specialbillDiscountPercentage";

                    case 9:
                        return "specialbillDiscountAmount";

                    case 10:
                        return "schemebillDiscountPercentage";

                    case 11:
                        return "schemebillDiscountAmount";

                    case 12:
                        return "offerSchemeDiscountPercentage";

                    case 13:
                        return "flatOfferAmount";

                    case 14:
                        return "flatOfferPercentage";

                    case 15:
                        return "offerSchemeDiscountAmount";

                    case 16:
                        return "offerSpecialDiscountPercentage";

                    case 17:
                        return "offerSpecialDiscountAmount";

                    case 18:
                        return "amount";

                    case 19:
                        return "goodsAmount";

                    case 20:
                        return "grossAmount";
                }
        }
        // Ids outside 1 to 10, including the script itself, report a slot count of 0 and so have
        // no named slots.
        return null;
    }

    // Selects which compiled script function this instance runs
    private int _id;
}
