/*
 * Waits for a fingerprint server to confirm over a server-sent event stream that the employee in
 * employeeId is verified. startSseListener opens the stream, arms a 40-second timeout on the
 * shared handler, then reads events on the calling thread. A matching verified event calls
 * onSuccess, and errors or the timeout go through intimateFailure. stopSseListener cancels the
 * timeout and sends a PUT to the server in the background.
 */
package com.rennero.sellquick.digimart

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.utils.EnvironmentProperty
import com.rennero.synclibrary.mapper.JSONMapper
import com.rennero.synclibrary.service.CompletionHandler
import org.jetbrains.anko.doAsync
import org.kaazing.net.sse.SseEventSource
import org.kaazing.net.sse.SseEventSourceFactory
import org.kaazing.net.sse.SseEventType
import java.io.IOException
import java.net.URI

class SseService {

    lateinit var sseEventSource: SseEventSource

    private val sseEventSourceFactory: SseEventSourceFactory = SseEventSourceFactory.createEventSourceFactory()

    /**
     * Set this before startSseListener, which sends it as the query parameter and compares it with
     * each event's employeeId.
     */
    var employeeId: String = ""

    /**
     * Holds the timeout runnable, so clearing its callbacks cancels the timeout.
     */
    val handler: Handler = Handler()

    fun startSseListener(context: Context, completionHandler: CompletionHandler<Boolean>) {
        try {
            val fingerPrintIp: String = EnvironmentProperty.getProperty("fingerprint.server.ip", context)
            sseEventSource = sseEventSourceFactory.createEventSource(URI("http://" + fingerPrintIp + "/verifySse?employeeId=" + employeeId))
            sseEventSource.connect()
            val eventReader = sseEventSource.eventReader

            if (Looper.myLooper() == null) {
                Looper.prepare()
            }

            // Fail if no verification arrives within 40 seconds
            handler.postDelayed({
                sseEventSource.close()
                println("EventSource timed out")
                intimateFailure(completionHandler, Throwable("BioMetric authentication timed out"))
            }, 40000)

            // next() blocks until an event arrives, so the calling thread stays here until a
            // match, the end of the stream or an exception.
            var type = eventReader.next()
            while (type != SseEventType.EOS) {
                if (type == SseEventType.DATA) {
                    val data: CharSequence = eventReader.data
                    val dataReceived = JSONMapper().jsonStringToMap(data.toString())
                    // A missing or wrongly typed field makes these casts throw, and the generic
                    // catch below reports that as a failure.
                    val employeeIdReceived: String = dataReceived["employeeId"] as String
                    val isVerified: Boolean = dataReceived["isVerified"] as Boolean
                    println("Received data ::: $dataReceived")
                    // Events for other employees, or with isVerified false, are skipped and
                    // reading continues.
                    if (employeeIdReceived == employeeId && isVerified) {
                        sseEventSource.close()
                        handler.removeCallbacksAndMessages(null)
                        completionHandler.onSuccess(true)
                        return
                    }
                } else {
                    println("type null or not data: " + type!!)
                }
                type = eventReader.next()
            }
        } catch(e: IOException) {
            e.printStackTrace()
            intimateFailure(completionHandler, Throwable("Could not connect with FingerPrint server"))
        } catch(e: Exception) {
            e.printStackTrace()
            intimateFailure(completionHandler, e)
        }
    }

    private fun intimateFailure(completionHandler: CompletionHandler<Boolean>, throwable: Throwable) {
        handler.removeCallbacksAndMessages(null)
        completionHandler.onFailure(throwable)
    }

    /**
     * Cancels any pending timeout, then sends an empty PUT to verifySse on a background thread.
     */
    fun stopSseListener(context: Context) {
        try {
            handler.removeCallbacksAndMessages(null)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        doAsync {
            val fingerPrintIp: String = EnvironmentProperty.getProperty("fingerprint.server.ip", context)
            AppContext.instance(MainApplication.fragmentApplicationContext).libraryContext().apiClient()
                    .put("http://" + fingerPrintIp + "/verifySse", "", "")
        }
    }
}
