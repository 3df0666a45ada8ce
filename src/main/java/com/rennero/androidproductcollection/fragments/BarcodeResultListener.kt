/*
 * Receives barcode scan results for a ProductCollectionFragment. When a frame has a barcode, it
 * pauses the camera scanner and sends the first barcode's display value into the fragment's
 * scanDebounce stream. On failure it turns camera scanning off, and if the error is the
 * model-still-downloading message it shows a dialog asking the user to update Google Play
 * Services. All scanning state lives in the fragment.
 */
package com.rennero.androidproductcollection.fragments

import android.graphics.Bitmap

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.androidproductcollection.barcode.BarcodeScanningProcessor
import com.rennero.androidproductcollection.barcode.common.FrameMetadata
import com.rennero.androidproductcollection.barcode.common.GraphicOverlay
import com.rennero.sellquick.AndroidProductCollection.R
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode

class BarcodeResultListener(private val fragment: ProductCollectionFragment) :
    BarcodeScanningProcessor.BarcodeResultListener {
    override fun onSuccess(originalCameraImage: Bitmap?, barcodes: List<FirebaseVisionBarcode>, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay) {
        // Frames with no barcodes, or that arrive while no camera scan is in progress, are
        // ignored.
        if (barcodes.isNotEmpty() && ProductCollectionFragment.isCameraScanOnProgress) {
            fragment.isCameraScannerPaused = false
            // Only the first barcode of a frame is used.
            val firebaseVisionBarcode = barcodes[0]
            fragment.pauseCameraScanner()
            // This throws if scanDebounce is null or the barcode has no display value.
            fragment.scanDebounce!!.onNext(firebaseVisionBarcode.displayValue!!)
        }
    }

    override fun onFailure(e: Exception) {
        fragment.turnOffCameraBarcodeScan()

        // The failure is recognised by matching the exception message against a string resource,
        // so any other failure only turns scanning off.
        if (e.message == fragment.fetchString(R.string.waiting_for_barcode_detection_model_to_be_downloaded)) {

            MaterialDialog.Builder(fragment.activity!!).title(fragment.fetchString(R.string.update_google_play_services))
                .content(fragment.fetchString(R.string.update_google_play_services_to_enable_barcode_scan))
                .positiveText(fragment.fetchString(R.string.close)).onPositive { materialDialog, _ ->
                    fragment.productGridListener!!.resetCameraBarcodeOffColor()
                    materialDialog.dismiss()
                }
                .positiveColorRes(R.color.colorAccent).show().getActionButton(DialogAction.POSITIVE).isAllCaps = false
        }
    }
}
