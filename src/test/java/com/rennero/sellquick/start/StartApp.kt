package com.rennero.sellquick.start

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.provider.Settings
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonParser
import com.rennero.sellquick.BuildConfig
import com.rennero.sellquick.printjobs.ClosingParcelFileDescriptor
import com.rennero.sellquick.printjobs.DrawingPdfDocument
import com.rennero.sellquick.printjobs.RenderingWebView
import com.rennero.sellquick.settingsjobs.trapExit
import com.rennero.synclibrary.utils.KeyValueStore
import com.snappydb.DBFactory
import devices.PeripheralDeviceService
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payapp.PaymentAppService
import server.backend.BackendServer
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import kotlin.system.exitProcess

/**
 * The start command: runs the app under Robolectric from its launcher, with the backend stand-in on a
 * free localhost port, prints each screen and takes commands from the console.
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        // a device's spinner selects for real and hands its listener the selected view
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val result = JUnitCore().run(StartSession::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/**
 * Starts the backend stand-in and points the app's registration server setting at it; gives the device
 * what a real one has (an Android ID, the permissions the app asks for at install).
 */
fun startBackend(dataFile: String? = null): BackendServer {
    val server = if (dataFile == null) BackendServer() else BackendServer(dataFile)
    server.start(0)
    val app = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e11c0de0000a1d0")
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
    val store = KeyValueStore(DBFactory.open(app, "appdb"))
    store.putString("signUpLibrary_samBaseUrl", server.baseUrl() + "/sam")
    FirebaseDatabase.getInstance().useEmulator("127.0.0.1", server.baseUrl().substringAfterLast(':').toInt())
    installDevices()
    return server
}

/**
 * The payment app and the printer, cash drawer and scale apps, installed as on a device: the app's binds to
 * their service intents (PayConnect, PeripheralBinder) reach the stand-ins, which the manifest declares in the app's
 * package (its application id).
 */
fun installDevices() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = BuildConfig.APPLICATION_ID })
    val services = mapOf(PaymentAppService.ACTION to PaymentAppService::class.java,
            "devices.PRINTER" to PeripheralDeviceService::class.java, "devices.WEIGHING_SCALE" to PeripheralDeviceService::class.java)
    for ((action, service) in services) {
        val intent = Intent(action).setPackage(BuildConfig.APPLICATION_ID)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, service),
                Robolectric.setupService(service).onBind(intent))
    }
}

/**
 * Goes through the sign-up wizard from the sign-up screen that a fresh start opens, as a user would: a demo
 * store of [vertical] with the OTP the server kept in [dataFile], ending on the sales screen after the full sync.
 */
fun signUpDemoStore(driver: ScreenDriver, dataFile: File, vertical: String = "Supermarket") {
    driver.click("Register")
    driver.type("email_edit_text", "shop@example.com")
    driver.type("mobile_edit_text", "9876543210")
    driver.click("country_spinner")
    driver.click("India")
    driver.click("state_spinner")
    driver.click("Tamil Nadu")
    driver.click("Generate OTP")
    driver.click(vertical)
    driver.click("OK")
    val leads = JsonParser.parseString(dataFile.readText()).asJsonObject.getAsJsonArray("leads")
    driver.type("otp_value_edit_text", leads[0].asJsonObject["otp"].asString)
    driver.click("Validate")
    driver.click("Try the demo store")
    driver.settle(20000)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RenderingWebView::class, DrawingPdfDocument::class, ClosingParcelFileDescriptor::class])
class StartSession {
    @Test
    fun run() {
        // -Dbackend.data=<file>: the server's data (what it keeps, licences, database values), see stubs/server
        val server = startBackend(System.getProperty("backend.data"))
        // the fingerprint reader and the customer OTP service, where res/raw/environment names them
        val services = BackendServer()
        try {
            services.start(8080)
        } catch (e: IOException) {
            println("! localhost:8080 is taken: no fingerprint reader or OTP service")
        }
        val driver = ScreenDriver()
        driver.launch()
        println(driver.describe())
        println("commands: click <text or id> | longclick <text or id> | type <field> <text> | keys <text> | back | wait [ms] | restart | quit")
        val input = BufferedReader(InputStreamReader(System.`in`))
        while (true) {
            print("> ")
            System.out.flush()
            val line = input.readLine()?.trim() ?: break
            val words = line.split(" ", limit = 3)
            if (words[0] == "quit" || words[0] == "exit") break
            try {
                // the app ends its process to restart itself (kiosk mode, reset): stopped here, as a
                // device would stop it, until `restart` starts it again
                if (trapExit { when (words[0]) {
                    "click" -> driver.click(line.removePrefix("click").trim())
                    "longclick" -> driver.longClick(line.removePrefix("longclick").trim())
                    "keys" -> driver.keys(line.removePrefix("keys").trim())
                    "type" -> driver.type(words[1], words.getOrElse(2) { "" })
                    "back" -> driver.back()
                    "restart" -> driver.restart()
                    "wait" -> driver.settle(words.getOrNull(1)?.toLong() ?: 2000)
                    "" -> driver.settle()
                    else -> println("unknown command")
                } } != null) println("! the app ended its process: restart starts it again")
            } catch (e: Exception) {
                println("! ${e.message}")
            }
            println(driver.describe())
        }
        server.stop()
        services.stop()
    }
}
