package com.rennero.sellquick.utils

import io.realm.RealmQuery

// Adds the `in` filter only when there are ids to match; an empty list leaves the query unchanged.
fun <T> RealmQuery<T>.safeIn(field: String, ids: Array<Long>): RealmQuery<T> {
    var realmQuery = this
    if (ids.isNotEmpty()) {
        realmQuery = realmQuery.`in`(field, ids)
    }
    return realmQuery
}
