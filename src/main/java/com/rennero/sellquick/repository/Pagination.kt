/*
 * Holds paging counters in mutable fields seeded from the constructor, which defaults to zeros and
 * false, and turns them into a map.
 */
package com.rennero.sellquick.repository

import kotlin.collections.hashMapOf

class Pagination(count1: Int = 0,
                 total_records1: Int = 0,
                 current_page1: Int = 0,
                 per_page1: Int = 0,
                 total_pages1: Int = 0,
                 has_more_pages1: Boolean = false) {
    var count = count1
    var total_records = total_records1
    var current_page = current_page1
    var per_page = per_page1
    var total_pages = total_pages1
    var has_more_pages = has_more_pages1

    /**
     * Keys use the snake_case field names and values are boxed as Any. A new HashMap is built on
     * each call, so changing the map does not change the fields.
     */
    fun getMap(): HashMap<String, Any> {
        return hashMapOf("count" to count, "total_records" to total_records, "current_page" to current_page, "per_page" to per_page, "total_pages" to total_pages, "has_more_pages" to has_more_pages)
    }
}
