/*
 * Implements, as a Rhino NativeFunction, a JavaScript function that totals a bill from a JSON list
 * of items and derives the bill's maximum discount. The integer id chooses which body a given
 * instance runs. Id 0 is the top-level script and binds netamount_based_on_item_discount to an id
 * 1 instance. Each call to id 1 creates a fresh id 2 round helper inside its own activation scope,
 * so the helper reads that call's params. Each instance is driven through call, which first makes
 * sure a Rhino top call is active and then dispatches on id.
 */
package com.rennero.sellquick.formulas;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

@SuppressWarnings("all") public class NetAmountFormula extends NativeFunction implements Script {

  /**
   * Serves as the percentage divisor and as the factor that keeps two decimals of a derived
   * percentage; it is converted through ScriptRuntime.toNumber like any JavaScript number.
   */
  private static Integer HUNDRED  = 100;

  /**
   * Number of decimals round uses when params.roundOffDigit is null or undefined.
   */
  private static Integer DEFAULT_DIGITS  = 4;

  /**
   * Base passed to Math.pow to turn a digit count into the scale factor for round.
   */
  private static Integer TEN  = 10;

  /**
   * Selects the body and metadata: 1 is the bill formula, 2 is round, and any other value is the
   * top-level script.
   */
  private int id;

  public NetAmountFormula(Scriptable scope, Context context, int id) {
    this.id = id;
    // Both branches run initScriptFunction, which attaches the function to the scope it will later
    // read as its parent scope.
    switch (id) {
      case 2: {
        this.initRound(context, scope);
        break;
      }
      default: {
        this.initDefault(context, scope);
        break;
      }
    }
  }

  /**
   * Leaves the instance unattached to any scope; it is only used as the top-level script, where
   * scriptMain's initScript call sets it up.
   */
  public NetAmountFormula() {
    this.id = 0;
  }

  public static void main(String[] args) {
    OptRuntime.main(new NetAmountFormula(), args);
  }

  /**
   * Runs the instance as a script, using thisObj as both scope and this; args stays null, which is
   * harmless only because scriptMain never reads it.
   */
  @Override public final Object exec(Context context, Scriptable thisObj) {
    return this.call(context,thisObj,thisObj,null);
  }

  @Override public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
    // Without an active top call, doTopCall sets one up and calls back into this method, which
    // then takes the dispatch branch.
    if (!ScriptRuntime.hasTopCall(context)) {
      return ScriptRuntime.doTopCall(this,context,scope,thisObj,args);
    } else {
      switch (this.id) {
        case 1: {
          return bodyFormula(this,context,scope,thisObj,args);
        }
        case 2: {
          return roundFunction(this,context,scope,thisObj,args);
        }
        default: {
          return scriptMain(this,context,scope,thisObj,args);
        }
      }
    }
  }

  /**
   * Declared arity: one argument (params) for the formula, one (value) for round, none for the
   * script.
   */
  @Override public int getParamCount() {
    switch (this.id) {
      case 1: {
        return 1;
      }
      case 2: {
        return 1;
      }
      default: {
        return 0;
      }
    }
  }

  /**
   * Counts the parameter first, then the declared locals, indexed as in getParamOrVarName: 9 for
   * the formula and 3 for round.
   */
  @Override public int getParamAndVarCount() {
    switch (this.id) {
      case 1: {
        return 9;
      }
      case 2: {
        return 3;
      }
      default: {
        return 0;
      }
    }
  }

  /**
   * Index 0 falls to the default branch, so it names the single parameter: params for the formula
   * and value for round.
   */
  @Override public String getParamOrVarName(int index) {
    switch (this.id) {
      case 1: {
        switch (index) {
          case 1: {
            return "round";
          }
          case 2: {
            return "itemAmount";
          }
          case 3: {
            return "billAmount";
          }
          case 4: {
            return "itemDiscountAmount";
          }
          case 5: {
            return "itemDiscountPercentage";
          }
          case 6: {
            return "maxDiscountAmount";
          }
          case 7: {
            return "maxDiscountPercentage";
          }
          case 8: {
            return "index";
          }
          default: {
            return "params";
          }
        }
      }
      case 2: {
        switch (index) {
          case 1: {
            return "roundOffDigit";
          }
          case 2: {
            return "rounder";
          }
          default: {
            return "value";
          }
        }
      }
      default: {
        return null;
      }
    }
  }

  @Override public String getEncodedSource() {
    switch (this.id) {
      case 1: {
        return "";
      }
      case 2: {
        return "";
      }
      default: {
        return "";
      }
    }
  }

  /**
   * Only round's rounder, slot 2, is a constant.
   */
  @Override public boolean getParamOrVarConst(int index) {
    switch (this.id) {
      case 2: {
        return index == 2;
      }
      default: {
        return false;
      }
    }
  }

  @Override public String getFunctionName() {
    return "";
  }

  /**
   * initScript declares the script's top-level names, then the global formula function is created
   * and bound; the value returned by setName, the function itself, becomes the script result.
   */
  private static Object scriptMain(NetAmountFormula script, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
    ScriptRuntime.initScript(script,thisObj,context,scope,false);
    Object lastEvalResult = Undefined.instance;
    Scriptable ref = ScriptRuntime.bind(context,scope,"netamount_based_on_item_discount");
    NativeFunction function = new NetAmountFormula(scope,context,1);
    lastEvalResult=ScriptRuntime.setName(ref,function,context,scope,"netamount_based_on_item_discount");
    return lastEvalResult;
  }

  // Compiled body of netamount_based_on_item_discount(params)
  private static Object bodyFormula(NetAmountFormula script, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
    Scriptable compilerData = script.getParentScope();
    // The activation scope holds params from args plus the function's locals, with the formula's
    // defining scope as its parent.
    scope=ScriptRuntime.createFunctionActivation(script,compilerData,args);
    ScriptRuntime.enterActivationFunction(context,scope);
    Object lastEvalResult = Undefined.instance;
    // The finally block pops the activation even when a property read or call throws, so the
    // context's activation stack stays balanced.
    try {
      Scriptable ref;
      Object x, y, item, arg;
      Callable callee;
      double number;
      ref=ScriptRuntime.bind(context,scope,"round");
      // The helper is parented to this activation, which is how its name lookup of params finds
      // this call's argument.
      NativeFunction function = new NetAmountFormula(scope,context,2);
      ScriptRuntime.setName(ref,function,context,scope,"round");
      Object tmp;
      ref=ScriptRuntime.bind(context,scope,"itemAmount");
      tmp=OptRuntime.zeroObj;
      ScriptRuntime.setName(ref,tmp,context,scope,"itemAmount");
      ref=ScriptRuntime.bind(context,scope,"billAmount");
      tmp=OptRuntime.zeroObj;
      ScriptRuntime.setName(ref,tmp,context,scope,"billAmount");
      ref=ScriptRuntime.bind(context,scope,"itemDiscountAmount");
      tmp=OptRuntime.zeroObj;
      ScriptRuntime.setName(ref,tmp,context,scope,"itemDiscountAmount");
      ref=ScriptRuntime.bind(context,scope,"itemDiscountPercentage");
      tmp=OptRuntime.zeroObj;
      ScriptRuntime.setName(ref,tmp,context,scope,"itemDiscountPercentage");
      ref=ScriptRuntime.bind(context,scope,"maxDiscountAmount");
      tmp=OptRuntime.zeroObj;
      ScriptRuntime.setName(ref,tmp,context,scope,"maxDiscountAmount");
      ref=ScriptRuntime.bind(context,scope,"maxDiscountPercentage");
      // Unlike the other locals, this one is copied from params; it is used only after the loop.
      x=ScriptRuntime.name(context,scope,"params");
      tmp=ScriptRuntime.getObjectProp(x,"maxDiscountPercentage",context,scope);
      ScriptRuntime.setName(ref,tmp,context,scope,"maxDiscountPercentage");
      // params.items must be a JSON string; JSON.parse builds new objects, so edits made to items
      // below never touch params.items.
      ref=ScriptRuntime.bind(context,scope,"itemsList");
      tmp=ScriptRuntime.name(context,scope,"JSON");
      callee=ScriptRuntime.getPropFunctionAndThis(tmp,"parse",context,scope);
      thisObj=ScriptRuntime.lastStoredScriptable(context);
      x=ScriptRuntime.name(context,scope,"params");
      tmp=ScriptRuntime.getObjectProp(x,"items",context,scope);
      tmp=OptRuntime.call1(callee,thisObj,tmp,context,scope);
      ScriptRuntime.setName(ref,tmp,context,scope,"itemsList");
      ref=ScriptRuntime.bind(context,scope,"index");
      tmp=OptRuntime.zeroObj;
      ScriptRuntime.setName(ref,tmp,context,scope,"index");
      // Walks the items while index < itemsList.length; an empty array skips the loop and leaves
      // billAmount at 0.
      while (true) {
        y=ScriptRuntime.name(context,scope,"index");
        x=ScriptRuntime.name(context,scope,"itemsList");
        arg=ScriptRuntime.getObjectProp(x,"length",context,scope);
        if (!ScriptRuntime.cmp_LT(y,arg)) {
          break;
        }
        ref=ScriptRuntime.bind(context,scope,"itemAmount");
        x=ScriptRuntime.name(context,scope,"itemsList");
        y=ScriptRuntime.name(context,scope,"index");
        item=ScriptRuntime.getObjectElem(x,y,context,scope);
        x=ScriptRuntime.getObjectProp(item,"itemAmount",context,scope);
        // Undiscounted items contribute their amount rounded by round.
        arg=OptRuntime.callName(new Object[]{x},"round",context,scope);
        ScriptRuntime.setName(ref,arg,context,scope,"itemAmount");
        // A discount applies when either field is greater than 0; a missing field compares as NaN,
        // so it counts as no discount.
        if (ScriptRuntime.cmp_LT(OptRuntime.zeroObj,ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(context,scope,"itemsList"),ScriptRuntime.name(context,scope,"index"),context,scope),"itemDiscountAmount",context,scope)) || ScriptRuntime.cmp_LT(OptRuntime.zeroObj,ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(context,scope,"itemsList"),ScriptRuntime.name(context,scope,"index"),context,scope),"itemDiscountPercentage",context,scope))) {
          // A positive amount takes precedence, and the percentage stored on the parsed item is
          // overwritten with the value derived from it.
          if (ScriptRuntime.cmp_LT(OptRuntime.zeroObj,ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(context,scope,"itemsList"),ScriptRuntime.name(context,scope,"index"),context,scope),"itemDiscountAmount",context,scope))) {
            // Derive the percentage from the amount, rounded to two decimals
            item=ScriptRuntime.getObjectElem(ScriptRuntime.name(context,scope,"itemsList"),ScriptRuntime.name(context,scope,"index"),context,scope);
            tmp=ScriptRuntime.name(context,scope,"Math");
            callee=ScriptRuntime.getPropFunctionAndThis(tmp,"round",context,scope);
            thisObj=ScriptRuntime.lastStoredScriptable(context);
            number=ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(context,scope,"itemsList"),ScriptRuntime.name(context,scope,"index"),context,scope),"itemDiscountAmount",context,scope));
            tmp=ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.name(context,scope,"itemsList"),ScriptRuntime.name(context,scope,"index"),context,scope),"itemAmount",context,scope);
            // Example: an amount of 15 on itemAmount 200 gives 15/200*100*100 = 750, and
            // Math.round(750)/100 gives 7.5.
            number=number/ScriptRuntime.toNumber(tmp);
            number=number*ScriptRuntime.toNumber(HUNDRED);
            number=number*ScriptRuntime.toNumber(HUNDRED);
            arg=OptRuntime.call1(callee,thisObj,OptRuntime.wrapDouble(number),context,scope);
            number=ScriptRuntime.toNumber(arg)/ScriptRuntime.toNumber(HUNDRED);
            ScriptRuntime.setObjectProp(item,"itemDiscountPercentage",OptRuntime.wrapDouble(number),context);
          }
          ref=ScriptRuntime.bind(context,scope,"itemDiscountPercentage");
          x=ScriptRuntime.getObjectElem(ScriptRuntime.name(context,scope,"itemsList"),ScriptRuntime.name(context,scope,"index"),context,scope);
          tmp=ScriptRuntime.getObjectProp(x,"itemDiscountPercentage",context,scope);
          ScriptRuntime.setName(ref,tmp,context,scope,"itemDiscountPercentage");
          // Rebuilds the amount from the percentage: itemAmount 80 at 12.5 gives 80/100*12.5 = 10.
          ref=ScriptRuntime.bind(context,scope,"itemDiscountAmount");
          x=ScriptRuntime.getObjectElem(ScriptRuntime.name(context,scope,"itemsList"),ScriptRuntime.name(context,scope,"index"),context,scope);
          tmp=ScriptRuntime.getObjectProp(x,"itemAmount",context,scope);
          number=ScriptRuntime.toNumber(tmp);
          tmp=HUNDRED;
          number=number/ScriptRuntime.toNumber(tmp);
          tmp=ScriptRuntime.name(context,scope,"itemDiscountPercentage");
          number=number*ScriptRuntime.toNumber(tmp);
          tmp=OptRuntime.wrapDouble(number);
          ScriptRuntime.setName(ref,tmp,context,scope,"itemDiscountAmount");
          // Subtracts the discount from the item's stored itemAmount, so 200 with 15 off leaves
          // 185.
          ref=ScriptRuntime.bind(context,scope,"itemAmount");
          x=ScriptRuntime.getObjectElem(ScriptRuntime.name(context,scope,"itemsList"),ScriptRuntime.name(context,scope,"index"),context,scope);
          tmp=ScriptRuntime.getObjectProp(x,"itemAmount",context,scope);
          number=ScriptRuntime.toNumber(tmp);
          tmp=ScriptRuntime.name(context,scope,"itemDiscountAmount");
          number=number-ScriptRuntime.toNumber(tmp);
          tmp=OptRuntime.wrapDouble(number);
          ScriptRuntime.setName(ref,tmp,context,scope,"itemAmount");
        }
        ref=ScriptRuntime.bind(context,scope,"billAmount");
        x=ScriptRuntime.name(context,scope,"billAmount");
        y=ScriptRuntime.name(context,scope,"itemAmount");
        // Both operands are numbers here, so ScriptRuntime.add sums them; the running total is
        // rounded after every item.
        tmp=ScriptRuntime.add(x,y,context);
        tmp=OptRuntime.callName(new Object[]{tmp},"round",context,scope);
        ScriptRuntime.setName(ref,tmp,context,scope,"billAmount");
        // Steps index on to the next item; the flag value has no decrement bit.
        ScriptRuntime.nameIncrDecr(scope,"index",context,2);
      }
      // The ceiling is a share of the rounded bill: 185 at 10 percent gives 185/100*10 = 18.5,
      // with no further rounding.
      ref=ScriptRuntime.bind(context,scope,"maxDiscountAmount");
      x=ScriptRuntime.name(context,scope,"billAmount");
      number=ScriptRuntime.toNumber(x);
      x=HUNDRED;
      number=number/ScriptRuntime.toNumber(x);
      x=ScriptRuntime.name(context,scope,"maxDiscountPercentage");
      number=number*ScriptRuntime.toNumber(x);
      x=OptRuntime.wrapDouble(number);
      ScriptRuntime.setName(ref,x,context,scope,"maxDiscountAmount");
      String s2 = "maxDiscountPercentage";
      String s3 = "maxDiscountAmount";
      // The result holds only the bill total and the discount ceiling, not the per-item values.
      x=ScriptRuntime.newObjectLiteral(new Object[]{"billAmount",s2,s3},new Object[]{ScriptRuntime.name(context,scope,"billAmount"),ScriptRuntime.name(context,scope,"maxDiscountPercentage"),ScriptRuntime.name(context,scope,"maxDiscountAmount")},null,context,scope);
      lastEvalResult=x;
      return lastEvalResult;
    } finally {
      // Pairs with enterActivationFunction above.
      ScriptRuntime.exitActivationFunction(context);
    }
  }

  private final void initDefault(Context context, Scriptable scope) {
    this.initScriptFunction(context,scope);
  }

  // Compiled body of round(value): rounds to params.roundOffDigit decimals, 4 when unset
  private static Object roundFunction(NativeFunction function, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
    // The parent scope is the calling formula's activation, so params resolves to that call's
    // argument.
    Scriptable compilerData = function.getParentScope();
    Object firstArgument;
    Object tmp;
    Object lastEvalResult;
    Object x;
    Object y;
    Object digits;
    Object rounder;
    Callable callee;
    double number;
    // A missing argument is padded with undefined, which makes the result NaN.
    if (args.length < 1) {
      firstArgument=ScriptRuntime.padArguments(args,1)[0];
    } else {
      firstArgument=args[0];
    }
    lastEvalResult=Undefined.instance;
    tmp=DEFAULT_DIGITS;
    x=ScriptRuntime.name(context,compilerData,"params");
    y=ScriptRuntime.getObjectProp(x,"roundOffDigit",context,compilerData);
    // Only null or undefined falls back to DEFAULT_DIGITS; a roundOffDigit of 0 is kept and rounds
    // to whole numbers.
    if (y != null && y != Undefined.instance) {
      x=ScriptRuntime.name(context,compilerData,"params");
      digits=ScriptRuntime.getObjectProp(x,"roundOffDigit",context,compilerData);
    } else {
      digits=tmp;
    }
    x=ScriptRuntime.name(context,compilerData,"Math");
    callee=ScriptRuntime.getPropFunctionAndThis(x,"pow",context,compilerData);
    thisObj=ScriptRuntime.lastStoredScriptable(context);
    // Scale factor 10^digits, for example 10000 for the default of 4.
    rounder=OptRuntime.call2(callee,thisObj,TEN,digits,context,compilerData);
    x=ScriptRuntime.name(context,compilerData,"Math");
    callee=ScriptRuntime.getPropFunctionAndThis(x,"round",context,compilerData);
    thisObj=ScriptRuntime.lastStoredScriptable(context);
    // Example with 4 digits: 2.345678*10000 = 23456.78, Math.round gives 23457, and dividing by
    // 10000 gives 2.3457.
    number=ScriptRuntime.toNumber(firstArgument)*ScriptRuntime.toNumber(rounder);
    tmp=OptRuntime.call1(callee,thisObj,OptRuntime.wrapDouble(number),context,compilerData);
    number=ScriptRuntime.toNumber(tmp)/ScriptRuntime.toNumber(rounder);
    lastEvalResult=OptRuntime.wrapDouble(number);
    return lastEvalResult;
  }

  /**
   * Same setup as initDefault; the separate method only matches the id 2 branch of the
   * constructor.
   */
  private final void initRound(Context context, Scriptable scope) {
    this.initScriptFunction(context,scope);
  }

  /**
   * 0 is Rhino's default language version.
   */
  @Override public int getLanguageVersion() {
    return 0;
  }
}
