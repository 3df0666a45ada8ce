/*
 * Mutable data class holding a page, customer and category ids, and reference-item maps, each
 * defaulting to empty or zero.
 */
package com.rennero.sellquick.services

data class RecommendationsModel(
    var page: String = "",
    var customerId: Long = 0,
    var categoryId: Long = 0,
    var referenceItems: ArrayList<HashMap<String, Long>> = arrayListOf()
)
