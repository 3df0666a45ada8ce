/*
 * Keeps the latest weighing scale list in memory and finds scales by exact name.
 */
package com.rennero.sellquick.peripherallibrary.repositories

import com.rennero.sellquick.peripherallibrary.models.WeighingScale

class WeighingScaleRepository {

    private var weighingScaleList : List<WeighingScale>? = null

    fun updateWeighingScaleList(weighingScaleList: List<WeighingScale>?) {
        this.weighingScaleList = weighingScaleList
    }

    /**
     * Needs a non-null list from updateWeighingScaleList first, otherwise throws; returns the
     * first exact name match or null.
     */
    fun getWeighingScaleDetail(weighingScaleName: String): WeighingScale? = weighingScaleList!!.find {
        it.name == weighingScaleName
    }
}
