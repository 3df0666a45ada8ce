/*
 * Runs one of several precompiled formula scripts through Rhino and turns the object it returns
 * into a map of strings. evaluate enters a context and delegates to executeScript. executeScript
 * builds a fresh scope on top of the app's shared scope, exposes the params as read-only
 * properties and calls the formula class chosen by name. convertObject then flattens the result,
 * using jsToJava on each property.
 */
package com.rennero.sellquick.utils

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.formulas.NetAmountFormula
import com.rennero.sellquick.formulas.PriceLevelFormula
import com.rennero.sellquick.formulas.RoundOffFormula
import com.rennero.sellquick.formulas.TaxFormula
import com.rennero.sellquick.formulas.TransactionPrefixFormula
import com.rennero.sellquick.formulas.ZakyaTaxFormula

import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextFactory
import org.mozilla.javascript.NativeJavaObject
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject

/**
 * Responsible for evaluating the formula scripts.
 * The scripts are compiled to Java classes and invoked directly as functions.
 */
class JSEvaluator(val appContext: AppContext) {
    /**
     * These strings are the only className values executeScript dispatches on; any other name
     * leaves its result null.
     */
    companion object {
        @JvmStatic
        val TAX_FORMULA = "TAX_FORMULA"
        @JvmStatic
        val NET_AMOUNT_FORMULA = "NET_AMOUNT_FORMULA"
        @JvmStatic
        val PRICE_LEVEL_FORMULA = "PRICE_LEVEL_FORMULA"
        @JvmStatic
        val TRANSACTION_PREFIX_FORMULA = "TRANSACTION_PREFIX_FORMULA"
        @JvmStatic
        val ROUND_OFF_FORMULA = "ROUND_OFF_FORMULA"

        //Evaluate object map
        fun convertObject(jsObject : NativeObject): Map<String, String> {
            val objectIds = jsObject.ids
            val result = HashMap<String, String>(objectIds.size)

            for(objectId in objectIds) {
                val key = objectId as String
                val jsInnerObject = jsObject.get(key, jsObject)
                result.put(key, jsToJava(jsInnerObject)!!.toString())
            }
            return result
        }

        //Covert JS to Java object
        fun jsToJava(jsObject: Any?): Any? {
            if (jsObject == null) return null
            // Rhino represents undefined with one shared object, so this comparison maps unset
            // values to null just like JS null.
            if (jsObject == Context.getUndefinedValue()) return null

            return when(jsObject) {
                is String -> jsObject
                is Boolean -> jsObject
                is Int -> jsObject
                is Long -> jsObject
                is Float -> jsObject
                is Double -> jsObject
                is NativeObject -> convertObject(jsObject)
                is NativeJavaObject -> jsObject.unwrap()
                else -> jsObject
            }
        }
    }

    private lateinit var context : Context


    init {
        // Installs MyFactory as Rhino's global factory before any Context.enter, so the contexts
        // entered by evaluate and executeScript get dynamic scope.
        ContextFactory.initGlobal(MyFactory())
    }

    /**
     * Chose the script to be evaluated
     * @see executeScript
     */
    fun evaluate(className: String, params: Map<String, Any>): Map<String, String> {
        // Create an execution context.
        context = Context.enter()
        // Level -1 makes Rhino interpret instead of generating JVM bytecode at runtime, which
        // Android cannot load.
        context.optimizationLevel = -1

        try {
        // Execute the script to obtain a return value.
        val result = executeScript(className, params)

        // Convert the result to a map of strings.
        val jsObject = Context.jsToJava(result, MutableMap::class.java)

        return convertObject(jsObject as NativeObject)
        } finally {
            // executeScript enters and exits its own nested context, so this exit balances only
            // the enter in this method.
            Context.exit()
        }
    }


    fun executeScript(className: String, params: Map<String, Any>): Any? {

        // Evaluate script thread-safe
        val sharedScope: ScriptableObject =  appContext.scriptableObject()

        // Create an execution context.
        val cx = Context.enter()
        cx.optimizationLevel = -1

        // try/finally ensures Context.exit gets called under all scenarios
        var hResult: Any? = null

        try {
            // A new object per call keeps variables the script defines off the shared scope, while
            // the prototype link still lets it read the shared functions and objects. The null
            // parent makes it a top-level scope.
            val scope = cx.newObject(sharedScope)
            scope.prototype = sharedScope// Reuses common functions and objects
            scope.parentScope = null

            // Expose the params to the script as read-only properties
            val paramsObject = NativeObject()
            for (paramKey in params.keys) {
                // READONLY stops the script from overwriting an input it was given.
                paramsObject.defineProperty(paramKey, params.get(paramKey), NativeObject.READONLY)
            }

            if(className == NET_AMOUNT_FORMULA)
                hResult = NetAmountFormula(scope, cx, 1).call(cx, scope, scope, arrayOf(paramsObject))
            else if(className == PRICE_LEVEL_FORMULA)
                hResult = PriceLevelFormula(scope, cx, 1).call(cx, scope, scope, arrayOf(paramsObject))
            else if(className == TAX_FORMULA)
                // Tax is the one case chosen by a setting as well as by name: isZoho selects
                // ZakyaTaxFormula.
                if(!appContext.appSettings().isZoho)
                    hResult =  TaxFormula(scope, cx, 1).call(cx, scope, scope, arrayOf(paramsObject))
                else
                    hResult =  ZakyaTaxFormula(scope, cx, 1).call(cx, scope, scope, arrayOf(paramsObject))
            else if(className == ROUND_OFF_FORMULA)
                hResult =  RoundOffFormula(scope, cx, 1).call(cx, scope, scope, arrayOf(paramsObject))
            else if(className == TRANSACTION_PREFIX_FORMULA)
                hResult =  TransactionPrefixFormula(scope, cx, 1).call(cx, scope, scope, arrayOf(paramsObject))
        } finally {
            Context.exit()
        }
        return hResult
    }

    /**
     * Enables dynamic scope so per-call scopes can share the global scope
     */
    class MyFactory : ContextFactory() {
        override fun hasFeature(cx: Context, featureIndex: Int): Boolean {
            if (featureIndex == Context.FEATURE_DYNAMIC_SCOPE) return true
            return  super.hasFeature(cx, featureIndex);
        }
    }
}
