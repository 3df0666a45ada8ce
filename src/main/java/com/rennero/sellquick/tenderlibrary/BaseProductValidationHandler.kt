/*
 * Passes each success string and failure throwable to the wrapped handler unchanged.
 */
package com.rennero.sellquick.tenderlibrary

import com.rennero.sellquick.atslibrary.CompletionHandler

class BaseProductValidationHandler(private val completionHandler: CompletionHandler<String>) : CompletionHandler<String>() {
  override fun onSuccess(s: String) {
    completionHandler.onSuccess(s)
  }

  override fun onFailure(throwable: Throwable) {
    completionHandler.onFailure(throwable)
  }
}
