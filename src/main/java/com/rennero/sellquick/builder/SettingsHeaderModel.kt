/*
 * Names one settings section header and its optional icon resource.
 */
package com.rennero.sellquick.builder

data class SettingsHeaderModel(
    var name: String = "",
    var icon: Int? = null
)
