/*
 * Feeds NV21 camera frames to a Firebase ML barcode detector and reports each result to one
 * listener. Only one detection runs at a time: process drops any frame that arrives while a
 * detection is still running, and the success or failure callback clears the flag so the next
 * frame is accepted. stop closes the detector.
 */
package com.rennero.androidproductcollection.barcode

import android.graphics.Bitmap
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import com.rennero.androidproductcollection.barcode.common.FrameMetadata
import com.rennero.androidproductcollection.barcode.common.GraphicOverlay
import java.nio.ByteBuffer

/**
 * Runs the barcode detector on camera frames, one at a time: frames that arrive while a detection
 * is running are dropped. Results go to the listener set with setBarcodeResultListener.
 */
class BarcodeScanningProcessor(private val detector: FirebaseVisionBarcodeDetector) {

    interface BarcodeResultListener {
        fun onSuccess(originalCameraImage: Bitmap?, barcodes: List<FirebaseVisionBarcode>, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay)
        fun onFailure(e: Exception)
    }

    private var barcodeResultListener: BarcodeResultListener? = null
    private var isProcessing = false

    fun setBarcodeResultListener(barcodeResultListener: BarcodeResultListener?) {
        this.barcodeResultListener = barcodeResultListener
    }

    @Synchronized
    fun process(data: ByteBuffer, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay) {
        // While a detection runs, the frame is simply dropped rather than queued.
        if (isProcessing) return
        isProcessing = true
        // Rotation is passed in quarter turns, as FrameMetadata carries it.
        val metadata = FirebaseVisionImageMetadata.Builder()
                .setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21)
                .setWidth(frameMetadata.width)
                .setHeight(frameMetadata.height)
                .setRotation(frameMetadata.rotation)
                .build()
        detector.detectInImage(FirebaseVisionImage.fromByteBuffer(data, metadata))
                .addOnSuccessListener { barcodes ->
                    isProcessing = false
                    // The overlay is cleared before the listener gets the new barcodes, so stale
                    // drawings do not linger.
                    graphicOverlay.clear()
                    // No bitmap of the frame is built, so originalCameraImage is always null here.
                    barcodeResultListener?.onSuccess(null, barcodes, frameMetadata, graphicOverlay)
                }
                .addOnFailureListener { e ->
                    isProcessing = false
                    barcodeResultListener?.onFailure(e)
                }
    }

    fun stop() {
        detector.close()
    }
}
