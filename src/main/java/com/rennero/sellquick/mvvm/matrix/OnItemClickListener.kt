/*
 * Callbacks for row clicks and selection changes, and a check on whether a row may be clicked.
 */
package com.rennero.sellquick.mvvm.matrix

import io.realm.RealmObject

interface OnItemClickListener {
    fun onItemClick(matrixDetail: RealmObject)
    fun onItemSelected(matrixDetail: RealmObject)
    fun onItemDeselected(matrixDetail: RealmObject)
    fun shouldNotClick(matrixDetail: RealmObject): Boolean
}
