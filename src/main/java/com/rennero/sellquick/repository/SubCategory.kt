/*
 * Holds a subcategory's id, its name, which can be reassigned, and an Int subCategoryColumnName
 * value.
 */
package com.rennero.sellquick.repository

data class SubCategory(
    val subCategoryId: Int,
    var subCategoryName: String,
    val subCategoryColumnName: Int
)
