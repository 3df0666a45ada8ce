/*
 * Computes GST or VAT amounts and line discounts for one bill item, as Rhino JavaScript functions
 * whose bodies are static Java methods. Each TaxFormula instance carries an _id, and call uses it
 * to pick a body: id 1 is the main tax routine, and ids 2 to 10 are helpers that the main routine
 * creates inside its own activation scope. Helpers find shared state such as params, taxAliases,
 * itemExtraCess and taxIdFromSlab by name through their parent scope, so they work only when
 * created by that routine. The main routine fills defaults into a copy of its argument, derives
 * rates, discounts and tax amounts, and returns one flat result object.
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
 * Acts as both a Script and a function. As a Script with id 0 it defines the tax function. As a
 * function, its _id fixes three things: which static body runs, which name it reports and which
 * parameter metadata Rhino sees.
 */
public class TaxFormula extends NativeFunction implements Script
{
    /**
     * Divisor that turns a percentage into a fraction. It is also the 100 in the inclusive-price
     * formula amount / (100 + netTaxPerc) * 100, so 118 at 18 percent gives 118 / 118 * 100 = 100.
     */
    private static Integer percentBase = 100;
    private static Integer percentScale = 10000;
    /**
     * Decimal places the round helper keeps when params has no roundOffDigit, or has one that is
     * null.
     */
    private static Integer defaultRoundOffDigits = 4;
    /**
     * Base raised to the digit count, so 4 digits give a scale of 10 to the power 4, which is
     * 10000.
     */
    private static Integer powerBase = 10;
    /**
     * Decimal places the roundoff helper keeps when params has no taxRoundOffDigits. With 2, the
     * value 18.456 becomes 18.46.
     */
    private static Integer defaultTaxRoundOffDigits = 2;

    /**
     * Creates one helper function in the given scope. Every init method in this class calls
     * initScriptFunction, which sets the new function's prototype and parent scope. Each static
     * body later reads that parent scope through getParentScope() to find params and the other
     * shared names. The switch only chooses which of these identical calls runs, so an id outside
     * 2 to 10 takes the id-1 path.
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
                initTaxRoundOffFunction(cx, scope);
                break;

            case 4:
                initNetGstTaxFunction(cx, scope);
                break;

            case 5:
                initNetVatTaxFunction(cx, scope);
                break;

            case 6:
                initDiscountAmountFunction(cx, scope);
                break;

            case 7:
                initTaxForSlabFunction(cx, scope);
                break;

            case 8:
                initRateForTypeFunction(cx, scope);
                break;

            case 9:
                initSlabTaxGroupsFunction(cx, scope);
                break;

            case 10:
                initTrailingFunction(cx, scope);
                break;

            case 1:
            default:
                initFunction(cx, scope);
                break;
        }
    }

    /**
     * Id 0 is the script form. No init call runs, so it has no parent scope from here. Because no
     * case in call matches 0, call sends it to runScript.
     */
    public TaxFormula()
    {
        _id = 0;
    }

    /**
     * Hands an id-0 instance to OptRuntime.main, which sets up a context and a scope and executes
     * it as a script with the command-line arguments.
     */
    public static void main(String args[])
    {
        TaxFormula taxformula = new TaxFormula();
        OptRuntime.main(taxformula, args);
    }

    /**
     * Script entry point. It runs this instance as a call with the scope acting as both scope and
     * this, and with no arguments. For the id-0 instance this reaches runScript.
     */
    public final Object exec(Context cx, Scriptable scope)
    {
        return call(cx, scope, scope, null);
    }

    /**
     * Function entry point for every id. When no top-level call is active, doTopCall first sets
     * one up and then calls back into this method, so the dispatch below always runs inside a top
     * call. Each static body receives this instance so it can read the instance's parent scope.
     */
    public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object args[])
    {
        if(!ScriptRuntime.hasTopCall(cx))
            return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
        // Ids 1 to 10 each have their own body. Id 0 and any other value fall through to
        // runScript.
        switch(_id)
        {
            case 2:
                return roundToParamDigits(this, cx, scope, thisObj, args);

            case 3:
                return roundToTaxDigits(this, cx, scope, thisObj, args);

            case 4:
                return getNetGstTax(this, cx, scope, thisObj, args);

            case 5:
                return netVatTax(this, cx, scope, thisObj, args);

            case 6:
                return discountAmountForSlabConfig(this, cx, scope, thisObj, args);

            case 7:
                return taxForSlabConfig(this, cx, scope, thisObj, args);

            case 8:
                return rateForType(this, cx, scope, thisObj, args);

            case 9:
                return slabTaxGroups(this, cx, scope, thisObj, args);

            case 10:
                return calculateDiscounts(this, cx, scope, thisObj, args);

            case 1:
                return calculateTax(this, cx, scope, thisObj, args);
        }
        return runScript(this, cx, scope, thisObj, args);
    }

    /**
     * Names reported for ids 4 to 7. calculateTax defines those four with OptRuntime.initFunction
     * as function statements, which binds each function in the activation under this name. That
     * binding is what lets callName find getNetGstTax, getNetVatTax,
     * getDiscountAmountForSlabConfig and getTaxForSlabConfig. The other helpers have no name here
     * and are bound by explicit setName calls instead.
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
     * Declared parameter count. Rhino uses it when mapping arguments into an activation and as the
     * function's length. It is one for ids 1, 2, 3, 5, 6, 7 and 9, two for rateForType, six for
     * getNetGstTax, three for calculateDiscDetails and zero for the script form.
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
     * Parameters plus local variables for each id. Only calculateTax builds an activation from
     * this metadata, through createFunctionActivation. Its 54 names, indices 0 to 53 below, are
     * therefore the variables that live in its activation and that bind and setName find there.
     * The other bodies keep their working values in Java locals.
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
     * Name of each parameter or variable by index. In each inner switch, the default branch covers
     * index 0, the parameter. For id 1, index 0 ("param") receives the caller's argument, and
     * indices 1 to 53 are variables that start undefined until calculateTax assigns them.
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

            // Any name that calculateTax writes through setName must appear in this list to stay
            // local to its activation. billAmount, CashDisAmt and ItemDisAmt, which
            // calculateDiscounts sets, are not in it.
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
        // Reached only for an id with no entry, such as 0.
        return null;
    }

    // Selects which compiled script function this instance runs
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

    /**
     * No parameter or variable of any id is treated as a constant.
     */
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
        // initScript declares the script's own variables and functions in the scope before
        // anything else runs. For id 0, getParamAndVarCount returns 0, so no variables are
        // declared.
        ScriptRuntime.initScript(_formula, _dcp_this, cx, _dcp_scope, false);
        Object instance = Undefined.instance;
        // Creates the id-1 tax function with the script scope as its parent and stores it by name.
        // setName returns the value it stored, so running the script yields the tax function
        // itself, not a tax result.
        return ScriptRuntime.setName(ScriptRuntime.bind(cx, _dcp_scope, ""), new TaxFormula(_dcp_scope, cx, 1), cx, _dcp_scope, "");
    }



	/**
	 * @fileoverview This file has been used to perform tax related calculations
	 */

	private static Integer roundingScale = 10000;  // scale used to round the VAT goods amount to four decimal places

	/**
	 * Compiled body of the tax calculation script: fills in defaults for missing
	 * params, computes the GST or VAT amounts and returns taxResult.
	 */
	private static Object calculateTax(TaxFormula self, Context cx, Scriptable scope,
			Scriptable thisObj, Object[] arguments) {
		// Each call gets a fresh activation that holds the 54 names from getParamOrVarName, with
		// param set from the first argument. Every helper created below takes this activation as
		// its parent scope. That is how the helpers share params, taxAliases, itemExtraCess and
		// taxIdFromSlab with this method.
		Scriptable _eval = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), arguments);
		// Makes the activation the current one for this context. The finally block at the end
		// leaves it on every path, including when a helper throws.
		ScriptRuntime.enterActivationFunction(cx, _eval);
		try {
			// Defines getNetGstTax, getNetVatTax, getDiscountAmountForSlabConfig and
			// getTaxForSlabConfig in the activation under their getFunctionName names. The helpers
			// bound next call these four by name, so these definitions must come first.
			OptRuntime.initFunction(new TaxFormula(_eval, cx, 4), 1, _eval, cx);
			OptRuntime.initFunction(new TaxFormula(_eval, cx, 5), 1, _eval, cx);
			OptRuntime.initFunction(new TaxFormula(_eval, cx, 6), 1, _eval, cx);
			OptRuntime.initFunction(new TaxFormula(_eval, cx, 7), 1, _eval, cx);
			// params = JSON.parse(JSON.stringify(param));
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "params"),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _eval,
					"JSON"), "parse", cx, _eval), ScriptRuntime.lastStoredScriptable(cx),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _eval,
					"JSON"), "stringify", cx, _eval), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.name(cx, _eval, "param"), cx, _eval), cx, _eval),
					cx, _eval, "params");
			// round keeps params.roundOffDigit decimals (4 by default) and is used for discount
			// amounts and derived item discount percentages. roundoff, bound next, keeps
			// params.taxRoundOffDigits decimals (2 by default) and is used for tax components and
			// goodsAmount.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "round"),
					new TaxFormula(_eval, cx, 2), cx, _eval, "round");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "roundoff"),
					new TaxFormula(_eval, cx, 3), cx, _eval, "roundoff");
			// These three helpers are bound by explicit assignment because their ids report no
			// function name. fetchAmountBasedOnConfig runs rateForType, fetchTaxFromSlabs runs
			// slabTaxGroups and calculateDiscDetails runs calculateDiscounts.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "fetchAmountBasedOnConfig"),
					new TaxFormula(_eval, cx, 8), cx, _eval, "fetchAmountBasedOnConfig");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "fetchTaxFromSlabs"),
					new TaxFormula(_eval, cx, 9), cx, _eval, "fetchTaxFromSlabs");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "calculateDiscDetails"),
					new TaxFormula(_eval, cx, 10), cx, _eval, "calculateDiscDetails");
			// taxAliases starts as a new empty array on each call. getNetGstTax pushes alias
			// strings into it, and buildGstParamsLiteral joins them with commas.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "taxAliases"),
					OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, (String) null, 0, cx, _eval),
					cx, _eval, "taxAliases");
			// The tax amounts, rates and discount variables all start at 0, so a path that never
			// assigns one still yields a number in the result. For example, taxIdFromSlab stays 0
			// unless a slab is found, and itemExtraCess stays 0 on the GST path where slab rates
			// are used.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "taxIdFromSlab"), OptRuntime.zeroObj,
					cx, _eval, "taxIdFromSlab");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "goodsAmount"), OptRuntime.zeroObj, cx,
					_eval, "goodsAmount");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "sgst"), OptRuntime.zeroObj, cx,
					_eval, "sgst");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "cgst"), OptRuntime.zeroObj, cx,
					_eval, "cgst");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "igst"), OptRuntime.zeroObj, cx,
					_eval, "igst");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "utgst"), OptRuntime.zeroObj, cx,
					_eval, "utgst");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "saleAbatementAmount"), OptRuntime.zeroObj,
					cx, _eval, "saleAbatementAmount");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "cess"), OptRuntime.zeroObj, cx,
					_eval, "cess");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "calamityCess"), OptRuntime.zeroObj, cx,
					_eval, "calamityCess");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "itemExtraCess"), OptRuntime.zeroObj,
					cx, _eval, "itemExtraCess");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "cgstPercentage"), OptRuntime.zeroObj,
					cx, _eval, "cgstPercentage");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "sgstPercentage"), OptRuntime.zeroObj,
					cx, _eval, "sgstPercentage");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "igstPercentage"), OptRuntime.zeroObj,
					cx, _eval, "igstPercentage");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "cessPercentage"), OptRuntime.zeroObj,
					cx, _eval, "cessPercentage");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "calamityCessPercentage"),
					OptRuntime.zeroObj, cx, _eval, "calamityCessPercentage");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "netTaxPerc"), OptRuntime.zeroObj, cx,
					_eval, "netTaxPerc");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "netDiscPerc"), OptRuntime.zeroObj, cx,
					_eval, "netDiscPerc");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "itemDiscountPercentage"),
					OptRuntime.zeroObj, cx, _eval, "itemDiscountPercentage");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "itemDiscountAmount"), OptRuntime.zeroObj,
					cx, _eval, "itemDiscountAmount");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "billDiscountPercentage"),
					OptRuntime.zeroObj, cx, _eval, "billDiscountPercentage");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "schemebillDiscountPercentage"),
					OptRuntime.zeroObj, cx, _eval, "schemebillDiscountPercentage");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "specialbillDiscountPercentage"),
					OptRuntime.zeroObj, cx, _eval, "specialbillDiscountPercentage");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "specialbillDiscountAmount"),
					OptRuntime.zeroObj, cx, _eval, "specialbillDiscountAmount");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "schemebillDiscountAmount"),
					OptRuntime.zeroObj, cx, _eval, "schemebillDiscountAmount");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "billDiscountAmount"), OptRuntime.zeroObj,
					cx, _eval, "billDiscountAmount");
			// taxResult is replaced at the end of whichever branch runs: by buildGstParamsLiteral
			// for GST or by buildTaxParamsLiteral for VAT.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "taxResult"),
					ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, (int[]) null,
					cx, _eval), cx, _eval, "taxResult");
			// confList holds switches that the code compares with 1: Item_Discount_withouttax,
			// Bill_Discount_withtax and Calculate_Tax_with_Discount. It stays an empty object when
			// params has no configDetails.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "confList"),
					ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, (int[]) null,
					cx, _eval), cx, _eval, "confList");

			// configDetails is run through JSON.parse, so it must hold JSON text. The ==
			// comparison also treats null as missing, so a null configDetails is skipped rather
			// than parsed.
			if (!ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"configDetails", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "confList"),
						OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _eval,
						"JSON"), "parse", cx, _eval), ScriptRuntime.lastStoredScriptable(cx),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"), "configDetails",
						cx, _eval), cx, _eval), cx, _eval, "confList");
			}

			// Defaults are written to the copy made by the JSON round trip above, so the caller's
			// object keeps its values. Because == undefined also matches null, a null field gets
			// the default too. The round trip also drops functions and fields whose value is
			// undefined.
			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"vat", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "vat",
						OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"additional_vat", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "additional_vat",
						OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"cst_with_cform", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "cst_with_cform",
						OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"cst_wo_cform", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "cst_wo_cform",
						OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"cenvat", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "cenvat",
						OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"edu_cess", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "edu_cess",
						OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"hedu_cess", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "hedu_cess",
						OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"cgst", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "cgst",
						OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"sgst", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "sgst",
						OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"igst", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "igst",
						OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"cess", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "cess",
						OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"calamity_cess", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "calamity_cess",
						OptRuntime.zeroObj, cx);
			}

			// A missing taxType selects the VAT branch, because only a value other than "VAT"
			// leads into the GST branch below.
			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"taxType", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "taxType", "VAT",
						cx);
			}

			// isGstExempted defaults to false, which lets getNetGstTax keep the given rates.
			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"isGstExempted", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "isGstExempted",
						Boolean.FALSE, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"salesAbatementPercentage", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"),
						"salesAbatementPercentage", OptRuntime.zeroObj, cx);
			}

			// Both state codes default to 0. getNetGstTax compares the codes only when neither is
			// 0, so a missing code means an intra-state sale unless interState is set.
			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"locationStateCode", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "locationStateCode",
						OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"customerStateCode", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "customerStateCode",
						OptRuntime.zeroObj, cx);
			}

			// Missing switches default to 0, which counts as off, because every test below
			// compares them with 1.
			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "confList"),
					"Item_Discount_withouttax", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "confList"),
						"Item_Discount_withouttax", OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "confList"),
					"Bill_Discount_withtax", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "confList"),
						"Bill_Discount_withtax", OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "confList"),
					"Calculate_Tax_with_Discount", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "confList"),
						"Calculate_Tax_with_Discount", OptRuntime.zeroObj, cx);
			}

			// Discount percentages and amounts default to 0. calculateDiscounts tests each
			// percentage against 0 and, when it is 0, uses the matching amount if that amount is
			// non-zero.
			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"itemDiscountPercentage", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"),
						"itemDiscountPercentage", OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"itemDiscountAmount", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "itemDiscountAmount",
						OptRuntime.zeroObj, cx);
			}

			Object offerSchemeDiscountPercentage;
			// Handled like the fields above: the value is set to 0 when it is undefined or null. A
			// stored 0 tells calculateDiscounts to derive this percentage from its amount.
			if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"offerSchemeDiscountPercentage", cx, _eval),
					ScriptRuntime.name(cx, _eval, "undefined"))
					|| (offerSchemeDiscountPercentage = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
					"params"), "offerSchemeDiscountPercentage", cx, _eval)) == null
					|| offerSchemeDiscountPercentage == Undefined.instance) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"),
						"offerSchemeDiscountPercentage", OptRuntime.zeroObj, cx);
			}

			Object offerSchemeAmount;
			if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"offerSchemeDiscountAmount", cx, _eval),
					ScriptRuntime.name(cx, _eval, "undefined"))
					|| (offerSchemeAmount = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"offerSchemeDiscountAmount", cx, _eval)) == null || offerSchemeAmount == Undefined.instance) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"),
						"offerSchemeDiscountAmount", OptRuntime.zeroObj, cx);
			}

			Object flatOfferPercentage;
			if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"flatOfferPercentage", cx, _eval), ScriptRuntime.name(cx, _eval, "undefined"))
					|| (flatOfferPercentage = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"flatOfferPercentage", cx, _eval)) == null || flatOfferPercentage == Undefined.instance) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "flatOfferPercentage",
						OptRuntime.zeroObj, cx);
			}

			Object flatOfferAmount;
			if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"flatOfferAmount", cx, _eval), ScriptRuntime.name(cx, _eval, "undefined"))
					|| (flatOfferAmount = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"flatOfferAmount", cx, _eval)) == null || flatOfferAmount == Undefined.instance) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "flatOfferAmount",
						OptRuntime.zeroObj, cx);
			}

			Object offerSpecialDiscountPercentage;
			if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"offerSpecialDiscountPercentage", cx, _eval),
					ScriptRuntime.name(cx, _eval, "undefined"))
					|| (offerSpecialDiscountPercentage = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
					"params"), "offerSpecialDiscountPercentage", cx, _eval)) == null
					|| offerSpecialDiscountPercentage == Undefined.instance) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"),
						"offerSpecialDiscountPercentage", OptRuntime.zeroObj, cx);
			}

			Object offerSpecialAmount;
			if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"offerSpecialDiscountAmount", cx, _eval),
					ScriptRuntime.name(cx, _eval, "undefined"))
					|| (offerSpecialAmount = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"offerSpecialDiscountAmount", cx, _eval)) == null || offerSpecialAmount == Undefined.instance) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"),
						"offerSpecialDiscountAmount", OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"billDiscountPercentage", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"),
						"billDiscountPercentage", OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"billDiscountAmount", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "billDiscountAmount",
						OptRuntime.zeroObj, cx);
			}

			Object schemebillDiscountPercentage;
			if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"schemebillDiscountPercentage", cx, _eval),
					ScriptRuntime.name(cx, _eval, "undefined"))
					|| (schemebillDiscountPercentage = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
					"params"), "schemebillDiscountPercentage", cx, _eval)) == null
					|| schemebillDiscountPercentage == Undefined.instance) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"),
						"schemebillDiscountPercentage", OptRuntime.zeroObj, cx);
			}

			Object schemebillDiscountAmount;
			if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"schemebillDiscountAmount", cx, _eval),
					ScriptRuntime.name(cx, _eval, "undefined"))
					|| (schemebillDiscountAmount = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
					"params"), "schemebillDiscountAmount", cx, _eval)) == null
					|| schemebillDiscountAmount == Undefined.instance) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"),
						"schemebillDiscountAmount", OptRuntime.zeroObj, cx);
			}

			Object specialbillDiscountPercentage;
			if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"specialbillDiscountPercentage", cx, _eval),
					ScriptRuntime.name(cx, _eval, "undefined"))
					|| (specialbillDiscountPercentage = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
					"params"), "specialbillDiscountPercentage", cx, _eval)) == null
					|| specialbillDiscountPercentage == Undefined.instance) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"),
						"specialbillDiscountPercentage", OptRuntime.zeroObj, cx);
			}

			Object specialbillDiscountAmount;
			if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"specialbillDiscountAmount", cx, _eval),
					ScriptRuntime.name(cx, _eval, "undefined"))
					|| (specialbillDiscountAmount = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
					"params"), "specialbillDiscountAmount", cx, _eval)) == null
					|| specialbillDiscountAmount == Undefined.instance) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"),
						"specialbillDiscountAmount", OptRuntime.zeroObj, cx);
			}

			// mrp and sellingPrice are read only when a positive sales abatement percentage and a
			// gstCalculationBasedOn value are both present.
			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"mrp", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "mrp",
						OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"sellingPrice", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "sellingPrice",
						OptRuntime.zeroObj, cx);
			}

			// With interState false, the state codes alone decide between IGST and CGST plus SGST.
			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"interState", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "interState",
						Boolean.FALSE, cx);
			}

			// From here on the test is ===, so a null value stays null and only undefined is
			// replaced. This applies to isSlabApplicable, slabDetails, taxesForSlab,
			// slabConfigurations, mrpForSingleQty and rate.
			if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"isSlabApplicable", cx, _eval), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "isSlabApplicable",
						Boolean.FALSE, cx);
			}

			// fetchTaxFromSlabs runs slabDetails and taxesForSlab through JSON.parse, so when
			// isSlabApplicable is truthy both must hold JSON text.
			if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"slabDetails", cx, _eval), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "slabDetails",
						OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, (String) null, 0, cx, _eval),
						cx);
			}

			if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"taxesForSlab", cx, _eval), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "taxesForSlab",
						OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, (String) null, 0, cx, _eval),
						cx);
			}

			if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"slabConfigurations", cx, _eval), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "slabConfigurations",
						"", cx);
			}

			// mrpForSingleQty and rate are the prices rateForType picks from, and rate is also the
			// base of the per-slab tax and discount helpers.
			if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"mrpForSingleQty", cx, _eval), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "mrpForSingleQty",
						OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"rate", cx, _eval), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "rate",
						OptRuntime.zeroObj, cx);
			}

			// Alias strings are only collected into taxAliases by getNetGstTax and then joined; no
			// arithmetic uses them.
			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"cgst_alias", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "cgst_alias", "",
						cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"sgst_alias", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "sgst_alias", "",
						cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"igst_alias", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "igst_alias", "",
						cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"cess_alias", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "cess_alias", "",
						cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"calamity_cess_alias", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "calamity_cess_alias",
						OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"item_extra_cess_alias", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "item_extra_cess_alias",
						OptRuntime.zeroObj, cx);
			}

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"item_extra_cess", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "item_extra_cess",
						OptRuntime.zeroObj, cx);
			}

			// Any taxType other than "VAT", compared with ===, takes the GST branch.
			if (!ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"taxType", cx, _eval), "VAT")) {
				// Without slabs, the five rates and the item extra cess come straight from params.
				if (!ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval,
						"params"), "isSlabApplicable", cx))) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "cgstPercentage"),
							ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"), "cgst",
							cx, _eval), cx, _eval, "cgstPercentage");
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "sgstPercentage"),
							ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"), "sgst",
							cx, _eval), cx, _eval, "sgstPercentage");
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "igstPercentage"),
							ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"), "igst",
							cx, _eval), cx, _eval, "igstPercentage");
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "cessPercentage"),
							ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"), "cess",
							cx, _eval), cx, _eval, "cessPercentage");
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "calamityCessPercentage"),
							ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
							"calamity_cess", cx, _eval), cx, _eval, "calamityCessPercentage");
					// item_extra_cess is an amount, not a rate. It is added to tax unchanged
					// below, and getNetGstTax only checks whether it is above 0.
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "itemExtraCess"),
							ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
							"item_extra_cess", cx, _eval), cx, _eval, "itemExtraCess");
				} else {
					// With slabs, the slab that contains this item's amount supplies the rates.
					// fetchTaxFromSlabs returns undefined when no slab range contains the amount,
					// and then params supply the rates exactly as in the non-slab case.
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "gstTaxFromSlabs"),
							OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, _eval, "params")},
							"fetchTaxFromSlabs", cx, _eval), cx, _eval, "gstTaxFromSlabs");
					if (ScriptRuntime.shallowEq(ScriptRuntime.name(cx, _eval, "gstTaxFromSlabs"),
							ScriptRuntime.name(cx, _eval, "undefined"))) {
						ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "cgstPercentage"),
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"), "cgst",
								cx, _eval), cx, _eval, "cgstPercentage");
						ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "sgstPercentage"),
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"), "sgst",
								cx, _eval), cx, _eval, "sgstPercentage");
						ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "igstPercentage"),
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"), "igst",
								cx, _eval), cx, _eval, "igstPercentage");
						ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "cessPercentage"),
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"), "cess",
								cx, _eval), cx, _eval, "cessPercentage");
						ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "calamityCessPercentage"),
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
								"calamity_cess", cx, _eval), cx, _eval, "calamityCessPercentage");
						ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "itemExtraCess"),
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
								"item_extra_cess", cx, _eval), cx, _eval, "itemExtraCess");
					} else {
						// The slab result uses lowercase tax types as keys, so cgst, sgst and igst
						// are read directly. cess and calamity_cess are taken only when the slab
						// defines them; otherwise they keep their starting 0. itemExtraCess is not
						// assigned on this path.
						ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "cgstPercentage"),
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "gstTaxFromSlabs"),
								"cgst", cx, _eval), cx, _eval, "cgstPercentage");
						ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "sgstPercentage"),
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "gstTaxFromSlabs"),
								"sgst", cx, _eval), cx, _eval, "sgstPercentage");
						ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "igstPercentage"),
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "gstTaxFromSlabs"),
								"igst", cx, _eval), cx, _eval, "igstPercentage");
						if (!ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
								_eval, "gstTaxFromSlabs"), "cess", cx, _eval),
								ScriptRuntime.name(cx, _eval, "undefined"))) {
							ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "cessPercentage"),
									ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
									"gstTaxFromSlabs"), "cess", cx, _eval), cx, _eval,
									"cessPercentage");
						}
						if (!ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
								_eval, "gstTaxFromSlabs"), "calamity_cess", cx, _eval),
								ScriptRuntime.name(cx, _eval, "undefined"))) {
							ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "calamityCessPercentage"),
									ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
									"gstTaxFromSlabs"), "calamity_cess", cx, _eval), cx, _eval,
									"calamityCessPercentage");
						}
					}
				}

				// paramsDetail is reset here and then replaced by the result of
				// calculateDiscDetails below.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "paramsDetail"),
						ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, (int[]) null,
						cx, _eval), cx, _eval, "paramsDetail");

				// getNetGstTax applies the exemption, calamity cess and inter-state rules to the
				// five rates. It returns the adjusted rates together with their sum. For example,
				// cgst 9, sgst 9 and igst 18 with equal state codes come back as igst 0 and
				// netTaxPerc 18.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "netGstTaxDetails"),
						OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, _eval, "params"),
						ScriptRuntime.name(cx, _eval, "cgstPercentage"),
						ScriptRuntime.name(cx, _eval, "sgstPercentage"),
						ScriptRuntime.name(cx, _eval, "igstPercentage"),
						ScriptRuntime.name(cx, _eval, "cessPercentage"),
						ScriptRuntime.name(cx, _eval, "calamityCessPercentage")}, "getNetGstTax", cx,
						_eval), cx, _eval, "netGstTaxDetails");

				// The cess and calamity cess rates are read back from the adjusted set, so a rate
				// zeroed by the rules is also zero in the amounts below.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "cessPercentage"),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "netGstTaxDetails"),
						"cessPercentage", cx, _eval), cx, _eval, "cessPercentage");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "calamityCessPercentage"),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "netGstTaxDetails"),
						"calamityCessPercentage", cx, _eval), cx, _eval, "calamityCessPercentage");
				// getNetGstTax always reports grossAmount 0, and the value is replaced from
				// paramsDetail a few lines below.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "grossAmount"),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "netGstTaxDetails"),
						"grossAmount", cx, _eval), cx, _eval, "grossAmount");

				// Reading these rates back is what makes the zeroing take effect. An inter-state
				// sale ends up with cgstPercentage and sgstPercentage at 0, and so with cgst and
				// sgst amounts of 0.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "cgstPercentage"),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "netGstTaxDetails"),
						"cgstPercentage", cx, _eval), cx, _eval, "cgstPercentage");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "sgstPercentage"),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "netGstTaxDetails"),
						"sgstPercentage", cx, _eval), cx, _eval, "sgstPercentage");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "igstPercentage"),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "netGstTaxDetails"),
						"igstPercentage", cx, _eval), cx, _eval, "igstPercentage");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "netTaxPerc"),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "netGstTaxDetails"),
						"netTaxPerc", cx, _eval), cx, _eval, "netTaxPerc");
				// Discounts are worked out on the line amount using the net tax rate.
				// calculateDiscDetails needs that rate to strip tax from an inclusive price when
				// Item_Discount_withouttax is 1.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "paramsDetail"),
						OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, _eval, "params"),
						ScriptRuntime.name(cx, _eval, "confList"),
						ScriptRuntime.name(cx, _eval, "netTaxPerc")}, "calculateDiscDetails", cx,
						_eval), cx, _eval, "paramsDetail");
				// goodsAmount and grossAmount both start as the discount routine's line amount.
				// That amount is already tax-free when inclusiveTax is "Y" and
				// Item_Discount_withouttax is 1.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "goodsAmount"),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "paramsDetail"),
						"goodsAmount", cx, _eval), cx, _eval, "goodsAmount");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "grossAmount"),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "paramsDetail"),
						"grossAmount", cx, _eval), cx, _eval, "grossAmount");

				// A positive abatement percentage together with a calculation base changes
				// goodsAmount to params.mrp or params.sellingPrice. Any other base value keeps the
				// line amount.
				if (ScriptRuntime.cmp_LT(OptRuntime.zeroObj,
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
						"salesAbatementPercentage", cx, _eval))
						&& !ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"params"), "gstCalculationBasedOn", cx, _eval),
						ScriptRuntime.name(cx, _eval, "undefined"))) {
					// The base names are compared with ==, so only the exact strings "MRP" and
					// "SELLING PRICE" change the base.
					if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
							"gstCalculationBasedOn", cx, _eval), "MRP")) {
						ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "goodsAmount"),
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"), "mrp",
								cx, _eval), cx, _eval, "goodsAmount");
					} else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
							"params"), "gstCalculationBasedOn", cx, _eval), "SELLING PRICE")) {
						ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "goodsAmount"),
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
								"sellingPrice", cx, _eval), cx, _eval, "goodsAmount");
					}
				}

				// Abatement amount is goodsAmount * percentage / 100; for example, an mrp of 200
				// at 40 percent gives 80. With a percentage of 0 the amount is 0 and the test
				// below leaves goodsAmount alone. Otherwise the abated amount becomes the taxable
				// amount.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "saleAbatementAmount"),
						OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, _eval,
						"goodsAmount"))
						* (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"params"), "salesAbatementPercentage", cx, _eval)) / ScriptRuntime.toNumber(percentBase))),
						cx, _eval, "saleAbatementAmount");

				if (!ScriptRuntime.eq(ScriptRuntime.name(cx, _eval, "saleAbatementAmount"),
						OptRuntime.zeroObj)) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "goodsAmount"),
							ScriptRuntime.name(cx, _eval, "saleAbatementAmount"), cx, _eval,
							"goodsAmount");
				}

				// Takes the tax out of a tax-inclusive price: goodsAmount / (100 + netTaxPerc) *
				// 100, rounded with roundoff, so 118 at 18 percent gives 100. Any inclusiveTax
				// value other than "N", including a missing one, counts as inclusive here. The
				// step is skipped when Item_Discount_withouttax is 1, because calculateDiscDetails
				// has already removed the tax in the "Y" case.
				if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
						"inclusiveTax", cx, _eval), "N")
						&& !ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"confList"), "Item_Discount_withouttax", cx, _eval), OptRuntime.oneObj)) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "goodsAmount"),
							OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx,
							_eval, "goodsAmount")) / ScriptRuntime.toNumber(ScriptRuntime.add(percentBase,
							ScriptRuntime.name(cx, _eval, "netTaxPerc"), cx))
							* ScriptRuntime.toNumber(percentBase))}, "roundoff", cx, _eval), cx, _eval,
							"goodsAmount");
				} else {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "goodsAmount"),
							ScriptRuntime.name(cx, _eval, "goodsAmount"), cx, _eval,
							"goodsAmount");
				}

				// With Calculate_Tax_with_Discount on and no abatement, tax is charged on the
				// discounted value: goodsAmount * (100 - netDiscPerc) / 100. For example, 100 with
				// a 10 percent net discount gives 90.
				if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "confList"),
						"Calculate_Tax_with_Discount", cx, _eval), OptRuntime.oneObj)
						&& ScriptRuntime.eq(ScriptRuntime.name(cx, _eval, "saleAbatementAmount"),
						OptRuntime.zeroObj)) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "goodsAmount"),
							OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx,
							_eval, "goodsAmount")) * (ScriptRuntime.toNumber(percentBase)
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "netDiscPerc", cx, _eval)))
							/ ScriptRuntime.toNumber(percentBase))}, "roundoff", cx, _eval), cx, _eval,
							"goodsAmount");
				}

				// Each component is goodsAmount * rate / 100, rounded with roundoff. With
				// goodsAmount 90 and a rate of 9 the component is 8.1, and a rate zeroed by
				// getNetGstTax gives 0.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "igst"),
						OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx,
						_eval, "goodsAmount")) * (ScriptRuntime.toNumber(ScriptRuntime.name(cx, _eval,
						"igstPercentage")) / ScriptRuntime.toNumber(percentBase)))}, "roundoff", cx, _eval), cx,
						_eval, "igst");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "sgst"),
						OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx,
						_eval, "goodsAmount")) * (ScriptRuntime.toNumber(ScriptRuntime.name(cx, _eval,
						"sgstPercentage")) / ScriptRuntime.toNumber(percentBase)))}, "roundoff", cx, _eval), cx,
						_eval, "sgst");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "cgst"),
						OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx,
						_eval, "goodsAmount")) * (ScriptRuntime.toNumber(ScriptRuntime.name(cx, _eval,
						"cgstPercentage")) / ScriptRuntime.toNumber(percentBase)))}, "roundoff", cx, _eval), cx,
						_eval, "cgst");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "cess"),
						OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx,
						_eval, "goodsAmount")) * (ScriptRuntime.toNumber(ScriptRuntime.name(cx, _eval,
						"cessPercentage")) / ScriptRuntime.toNumber(percentBase)))}, "roundoff", cx, _eval), cx,
						_eval, "cess");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "calamityCess"),
						OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx,
						_eval, "goodsAmount")) * (ScriptRuntime.toNumber(ScriptRuntime.name(cx, _eval,
						"calamityCessPercentage")) / ScriptRuntime.toNumber(percentBase)))}, "roundoff", cx, _eval),
						cx, _eval, "calamityCess");

				// tax adds the five rounded components and the item extra cess amount.
				// ScriptRuntime.add follows JavaScript +, so item_extra_cess must be a number for
				// this to stay a sum.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "tax"),
						ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(cx,
						_eval, "igst"), ScriptRuntime.name(cx, _eval, "sgst"), cx),
						ScriptRuntime.name(cx, _eval, "cgst"), cx),
						ScriptRuntime.name(cx, _eval, "cess"), cx),
						ScriptRuntime.name(cx, _eval, "calamityCess"), cx),
						ScriptRuntime.name(cx, _eval, "itemExtraCess"), cx), cx, _eval,
						"tax");

				// Here && binds tighter than ||. The first group is Bill_Discount_withtax on with
				// inclusiveTax "N"; the second is inclusiveTax "Y" with both switches on. In
				// either case the bill-level discounts are taken on a base that includes tax.
				if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "confList"),
						"Bill_Discount_withtax", cx, _eval), OptRuntime.oneObj)
						&& ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"params"), "inclusiveTax", cx, _eval), "N")
						|| ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"params"), "inclusiveTax", cx, _eval), "Y")
						&& ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"confList"), "Item_Discount_withouttax", cx, _eval), OptRuntime.oneObj)
						&& ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"confList"), "Bill_Discount_withtax", cx, _eval), OptRuntime.oneObj)) {
					// All three amounts use a tax-inclusive base and are rounded with round. Bill
					// and scheme bill use the amount less item, offer scheme, flat and offer
					// special discounts, plus tax. Special bill uses the amount less the item
					// discount, plus tax. Example: amount 1000, item discount 100 and tax 162 with
					// a 5 percent bill discount give (900 + 162) * 5 / 100 = 53.1.
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "billDiscountAmount"),
							OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.add(OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "amount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "itemDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "offerSchemeDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "flatOfferAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "offerSpecialDiscountAmount", cx, _eval))),
							ScriptRuntime.name(cx, _eval, "tax"), cx))
							* ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "billDiscountPercentage", cx, _eval))
							/ ScriptRuntime.toNumber(percentBase))}, "round", cx, _eval), cx, _eval,
							"billDiscountAmount");
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "schemebillDiscountAmount"),
							OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.add(OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "amount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "itemDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "offerSchemeDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "offerSpecialDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "flatOfferAmount", cx, _eval))),
							ScriptRuntime.name(cx, _eval, "tax"), cx))
							* ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "schemebillDiscountPercentage", cx, _eval))
							/ ScriptRuntime.toNumber(percentBase))}, "round", cx, _eval), cx, _eval,
							"schemebillDiscountAmount");
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "specialbillDiscountAmount"),
							OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.add(OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "amount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "itemDiscountAmount", cx, _eval))),
							ScriptRuntime.name(cx, _eval, "tax"), cx))
							* ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "specialbillDiscountPercentage", cx, _eval))
							/ ScriptRuntime.toNumber(percentBase))}, "round", cx, _eval), cx, _eval,
							"specialbillDiscountAmount");
				} else {
					// Without tax in the base, the discounts build on each other. Scheme bill
					// applies to the net amount, bill applies to that net amount less scheme bill,
					// and special bill applies to the amount less item and bill discounts.
					// Example: on a net of 900, 2 percent gives 18; 5 percent of 882 gives 44.1; 1
					// percent of 1000 - 100 - 44.1 gives 8.559. The statement order matters
					// because each line reads the one before it.
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "schemebillDiscountAmount"),
							OptRuntime.callName(new Object[]{OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "amount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "itemDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "offerSchemeDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "flatOfferAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "offerSpecialDiscountAmount", cx, _eval)))
							* ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "schemebillDiscountPercentage", cx, _eval))
							/ ScriptRuntime.toNumber(percentBase))}, "round", cx, _eval), cx, _eval,
							"schemebillDiscountAmount");
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "billDiscountAmount"),
							OptRuntime.callName(new Object[]{OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "amount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "itemDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "offerSchemeDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "offerSpecialDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "flatOfferAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.name(cx, _eval,
							"schemebillDiscountAmount")))
							* ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "billDiscountPercentage", cx, _eval))
							/ ScriptRuntime.toNumber(percentBase))}, "round", cx, _eval), cx, _eval,
							"billDiscountAmount");
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "specialbillDiscountAmount"),
							OptRuntime.callName(new Object[]{OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "amount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "itemDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.name(cx, _eval, "billDiscountAmount")))
							* ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "specialbillDiscountPercentage", cx, _eval))
							/ ScriptRuntime.toNumber(percentBase))}, "round", cx, _eval), cx, _eval,
							"specialbillDiscountAmount");
				}

				// These rate variables start at 0 and take calculateDiscDetails' rate only when it
				// is non-zero. All three feed the GST result object.
				if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"paramsDetail"), "billDiscountPercentage", cx, _eval), OptRuntime.zeroObj)) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "billDiscountPercentage"),
							ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "paramsDetail"),
							"billDiscountPercentage", cx, _eval), cx, _eval,
							"billDiscountPercentage");
				}
				if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"paramsDetail"), "schemebillDiscountPercentage", cx, _eval), OptRuntime.zeroObj)) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "schemebillDiscountPercentage"),
							ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "paramsDetail"),
							"schemebillDiscountPercentage", cx, _eval), cx, _eval,
							"schemebillDiscountPercentage");
				}
				if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"paramsDetail"), "specialbillDiscountPercentage", cx, _eval), OptRuntime.zeroObj)) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "specialbillDiscountPercentage"),
							ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "paramsDetail"),
							"specialbillDiscountPercentage", cx, _eval), cx, _eval,
							"specialbillDiscountPercentage");
				}

				// goodsAmount is increased by the three bill-level amounts and rounded with
				// roundoff. For example, 90 + 4.41 + 0 + 0 gives 94.41.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "goodsAmount"),
						OptRuntime.callName(new Object[]{ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(cx,
						_eval, "goodsAmount"), ScriptRuntime.name(cx, _eval, "billDiscountAmount"),
						cx), ScriptRuntime.name(cx, _eval, "schemebillDiscountAmount"), cx),
						ScriptRuntime.name(cx, _eval, "specialbillDiscountAmount"), cx)}, "roundoff",
						cx, _eval), cx, _eval, "goodsAmount");

				// For an inclusive price whose tax calculateDiscDetails removed, grossAmount is
				// rebuilt as the tax-free line amount plus tax, so 1000 + 180 gives 1180.
				if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
						"inclusiveTax", cx, _eval), "Y")
						&& ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"confList"), "Item_Discount_withouttax", cx, _eval), OptRuntime.oneObj)) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "grossAmount"),
							OptRuntime.callName(new Object[]{ScriptRuntime.add(ScriptRuntime.name(cx, _eval,
							"grossAmount"), ScriptRuntime.name(cx, _eval, "tax"), cx)}, "roundoff",
							cx, _eval), cx, _eval, "grossAmount");
				}

				// This must stay last in the branch, because the builder reads every activation
				// variable by name at the moment it runs.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "taxResult"),
						self.buildGstParamsLiteral(cx, _eval, thisObj, arguments), cx, _eval,
						"taxResult");
			} else {
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "paramsDetail"),
						ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, (int[]) null,
						cx, _eval), cx, _eval, "paramsDetail");

				// When a VAT slab is found, its rates overwrite the seven VAT-side rates in params
				// itself. netVatTax and the amounts below then all read them from params. When no
				// slab matches, params keeps its defaulted rates.
				if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval,
						"params"), "isSlabApplicable", cx))) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "vatTaxFromSlabs"),
							OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, _eval, "params")},
							"fetchTaxFromSlabs", cx, _eval), cx, _eval, "vatTaxFromSlabs");

					if (!ScriptRuntime.shallowEq(ScriptRuntime.name(cx, _eval, "vatTaxFromSlabs"),
							ScriptRuntime.name(cx, _eval, "undefined"))) {
						ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "vat",
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "vatTaxFromSlabs"),
								"vat", cx, _eval), cx);
						ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"),
								"cst_with_cform",
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "vatTaxFromSlabs"),
								"cst_with_cform", cx, _eval), cx);
						ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "cst_wo_cform",
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "vatTaxFromSlabs"),
								"cst_wo_cform", cx, _eval), cx);
						ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"),
								"additional_vat",
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "vatTaxFromSlabs"),
								"additional_vat", cx, _eval), cx);
						ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "cenvat",
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "vatTaxFromSlabs"),
								"cenvat", cx, _eval), cx);
						ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "edu_cess",
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "vatTaxFromSlabs"),
								"edu_cess", cx, _eval), cx);
						ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "hedu_cess",
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "vatTaxFromSlabs"),
								"hedu_cess", cx, _eval), cx);
					}
				}

				// Net VAT rate. For example, vat 5 with additional_vat 10, plus cenvat 12 with
				// edu_cess 2 and hedu_cess 1, gives 5 * 110 / 100 + 12 * 103 / 100 = 17.86.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "netTaxPerc"),
						OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, _eval, "params")},
						"getNetVatTax", cx, _eval), cx, _eval, "netTaxPerc");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "paramsDetail"),
						OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, _eval, "params"),
						ScriptRuntime.name(cx, _eval, "confList"),
						ScriptRuntime.name(cx, _eval, "netTaxPerc")}, "calculateDiscDetails", cx,
						_eval), cx, _eval, "paramsDetail");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "goodsAmount"),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "paramsDetail"),
						"goodsAmount", cx, _eval), cx, _eval, "goodsAmount");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "grossAmount"),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "paramsDetail"),
						"grossAmount", cx, _eval), cx, _eval, "grossAmount");

				// Same tax extraction and skip rules as in the GST branch. The trailing * 100 /
				// 100 does not change the value, so 117.86 at 17.86 percent gives 100.
				if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
						"inclusiveTax", cx, _eval), "N")
						&& !ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"confList"), "Item_Discount_withouttax", cx, _eval), OptRuntime.oneObj)) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "goodsAmount"),
							OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx,
							_eval, "goodsAmount")) / ScriptRuntime.toNumber(ScriptRuntime.add(percentBase,
							ScriptRuntime.name(cx, _eval, "netTaxPerc"), cx))
							* ScriptRuntime.toNumber(percentBase) * ScriptRuntime.toNumber(percentBase)
							/ ScriptRuntime.toNumber(percentBase))},
							"roundoff", cx, _eval), cx, _eval, "goodsAmount");
				} else {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "goodsAmount"),
							ScriptRuntime.name(cx, _eval, "goodsAmount"), cx, _eval,
							"goodsAmount");
				}

				// Unlike in the GST branch, this discount reduction does not depend on an
				// abatement amount. The extra * 100 / 100 again leaves the value unchanged.
				if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "confList"),
						"Calculate_Tax_with_Discount", cx, _eval), OptRuntime.oneObj)) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "goodsAmount"),
							OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx,
							_eval, "goodsAmount")) * (ScriptRuntime.toNumber(percentBase)
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "netDiscPerc", cx, _eval)))
							/ ScriptRuntime.toNumber(percentBase) * ScriptRuntime.toNumber(percentBase)
							/ ScriptRuntime.toNumber(percentBase))},
							"roundoff", cx, _eval), cx, _eval, "goodsAmount");
				}

				// vat and both CST amounts are their rate percent of goodsAmount, rounded with
				// roundoff. additional_vat is charged on the sum of those three amounts, not on
				// goodsAmount, so vat 5 with additional 10 on 100 gives 5 and then 0.5.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "vat"),
						OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx,
						_eval, "goodsAmount"))
						* (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"params"), "vat", cx, _eval)) / ScriptRuntime.toNumber(percentBase)))}, "roundoff", cx,
						_eval), cx, _eval, "vat");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "cst_with_cform"),
						OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx,
						_eval, "goodsAmount"))
						* (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"params"), "cst_with_cform", cx, _eval)) / ScriptRuntime.toNumber(percentBase)))},
						"roundoff", cx, _eval), cx, _eval, "cst_with_cform");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "cst_wo_cform"),
						OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx,
						_eval, "goodsAmount"))
						* (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"params"), "cst_wo_cform", cx, _eval)) / ScriptRuntime.toNumber(percentBase)))}, "roundoff",
						cx, _eval), cx, _eval, "cst_wo_cform");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "additional_vat"),
						OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(cx,
						_eval, "vat"), ScriptRuntime.name(cx, _eval, "cst_with_cform"), cx),
						ScriptRuntime.name(cx, _eval, "cst_wo_cform"), cx))
						* (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"params"), "additional_vat", cx, _eval)) / ScriptRuntime.toNumber(percentBase)))},
						"roundoff", cx, _eval), cx, _eval, "additional_vat");
				// cenvat is a percentage of goodsAmount, while edu_cess and hedu_cess are
				// percentages of the cenvat amount. None of these three is rounded. With
				// goodsAmount 100, cenvat 12, edu 2 and hedu 1, they come to 12, 0.24 and 0.12.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "cenvat"),
						OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, _eval,
						"goodsAmount"))
						* (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"params"), "cenvat", cx, _eval)) / ScriptRuntime.toNumber(percentBase))), cx,
						_eval, "cenvat");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "edu_cess"),
						OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, _eval, "cenvat"))
						* (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"params"), "edu_cess", cx, _eval)) / ScriptRuntime.toNumber(percentBase))), cx,
						_eval, "edu_cess");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "hedu_cess"),
						OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, _eval, "cenvat"))
						* (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"params"), "hedu_cess", cx, _eval)) / ScriptRuntime.toNumber(percentBase))), cx,
						_eval, "hedu_cess");

				// Apart from rounding, the total equals goodsAmount * netTaxPerc / 100. For
				// example, 5 + 0.5 + 12 + 0.24 + 0.12 = 17.86 on a goodsAmount of 100.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "tax"),
						ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(cx,
						_eval, "vat"), ScriptRuntime.name(cx, _eval, "cst_with_cform"), cx),
						ScriptRuntime.name(cx, _eval, "cst_wo_cform"), cx),
						ScriptRuntime.name(cx, _eval, "additional_vat"), cx),
						ScriptRuntime.name(cx, _eval, "cenvat"), cx),
						ScriptRuntime.name(cx, _eval, "edu_cess"), cx),
						ScriptRuntime.name(cx, _eval, "hedu_cess"), cx), cx, _eval, "tax");

				// Bill-level discounts use the same conditions, bases and order as in the GST
				// branch.
				if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "confList"),
						"Bill_Discount_withtax", cx, _eval), OptRuntime.oneObj)
						&& ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"params"), "inclusiveTax", cx, _eval), "N")
						|| ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"params"), "inclusiveTax", cx, _eval), "Y")
						&& ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"confList"), "Item_Discount_withouttax", cx, _eval), OptRuntime.oneObj)
						&& ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"confList"), "Bill_Discount_withtax", cx, _eval), OptRuntime.oneObj)) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "billDiscountAmount"),
							OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.add(OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "amount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "itemDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "offerSchemeDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "flatOfferAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "offerSpecialDiscountAmount", cx, _eval))),
							ScriptRuntime.name(cx, _eval, "tax"), cx))
							* ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "billDiscountPercentage", cx, _eval))
							/ ScriptRuntime.toNumber(percentBase))}, "round", cx, _eval), cx, _eval,
							"billDiscountAmount");
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "schemebillDiscountAmount"),
							OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.add(OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "amount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "itemDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "offerSchemeDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "flatOfferAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "offerSpecialDiscountAmount", cx, _eval))),
							ScriptRuntime.name(cx, _eval, "tax"), cx))
							* ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "schemebillDiscountPercentage", cx, _eval))
							/ ScriptRuntime.toNumber(percentBase))}, "round", cx, _eval), cx, _eval,
							"schemebillDiscountAmount");
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "specialbillDiscountAmount"),
							OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.add(OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "amount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "itemDiscountAmount", cx, _eval))),
							ScriptRuntime.name(cx, _eval, "tax"), cx))
							* ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "specialbillDiscountPercentage", cx, _eval))
							/ ScriptRuntime.toNumber(percentBase))}, "round", cx, _eval), cx, _eval,
							"specialbillDiscountAmount");
				} else {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "schemebillDiscountAmount"),
							OptRuntime.callName(new Object[]{OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "amount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "itemDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "offerSchemeDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "flatOfferAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "offerSpecialDiscountAmount", cx, _eval)))
							* ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "schemebillDiscountPercentage", cx, _eval))
							/ ScriptRuntime.toNumber(percentBase))}, "round", cx, _eval), cx, _eval,
							"schemebillDiscountAmount");
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "billDiscountAmount"),
							OptRuntime.callName(new Object[]{OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "amount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "itemDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "offerSchemeDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "flatOfferAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "offerSpecialDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.name(cx, _eval,
							"schemebillDiscountAmount")))
							* ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "billDiscountPercentage", cx, _eval))
							/ ScriptRuntime.toNumber(percentBase))}, "round", cx, _eval), cx, _eval,
							"billDiscountAmount");
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "specialbillDiscountAmount"),
							OptRuntime.callName(new Object[]{OptRuntime.wrapDouble((ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "amount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "itemDiscountAmount", cx, _eval))
							- ScriptRuntime.toNumber(ScriptRuntime.name(cx, _eval, "billDiscountAmount")))
							* ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
							_eval, "paramsDetail"), "specialbillDiscountPercentage", cx, _eval))
							/ ScriptRuntime.toNumber(percentBase))}, "round", cx, _eval), cx, _eval,
							"specialbillDiscountAmount");
				}

				// The same copy rule as in the GST branch. The VAT result reads only
				// billDiscountPercentage from these variables; its scheme bill and special bill
				// figures come from paramsDetail.
				if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"paramsDetail"), "billDiscountPercentage", cx, _eval), OptRuntime.zeroObj)) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "billDiscountPercentage"),
							ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "paramsDetail"),
							"billDiscountPercentage", cx, _eval), cx, _eval,
							"billDiscountPercentage");
				}
				if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"paramsDetail"), "schemebillDiscountPercentage", cx, _eval), OptRuntime.zeroObj)) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "schemebillDiscountPercentage"),
							ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "paramsDetail"),
							"schemebillDiscountPercentage", cx, _eval), cx, _eval,
							"schemebillDiscountPercentage");
				}
				if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"paramsDetail"), "specialbillDiscountPercentage", cx, _eval), OptRuntime.zeroObj)) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "specialbillDiscountPercentage"),
							ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "paramsDetail"),
							"specialbillDiscountPercentage", cx, _eval), cx, _eval,
							"specialbillDiscountPercentage");
				}

				// Adds the three bill discount amounts computed above, as the GST branch does. The
				// sum is rounded to four decimals: 123.456789 * 10000 = 1234567.89,
				// which rounds to 1234568 and divides back to 123.4568.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "goodsAmount"),
						OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
						_eval, "Math"), "round", cx, _eval),
						ScriptRuntime.lastStoredScriptable(cx),
						OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(cx,
						_eval, "goodsAmount"),
						ScriptRuntime.name(cx, _eval, "billDiscountAmount"), cx),
						ScriptRuntime.name(cx, _eval, "schemebillDiscountAmount"), cx),
						ScriptRuntime.name(cx, _eval, "specialbillDiscountAmount"), cx)) * ScriptRuntime.toNumber(roundingScale)),
						cx, _eval)) / ScriptRuntime.toNumber(roundingScale)), cx, _eval, "goodsAmount");

				// Here grossAmount plus tax is rounded to exactly two decimals with Math.round and
				// percentBase, not with roundoff, so params.taxRoundOffDigits has no effect. For
				// example, 1180.456 becomes 118045.6, rounds to 118046, and comes back as 1180.46.
				if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
						"inclusiveTax", cx, _eval), "Y")
						&& ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"confList"), "Item_Discount_withouttax", cx, _eval), OptRuntime.oneObj)) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "grossAmount"),
							OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
							_eval, "Math"), "round", cx, _eval),
							ScriptRuntime.lastStoredScriptable(cx),
							OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.add(ScriptRuntime.name(cx,
							_eval, "grossAmount"), ScriptRuntime.name(cx, _eval, "tax"), cx))
							* ScriptRuntime.toNumber(percentBase)), cx, _eval)) / ScriptRuntime.toNumber(percentBase)),
							cx, _eval, "grossAmount");
				}

				// The VAT result is built from the activation variables as they are now, so this
				// must follow every assignment above.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "taxResult"),
						self.buildTaxParamsLiteral(cx, _eval, thisObj, arguments), cx, _eval,
						"taxResult");
			}

			// Both branches assign taxResult, so the starting empty object is never what gets
			// returned.
			return ScriptRuntime.name(cx, _eval, "taxResult");
		} finally {
			ScriptRuntime.exitActivationFunction(cx);
		}
	}


	/**
	 * Builds the VAT result from the activation named by scope. Keys and values pair by position,
	 * so both arrays must keep the same length and order. Every *goodsamount key takes
	 * goodsAmount, except edu_cessgoodsamount and hedu_cessgoodsamount, which take the cenvat
	 * amount those cesses are charged on; amount takes grossAmount. Item, offer, flat, scheme bill
	 * and special bill figures come from paramsDetail, while the bill discount pair comes from the
	 * recomputed variables.
	 */
	private Scriptable buildTaxParamsLiteral(Context cx, Scriptable scope, Scriptable thiz, Object[] args) {
		return ScriptRuntime.newObjectLiteral(
				new Object[] { "tax", "vat", "additional_vat", "cst_with_cform", "cst_wo_cform", "cenvat", "edu_cess",
						"hedu_cess", "vatgoodsamount", "additional_vatgoodsamount", "cst_with_cformgoodsamount",
						"cst_wo_cformgoodsamount", "cenvatgoodsamount", "edu_cessgoodsamount", "hedu_cessgoodsamount",
						"itemDiscountAmount", "itemDiscountPercentage", "offerSchemeDiscountAmount",
						"offerSpecialDiscountAmount", "offerSchemeDiscountPercentage", "offerSpecialDiscountPercentage",
						"specialbillDiscountAmount", "specialbillDiscountPercentage", "schemebillDiscountAmount",
						"schemebillDiscountPercentage", "billDiscountAmount", "billDiscountPercentage",
						"flatOfferAmount", "flatOfferPercentage", "amount", "taxIdFromSlab" },

				new Object[] { ScriptRuntime.name(cx, scope, "tax"), ScriptRuntime.name(cx, scope, "vat"),
						ScriptRuntime.name(cx, scope, "additional_vat"),
						ScriptRuntime.name(cx, scope, "cst_with_cform"),
						ScriptRuntime.name(cx, scope, "cst_wo_cform"), ScriptRuntime.name(cx, scope, "cenvat"),
						ScriptRuntime.name(cx, scope, "edu_cess"), ScriptRuntime.name(cx, scope, "hedu_cess"),
						ScriptRuntime.name(cx, scope, "goodsAmount"), ScriptRuntime.name(cx, scope, "goodsAmount"),
						ScriptRuntime.name(cx, scope, "goodsAmount"), ScriptRuntime.name(cx, scope, "goodsAmount"),
						ScriptRuntime.name(cx, scope, "goodsAmount"), ScriptRuntime.name(cx, scope, "cenvat"),
						ScriptRuntime.name(cx, scope, "cenvat"),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"),
								"itemDiscountAmount", cx, scope),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"),
								"itemDiscountPercentage", cx, scope),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"),
								"offerSchemeDiscountAmount", cx, scope),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"),
								"offerSpecialDiscountAmount", cx, scope),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"),
								"offerSchemeDiscountPercentage", cx, scope),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"),
								"offerSpecialDiscountPercentage", cx, scope),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"),
								"specialbillDiscountAmount", cx, scope),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"),
								"specialbillDiscountPercentage", cx, scope),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"),
								"schemebillDiscountAmount", cx, scope),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"),
								"schemebillDiscountPercentage", cx, scope),
						ScriptRuntime.name(cx, scope, "billDiscountAmount"),
						ScriptRuntime.name(cx, scope, "billDiscountPercentage"),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"), "flatOfferAmount", cx,
								scope),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"),
								"flatOfferPercentage", cx, scope),
						ScriptRuntime.name(cx, scope, "grossAmount"), ScriptRuntime.name(cx, scope, "taxIdFromSlab") },
				(int[]) null, cx, scope);
	}

	/**
	 * Builds the GST result the same positional way. calamity_cess and item_extra_cess map to the
	 * calamityCess and itemExtraCess variables, every *goodsamount key gets goodsAmount,
	 * taxAliases becomes one comma-joined string, and amount gets grossAmount. Unlike the VAT
	 * result, all three bill-level discount pairs come from the activation variables; item, offer
	 * and flat figures come from paramsDetail.
	 */
	private Scriptable buildGstParamsLiteral(Context cx, Scriptable scope,
			Scriptable thiz, Object[] args) {
		return ScriptRuntime.newObjectLiteral(
				new Object[] {
					"tax",
					"cgst",
					"sgst",
					"igst",
					"cess",
					"calamity_cess",
					"item_extra_cess",
					"cgstgoodsamount",
					"sgstgoodsamount",
					"igstgoodsamount",
					"cessgoodsamount",
					"calamity_cessgoodsamount",
					"item_extra_cessgoodsamount",
					"taxAliases",
					"saleAbatementAmount",
					"salesAbatementPercentage",
					"itemDiscountAmount",
					"itemDiscountPercentage",
					"billDiscountAmount",
					"billDiscountPercentage",
					"schemebillDiscountAmount",
					"schemebillDiscountPercentage",
					"specialbillDiscountAmount",
					"specialbillDiscountPercentage",
					"offerSchemeDiscountAmount",
					"offerSpecialDiscountAmount",
					"offerSchemeDiscountPercentage",
					"offerSpecialDiscountPercentage",
					"flatOfferAmount",
					"flatOfferPercentage",
					"amount",
					"taxIdFromSlab"
				},
				new Object[] {
					ScriptRuntime.name(cx, scope, "tax"),
					ScriptRuntime.name(cx, scope, "cgst"),
					ScriptRuntime.name(cx, scope, "sgst"),
					ScriptRuntime.name(cx, scope, "igst"),
					ScriptRuntime.name(cx, scope, "cess"),
					ScriptRuntime.name(cx, scope, "calamityCess"),
					ScriptRuntime.name(cx, scope, "itemExtraCess"),
					ScriptRuntime.name(cx, scope, "goodsAmount"),
					ScriptRuntime.name(cx, scope, "goodsAmount"),
					ScriptRuntime.name(cx, scope, "goodsAmount"),
					ScriptRuntime.name(cx, scope, "goodsAmount"),
					ScriptRuntime.name(cx, scope, "goodsAmount"),
					ScriptRuntime.name(cx, scope, "goodsAmount"),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "taxAliases"), "join", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ",", cx, scope),
					ScriptRuntime.name(cx, scope, "saleAbatementAmount"),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "params"), "salesAbatementPercentage", cx, scope),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"), "itemDiscountAmount", cx, scope),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"), "itemDiscountPercentage", cx, scope),
					ScriptRuntime.name(cx, scope, "billDiscountAmount"),
					ScriptRuntime.name(cx, scope, "billDiscountPercentage"),
					ScriptRuntime.name(cx, scope, "schemebillDiscountAmount"),
					ScriptRuntime.name(cx, scope, "schemebillDiscountPercentage"),
					ScriptRuntime.name(cx, scope, "specialbillDiscountAmount"),
					ScriptRuntime.name(cx, scope, "specialbillDiscountPercentage"),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"), "offerSchemeDiscountAmount", cx, scope),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"), "offerSpecialDiscountAmount", cx, scope),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"), "offerSchemeDiscountPercentage", cx, scope),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"), "offerSpecialDiscountPercentage", cx, scope),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"), "flatOfferAmount", cx, scope),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "paramsDetail"), "flatOfferPercentage", cx, scope),
					ScriptRuntime.name(cx, scope, "grossAmount"),
					ScriptRuntime.name(cx, scope, "taxIdFromSlab")
				},
				(int[]) null, cx, scope);
	}

	private final void initRoundOffFunction(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	/**
	 * Rounds the first argument to params.roundOffDigit decimals. For example, 12.34567 * 10^4 =
	 * 123456.7, Math.round gives 123457, and dividing back gives 12.3457. params is looked up by
	 * name in the parent scope, so this helper only works where params is defined, as in
	 * calculateTax's activation.
	 */
	private static Object roundToParamDigits(TaxFormula instance, Context cx, Scriptable scope, Scriptable thiz,
			Object[] args) {
		Scriptable that = instance.getParentScope();
		Object[] self = args;
		// A missing argument is padded with undefined, which toNumber turns into NaN, so the
		// result is then NaN.
		if (self.length < 1) {
			self = ScriptRuntime.padArguments(self, 1);
		}
		Object val = self[0];
		Object roundOffDigits = Undefined.instance;
		Object defaultRoundOffDigits = TaxFormula.defaultRoundOffDigits;
		Object paramsRoundOffDigit = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, that, "params"),
				"roundOffDigit", cx, that);
		// A null or undefined roundOffDigit falls back to 4. Any other value, including 0, goes to
		// Math.pow as it is, and 0 gives a scale of 1 and whole numbers.
		if (paramsRoundOffDigit != null && paramsRoundOffDigit != Undefined.instance) {
			roundOffDigits = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, that, "params"), "roundOffDigit", cx,
					that);
		} else {
			roundOffDigits = defaultRoundOffDigits;
		}
		Object pow = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, that, "Math"), "pow",
				cx, that), ScriptRuntime.lastStoredScriptable(cx), powerBase, roundOffDigits, cx, that);
		Object roundVal = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, that, "Math"),
				"round", cx, that), ScriptRuntime.lastStoredScriptable(cx),
				OptRuntime.wrapDouble(ScriptRuntime.toNumber(val) * ScriptRuntime.toNumber(pow)), cx, that);
		return OptRuntime.wrapDouble(ScriptRuntime.toNumber(roundVal) / ScriptRuntime.toNumber(pow));
	}

	private final void initTaxRoundOffFunction(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	/**
	 * Same steps as the round helper, but with params.taxRoundOffDigits and a default of 2. For
	 * example, 18.456 * 100 = 1845.6, which rounds to 1846 and comes back as 18.46. Tax
	 * components, goodsAmount adjustments and bill discount shares use this helper.
	 */
	private static Object roundToTaxDigits(TaxFormula instance, Context cx, Scriptable scope, Scriptable thiz,
			Object[] args) {
		Scriptable that = instance.getParentScope();
		Object[] self = args;
		if (self.length < 1) {
			self = ScriptRuntime.padArguments(self, 1);
		}
		Object val = self[0];
		Object taxRoundOffDigits = Undefined.instance;
		Object defaultRoundOffDigits = defaultTaxRoundOffDigits;
		Object paramsRoundOffDigit = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, that, "params"),
				"taxRoundOffDigits", cx, that);
		// A null or undefined taxRoundOffDigits falls back to 2; any other value is passed to
		// Math.pow as it is.
		if (paramsRoundOffDigit != null && paramsRoundOffDigit != Undefined.instance) {
			taxRoundOffDigits = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, that, "params"), "taxRoundOffDigits",
					cx, that);
		} else {
			taxRoundOffDigits = defaultRoundOffDigits;
		}
		Object pow = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, that, "Math"), "pow",
				cx, that), ScriptRuntime.lastStoredScriptable(cx), powerBase, taxRoundOffDigits, cx, that);
		Object roundVal = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, that, "Math"),
				"round", cx, that), ScriptRuntime.lastStoredScriptable(cx),
				OptRuntime.wrapDouble(ScriptRuntime.toNumber(val) * ScriptRuntime.toNumber(pow)), cx, that);
		return OptRuntime.wrapDouble(ScriptRuntime.toNumber(roundVal) / ScriptRuntime.toNumber(pow));
	}

	private final void initNetGstTaxFunction(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	/**
	 * Adjusts the five GST rates passed after params and returns them with their sum as netTaxPerc
	 * and with grossAmount 0. Along the way it appends alias strings from params to the taxAliases
	 * array in the parent scope. Every call appends, including calls made through
	 * getTaxForSlabConfig during a slab lookup. ScriptRuntime.add follows JavaScript +, so the
	 * rates must be numbers for netTaxPerc to be a sum.
	 */
	private static Object getNetGstTax(TaxFormula instance, Context cx, Scriptable scope, Scriptable thiz,
			Object[] args) {
		Scriptable that = instance.getParentScope();

		Object[] params = args;
		if (params.length < 6) {
			params = ScriptRuntime.padArguments(params, 6);
		}
		// Rates come from the five arguments, not from params, so each caller picks their source:
		// slab rates or params fields from calculateTax, or the raw fields from
		// getTaxForSlabConfig.
		Object cgstPerc = params[1];
		Object sgstPerc = params[2];
		Object igstPerc = params[3];
		Object cessPerc = params[4];
		Object calamityCessPerc = params[5];
		Double zeroObj = OptRuntime.zeroObj;
		Object gstParams = params[0];
		// An exempt item has all five rates set to 0 before any other rule runs. Aliases are still
		// pushed below.
		if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(gstParams, "isGstExempted", cx))) {
			cgstPerc = OptRuntime.zeroObj;
			sgstPerc = OptRuntime.zeroObj;
			igstPerc = OptRuntime.zeroObj;
			cessPerc = OptRuntime.zeroObj;
			calamityCessPerc = OptRuntime.zeroObj;
		}
		// Calamity cess keeps its rate only when calculateCalamityCess is truthy and
		// customerGSTType, lowercased, is exactly "unregistered". customerGSTType must then be a
		// string, since toLowerCase is called on it. In every other case the rate becomes 0.
		if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectProp(params[0], "calculateCalamityCess", cx, that))
				&& ScriptRuntime.shallowEq(OptRuntime.callProp0(
						ScriptRuntime.getObjectProp(params[0], "customerGSTType", cx, that), "toLowerCase", cx, that),
						"unregistered")) {
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, that, "taxAliases"), "push", cx,
					that), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(params[0], "calamity_cess_alias", cx, that), cx, that);
		} else {
			calamityCessPerc = OptRuntime.zeroObj;
		}
		// Different non-zero state codes, or an explicit inter-state flag, mean IGST instead of CGST/SGST
		if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(params[0], "locationStateCode", cx, that), OptRuntime.zeroObj)
				&& !ScriptRuntime.eq(ScriptRuntime.getObjectProp(params[0], "customerStateCode", cx, that),
						OptRuntime.zeroObj)
				&& !ScriptRuntime.eq(ScriptRuntime.getObjectProp(params[0], "locationStateCode", cx, that),
						ScriptRuntime.getObjectProp(params[0], "customerStateCode", cx, that))
				|| ScriptRuntime.toBoolean(ScriptRuntime.getObjectProp(params[0], "interState", cx, that))) {
			// Inter-state: only the IGST alias is recorded, and CGST, SGST and calamity cess drop
			// to 0. State codes 29 and 27 take this branch. Codes 29 and 29, or either code 0 with
			// interState false, take the else branch, which keeps CGST and SGST and drops IGST.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, that, "taxAliases"), "push", cx,
					that), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(params[0], "igst_alias", cx, that), cx, that);
			calamityCessPerc = OptRuntime.zeroObj;
			cgstPerc = OptRuntime.zeroObj;
			sgstPerc = OptRuntime.zeroObj;
		} else {
			igstPerc = OptRuntime.zeroObj;
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, that, "taxAliases"), "push", cx,
					that), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(params[0], "cgst_alias", cx, that), cx, that);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, that, "taxAliases"), "push", cx,
					that), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(params[0], "sgst_alias", cx, that), cx, that);
		}
		// cess_alias is added only for a positive cess rate, so a zero or exempted cess adds
		// nothing.
		if (ScriptRuntime.cmp_LT(OptRuntime.zeroObj, cessPerc)) {
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, that, "taxAliases"), "push", cx,
					that), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(params[0], "cess_alias", cx, that), cx, that);
		}
		// itemExtraCess is read from the caller's scope, not from the arguments, so calculateTax
		// must assign it before the call. It is still 0 when calculateTax uses slab rates.
		Object itemExtraCess = ScriptRuntime.name(cx, that, "itemExtraCess");
		if (ScriptRuntime.cmp_LT(OptRuntime.zeroObj, itemExtraCess)) {
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, that, "taxAliases"), "push", cx,
					that), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(params[0], "item_extra_cess_alias", cx, that), cx, that);
		}
		// Sum of the rates left after the rules above. For example, an intra-state sale gives 9 +
		// 9 + 0 + 0 + 0 = 18.
		Object netTaxPerc = ScriptRuntime.add(sgstPerc, cgstPerc, cx);
		netTaxPerc = ScriptRuntime.add(netTaxPerc, igstPerc, cx);
		netTaxPerc = ScriptRuntime.add(netTaxPerc, cessPerc, cx);
		netTaxPerc = ScriptRuntime.add(netTaxPerc, calamityCessPerc, cx);
		return ScriptRuntime.newObjectLiteral(new Object[] { "cessPercentage", "calamityCessPercentage", "grossAmount",
				"cgstPercentage", "sgstPercentage", "igstPercentage", "netTaxPerc" }, new Object[] { cessPerc,
				calamityCessPerc, zeroObj, cgstPerc, sgstPerc, igstPerc, netTaxPerc }, (int[]) null, cx, that);
	}



    private final void initNetVatTaxFunction(Context context, Scriptable scriptable) {
        initScriptFunction(context, scriptable);
    }
    /**
     * Returns the combined VAT-side rate for params. The sum vat + cst_with_cform + cst_wo_cform
     * is scaled by (100 + additional_vat) / 100, and cenvat is scaled by (100 + edu_cess +
     * hedu_cess) / 100. Additional VAT and the education cesses are thus rates charged on top of
     * other rates: vat 5 with additional 10 gives 5.5, and cenvat 12 with edu 2 and hedu 1 gives
     * 12.36, for 17.86 in all. The inner sums use JavaScript +, so these fields must be numbers.
     */
    private static Object netVatTax(TaxFormula paramFormula, Context context, Scriptable paramVarScope, Scriptable paramScope, Object[] paramArgs) {
        Scriptable paramMapScope = paramFormula.getParentScope();
        Object localObject3 = null;
        if (paramArgs.length < 1) {
            paramArgs = ScriptRuntime.padArguments(paramArgs, 1);
        }
        localObject3 = paramArgs[0];
        return ScriptRuntime.add(OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.getObjectProp(localObject3, "vat", context, paramMapScope), ScriptRuntime.getObjectProp(localObject3, "cst_with_cform", context, paramMapScope), context), ScriptRuntime.getObjectProp(localObject3, "cst_wo_cform", context, paramMapScope), context)) * ScriptRuntime.toNumber(ScriptRuntime.add(percentBase, ScriptRuntime.getObjectProp(localObject3, "additional_vat", context, paramMapScope), context)) / ScriptRuntime.toNumber(percentBase)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(localObject3, "cenvat", context, paramMapScope)) * ScriptRuntime.toNumber(ScriptRuntime.add(ScriptRuntime.add(percentBase, ScriptRuntime.getObjectProp(localObject3, "edu_cess", context, paramMapScope), context), ScriptRuntime.getObjectProp(localObject3, "hedu_cess", context, paramMapScope), context)) / ScriptRuntime.toNumber(percentBase)), context);
    }

    private final void initDiscountAmountFunction(Context context, Scriptable scriptable) {
        initScriptFunction(context, scriptable);
    }
    /**
     * Returns the item discount amount used when pricing for a slab lookup. It is 0 when
     * itemDiscountPercentage and itemDiscountAmount are both exactly 0. When only the rate is set,
     * it is rate * percentage / 100, so a rate of 200 at 10 percent gives 20. When only the amount
     * is set, it is that amount. The comparisons use ===, so a string "0" counts as set.
     */
    private static Object discountAmountForSlabConfig(TaxFormula paramFormula, Context context, Scriptable paramVarScope, Scriptable paramScope, Object[] paramArgs) {
        Scriptable paramMapScope = paramFormula.getParentScope();
        Object localObject3 = null;
        if (paramArgs.length < 1) {
            paramArgs = ScriptRuntime.padArguments(paramArgs, 1);
        }
        localObject3 = paramArgs[0];
        Object localObject1 = Undefined.instance;
        Object localObject2 = OptRuntime.zeroObj;
        if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(localObject3, "itemDiscountPercentage", context, paramMapScope), OptRuntime.zeroObj) && ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(localObject3, "itemDiscountAmount", context, paramMapScope), OptRuntime.zeroObj)) {
            localObject2 = OptRuntime.zeroObj;
        }
        else if (!ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(localObject3, "itemDiscountPercentage", context, paramMapScope), OptRuntime.zeroObj)) {
            // A percentage with an amount also set keeps the zero discount
            if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(localObject3, "itemDiscountAmount", context, paramMapScope), OptRuntime.zeroObj)) {
                localObject2 = OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(localObject3, "rate", context, paramMapScope)) * (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(localObject3, "itemDiscountPercentage", context, paramMapScope)) / ScriptRuntime.toNumber(percentBase)));
            }
        }
        else {
            localObject2 = ScriptRuntime.getObjectProp(localObject3, "itemDiscountAmount", context, paramMapScope);
        }
        return localObject2;
    }

    private final void initTaxForSlabFunction(Context context, Scriptable scriptable) {
        initScriptFunction(context, scriptable);
    }
    /**
     * Returns the tax on params.rate at the item's net rate. When taxType is exactly "VAT", that
     * is rate * getNetVatTax(params) / 100. Otherwise it is rate * netTaxPerc / 100, where
     * getNetGstTax takes the raw cgst, sgst, igst, cess and calamity_cess fields. A rate of 200 at
     * 18 percent gives 36.
     */
    private static Object taxForSlabConfig(TaxFormula paramFormula, Context context, Scriptable paramVarScope, Scriptable paramScope, Object[] paramArgs) {
        Scriptable paramMapScope = paramFormula.getParentScope();
        Object localObject4 = null;
        if (paramArgs.length < 1) {
            paramArgs = ScriptRuntime.padArguments(paramArgs, 1);
        }
        localObject4 = paramArgs[0];
        Object localObject1 = Undefined.instance;
        Double localDouble = OptRuntime.zeroObj;
        if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(localObject4, "taxType", context, paramMapScope), "VAT")) {
            Object localObject3 = OptRuntime.callName(new Object[] { localObject4 }, "getNetVatTax", context, paramMapScope);
            localDouble = OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(localObject4, "rate", context, paramMapScope)) * (ScriptRuntime.toNumber(localObject3) / ScriptRuntime.toNumber(percentBase)));
        }
        else {
            // Calling getNetGstTax here also applies its exemption and state rules and appends
            // aliases to the shared taxAliases.
            Object localObject2 = OptRuntime.callName(new Object[] { localObject4, ScriptRuntime.getObjectProp(localObject4, "cgst", context, paramMapScope), ScriptRuntime.getObjectProp(localObject4, "sgst", context, paramMapScope), ScriptRuntime.getObjectProp(localObject4, "igst", context, paramMapScope), ScriptRuntime.getObjectProp(localObject4, "cess", context, paramMapScope), ScriptRuntime.getObjectProp(localObject4, "calamity_cess", context, paramMapScope) }, "getNetGstTax", context, paramMapScope);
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
        // Types are matched with ===, so the strings must match exactly, including case and
        // spacing.
        if (ScriptRuntime.shallowEq("MRP", localObject5)) {
            localObject1 = ScriptRuntime.getObjectProp(localObject8, "mrpForSingleQty", context, paramMapScope);
        }
        else if (ScriptRuntime.shallowEq("Rate", localObject5))
        {
            localObject1 = ScriptRuntime.getObjectProp(localObject8, "rate", context, paramMapScope);
        }
        else if (ScriptRuntime.shallowEq("Rate+Tax-Discount", localObject5))
        {
            // Net rate for the slab lookup. With rate 200, tax 36 and discount 20, an exclusive
            // price gives 200 + 36 - 20 = 216. When inclusiveTax is "Y" the tax is already in the
            // rate, so the result is 200 - 20 = 180.
            localObject2 = OptRuntime.callName(new Object[] { localObject8 }, "getTaxForSlabConfig", context, paramMapScope);
            localObject4 = OptRuntime.callName(new Object[] { localObject8 }, "getDiscountAmountForSlabConfig", context, paramMapScope);
            boolean bool = ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(localObject8, "inclusiveTax", context, paramMapScope), "Y");
            localObject1 = ScriptRuntime.getObjectProp(localObject8, "rate", context, paramMapScope);
            double d1;
            if (!bool) {
                // ScriptRuntime.add is JavaScript +, so rate and tax must be numbers here;
                // otherwise they would be joined as text.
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
            // Tax-free net rate. With inclusiveTax "Y" the tax is taken out, giving 200 - 36 - 20
            // = 144. Otherwise only the discount is taken out, giving 200 - 20 = 180.
            localObject2 = OptRuntime.callName(new Object[] { localObject8 }, "getTaxForSlabConfig", context, paramMapScope);
            localObject4 = OptRuntime.callName(new Object[] { localObject8 }, "getDiscountAmountForSlabConfig", context, paramMapScope);
            boolean bool = ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(localObject8, "inclusiveTax", context, paramMapScope), "Y");
            d = ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(localObject8, "rate", context, paramMapScope));

            if (bool) {
                d -= ScriptRuntime.toNumber(localObject2);
            }

            d = d - ScriptRuntime.toNumber(localObject4);
            localObject1 = OptRuntime.wrapDouble(d);
        }
        // Any other type string leaves this undefined, and then every slab range test in
        // fetchTaxFromSlabs is false.
        return localObject1;
    }

    private final void initSlabTaxGroupsFunction(Context context, Scriptable scriptable) {
        initScriptFunction(context, scriptable);
    }
    /**
     * Finds the tax rates of the slab that contains this item's amount. fetchAmountBasedOnConfig
     * supplies the amount, using params.slabConfigurations as the rate type. slabDetails is
     * scanned in order for the first entry with fromAmount <= amount <= toAmount. That entry's
     * taxId selects the taxesForSlab entry whose id matches it under ===.
     */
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

        // Both lists are run through JSON.parse, so they must be JSON strings. A parse error
        // travels out through calculateTax, whose finally block still leaves the activation.
        Object localObject10 = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, paramMapScope, "JSON"), "parse", context, paramMapScope), ScriptRuntime.lastStoredScriptable(context), localObject9, context, paramMapScope);

        localObject4 = ScriptRuntime.getObjectProp(localObject11, "taxesForSlab", context, paramMapScope);

        localObject5 = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, paramMapScope, "JSON"), "parse", context, paramMapScope), ScriptRuntime.lastStoredScriptable(context), localObject4, context, paramMapScope);

        // An unknown slabConfigurations value makes this undefined, so no slab matches and the
        // method returns undefined.
        localObject6 = OptRuntime.callName(new Object[] { localObject11, localObject2 }, "fetchAmountBasedOnConfig", context, paramMapScope);

        Object localObject7 = Undefined.instance;
        Double localDouble = OptRuntime.zeroObj;
        // Both range ends are inclusive and the first match wins. With slabs 0 to 1000 and 1000 to
        // 5000, an amount of 1000 picks the first slab.
        while (ScriptRuntime.cmp_LT(localDouble, ScriptRuntime.getObjectProp(localObject10, "length", context, paramMapScope))) {
            Object localObject8 = ScriptRuntime.getObjectElem(localObject10, localDouble, context, paramMapScope);
            if (ScriptRuntime.cmp_LE(ScriptRuntime.getObjectProp(localObject8, "fromAmount", context, paramMapScope), localObject6) && ScriptRuntime.cmp_LE(localObject6, ScriptRuntime.getObjectProp(localObject8, "toAmount", context, paramMapScope)))
            {
                localObject7 = ScriptRuntime.getObjectProp(localObject8, "taxId", context, paramMapScope);
                break;
            }

            localDouble = OptRuntime.wrapDouble(ScriptRuntime.toNumber(localDouble) + 1.0D);
        }

        if (!ScriptRuntime.shallowEq(localObject7, ScriptRuntime.name(context, paramMapScope, "undefined")))
        {
            // taxIdFromSlab is one of calculateTax's variables, so this records the chosen slab in
            // its activation, and from there it reaches the result object.
            ScriptRuntime.setName(ScriptRuntime.bind(context, paramMapScope, "taxIdFromSlab"), localObject7, context, paramMapScope, "taxIdFromSlab");

            localDouble = OptRuntime.zeroObj;
            while (ScriptRuntime.cmp_LT(localDouble, ScriptRuntime.getObjectProp(localObject5, "length", context, paramMapScope))) {
                Object localObject12 = ScriptRuntime.getObjectElem(localObject5, localDouble, context, paramMapScope);
                Object localObject13 = ScriptRuntime.getObjectProp(localObject12, "taxGroups", context, paramMapScope);

                // Ids are compared with ===, so a taxId of 5 does not match an id of "5".
                if (ScriptRuntime.shallowEq(ScriptRuntime.name(context, paramMapScope, "taxIdFromSlab"), ScriptRuntime.getObjectProp(localObject12, "id", context, paramMapScope))) {

                    Double localDouble1 = OptRuntime.zeroObj;
                    while (ScriptRuntime.cmp_LT(localDouble1, ScriptRuntime.getObjectProp(localObject13, "length", context, paramMapScope))) {
                        Object localObject14 = ScriptRuntime.getObjectElem(localObject13, localDouble1, context, paramMapScope);
                        // Each group's type is lowercased to form the key, so a group with type
                        // "CGST" and value 9 yields cgst 9, which is the key calculateTax reads. A
                        // later group with the same type overwrites an earlier one.
                        ScriptRuntime.setObjectElem(localScriptable1, OptRuntime.callProp0(ScriptRuntime.getObjectProp(localObject14, "type", context, paramMapScope), "toLowerCase", context, paramMapScope), ScriptRuntime.getObjectProp(localObject14, "value", context, paramMapScope), context);
                        localDouble1 = OptRuntime.wrapDouble(ScriptRuntime.toNumber(localDouble1) + 1.0D);
                    }
                    localObject1 = localScriptable1;

                    return localObject1;
                }

                localDouble = OptRuntime.wrapDouble(ScriptRuntime.toNumber(localDouble) + 1.0D);
            }
            // When no tax group set has the slab's id, the method returns the still-empty object,
            // not undefined.
            localObject1 = localScriptable1;

            return localObject1;
        }
        // When no slab range matches, the method returns undefined, which tells calculateTax to
        // take the rates from params.
        localObject2 = localObject7;
        localObject1 = localObject2;

        return localObject1;
    }

    private final void initTrailingFunction(Context context, Scriptable scriptable) {
        initScriptFunction(context, scriptable);
    }

    /**
     * Scale for keeping four decimals in percentages derived from amounts. For example, 10 / 900 *
     * 100 = 1.11111; times 10000 that is 11111.1, Math.round gives 11111, and dividing back gives
     * 1.1111.
     */
    private static Integer scaleBase = 10000;

    // Works out the item, offer and bill discounts of one bill line and returns them together
    // with the net tax and net discount percentages and the line amount.
    private static Object calculateDiscounts(TaxFormula formula, Context cx, Scriptable scope, Scriptable thisObj,
            Object[] args) {
        Scriptable parentScope = formula.getParentScope();
        if (args.length < 3) {
            args = ScriptRuntime.padArguments(args, 3);
        }

        // The three arguments are params, confList and the net tax rate; any that are missing are
        // padded with undefined.
        Object item = args[0];
        Object verticalObj = args[1];
        Object netTaxPerc = args[2];
        Object netDiscPerc = Undefined.instance;
        Object res = OptRuntime.zeroObj;
        Object roffAmt = OptRuntime.zeroObj;
        Object netGrossAmt = OptRuntime.zeroObj;
        Object lineAmount = OptRuntime.zeroObj;

        Object billdiscAmt = OptRuntime.zeroObj;
        Object billdiscPct = OptRuntime.zeroObj;
        Object specialbillDiscPct = OptRuntime.zeroObj;
        Object specialbillDiscAmt = OptRuntime.zeroObj;
        Object calculatedAmount;
        Object flatOfferPercentage = OptRuntime.zeroObj;
        Object flatOfferAmount = OptRuntime.zeroObj;
        Object offerSchemeDiscountPercentage = OptRuntime.zeroObj;
        Object offerSchemeDiscountAmount = OptRuntime.zeroObj;
        Object offerSpecialDiscountPercentage = OptRuntime.zeroObj;
        Object offerSpecialDiscountAmount = OptRuntime.zeroObj;
        Object schemeBillDisc = OptRuntime.zeroObj;
        Object billdiscamount = OptRuntime.zeroObj;

        // billAmount falls back to 1 when it is missing or zero
        ScriptRuntime.setName(
            ScriptRuntime.bind(cx, parentScope, "billAmount"),
            ScriptRuntime.getObjectProp(item, "billAmount", cx, parentScope),
            cx,
            parentScope,
            "billAmount"
        );
        // billAmount is not among calculateTax's variables, so bind and setName reach it through
        // the scope chain rather than the activation, and its value can outlast this call. The
        // fallback of 1 keeps the divisions by billAmount below finite.
        if ((ScriptRuntime.eq(ScriptRuntime.name(cx, parentScope, "billAmount"), ScriptRuntime.name(cx, parentScope, "undefined")))
            || (ScriptRuntime.eq(ScriptRuntime.name(cx, parentScope, "billAmount"), OptRuntime.zeroObj))) {
            ScriptRuntime.setName(
                ScriptRuntime.bind(cx, parentScope, "billAmount"),
                OptRuntime.oneObj,
                cx,
                parentScope,
                "billAmount"
            );
        }

        // calculatedAmount is the line amount on which every discount base is built, and all three
        // amount fields of the result carry it.
        calculatedAmount = ScriptRuntime.getObjectProp(item, "amount", cx, parentScope);

        // For a tax-inclusive price with Item_Discount_withouttax on, tax is removed first and the
        // result keeps two decimals. For example, 1180 at 18 percent gives 1180 / 118 * 10000 =
        // 100000, which is rounded and then divided by 100 to give 1000. calculateTax skips its
        // own tax extraction in this case.
        if ((ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "inclusiveTax", cx, parentScope), "Y"))
            && (ScriptRuntime.eq(ScriptRuntime.getObjectProp(verticalObj, "Item_Discount_withouttax", cx, parentScope), OptRuntime.oneObj))) {
            calculatedAmount = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(
                    OptRuntime.call1(
                        ScriptRuntime.getPropFunctionAndThis(
                            ScriptRuntime.name(cx, parentScope, "Math"),
                            "round",
                            cx,
                            parentScope
                        ),
                        ScriptRuntime.lastStoredScriptable(cx),
                        OptRuntime.wrapDouble(
                            ScriptRuntime.toNumber(calculatedAmount)
                                / ScriptRuntime.toNumber(
                                    ScriptRuntime.add(percentBase, netTaxPerc, cx)
                                )
                                * ScriptRuntime.toNumber(percentBase)
                                * ScriptRuntime.toNumber(percentBase)
                        ),
                        cx,
                        parentScope
                    )
                ) / ScriptRuntime.toNumber(percentBase)
            );
        }

        // Item discount: a set rate wins. When only an amount is set, it is turned into a
        // percentage of calculatedAmount through the round helper.
        Object itemDiscountPercentage = ScriptRuntime.getObjectProp(item, "itemDiscountPercentage", cx, parentScope);
        Object itemDiscountAmount;
        if ((ScriptRuntime.eq(itemDiscountPercentage, OptRuntime.zeroObj))
            && (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "itemDiscountAmount", cx, parentScope), OptRuntime.zeroObj))) {
            if ((!ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "itemDiscountPercentage", cx, parentScope), OptRuntime.zeroObj))
                && (ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "itemDiscountAmount", cx, parentScope), OptRuntime.zeroObj))) {
                itemDiscountPercentage = OptRuntime.zeroObj;
                itemDiscountAmount = OptRuntime.zeroObj;
            } else {
                // An amount of 50 on 1000 gives 50 / 1000 * 100 = 5 percent, and the amount is
                // kept as given.
                itemDiscountPercentage = OptRuntime.callName(
                    new Object[]{
                        OptRuntime.wrapDouble(
                            ScriptRuntime.toNumber(
                                ScriptRuntime.getObjectProp(item, "itemDiscountAmount", cx, parentScope)
                            ) / ScriptRuntime.toNumber(calculatedAmount) * ScriptRuntime.toNumber(percentBase)
                        )
                    },
                    "round",
                    cx,
                    parentScope
                );
                itemDiscountAmount = ScriptRuntime.getObjectProp(item, "itemDiscountAmount", cx, parentScope);
            }
        } else {
            // A rate of 10 on 1000 gives an amount of 100, rounded to four decimals by round. When
            // both the rate and the amount are 0, the amount is 0.
            itemDiscountAmount = OptRuntime.callName(
                new Object[]{
                    OptRuntime.wrapDouble(
                        ScriptRuntime.toNumber(calculatedAmount)
                            * ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(item, "itemDiscountPercentage", cx, parentScope))
                            / ScriptRuntime.toNumber(percentBase)
                    )
                },
                "round",
                cx,
                parentScope
            );
            itemDiscountPercentage = ScriptRuntime.getObjectProp(item, "itemDiscountPercentage", cx, parentScope);
        }

        // The flat offer is taken on the amount left after the item discount. A given amount
        // becomes a percentage of that base kept to four decimals. A given rate becomes an amount
        // kept to two decimals, so 5 percent of 1000 - 100 gives 45. When the item discount equals
        // the whole amount the base is 0, and the derived percentage is not a finite number.
        if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "flatOfferPercentage", cx, parentScope), OptRuntime.zeroObj)) {
            if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "flatOfferAmount", cx, parentScope), OptRuntime.zeroObj)) {
                flatOfferPercentage = OptRuntime.wrapDouble(
                    ScriptRuntime.toNumber(
                        OptRuntime.call1(
                            ScriptRuntime.getPropFunctionAndThis(
                                ScriptRuntime.name(cx, parentScope, "Math"),
                                "round",
                                cx,
                                parentScope
                            ),
                            ScriptRuntime.lastStoredScriptable(cx),
                            OptRuntime.wrapDouble(
                                ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(item, "flatOfferAmount", cx, parentScope))
                                    / (ScriptRuntime.toNumber(calculatedAmount) - ScriptRuntime.toNumber(itemDiscountAmount))
                                    * ScriptRuntime.toNumber(percentBase)
                                    * ScriptRuntime.toNumber(scaleBase)
                            ),
                            cx,
                            parentScope
                        )
                    ) / ScriptRuntime.toNumber(scaleBase)
                );
                flatOfferAmount = ScriptRuntime.getObjectProp(item, "flatOfferAmount", cx, parentScope);
            }
        } else {
            // Multiplying by 100 inside Math.round and dividing by 100 afterwards keeps two
            // decimals.
            flatOfferAmount = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(
                    OptRuntime.call1(
                        ScriptRuntime.getPropFunctionAndThis(
                            ScriptRuntime.name(cx, parentScope, "Math"),
                            "round",
                            cx,
                            parentScope
                        ),
                        ScriptRuntime.lastStoredScriptable(cx),
                        OptRuntime.wrapDouble(
                            (ScriptRuntime.toNumber(calculatedAmount) - ScriptRuntime.toNumber(itemDiscountAmount))
                                * ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(item, "flatOfferPercentage", cx, parentScope))
                                / ScriptRuntime.toNumber(percentBase)
                                * ScriptRuntime.toNumber(percentBase)
                        ),
                        cx,
                        parentScope
                    )
                ) / ScriptRuntime.toNumber(percentBase)
            );
            flatOfferPercentage = ScriptRuntime.getObjectProp(item, "flatOfferPercentage", cx, parentScope);
        }

        // The offer scheme base also removes the flat offer: 1000 - 100 - 45 = 855, so 2 percent
        // gives 17.1.
        if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "offerSchemeDiscountPercentage", cx, parentScope), OptRuntime.zeroObj)) {
            if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "offerSchemeDiscountAmount", cx, parentScope), OptRuntime.zeroObj)) {
                offerSchemeDiscountPercentage = OptRuntime.wrapDouble(
                    ScriptRuntime.toNumber(
                        OptRuntime.call1(
                            ScriptRuntime.getPropFunctionAndThis(
                                ScriptRuntime.name(cx, parentScope, "Math"),
                                "round",
                                cx,
                                parentScope
                            ),
                            ScriptRuntime.lastStoredScriptable(cx),
                            OptRuntime.wrapDouble(
                                ScriptRuntime.toNumber(
                                    ScriptRuntime.getObjectProp(item, "offerSchemeDiscountAmount", cx, parentScope)
                                ) / (ScriptRuntime.toNumber(calculatedAmount) - ScriptRuntime.toNumber(itemDiscountAmount) - ScriptRuntime.toNumber(flatOfferAmount))
                                    * ScriptRuntime.toNumber(percentBase)
                                    * ScriptRuntime.toNumber(scaleBase)
                            ),
                            cx,
                            parentScope
                        )
                    ) / ScriptRuntime.toNumber(scaleBase)
                );
                offerSchemeDiscountAmount = ScriptRuntime.getObjectProp(item, "offerSchemeDiscountAmount", cx, parentScope);
            }
        } else {
            offerSchemeDiscountAmount = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(
                    OptRuntime.call1(
                        ScriptRuntime.getPropFunctionAndThis(
                            ScriptRuntime.name(cx, parentScope, "Math"),
                            "round",
                            cx,
                            parentScope
                        ),
                        ScriptRuntime.lastStoredScriptable(cx),
                        OptRuntime.wrapDouble(
                            (ScriptRuntime.toNumber(calculatedAmount) - ScriptRuntime.toNumber(itemDiscountAmount) - ScriptRuntime.toNumber(flatOfferAmount))
                                * ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(item, "offerSchemeDiscountPercentage", cx, parentScope))
                                / ScriptRuntime.toNumber(percentBase)
                                * ScriptRuntime.toNumber(percentBase)
                        ),
                        cx,
                        parentScope
                    )
                ) / ScriptRuntime.toNumber(percentBase)
            );
            offerSchemeDiscountPercentage = ScriptRuntime.getObjectProp(item, "offerSchemeDiscountPercentage", cx, parentScope);
        }

        // The offer special base removes the item, offer scheme and flat discounts: 855 - 17.1 =
        // 837.9.
        if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "offerSpecialDiscountPercentage", cx, parentScope), OptRuntime.zeroObj)) {
            if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "offerSpecialDiscountAmount", cx, parentScope), OptRuntime.zeroObj)) {
                offerSpecialDiscountPercentage = OptRuntime.wrapDouble(
                    ScriptRuntime.toNumber(
                        OptRuntime.call1(
                            ScriptRuntime.getPropFunctionAndThis(
                                ScriptRuntime.name(cx, parentScope, "Math"),
                                "round",
                                cx,
                                parentScope
                            ),
                            ScriptRuntime.lastStoredScriptable(cx),
                            OptRuntime.wrapDouble(
                                ScriptRuntime.toNumber(
                                    ScriptRuntime.getObjectProp(item, "offerSpecialDiscountAmount", cx, parentScope)
                                ) / (ScriptRuntime.toNumber(calculatedAmount) - ScriptRuntime.toNumber(itemDiscountAmount) - ScriptRuntime.toNumber(offerSchemeDiscountAmount) - ScriptRuntime.toNumber(flatOfferAmount))
                                    * ScriptRuntime.toNumber(percentBase)
                                    * ScriptRuntime.toNumber(scaleBase)
                            ),
                            cx,
                            parentScope
                        )
                    ) / ScriptRuntime.toNumber(scaleBase)
                );
                offerSpecialDiscountAmount = ScriptRuntime.getObjectProp(item, "offerSpecialDiscountAmount", cx, parentScope);
            }
        } else {
            offerSpecialDiscountAmount = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(
                    OptRuntime.call1(
                        ScriptRuntime.getPropFunctionAndThis(
                            ScriptRuntime.name(cx, parentScope, "Math"),
                            "round",
                            cx,
                            parentScope
                        ),
                        ScriptRuntime.lastStoredScriptable(cx),
                        OptRuntime.wrapDouble(
                            (ScriptRuntime.toNumber(calculatedAmount) - ScriptRuntime.toNumber(itemDiscountAmount) - ScriptRuntime.toNumber(offerSchemeDiscountAmount) - ScriptRuntime.toNumber(flatOfferAmount))
                                * ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(item, "offerSpecialDiscountPercentage", cx, parentScope))
                                / ScriptRuntime.toNumber(percentBase)
                                * ScriptRuntime.toNumber(percentBase)
                        ),
                        cx,
                        parentScope
                    )
                ) / ScriptRuntime.toNumber(percentBase)
            );
            offerSpecialDiscountPercentage = ScriptRuntime.getObjectProp(item, "offerSpecialDiscountPercentage", cx, parentScope);
        }

        Object schemeBillDiscPercentage;
        // Scheme bill discount. Math.round is applied to the share without a scale, so a share
        // split from a bill-level amount is a whole number: 100 / 5000 * 837.9 = 16.758 becomes
        // 17. A given rate is applied to the same net base and keeps two decimals.
        if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "schemebillDiscountPercentage", cx, parentScope), OptRuntime.zeroObj)) {
            if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "schemebillDiscountAmount", cx, parentScope), OptRuntime.zeroObj)) {
                // the bill-level amount is shared out by this line's share of billAmount
                schemeBillDisc = OptRuntime.call1(
                    ScriptRuntime.getPropFunctionAndThis(
                        ScriptRuntime.name(cx, parentScope, "Math"),
                        "round",
                        cx,
                        parentScope
                    ),
                    ScriptRuntime.lastStoredScriptable(cx),
                    OptRuntime.wrapDouble(
                        ScriptRuntime.toNumber(
                            ScriptRuntime.getObjectProp(item, "schemebillDiscountAmount", cx, parentScope)
                        ) / ScriptRuntime.toNumber(
                            ScriptRuntime.name(cx, parentScope, "billAmount")
                        ) * (ScriptRuntime.toNumber(calculatedAmount)
                        - ScriptRuntime.toNumber(itemDiscountAmount)
                        - ScriptRuntime.toNumber(offerSchemeDiscountAmount)
                        - ScriptRuntime.toNumber(flatOfferAmount)
                        - ScriptRuntime.toNumber(offerSpecialDiscountAmount))
                    ),
                    cx,
                    parentScope
                );
                // A share that rounds to 0 leaves the percentage at 0. Otherwise the percentage is
                // the share as a percent of the net base, to four decimals: 17 / 837.9 * 100 gives
                // 2.0289.
                if (!ScriptRuntime.eq(schemeBillDisc, OptRuntime.zeroObj)) {
                    schemeBillDiscPercentage = OptRuntime.wrapDouble(
                        ScriptRuntime.toNumber(
                            OptRuntime.call1(
                                ScriptRuntime.getPropFunctionAndThis(
                                    ScriptRuntime.name(cx, parentScope, "Math"),
                                    "round",
                                    cx,
                                    parentScope
                                ),
                                ScriptRuntime.lastStoredScriptable(cx),
                                OptRuntime.wrapDouble(
                                    ScriptRuntime.toNumber(schemeBillDisc) / (ScriptRuntime.toNumber(calculatedAmount)
                                    - ScriptRuntime.toNumber(itemDiscountAmount)
                                    - ScriptRuntime.toNumber(offerSchemeDiscountAmount)
                                    - ScriptRuntime.toNumber(flatOfferAmount)
                                    - ScriptRuntime.toNumber(offerSpecialDiscountAmount))
                                        * ScriptRuntime.toNumber(percentBase)
                                        * ScriptRuntime.toNumber(scaleBase)
                                ),
                                cx,
                                parentScope
                            )
                        ) / ScriptRuntime.toNumber(scaleBase)
                    );
                } else {
                    schemeBillDiscPercentage = OptRuntime.zeroObj;
                }
            } else {
                schemeBillDiscPercentage = OptRuntime.zeroObj;
            }
        } else {
            schemeBillDisc = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(
                    OptRuntime.call1(
                        ScriptRuntime.getPropFunctionAndThis(
                            ScriptRuntime.name(cx, parentScope, "Math"),
                            "round",
                            cx,
                            parentScope
                        ),
                        ScriptRuntime.lastStoredScriptable(cx),
                        OptRuntime.wrapDouble(
                            (ScriptRuntime.toNumber(calculatedAmount)
                                - ScriptRuntime.toNumber(itemDiscountAmount)
                                - ScriptRuntime.toNumber(offerSchemeDiscountAmount)
                                - ScriptRuntime.toNumber(flatOfferAmount)
                                - ScriptRuntime.toNumber(offerSpecialDiscountAmount))
                                * ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(item, "schemebillDiscountPercentage", cx, parentScope))
                                / ScriptRuntime.toNumber(percentBase)
                                * ScriptRuntime.toNumber(percentBase)
                        ),
                        cx,
                        parentScope
                    )
                ) / ScriptRuntime.toNumber(percentBase)
            );
            schemeBillDiscPercentage = ScriptRuntime.getObjectProp(item, "schemebillDiscountPercentage", cx, parentScope);
        }

        // Bill discount. A bill-level amount is split by the same share of billAmount but rounded
        // with roundoff. Its percentage is then taken against the base less the scheme bill
        // discount and is not rounded. A given rate applies to that reduced base, also unrounded,
        // so 5 percent of 837.9 - 17 = 820.9 gives 41.045.
        if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "billDiscountPercentage", cx, parentScope), OptRuntime.zeroObj)) {
            if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "billDiscountAmount", cx, parentScope), OptRuntime.zeroObj)) {
                billdiscamount = OptRuntime.callName(
                    new Object[]{
                        OptRuntime.wrapDouble(
                            ScriptRuntime.toNumber(
                                ScriptRuntime.getObjectProp(item, "billDiscountAmount", cx, parentScope)
                            ) / ScriptRuntime.toNumber(
                                ScriptRuntime.name(cx, parentScope, "billAmount")
                            ) * (ScriptRuntime.toNumber(calculatedAmount)
                            - ScriptRuntime.toNumber(itemDiscountAmount)
                            - ScriptRuntime.toNumber(offerSchemeDiscountAmount)
                            - ScriptRuntime.toNumber(flatOfferAmount)
                            - ScriptRuntime.toNumber(offerSpecialDiscountAmount))
                        )
                    },
                    "roundoff",
                    cx,
                    parentScope
                );
                if (!ScriptRuntime.eq(billdiscamount, OptRuntime.zeroObj)) {
                    billdiscPct = OptRuntime.wrapDouble(
                        ScriptRuntime.toNumber(billdiscamount) / (ScriptRuntime.toNumber(calculatedAmount)
                            - ScriptRuntime.toNumber(itemDiscountAmount)
                            - ScriptRuntime.toNumber(offerSchemeDiscountAmount)
                            - ScriptRuntime.toNumber(flatOfferAmount)
                            - ScriptRuntime.toNumber(offerSpecialDiscountAmount)
                            - ScriptRuntime.toNumber(schemeBillDisc))
                            * ScriptRuntime.toNumber(percentBase)
                    );
                } else {
                    billdiscPct = OptRuntime.zeroObj;
                }
                billdiscAmt = billdiscamount;
            } else {
                billdiscPct = OptRuntime.zeroObj;
                billdiscAmt = OptRuntime.zeroObj;
            }
        } else {
            billdiscAmt = OptRuntime.wrapDouble(
                (ScriptRuntime.toNumber(calculatedAmount)
                    - ScriptRuntime.toNumber(itemDiscountAmount)
                    - ScriptRuntime.toNumber(offerSchemeDiscountAmount)
                    - ScriptRuntime.toNumber(flatOfferAmount)
                    - ScriptRuntime.toNumber(offerSpecialDiscountAmount)
                    - ScriptRuntime.toNumber(schemeBillDisc))
                    * ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(item, "billDiscountPercentage", cx, parentScope))
                    / ScriptRuntime.toNumber(percentBase)
                    * ScriptRuntime.toNumber(percentBase)
                    / ScriptRuntime.toNumber(percentBase)
            );
            billdiscPct = ScriptRuntime.getObjectProp(item, "billDiscountPercentage", cx, parentScope);
        }

        // Special bill discount. A given rate applies to the amount less only the item and bill
        // discounts: 1 percent of 1000 - 100 - 41.045 gives 8.59 to two decimals. A bill-level
        // amount is split like the scheme bill one and rounded to a whole number. Its percentage
        // is then based on the amount less the item, flat and bill discounts.
        if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "specialbillDiscountPercentage", cx, parentScope), OptRuntime.zeroObj)) {
            if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "specialbillDiscountAmount", cx, parentScope), OptRuntime.zeroObj)) {
                specialbillDiscAmt = OptRuntime.call1(
                    ScriptRuntime.getPropFunctionAndThis(
                        ScriptRuntime.name(cx, parentScope, "Math"),
                        "round",
                        cx,
                        parentScope
                    ),
                    ScriptRuntime.lastStoredScriptable(cx),
                    OptRuntime.wrapDouble(
                        ScriptRuntime.toNumber(
                            ScriptRuntime.getObjectProp(item, "specialbillDiscountAmount", cx, parentScope)
                        ) / ScriptRuntime.toNumber(
                            ScriptRuntime.name(cx, parentScope, "billAmount")
                        ) * (ScriptRuntime.toNumber(calculatedAmount)
                        - ScriptRuntime.toNumber(itemDiscountAmount)
                        - ScriptRuntime.toNumber(flatOfferAmount)
                        - ScriptRuntime.toNumber(offerSchemeDiscountAmount)
                        - ScriptRuntime.toNumber(offerSpecialDiscountAmount))
                    ),
                    cx,
                    parentScope
                );
                if (!ScriptRuntime.eq(specialbillDiscAmt, OptRuntime.zeroObj)) {
                    specialbillDiscPct = OptRuntime.wrapDouble(
                        ScriptRuntime.toNumber(
                            OptRuntime.call1(
                                ScriptRuntime.getPropFunctionAndThis(
                                    ScriptRuntime.name(cx, parentScope, "Math"),
                                    "round",
                                    cx,
                                    parentScope
                                ),
                                ScriptRuntime.lastStoredScriptable(cx),
                                OptRuntime.wrapDouble(
                                    ScriptRuntime.toNumber(specialbillDiscAmt) / (ScriptRuntime.toNumber(calculatedAmount)
                                    - ScriptRuntime.toNumber(itemDiscountAmount)
                                    - ScriptRuntime.toNumber(flatOfferAmount)
                                    - ScriptRuntime.toNumber(billdiscAmt))
                                        * ScriptRuntime.toNumber(percentBase)
                                        * ScriptRuntime.toNumber(scaleBase)
                                ),
                                cx,
                                parentScope
                            )
                        ) / ScriptRuntime.toNumber(scaleBase)
                    );
                } else {
                    specialbillDiscPct = OptRuntime.zeroObj;
                }
            } else {
                specialbillDiscPct = OptRuntime.zeroObj;
                specialbillDiscAmt = OptRuntime.zeroObj;
            }
        } else {
            specialbillDiscAmt = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(
                    OptRuntime.call1(
                        ScriptRuntime.getPropFunctionAndThis(
                            ScriptRuntime.name(cx, parentScope, "Math"),
                            "round",
                            cx,
                            parentScope
                        ),
                        ScriptRuntime.lastStoredScriptable(cx),
                        OptRuntime.wrapDouble(
                            (ScriptRuntime.toNumber(calculatedAmount)
                                - ScriptRuntime.toNumber(itemDiscountAmount)
                                - ScriptRuntime.toNumber(billdiscAmt))
                                * ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(item, "specialbillDiscountPercentage", cx, parentScope))
                                / ScriptRuntime.toNumber(percentBase)
                                * ScriptRuntime.toNumber(percentBase)
                        ),
                        cx,
                        parentScope
                    )
                ) / ScriptRuntime.toNumber(percentBase)
            );
            specialbillDiscPct = ScriptRuntime.getObjectProp(item, "specialbillDiscountPercentage", cx, parentScope);
        }

        // With Bill_Discount_withtax on, the net percentage is a plain sum of the item, offer
        // scheme, offer special and flat percentages and leaves out the three bill-level ones. For
        // example, 10 + 2 + 0 + 5 = 17.
        if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(verticalObj, "Bill_Discount_withtax", cx, parentScope), OptRuntime.oneObj)) {
            netDiscPerc = ScriptRuntime.add(
                ScriptRuntime.add(
                    ScriptRuntime.add(itemDiscountPercentage, offerSchemeDiscountPercentage, cx),
                    offerSpecialDiscountPercentage,
                    cx
                ),
                flatOfferPercentage,
                cx
            );
        } else {
            // the discounts are applied one after another, each on what the earlier ones left
            Double flatOfferRate = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(flatOfferPercentage) / ScriptRuntime.toNumber(percentBase)
            );
            Double offerSchemeRate = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(offerSchemeDiscountPercentage) / ScriptRuntime.toNumber(percentBase)
            );
            Double offerSpecialRate = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(offerSpecialDiscountPercentage) / ScriptRuntime.toNumber(percentBase)
            );
            Double itemDiscountRate = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(itemDiscountPercentage) / ScriptRuntime.toNumber(percentBase)
            );
            Double billDiscountRate = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(billdiscPct) / ScriptRuntime.toNumber(percentBase)
            );
            Double schemeBillRate = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(schemeBillDiscPercentage) / ScriptRuntime.toNumber(percentBase)
            );
            Double specialBillRate = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(specialbillDiscPct) / ScriptRuntime.toNumber(percentBase)
            );
            // Worked example: amount 1000, item 10 percent, bill 5 percent, all others 0. The item
            // discount takes 100; the offer scheme, flat, offer special and scheme bill steps add
            // nothing; the bill discount takes (1000 - 100) * 0.05 = 45. The total of 145 becomes
            // 14.5 percent below.
            Double itemDiscountValue = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(calculatedAmount) * ScriptRuntime.toNumber(itemDiscountRate)
            );
            Object addResult = ScriptRuntime.add(
                itemDiscountValue,
                OptRuntime.wrapDouble(
                    (ScriptRuntime.toNumber(calculatedAmount) - ScriptRuntime.toNumber(itemDiscountValue))
                        * ScriptRuntime.toNumber(offerSchemeRate)
                ),
                cx
            );
            Object addResult2 = ScriptRuntime.add(
                addResult,
                OptRuntime.wrapDouble(
                    (ScriptRuntime.toNumber(calculatedAmount) - ScriptRuntime.toNumber(addResult))
                        * ScriptRuntime.toNumber(flatOfferRate)
                ),
                cx
            );
            Object addResult3 = ScriptRuntime.add(
                addResult2,
                OptRuntime.wrapDouble(
                    (ScriptRuntime.toNumber(calculatedAmount) - ScriptRuntime.toNumber(addResult2))
                        * ScriptRuntime.toNumber(offerSpecialRate)
                ),
                cx
            );
            Object addResult4 = ScriptRuntime.add(
                addResult3,
                OptRuntime.wrapDouble(
                    (ScriptRuntime.toNumber(calculatedAmount) - ScriptRuntime.toNumber(addResult3))
                        * ScriptRuntime.toNumber(schemeBillRate)
                ),
                cx
            );
            // CashDisAmt and ItemDisAmt are stored by name and, like billAmount, are not among
            // calculateTax's variables. The special bill step reads them back, so its rate applies
            // to the amount less only the item and bill discounts.
            ScriptRuntime.setName(
                ScriptRuntime.bind(cx, parentScope, "CashDisAmt"),
                OptRuntime.wrapDouble(
                    (ScriptRuntime.toNumber(calculatedAmount) - ScriptRuntime.toNumber(addResult4))
                        * ScriptRuntime.toNumber(billDiscountRate)
                ),
                cx,
                parentScope,
                "CashDisAmt"
            );
            Object addResult5 = ScriptRuntime.add(
                addResult4,
                OptRuntime.wrapDouble(
                    (ScriptRuntime.toNumber(calculatedAmount) - ScriptRuntime.toNumber(addResult4))
                        * ScriptRuntime.toNumber(billDiscountRate)
                ),
                cx
            );
            ScriptRuntime.setName(
                ScriptRuntime.bind(cx, parentScope, "ItemDisAmt"),
                OptRuntime.wrapDouble(
                    ScriptRuntime.toNumber(calculatedAmount) * ScriptRuntime.toNumber(itemDiscountRate)
                ),
                cx,
                parentScope,
                "ItemDisAmt"
            );
            netDiscPerc = ScriptRuntime.add(
                addResult5,
                OptRuntime.wrapDouble(
                    (ScriptRuntime.toNumber(calculatedAmount)
                        - ScriptRuntime.toNumber(
                            ScriptRuntime.name(cx, parentScope, "ItemDisAmt")
                        )
                        - ScriptRuntime.toNumber(
                            ScriptRuntime.name(cx, parentScope, "CashDisAmt")
                        )) * ScriptRuntime.toNumber(specialBillRate)
                ),
                cx
            );
            // Only a positive amount turns the total into a percentage. For an amount of 0 or
            // less, netDiscPerc is returned as the discount amount itself.
            if (ScriptRuntime.cmp_LT(OptRuntime.zeroObj, calculatedAmount)) {
                netDiscPerc = OptRuntime.wrapDouble(
                    ScriptRuntime.toNumber(netDiscPerc)
                        / ScriptRuntime.toNumber(calculatedAmount)
                        * ScriptRuntime.toNumber(percentBase)
                );
            }
            // The percentages are rebuilt from the rates and give the same values up to
            // floating-point error; for example, 10 / 100 * 100 = 10.
            itemDiscountPercentage = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(itemDiscountRate) * ScriptRuntime.toNumber(percentBase)
            );
            billdiscPct = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(billDiscountRate) * ScriptRuntime.toNumber(percentBase)
            );
            schemeBillDiscPercentage = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(schemeBillRate) * ScriptRuntime.toNumber(percentBase)
            );
            specialbillDiscPct = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(specialBillRate) * ScriptRuntime.toNumber(percentBase)
            );
            offerSchemeDiscountPercentage = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(offerSchemeRate) * ScriptRuntime.toNumber(percentBase)
            );
            flatOfferPercentage = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(flatOfferRate) * ScriptRuntime.toNumber(percentBase)
            );
            offerSpecialDiscountPercentage = OptRuntime.wrapDouble(
                ScriptRuntime.toNumber(offerSpecialRate) * ScriptRuntime.toNumber(percentBase)
            );
        }

        // goodsAmount, grossAmount and amount all carry calculatedAmount, the line amount after
        // any tax extraction at the start. netTaxPerc is passed back as received. Keys and values
        // pair by position.
        return ScriptRuntime.newObjectLiteral(
            new Object[]{
                "itemDiscountPercentage",
                "itemDiscountAmount",
                "billDiscountPercentage",
                "billDiscountAmount",
                "schemebillDiscountPercentage",
                "schemebillDiscountAmount",
                "specialbillDiscountPercentage",
                "specialbillDiscountAmount",
                "offerSchemeDiscountPercentage",
                "flatOfferPercentage",
                "flatOfferAmount",
                "offerSchemeDiscountAmount",
                "offerSpecialDiscountPercentage",
                "offerSpecialDiscountAmount",
                "netTaxPerc",
                "netDiscPerc",
                "goodsAmount",
                "grossAmount",
                "amount"
            },
            new Object[]{
                itemDiscountPercentage,
                itemDiscountAmount,
                billdiscPct,
                billdiscAmt,
                schemeBillDiscPercentage,
                schemeBillDisc,
                specialbillDiscPct,
                specialbillDiscAmt,
                offerSchemeDiscountPercentage,
                flatOfferPercentage,
                flatOfferAmount,
                offerSchemeDiscountAmount,
                offerSpecialDiscountPercentage,
                offerSpecialDiscountAmount,
                netTaxPerc,
                netDiscPerc,
                calculatedAmount,
                calculatedAmount,
                calculatedAmount
            },
            null,
            cx,
            parentScope
        );
    }

    private final void initFunction(Context callerContext, Scriptable parentScope) {
        initScriptFunction(callerContext, parentScope);
    }

    /**
     * 0 is the value of Context.VERSION_DEFAULT, so the function reports no specific JavaScript
     * version.
     */
    @Override
    public int getLanguageVersion() {
        return 0;
    }

}
