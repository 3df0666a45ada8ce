package com.example.printtoollibrary.utils

/**
 * Reads a property of a model by the name a print field gives it ("InvoiceNo" reads invoiceNo).
 */
class ClassInspector {

    fun getValue(model: Any, propertyName: String): String? {
        val getter = model.javaClass.methods.firstOrNull {
            it.parameterTypes.isEmpty() && (it.name.equals("get$propertyName", true) || it.name.equals("is$propertyName", true))
        } ?: return null
        return getter.invoke(model)?.toString()
    }
}
