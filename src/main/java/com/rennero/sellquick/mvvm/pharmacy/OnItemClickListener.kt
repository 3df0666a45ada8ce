/*
 * Callback through which a list row reports a tick or untick.
 */
package com.rennero.sellquick.mvvm.pharmacy

import io.realm.RealmObject

interface OnItemClickListener {
    fun onItemClick(item: RealmObject, isChecked: Boolean)
}
