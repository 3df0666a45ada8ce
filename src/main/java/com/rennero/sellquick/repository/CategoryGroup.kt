/*
 * Pairs a main category name with the SubCategory items listed under it.
 */
package com.rennero.sellquick.repository

data class CategoryGroup(val mainCategoryName: String, val subCategoryIds: List<SubCategory>)
