package com.rennero.sellquick.helpers

import com.rennero.synclibrary.service.CompletionHandler

/**
 * Holds the handler the sales screen hands on for the end of the item image sync (it runs the
 * same follow-up as the offline sale sync).
 */
class ImagesCacheHelper {
    var miImagesSyncCompletionHandler: CompletionHandler<Void>? = null
        private set

    fun setMIImagesSyncCompletionHandler(handler: CompletionHandler<Void>) {
        miImagesSyncCompletionHandler = handler
    }
}
