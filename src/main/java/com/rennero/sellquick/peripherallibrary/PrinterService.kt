/*
 * Downloads a URL in the background with Anko's doAsync. It buffers the whole body in memory in 1
 * KB reads, then writes it to the named file, which by default is in internal storage.
 */
package com.rennero.sellquick.peripherallibrary

import android.content.Context

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

import org.jetbrains.anko.doAsync

class PrinterService(private val context: Context) {
    fun downloadImage(url: String,  directory: File = context.filesDir, fileName: String) {
        doAsync {
            ByteArrayOutputStream().use { outputStream ->
                BufferedInputStream(URL(url).openStream()).use { inputStream ->
                    val dataBuffer = ByteArray(1024)
                    // read returns -1 at the end of the stream. Each chunk copies only the
                    // bytesRead bytes that were filled, so a short final read adds no stale bytes.
                    var bytesRead = inputStream.read(dataBuffer)
                    while (bytesRead != -1) {
                        outputStream.write(dataBuffer, 0, bytesRead)
                        bytesRead = inputStream.read(dataBuffer)
                    }
                }

                FileOutputStream("$directory/$fileName").use{
                    it.write(outputStream.toByteArray())
                }
            }
        }
    }
}
