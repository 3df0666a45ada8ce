/*
 * Single-method callback that receives an input string through onPositive.
 */
package com.rennero.sellquick.utils

interface DialogInputTypedListener {
  fun onPositive(input: String)
}
