package com.rennero.sellquick.formulas;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * Script function object. Each instance is created with an index that selects the body it runs.
 * Instances with indices 2 to 10 are created inside the tax calculation as its helpers.
 */
public class TaxFormula extends NativeFunction implements Script {

	/**
	 * @fileoverview This file has been used to perform tax related calculations
	 */

	private static Integer percentBase = 100;   // base for percentage calculations
	private static Integer roundingScale = 10000;  // scale used to round the VAT goods amount to four decimal places

	/**
	 * Compiled body of the tax calculation script: fills in defaults for missing
	 * params, computes the GST or VAT amounts and returns taxResult.
	 */
	private static Object calculateTax(TaxFormula self, Context cx, Scriptable scope,
			Scriptable thisObj, Object[] arguments) {
		// Every script variable below lives in this activation scope, created for this call from
		// its arguments. setName and name therefore read and write per-call state.
		Scriptable _eval = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), arguments);
		// Must be paired with exitActivationFunction. The finally below does that on every exit,
		// including a thrown script error.
		ScriptRuntime.enterActivationFunction(cx, _eval);
		try {
			// Function objects with indices 4 to 7 are declared in the activation before any
			// statement runs, so they can be called by name from anywhere in this body.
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
			// round and roundoff are distinct function objects with indices 2 and 3. Bill discount
			// amounts go through round, while the taxable amount and the tax components go through
			// roundoff.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "round"),
					new TaxFormula(_eval, cx, 2), cx, _eval, "round");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "roundoff"),
					new TaxFormula(_eval, cx, 3), cx, _eval, "roundoff");
			// Helpers are bound by name so the calls below resolve through the activation scope.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "fetchAmountBasedOnConfig"),
					new TaxFormula(_eval, cx, 8), cx, _eval, "fetchAmountBasedOnConfig");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "fetchTaxFromSlabs"),
					new TaxFormula(_eval, cx, 9), cx, _eval, "fetchTaxFromSlabs");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "calculateDiscDetails"),
					new TaxFormula(_eval, cx, 10), cx, _eval, "calculateDiscDetails");
			// Every amount and percentage starts at 0, so a value a branch never assigns holds 0
			// rather than undefined when read later.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "taxAliases"),
					OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, (String) null, 0, cx, _eval),
					cx, _eval, "taxAliases");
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
			// taxResult and confList start as empty objects. confList stays empty unless
			// configDetails is given, and its three flags get defaults below.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "taxResult"),
					ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, (int[]) null,
					cx, _eval), cx, _eval, "taxResult");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "confList"),
					ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, (int[]) null,
					cx, _eval), cx, _eval, "confList");

			// configDetails is expected as a JSON string. Loose equality skips the parse for both
			// undefined and null, leaving confList as {}. A malformed string makes JSON.parse
			// throw, which leaves this method through the finally below.
			if (!ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"configDetails", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "confList"),
						OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, _eval,
						"JSON"), "parse", cx, _eval), ScriptRuntime.lastStoredScriptable(cx),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"), "configDetails",
						cx, _eval), cx, _eval), cx, _eval, "confList");
			}

			// Loose equality, so a missing or null rate becomes 0, while 0, "" or a non-numeric
			// string is kept as given. The JSON copy above turns NaN into null and drops
			// properties holding undefined, so both reach these checks as missing. All defaults
			// are written to that copy, never to the caller's param.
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

			// This default sends a missing taxType to the VAT branch below.
			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"taxType", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "taxType", "VAT",
						cx);
			}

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

			// Config flags default to 0 and are compared loosely with 1 later, so only 1, "1" or
			// true switches a behaviour on.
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
			// Loose equality with undefined already matches null. The null and Undefined.instance
			// identity tests after it are reached only when that fails. Either way null and
			// undefined both become 0, while 0, "" and false are kept.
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

			// mrp and sellingPrice default to 0. An abatement based on a missing price leaves
			// goodsAmount at 0 and every GST amount at 0.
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

			if (ScriptRuntime.eq(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval, "params"),
					"interState", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "interState",
						Boolean.FALSE, cx);
			}

			// From here to rate the test is strict, so only undefined is replaced and an explicit
			// null is kept. The loose checks above replace null as well.
			if (ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"isSlabApplicable", cx, _eval), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "isSlabApplicable",
						Boolean.FALSE, cx);
			}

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
				// slabConfigurations defaults to an empty string, not an array like the two fields
				// above.
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "slabConfigurations",
						"", cx);
			}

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

			// Alias names default to an empty string.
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
					"calamitycess_alias", cx), ScriptRuntime.name(cx, _eval, "undefined"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, _eval, "params"), "calamity_cess_alias",
						OptRuntime.zeroObj, cx);
			}

			// item_extra_cess defaults to 0. On the GST path it is used as an amount, not a rate.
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

			// shallowEq is strict, so only the exact string "VAT" takes the VAT branch. "vat",
			// null or any other value takes the GST branch. A missing taxType was already set to
			// "VAT" above, so it goes to VAT.
			if (!ScriptRuntime.shallowEq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
					"taxType", cx, _eval), "VAT")) {
				// This is a truthiness test, so a non-empty string such as "false" counts as slab
				// applicable.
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
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "itemExtraCess"),
							ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
							"item_extra_cess", cx, _eval), cx, _eval, "itemExtraCess");
				} else {
					// fetchTaxFromSlabs receives the whole params object, including the defaults
					// set above.
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "gstTaxFromSlabs"),
							OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, _eval, "params")},
							"fetchTaxFromSlabs", cx, _eval), cx, _eval, "gstTaxFromSlabs");
					// Only an undefined result falls back to the flat rates in params. The test is
					// strict, so a null result goes to the else branch and its properties are
					// read.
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
						// The slab result always supplies cgst, sgst and igst, whatever they hold.
						ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "cgstPercentage"),
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "gstTaxFromSlabs"),
								"cgst", cx, _eval), cx, _eval, "cgstPercentage");
						ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "sgstPercentage"),
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "gstTaxFromSlabs"),
								"sgst", cx, _eval), cx, _eval, "sgstPercentage");
						ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "igstPercentage"),
								ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "gstTaxFromSlabs"),
								"igst", cx, _eval), cx, _eval, "igstPercentage");
						// cess and calamity_cess from the slab are optional. When the slab lacks
						// them, the percentages keep the 0 set at the start, not the values in
						// params. itemExtraCess is not taken from params on this path and stays 0.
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

				// Reset here; replaced by calculateDiscDetails below once netTaxPerc is known.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "paramsDetail"),
						ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, (int[]) null,
						cx, _eval), cx, _eval, "paramsDetail");

				// getNetGstTax gets the chosen percentages. Each percentage read from its result
				// below replaces the local one, so the returned value, not the slab or params
				// value, drives the tax amounts.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "netGstTaxDetails"),
						OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, _eval, "params"),
						ScriptRuntime.name(cx, _eval, "cgstPercentage"),
						ScriptRuntime.name(cx, _eval, "sgstPercentage"),
						ScriptRuntime.name(cx, _eval, "igstPercentage"),
						ScriptRuntime.name(cx, _eval, "cessPercentage"),
						ScriptRuntime.name(cx, _eval, "calamityCessPercentage")}, "getNetGstTax", cx,
						_eval), cx, _eval, "netGstTaxDetails");

				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "cessPercentage"),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "netGstTaxDetails"),
						"cessPercentage", cx, _eval), cx, _eval, "cessPercentage");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "calamityCessPercentage"),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "netGstTaxDetails"),
						"calamityCessPercentage", cx, _eval), cx, _eval, "calamityCessPercentage");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "grossAmount"),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "netGstTaxDetails"),
						"grossAmount", cx, _eval), cx, _eval, "grossAmount");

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
				// calculateDiscDetails must run after netTaxPerc is final, since it receives it.
				// The grossAmount it returns replaces the one from getNetGstTax.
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

				// Abatement applies only when salesAbatementPercentage is greater than 0 and
				// gstCalculationBasedOn is present. A non-numeric percentage compares as NaN and
				// skips it. Only "MRP" or "SELLING PRICE" changes the base; any other value keeps
				// goodsAmount from the discount details.
				if (ScriptRuntime.cmp_LT(OptRuntime.zeroObj,
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
						"salesAbatementPercentage", cx, _eval))
						&& !ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"params"), "gstCalculationBasedOn", cx, _eval),
						ScriptRuntime.name(cx, _eval, "undefined"))) {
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

				// Computed on every GST call; with the default percentage 0 it is 0. For mrp 200
				// and 30 percent it is 200 * 30 / 100 = 60.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "saleAbatementAmount"),
						OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, _eval,
						"goodsAmount"))
						* (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"params"), "salesAbatementPercentage", cx, _eval)) / ScriptRuntime.toNumber(percentBase))),
						cx, _eval, "saleAbatementAmount");

				// A nonzero abatement replaces goodsAmount outright. In the example 60 becomes the
				// taxable amount, not 200 - 60.
				if (!ScriptRuntime.eq(ScriptRuntime.name(cx, _eval, "saleAbatementAmount"),
						OptRuntime.zeroObj)) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "goodsAmount"),
							ScriptRuntime.name(cx, _eval, "saleAbatementAmount"), cx, _eval,
							"goodsAmount");
				}

				// Backs the tax out of a tax-inclusive price whenever inclusiveTax is anything
				// other than "N", including missing, unless item discounts are flagged as without
				// tax. goodsAmount 118 with netTaxPerc 18 gives 118 / 118 * 100 = 100.
				// ScriptRuntime.add is the script + operator, so netTaxPerc must be a number. A
				// string such as "18" would concatenate to "10018" and divide by that.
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

				// The taxable amount is reduced by the net discount only when
				// Calculate_Tax_with_Discount is 1 and no abatement was applied. 100 with
				// netDiscPerc 10 gives 100 * 90 / 100 = 90.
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

				// Each component is taken from the same goodsAmount and rounded on its own, so the
				// total can differ from rounding the combined rate once. 100 at cgstPercentage 9
				// gives 9.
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

				// itemExtraCess is added as it stands, not as a percentage of goodsAmount.
				// ScriptRuntime.add is the + operator, so a string value here would concatenate
				// instead of add.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "tax"),
						ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(cx,
						_eval, "igst"), ScriptRuntime.name(cx, _eval, "sgst"), cx),
						ScriptRuntime.name(cx, _eval, "cgst"), cx),
						ScriptRuntime.name(cx, _eval, "cess"), cx),
						ScriptRuntime.name(cx, _eval, "calamityCess"), cx),
						ScriptRuntime.name(cx, _eval, "itemExtraCess"), cx), cx, _eval,
						"tax");

				// && binds tighter than ||, so this reads as (Bill_Discount_withtax is 1 and
				// inclusiveTax is "N") or (inclusiveTax is "Y" and both Item_Discount_withouttax
				// and Bill_Discount_withtax are 1). In that case every bill discount is taken on
				// an amount that includes tax; otherwise on the amount without tax. Flags are
				// compared loosely, so 1, "1" and true all count as on.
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
					// Bill discount on the amount after item and offer discounts, plus tax. Amount
					// 1000, itemDiscountAmount 100, no offers, tax 162 and billDiscountPercentage
					// 5 give (900 + 162) * 5 / 100 = 53.1 before round.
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
					// In this branch the scheme bill discount uses the same base as the bill
					// discount, so the three bill discounts do not reduce each other's base.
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
					// The special bill discount subtracts only the item discount. Scheme, flat and
					// special offer amounts stay in its base.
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
					// Order matters in this branch. The scheme bill discount must be set first
					// because the bill discount subtracts it. The special bill discount subtracts
					// the bill discount, so it comes last. With amount 1000, item discount 100, no
					// offers and percentages 2, 5 and 1, ignoring round: scheme = 900 * 2 / 100 =
					// 18, bill = (900 - 18) * 5 / 100 = 44.1, special = (900 - 44.1) * 1 / 100 =
					// 8.559.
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

				// A local percentage changes only when the detail value is nonzero. Loose equality
				// treats "0" as zero, so a zero keeps the 0 set at the start.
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

				// The three bill discount amounts computed above are added to goodsAmount and the
				// sum is rounded with roundoff.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "goodsAmount"),
						OptRuntime.callName(new Object[]{ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(cx,
						_eval, "goodsAmount"), ScriptRuntime.name(cx, _eval, "billDiscountAmount"),
						cx), ScriptRuntime.name(cx, _eval, "schemebillDiscountAmount"), cx),
						ScriptRuntime.name(cx, _eval, "specialbillDiscountAmount"), cx)}, "roundoff",
						cx, _eval), cx, _eval, "goodsAmount");

				// Tax is added to grossAmount only for inclusiveTax "Y" with
				// Item_Discount_withouttax 1. That is one of the cases that skipped the back-out
				// above.
				if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
						"inclusiveTax", cx, _eval), "Y")
						&& ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"confList"), "Item_Discount_withouttax", cx, _eval), OptRuntime.oneObj)) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "grossAmount"),
							OptRuntime.callName(new Object[]{ScriptRuntime.add(ScriptRuntime.name(cx, _eval,
							"grossAmount"), ScriptRuntime.name(cx, _eval, "tax"), cx)}, "roundoff",
							cx, _eval), cx, _eval, "grossAmount");
				}

				// The GST result is built with the activation scope that holds every value
				// computed above.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "taxResult"),
						self.buildGstResult(cx, _eval, thisObj, arguments), cx, _eval,
						"taxResult");
			} else {
				// Reset here; replaced by calculateDiscDetails below once netTaxPerc is known.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "paramsDetail"),
						ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, (int[]) null,
						cx, _eval), cx, _eval, "paramsDetail");

				if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(ScriptRuntime.name(cx, _eval,
						"params"), "isSlabApplicable", cx))) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "vatTaxFromSlabs"),
							OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, _eval, "params")},
							"fetchTaxFromSlabs", cx, _eval), cx, _eval, "vatTaxFromSlabs");

					// Slab values overwrite the params fields directly, after the defaults above
					// have run. The slab result must therefore carry all seven fields: any it
					// lacks becomes undefined on params and turns its product below into NaN.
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

				// The result is used directly as netTaxPerc, unlike the object returned on the GST
				// path.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "netTaxPerc"),
						OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, _eval, "params")},
						"getNetVatTax", cx, _eval), cx, _eval, "netTaxPerc");
				// Must run after netTaxPerc is set, since it receives it. It also supplies the
				// amount and discount fields read by the bill discount steps below.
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

				if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "params"),
						"inclusiveTax", cx, _eval), "N")
						&& !ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"confList"), "Item_Discount_withouttax", cx, _eval), OptRuntime.oneObj)) {
					// Same back-out as the GST branch; the extra * 100 / 100 cancels, so 112.5
					// with netTaxPerc 12.5 still gives 100. netTaxPerc must be a number here for
					// the same reason as in the GST branch.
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

				// In the VAT branch this reduction does not depend on abatement. The * 100 / 100
				// cancels, so 100 with netDiscPerc 10 still gives 90.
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

				// vat and both cst amounts are percentages of the same goodsAmount, each rounded
				// with roundoff.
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
				// additional_vat is charged on the sum of vat and both cst amounts, not on
				// goodsAmount. vat 50, no cst and additional_vat 10 give 50 * 10 / 100 = 5. The
				// three amounts it adds must be set before this line.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "additional_vat"),
						OptRuntime.callName(new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(cx,
						_eval, "vat"), ScriptRuntime.name(cx, _eval, "cst_with_cform"), cx),
						ScriptRuntime.name(cx, _eval, "cst_wo_cform"), cx))
						* (ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval,
						"params"), "additional_vat", cx, _eval)) / ScriptRuntime.toNumber(percentBase)))},
						"roundoff", cx, _eval), cx, _eval, "additional_vat");
				// cenvat, edu_cess and hedu_cess are not rounded. Both cesses are percentages of
				// cenvat, so it must be set first. goodsAmount 1000 with cenvat 10 gives 100;
				// edu_cess 2 then gives 2 and hedu_cess 1 gives 1.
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

				// Total of the seven VAT components. It is the tax part of the with-tax bill
				// discount base below, so every component must be set before this line.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "tax"),
						ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(cx,
						_eval, "vat"), ScriptRuntime.name(cx, _eval, "cst_with_cform"), cx),
						ScriptRuntime.name(cx, _eval, "cst_wo_cform"), cx),
						ScriptRuntime.name(cx, _eval, "additional_vat"), cx),
						ScriptRuntime.name(cx, _eval, "cenvat"), cx),
						ScriptRuntime.name(cx, _eval, "edu_cess"), cx),
						ScriptRuntime.name(cx, _eval, "hedu_cess"), cx), cx, _eval, "tax");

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
					// Same base as the GST branch: amount less item and offer discounts, plus tax.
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
					// Same order rule as the GST branch: scheme first, then bill, then special.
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

				// Same rule as the GST branch: a zero detail percentage leaves the local one at 0.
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

				// Adds the bill discount amounts held in paramsDetail, not the ones just computed
				// above. The sum is rounded to four decimals: 123.456789 * 10000 = 1234567.89,
				// which rounds to 1234568 and divides back to 123.4568.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "goodsAmount"),
						OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
						_eval, "Math"), "round", cx, _eval),
						ScriptRuntime.lastStoredScriptable(cx),
						OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(cx,
						_eval, "goodsAmount"),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "paramsDetail"),
						"billDiscountAmount", cx, _eval), cx),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "paramsDetail"),
						"schemebillDiscountAmount", cx, _eval), cx),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, _eval, "paramsDetail"),
						"specialbillDiscountAmount", cx, _eval), cx)) * ScriptRuntime.toNumber(roundingScale)),
						cx, _eval)) / ScriptRuntime.toNumber(roundingScale)), cx, _eval, "goodsAmount");

				// Tax is folded into grossAmount only for inclusiveTax "Y" with
				// Item_Discount_withouttax 1. The result is rounded to two decimals, so 236.456
				// gives 236.46.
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

				// The VAT result is built with the activation scope that holds every value
				// computed above.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, _eval, "taxResult"),
						self.buildVatResult(cx, _eval, thisObj, arguments), cx, _eval,
						"taxResult");
			}

			// Returns whatever taxResult holds in the activation scope at this point.
			return ScriptRuntime.name(cx, _eval, "taxResult");
		} finally {
			// Runs on normal return and on any thrown script error, so the context never keeps
			// this activation after the call.
			ScriptRuntime.exitActivationFunction(cx);
		}
	}
}
