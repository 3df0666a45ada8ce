package com.rennero.sellquick.formulas;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * The functions here read params, paramsDetail, taxAliases and the amount names from scope by
 * name. An unset name fails the lookup rather than defaulting.
 */
public class TaxFormula extends NativeFunction implements Script {
	private static Integer defaultRoundOffDigits = 4;
	private static Integer powerBase = 10;
	private static Integer defaultTaxRoundOffDigits = 2;

	/**
	 * Keys and values pair by position, so both arrays must keep the same order and length. The
	 * vat, cst and cenvat goods-amount keys take goodsAmount, but edu_cess and hedu_cess take
	 * cenvat as their base. Bill discount amount and percentage come from scope names, and the
	 * other discounts come from paramsDetail.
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
	 * Keys and values pair by position, so both arrays must keep the same order and length.
	 * taxAliases is joined with "," while this literal is built, so getNetGstTax must run first
	 * for its aliases to appear. All six goods-amount keys take goodsAmount, and amount takes
	 * grossAmount.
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
	 * Rounds args[0] to params.roundOffDigit places, or to 4 when that is null or undefined. A
	 * value of 0 is kept and rounds to a whole number. With 4 digits, 12.34567 × 10000 = 123456.7,
	 * Math.round gives 123457, and the result is 12.3457. Math.round sends halves toward +∞, so
	 * -2.5 at 0 digits becomes -2. With no argument the result is NaN.
	 */
	private static Object roundToParamDigits(TaxFormula instance, Context cx, Scriptable scope, Scriptable thiz,
			Object[] args) {
		// Names such as params and Math resolve in this function's parent scope, not in the scope
		// argument.
		Scriptable that = instance.getParentScope();
		Object[] self = args;
		if (self.length < 1) {
			self = ScriptRuntime.padArguments(self, 1);
		}
		Object val = self[0];
		Object roundOffDigits = Undefined.instance;
		// The local name shadows the static field, hence the qualified read.
		Object defaultRoundOffDigits = TaxFormula.defaultRoundOffDigits;
		Object paramsRoundOffDigit = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, that, "params"),
				"roundOffDigit", cx, that);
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
	 * Same steps using params.taxRoundOffDigits, with a default of 2. For example, 18.0049 × 100 =
	 * 1800.49 rounds to 1800, giving 18.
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
	 * Picks which GST components apply to one item, appends their aliases to the shared taxAliases
	 * array, and returns the component rates with their sum. Each call appends, and nothing here
	 * clears taxAliases.
	 */
	private static Object getNetGstTax(TaxFormula instance, Context cx, Scriptable scope, Scriptable thiz,
			Object[] args) {
		// taxAliases, itemExtraCess and Math resolve in the parent scope, so they must be defined
		// there before a call.
		Scriptable that = instance.getParentScope();

		Object[] params = args;
		// Missing trailing arguments become undefined. args[0] is the GST settings object, and
		// args 1 to 5 are the CGST, SGST, IGST, cess and calamity cess rates.
		if (params.length < 6) {
			params = ScriptRuntime.padArguments(params, 6);
		}
		Object cgstPerc = params[1];
		Object sgstPerc = params[2];
		Object igstPerc = params[3];
		Object cessPerc = params[4];
		Object calamityCessPerc = params[5];
		Double zeroObj = OptRuntime.zeroObj;
		Object gstParams = params[0];
		// Exemption zeroes every rate passed in, but the alias pushes below still run.
		// itemExtraCess is read from scope, so exemption does not zero it.
		if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(gstParams, "isGstExempted", cx))) {
			cgstPerc = OptRuntime.zeroObj;
			sgstPerc = OptRuntime.zeroObj;
			igstPerc = OptRuntime.zeroObj;
			cessPerc = OptRuntime.zeroObj;
			calamityCessPerc = OptRuntime.zeroObj;
		}
		// customerGSTType is read only when calculateCalamityCess is truthy. A missing value then
		// makes the toLowerCase call throw. The match against "unregistered" is strict after
		// lowercasing.
		if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectProp(params[0], "calculateCalamityCess", cx, that))
				&& ScriptRuntime.shallowEq(OptRuntime.callProp0(
						ScriptRuntime.getObjectProp(params[0], "customerGSTType", cx, that), "toLowerCase", cx, that),
						"unregistered")) {
			// This push depends only on the flag and the customer type, so it happens even for an
			// exempted item.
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
			// && binds tighter than ||, so a truthy interState forces IGST whatever the state
			// codes are. Loose equality treats a code of 0 or "0" as unset, and counts 29 and "29"
			// as the same state.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, that, "taxAliases"), "push", cx,
					that), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(params[0], "igst_alias", cx, that), cx, that);
			// Inter-state sales drop calamity cess even when the earlier check kept it, though the
			// calamity alias may already be in taxAliases.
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
		// cmp_LT(0, x) means x > 0, so a zero, negative or undefined cess rate pushes no alias.
		if (ScriptRuntime.cmp_LT(OptRuntime.zeroObj, cessPerc)) {
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, that, "taxAliases"), "push", cx,
					that), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(params[0], "cess_alias", cx, that), cx, that);
		}
		// itemExtraCess comes from the enclosing scope, not from args. It only decides the alias
		// and never enters netTaxPerc.
		Object itemExtraCess = ScriptRuntime.name(cx, that, "itemExtraCess");
		if (ScriptRuntime.cmp_LT(OptRuntime.zeroObj, itemExtraCess)) {
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, that, "taxAliases"), "push", cx,
					that), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(params[0], "item_extra_cess_alias", cx, that), cx, that);
		}
		// ScriptRuntime.add follows JavaScript +, so the rates must arrive as numbers. String
		// rates "9" and "9" give "99", and an omitted rate gives NaN. Intra-state 9 + 9 + 0 + 1 +
		// 0 gives 19.
		Object netTaxPerc = ScriptRuntime.add(sgstPerc, cgstPerc, cx);
		netTaxPerc = ScriptRuntime.add(netTaxPerc, igstPerc, cx);
		netTaxPerc = ScriptRuntime.add(netTaxPerc, cessPerc, cx);
		netTaxPerc = ScriptRuntime.add(netTaxPerc, calamityCessPerc, cx);
		// grossAmount is always returned as 0 here.
		return ScriptRuntime.newObjectLiteral(new Object[] { "cessPercentage", "calamityCessPercentage", "grossAmount",
				"cgstPercentage", "sgstPercentage", "igstPercentage", "netTaxPerc" }, new Object[] { cessPerc,
				calamityCessPerc, zeroObj, cgstPerc, sgstPerc, igstPerc, netTaxPerc }, (int[]) null, cx, that);
	}

}
