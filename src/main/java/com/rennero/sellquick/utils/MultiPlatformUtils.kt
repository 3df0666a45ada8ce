/*
 * Groups static device helpers: emulator detection, setting the screen-off timeout, and a key
 * handler that toasts recognised shortcuts.
 */
package com.rennero.sellquick.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.KeyEvent

import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.atslibrary.CustomToast

import io.fabric.sdk.android.services.common.CommonUtils
import io.realm.internal.Util

import kotlin.jvm.JvmStatic

class MultiPlatformUtils {

    companion object {

        val SERVICE_VERSION = "SERVICE_VERSION"
        val UUID = "UUID"

        @JvmStatic
        fun isVirtualMachine(context: Context): Boolean {
            val result: Boolean
            // Matches lowercased build strings against x86 and VirtualBox markers and also asks
            // Fabric's and Realm's emulator checks; any one hit returns true.
            result = Build.FINGERPRINT.lowercase().contains("android-x86") ||
                    Build.MODEL.lowercase().contains("virtualbox") ||
                    Build.BRAND.lowercase().contains("android-x86") ||
                    Build.PRODUCT.lowercase().contains("android_x86") ||
                    Build.HARDWARE.lowercase().contains("android_x86") ||
                    CommonUtils.isEmulator(context) || Util.isEmulator()

            return result
        }

        @JvmStatic
        fun permissionForSystemWrite() {

            // Writing system settings needs the WRITE_SETTINGS permission, or Android throws a
            // SecurityException. Integer.MAX_VALUE is the longest timeout an int allows.
            Settings.System.putInt(MainApplication.fragmentApplicationContext.getContentResolver(),
                    Settings.System.SCREEN_OFF_TIMEOUT, Integer.MAX_VALUE);
        }

        fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
            val toast = CustomToast(MainApplication.fragmentApplicationContext as Context)

            if (KeyEvent.KEYCODE_F1 == keyCode)
                toast.alertToast("F1 has been Detected ! ")

            if (KeyEvent.KEYCODE_F2 == keyCode)
                toast.alertToast("F2 has been Detected ! ")

            // F1 and F2 toast whether or not Ctrl is held; S, R, F and B toast only with Ctrl.
            if (event.isCtrlPressed) {

                if (KeyEvent.KEYCODE_S == keyCode)
                    toast.alertToast("Ctrl + S has been Detected ! ")

                if (KeyEvent.KEYCODE_R == keyCode)
                    toast.alertToast("Ctrl + R has been Detected ! ")

                if (KeyEvent.KEYCODE_F == keyCode)
                    toast.alertToast("Ctrl + F has been Detected ! ")

                if (KeyEvent.KEYCODE_B == keyCode)
                    toast.alertToast("Ctrl + B has been Detected ! ")

            }
            println("KeyCode :::::: $keyCode KeyEvent ::::: $event")
            // The expression is always true, so every key event is reported as handled.
            return -1 < 0
        }
    }
}
