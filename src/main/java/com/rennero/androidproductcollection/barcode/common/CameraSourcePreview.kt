/*
 * Hosts the SurfaceView that the camera preview draws on and starts the CameraSource only when
 * both a start has been requested and the surface exists. These two flags, set from start and from
 * the surface callbacks, meet in startIfReady, which layout also retries. stop and release pass
 * through to the camera source.
 */
package com.rennero.androidproductcollection.barcode.common

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup

/**
 * Holds the surface the camera preview is drawn on. The camera starts once both start() has been
 * called and the surface exists.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    private val surfaceView: SurfaceView = SurfaceView(context)
    private var startRequested = false
    private var surfaceAvailable = false
    private var cameraSource: CameraSource? = null
    private var overlay: GraphicOverlay? = null

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                startIfReady()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }

            // A destroyed surface only blocks future starts; it does not stop a running camera.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceAvailable = false
            }
        })
        addView(surfaceView)
    }

    fun start(cameraSource: CameraSource?, overlay: GraphicOverlay?) {
        this.overlay = overlay
        // A null source stops the current one, but the old source stays held for release.
        if (cameraSource == null) {
            stop()
            return
        }
        this.cameraSource = cameraSource
        startRequested = true
        startIfReady()
    }

    private fun startIfReady() {
        if (startRequested && surfaceAvailable) {
            cameraSource?.start(surfaceView.holder)
            overlay?.clear()
            // The request is cleared once served, so later layouts or surface events do not
            // restart the camera without a new start call.
            startRequested = false
        }
    }

    fun stop() {
        cameraSource?.stop()
    }

    fun release() {
        cameraSource?.release()
        cameraSource = null
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            // Each child, the surface, fills the whole view.
            getChildAt(i).layout(0, 0, right - left, bottom - top)
        }
        startIfReady()
    }
}
