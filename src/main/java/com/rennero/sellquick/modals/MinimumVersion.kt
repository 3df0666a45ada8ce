/*
 * Holds minimum-version settings stored in Firebase Realtime Database, mapping each property to a
 * short database key through get and set PropertyName annotations.
 */
package com.rennero.sellquick.modals

import com.google.firebase.database.PropertyName

/**
 * Every parameter has a default, so Kotlin generates the no-argument constructor that Firebase
 * deserialization needs; keys missing from the data keep these defaults, leaving allowSkip true.
 */
data class MinimumVersion(
    @get:PropertyName("mv") @set:PropertyName("mv")
    var minimumVersion: String = "",

    @get:PropertyName("mv_k") @set:PropertyName("mv_k")
    var minimumVersionKiosk: String = "",

    @get:PropertyName("mv_e") @set:PropertyName("mv_e")
    var minimumVersionEndlessAisle: String = "",

    @get:PropertyName("rd") @set:PropertyName("rd")
    var releaseDate: String = "",

    @get:PropertyName("nd") @set:PropertyName("nd")
    var notificationDays: Int = 0,

    @get:PropertyName("as") @set:PropertyName("as")
    var allowSkip: Boolean = true,

    @get:PropertyName("vtc") @set:PropertyName("vtc")
    var versionToCheck: String = "",

    @get:PropertyName("vtc_e") @set:PropertyName("vtc_e")
    var versionToCheckEndlessAisle: String = "",

    @get:PropertyName("vtc_k") @set:PropertyName("vtc_k")
    var versionToCheckGoKiosk: String = "",
) {
}
