/*
 * Flattens up to three optional label/value pairs into six nullable strings, one key and one value
 * for each slot.
 */
package com.rennero.sellquick.printer.models

class PrintHeaders(headerLeft: Pair<String, String>?, headerRight: Pair<String, String>?, detail: Pair<String, String>?) {

    private val headerLeftKey: String?
    private val headerLeftValue: String?
    private val headerRightKey: String?
    private val headerRightValue: String?
    private val detailKey: String?
    private val detailValue: String?

    init {
        // A null pair leaves both its key and its value null; PrintHeaderBuilder passes null for
        // the right slot to drop it and always passes null for detail.
        this.headerLeftKey = if (headerLeft != null) headerLeft.first else null
        this.headerLeftValue = if (headerLeft != null) headerLeft.second else null
        this.headerRightKey = if (headerRight != null) headerRight.first else null
        this.headerRightValue = if (headerRight != null) headerRight.second else null
        detailKey = if (detail != null) detail.first else null
        detailValue = if (detail != null) detail.second else null
    }
}
