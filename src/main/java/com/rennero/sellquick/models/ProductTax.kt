package com.rennero.sellquick.models

/**
 * One tax of a product or of its tax group: the tax id, its value and its type in lower case.
 */
data class ProductTax(val id: Long, val value: Double, val type: String) : java.io.Serializable
