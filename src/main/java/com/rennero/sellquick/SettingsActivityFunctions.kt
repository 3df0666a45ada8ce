/*
 * Settings-screen extension that restarts the application through the shared reset helper.
 */
@file:JvmName("SettingsActivityKt")

package com.rennero.sellquick

fun SettingsActivity.restart() {
    AppContext.instance(this).resetFunctionalities().restartApplication(this)
}
