/*
 * Asks the bound scale service for a weight and keeps the caller's handler in a companion field
 * that all instances share.
 */
package com.rennero.sellquick.peripherallibrary

import com.rennero.sellquick.atslibrary.CompletionHandler

class WeightReader{
    private val peripheralController = PeripheralController.getInstance()
    private var peripheralBinder = peripheralController.peripheralBinder()

    /**
     * A later call replaces the handler stored by an earlier one.
     */
    fun getWeight(handler: CompletionHandler<String>) {
        weightHandler = handler
        peripheralBinder.readWeight()
    }

    fun bindToScale() {
        peripheralBinder.bindToWeighingScaleService()
    }

    companion object {
        lateinit var weightHandler: CompletionHandler<String>
    }
}
