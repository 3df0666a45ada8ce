package com.rennero.sellquick.formulas;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * A Rhino function whose arithmetic and comparisons go through ScriptRuntime, so values follow
 * JavaScript rules: loose ==, number conversion, and + that can concatenate.
 */
public class TaxFormula extends NativeFunction implements Script {
    /**
     * Used both as the percent divisor and as the scale for two-decimal rounding: round(x * 100) /
     * 100.
     */
    private static Integer percentBase = 100;
    /**
     * Scale for percentages kept to four decimals. For example, 25 on 300 is 8.333…%, and
     * round(8.333… * 10000) / 10000 gives 8.3333.
     */
    private static Integer scaleBase = 10000;

    // Works out the item, offer and bill discounts of one bill line and returns them together
    // with the net tax and net discount percentages and the line amount.
    private static Object calculateDiscounts(TaxFormula formula, Context cx, Scriptable scope, Scriptable thisObj,
            Object[] args) {
        // Names are read and written in the function's parent scope, not in the scope passed in.
        Scriptable parentScope = formula.getParentScope();
        // Missing arguments are padded with undefined. A missing item or vertical object then
        // makes the first property read throw.
        if (args.length < 3) {
            args = ScriptRuntime.padArguments(args, 3);
        }

        Object item = args[0];
        Object verticalObj = args[1];
        Object netTaxPerc = args[2];
        // Every branch below assigns this, so it is never returned undefined.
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
        // JavaScript loose equality applies here, so null, 0, "0" and "" also fall back to 1. The
        // fallback keeps the share divisions below finite.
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

        // This is the line amount before any discount. All later bases start from it.
        calculatedAmount = ScriptRuntime.getObjectProp(item, "amount", cx, parentScope);

        // Inclusive-tax amounts are reduced to their pre-tax value before any discount is worked
        // out, and the result is rounded to two decimals. For example, 118 with netTaxPerc 18
        // gives 118 / 118 * 100 = 100.00. The add follows JavaScript +, so netTaxPerc must be a
        // number, because a string would be joined to 100 as text.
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

        Object itemDiscountPercentage = ScriptRuntime.getObjectProp(item, "itemDiscountPercentage", cx, parentScope);
        Object itemDiscountAmount;
        // With a zero percentage and a non-zero amount, the amount is kept and the percentage is
        // derived through the scope function round, not Math.round. For example, 125 on 1000 is
        // 12.5 before rounding.
        if ((ScriptRuntime.eq(itemDiscountPercentage, OptRuntime.zeroObj))
            && (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "itemDiscountAmount", cx, parentScope), OptRuntime.zeroObj))) {
            if ((!ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "itemDiscountPercentage", cx, parentScope), OptRuntime.zeroObj))
                && (ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "itemDiscountAmount", cx, parentScope), OptRuntime.zeroObj))) {
                itemDiscountPercentage = OptRuntime.zeroObj;
                itemDiscountAmount = OptRuntime.zeroObj;
            } else {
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
            // The amount is derived from the item's percentage through the scope function round.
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

        // This pattern repeats for every discount below. A non-zero percentage wins and the amount
        // is derived from it. A zero percentage with a non-zero amount keeps the amount and
        // derives the percentage. When both are zero the discount stays 0. Each base is the line
        // amount less the discounts already taken.
        if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "flatOfferPercentage", cx, parentScope), OptRuntime.zeroObj)) {
            if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "flatOfferAmount", cx, parentScope), OptRuntime.zeroObj)) {
                // The percentage is kept to four decimals. For example, a flat amount of 45 on
                // 1000 less an item discount of 100 gives 45 / 900 * 100 = 5.0000.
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
            // For example, 5% of (1000 - 100) gives round(4500) / 100 = 45.00.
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
        if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "schemebillDiscountPercentage", cx, parentScope), OptRuntime.zeroObj)) {
            // For example, a bill-level amount of 40 on a billAmount of 1000, for a line whose
            // remaining amount is 250, gives 40 / 1000 * 250 = 10.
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
                // A share that rounds to zero yields a zero percentage, and no division is made by
                // the remaining amount.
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

        if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "billDiscountPercentage", cx, parentScope), OptRuntime.zeroObj)) {
            if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(item, "billDiscountAmount", cx, parentScope), OptRuntime.zeroObj)) {
                // The bill discount share goes through the scope function roundoff, not
                // Math.round, and is taken on the amount after the item and offer discounts.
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
                // The share is recorded even when it is zero.
                billdiscAmt = billdiscamount;
            } else {
                billdiscPct = OptRuntime.zeroObj;
                billdiscAmt = OptRuntime.zeroObj;
            }
        } else {
            // With a percentage given, the bill discount amount is not rounded. Its base also
            // subtracts the scheme bill discount.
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

        // The special bill share is based on the amount less the item and offer discounts, while
        // its percentage is taken against the amount less the item, flat offer and bill discount
        // amounts.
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
            // With a percentage given, the special bill discount is taken on the amount less the
            // item and bill discounts, rounded to two decimals.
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

        // When Bill_Discount_withtax is 1 the net discount percentage is the plain sum of the
        // item, offer scheme, offer special and flat offer percentages, and the scheme bill, bill
        // and special bill discounts are left out. The sum uses JavaScript +, so these percentages
        // must be numbers or they concatenate as text.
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
            // CashDisAmt and ItemDisAmt are written into the shared scope rather than kept as
            // locals, so they are visible there after the call and each call overwrites them. The
            // special bill step reads them back by name.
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
            // The total becomes a percentage of the amount only when the amount is above zero. For
            // a zero or negative amount netDiscPerc keeps the summed discount value itself.
            if (ScriptRuntime.cmp_LT(OptRuntime.zeroObj, calculatedAmount)) {
                netDiscPerc = OptRuntime.wrapDouble(
                    ScriptRuntime.toNumber(netDiscPerc)
                        / ScriptRuntime.toNumber(calculatedAmount)
                        * ScriptRuntime.toNumber(percentBase)
                );
            }
            // The percentages returned from this branch are rebuilt from the rates as numbers, so
            // the round trip can carry float noise: 7 becomes 0.07 and then 7.000000000000001.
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

        // goodsAmount, grossAmount and amount are all the same value: the line amount, made
        // pre-tax in the inclusive-tax case. netTaxPerc is passed back unchanged.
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
     * 0 is Rhino's default language version.
     */
    @Override
    public int getLanguageVersion() {
        return 0;
    }

}
