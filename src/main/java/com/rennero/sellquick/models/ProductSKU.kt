package com.rennero.sellquick.models

/**
 * Case-insensitive, so "ASSEMBLY" and "assembly" both match.
 */
fun ProductSKU.isAssembly() = this.preparationStatus.equals("Assembly", true)

fun ProductSKU.isChild() = this.preparationStatus.equals("Child", true)
