package com.example.printtoollibrary.interfaces

/**
 * Answer to a question put to the user or to a job: onSuccess when accepted or done, onFailure
 * when declined or not needed.
 */
interface CompletionHandler {
    fun onSuccess()
    fun onFailure()
}
