/*
 * Pairs an item id with a map of category groups keyed by string.
 */
package com.rennero.sellquick.repository

import java.util.HashMap

data class ItemCategoryGroup(
        val itemId: Int,
        val categoryGroups: HashMap<String, CategoryGroup>)
