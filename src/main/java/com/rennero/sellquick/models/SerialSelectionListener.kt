/*
 * Single callback with no arguments or result, signalling completion.
 */
package com.rennero.sellquick.models

interface SerialSelectionListener {
    fun onComplete();
}
