package com.rennero.sellquick.formulas;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * Tax formulas run as Rhino functions; names such as JSON, round, fetchAmountBasedOnConfig,
 * billAmount and taxIdFromSlab are resolved in the parent scope at call time.
 */
public class ZakyaTaxFormula extends NativeFunction implements Script {
  // Base used for all percentage conversions.
  private static Integer percentBase = 100;

  private final void initSlabTaxGroups(Context cx, Scriptable scope) {
    initScriptFunction(cx, scope);
  }

  // Finds the slab whose amount range holds the configured amount and returns the group values
  // of that slab's tax, keyed by lower-case type; returns undefined when no slab matches.
  private static Object slabTaxGroups(ZakyaTaxFormula _c_formula,
      Context cx, Scriptable _c_scope, Scriptable thisObj,
      Object[] args) {
    // The caller's scope is replaced by the function's parent scope, so all name lookups and
    // writes go there.
    _c_scope = _c_formula.getParentScope();
    // Missing arguments are padded with undefined, so calling with no slab object fails at the
    // first property read.
    Object[] _c_params =
        args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args;
    Object _c_slabJsonObj = _c_params[0];
    Object _c_taxIdFromSlab = Undefined.instance;
    Scriptable _c_taxIdsInJson = 
      ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs,
        (int[]) null, cx, _c_scope);
    Object _c_slabConfigurations = 
      ScriptRuntime.getObjectProp(_c_slabJsonObj, "slabConfigurations", cx, _c_scope);
    // slabDetails and taxesForSlab must be JSON text; slabConfigurations is passed on unparsed.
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

    Object _c_slabAmount = 
      OptRuntime.callName(new Object[]{
        _c_slabJsonObj,
        _c_slabConfigurations
        }, "fetchAmountBasedOnConfig", cx, _c_scope);
    // If slabDetails has no length, i < undefined is false and no slab is ever matched.
    for (Double _c_i = OptRuntime.zeroObj;; _c_i = 
      OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_i) + 1.0)) {
      // The first slab with fromAmount <= amount <= toAmount wins; both ends are inclusive, so on
      // a shared boundary such as 0-100 and 100-200, an amount of 100 picks the first.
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

    // Strict comparison, so only a missing or undefined taxId returns early; a null taxId goes on
    // to the tax search.
    if (ScriptRuntime.shallowEq(
      _c_taxIdFromSlab, 
      ScriptRuntime.name(cx, _c_scope, "undefined"))) {
      return _c_taxIdFromSlab;
    }

    // Stored as a scope name rather than a local, so it stays visible in the scope after this
    // call.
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

      // Strict equality: a numeric taxId never matches a string id.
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
          // Keys are lower-cased types; a later group with the same type overwrites an earlier
          // one.
          ScriptRuntime.setObjectElem(_c_taxIdsInJson, 
              OptRuntime.callProp0(ScriptRuntime.getObjectProp(_c_taxesGroup, "type", cx, _c_scope),
                "toLowerCase",
                cx, _c_scope),
              ScriptRuntime.getObjectProp(_c_taxesGroup, "value", cx, _c_scope), cx);
        }
        return _c_taxIdsInJson;
      }
    }

    // An empty object means a slab matched but no tax with that id was found.
    return _c_taxIdsInJson;
  }

  // Tax calculation based on the tax group and discounts.
  private final void initTaxBreakdown(Context cx, Scriptable scope) {
    initScriptFunction(cx, scope);
  }

  /**
   * Takes the item, the discount flags and the tax percentage gTax, and returns the nine breakdown
   * fields. Flags use loose equality, so "1" counts as 1. gTax must be a number: if it is a
   * string, 100 + gTax concatenates instead of adding.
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
    // Every output starts at 0, so a field stays 0 when no branch sets it.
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

    // billAmount lives in the scope, not in a local.
    ScriptRuntime.setName(ScriptRuntime.bind(cx, _c_scope, "billAmount"),
        ScriptRuntime.getObjectProp(_c_itemObj, "billAmount", cx, _c_scope),
        cx, _c_scope, "billAmount");
    // Loose equality also catches null and "0". Forcing 1 keeps the bill percentage division below
    // from dividing by zero.
    if (ScriptRuntime.eq(ScriptRuntime.name(cx, _c_scope, "billAmount"),
        ScriptRuntime.name(cx, _c_scope, "undefined"))
      || ScriptRuntime.eq(ScriptRuntime.name(cx, _c_scope, "billAmount"), OptRuntime.zeroObj)) {
      ScriptRuntime.setName(ScriptRuntime.bind(cx, _c_scope, "billAmount"),
          OptRuntime.oneObj, cx, _c_scope, "billAmount");
    }
    // For tax-inclusive items the extra cess is removed first; a missing item_extra_cess makes the
    // amount NaN.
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
    if (ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_itemObj, "inclusiveTax", cx, _c_scope),
        "Y")
      && ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_discounts, "Item_Discount_withouttax", cx, _c_scope),
        OptRuntime.oneObj)) {
      // Strips tax from an inclusive amount. With amount 118 and gTax 18, the result is 118 / 118
      // * 100 = 100.
      _c_amount = 
        OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_amount)
      / ScriptRuntime.toNumber(ScriptRuntime.add(percentBase, _c_gTax, cx)) 
        * ScriptRuntime.toNumber(percentBase) * ScriptRuntime.toNumber(percentBase)
        / ScriptRuntime.toNumber(percentBase));
      // Under special tax calculation, goods keep the tax-inclusive amount while amount holds the
      // net.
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
      // Adds tax to an exclusive amount so the bill discount applies with tax. With 100 and gTax
      // 18, the result is round(118).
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
      // This is the default path: goods and gross both equal amount as set above.
      _c_goodsAmount = _c_amount;
      _c_grossAmount = _c_goodsAmount;
    }
    // A discount given only as an amount is turned into a rounded percentage of amount. With 10
    // off 200, the result is 5. An amount of 0 gives Infinity or NaN.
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
        if (ScriptRuntime.eq(
            ScriptRuntime.getObjectProp(_c_itemObj, "inclusiveTax", cx, _c_scope),
            "Y")
          && ScriptRuntime.eq(
            ScriptRuntime.getObjectProp(_c_discounts, "Item_Discount_withouttax", cx, _c_scope),
            OptRuntime.oneObj)) {
          // The discount is grossed up by tax before it is taken off the inclusive amount. With 10
          // and gTax 18, the result is round(11.8).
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
      if (ScriptRuntime.eq(
          ScriptRuntime.getObjectProp(_c_itemObj, "inclusiveTax", cx, _c_scope),
          "Y")
        && ScriptRuntime.eq(
          ScriptRuntime.getObjectProp(_c_discounts, "Item_Discount_withouttax", cx, _c_scope),
          OptRuntime.oneObj)) {
        // The percentage applies to the inclusive amount, then tax is stripped. With 118 at 10%,
        // round(11.8) is computed and then divided by 118 and multiplied by 100.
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
      _c_itemDiscountPercentage = 
        ScriptRuntime.getObjectProp(_c_itemObj, "itemDiscountPercentage", cx, _c_scope);
    }
    // This percentage is not rounded. When both bill fields are zero, or both are non-zero, the
    // percentage stays 0.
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
    if (ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_itemObj, "inclusiveTax", cx, _c_scope),
        "N")
      && ScriptRuntime.eq(
        ScriptRuntime.getObjectProp(_c_discounts, "Bill_Discount_withtax", cx, _c_scope),
        OptRuntime.oneObj)) {
      // The bill discount is taken on the tax-added amount from above.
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
        // Same two-step rounding as the item discount: percent of the inclusive amount, then tax
        // stripped.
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
      // In every other case the bill discount is based on goodsAmount.
      _c_billDiscountAmount = 
        OptRuntime.callName(
          new Object[]{OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_goodsAmount)
      / ScriptRuntime.toNumber(percentBase) * ScriptRuntime.toNumber(
        _c_billDiscountPercentage))}, "round", cx, _c_scope);
    }
    // Discounts combine in order: the item discount first, then the bill discount on what remains.
    // With goods 1000, item 10% and bill 5%, the total is 100 + 900 * 0.05 = 145, giving
    // netDiscPerc 14.5.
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

      // When goodsAmount is 0 or less, netDiscPerc holds the absolute discount amount, not a
      // percentage.
      if (ScriptRuntime.cmp_LT(OptRuntime.zeroObj, _c_goodsAmount)) {
        _c_netDiscPerc = 
          OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_finalDiscountAmount)
        / ScriptRuntime.toNumber(_c_goodsAmount) * ScriptRuntime.toNumber(
          percentBase));
      } else {
        _c_netDiscPerc = _c_finalDiscountAmount;
      }
      if (ScriptRuntime.eq(
          ScriptRuntime.getObjectProp(_c_discounts, "Special_Tax_Calculation", cx, _c_scope),
          OptRuntime.oneObj)) {
        if (ScriptRuntime.eq(
            ScriptRuntime.getObjectProp(_c_itemObj, "itemDiscountPercentage", cx, _c_scope),
            OptRuntime.zeroObj)
          && !ScriptRuntime.eq(
            ScriptRuntime.getObjectProp(_c_itemObj, "itemDiscountAmount", cx, _c_scope),
            OptRuntime.zeroObj)) {
          // Goods are reduced by the net discount only when tax is not charged before discount.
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
        // For inclusive items with item discount without tax, tax is stripped from goods after the
        // reduction, in the same way as the amount above.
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
      // This converts back from fractions; the divide and multiply by 100 may leave floating-point
      // residue.
      _c_itemDiscountPercentage = 
        OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_itemDiscountInPercentage)
      * ScriptRuntime.toNumber(percentBase));
      _c_billDiscountPercentage = 
        OptRuntime.wrapDouble(ScriptRuntime.toNumber(_c_billDiscountInPercentage)
      * ScriptRuntime.toNumber(percentBase));
    } else {
      // With bill discount with tax, only the item percentage is reported as the net discount.
      _c_netDiscPerc = _c_itemDiscountPercentage;
    }

    // netTaxPerc returns gTax unchanged.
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

  private final void initFormulaScope(Context cx, Scriptable scope) {
    initScriptFunction(cx, scope);
  }

  @Override
  public int getLanguageVersion() {
    // 0 is Rhino's default language version.
    return 0;
  }

}
