package com.rennero.sellquick.sessionjobs

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.preferences.AppPreferences
import devices.PeripheralDeviceService
import org.robolectric.RuntimeEnvironment

/** The printer as the settings screen saves it (the printer stand-in answers the app's bind: installDevices). */
fun connectPrinter(appContext: AppContext) {
    val app = RuntimeEnvironment.getApplication()
    AppPreferences.putString(app, "printer_name", "Device Printer")
    AppPreferences.putBoolean(app, "enable_printer", true)
    appContext.updatePeripheralsBundle()
    PeripheralDeviceService.printCount = 0
}
