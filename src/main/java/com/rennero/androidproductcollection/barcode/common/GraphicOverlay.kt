package com.rennero.androidproductcollection.barcode.common

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The view laid over the camera preview. It keeps the preview size and facing that the frames
 * are scaled from.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var previewWidth = 0
        private set
    var previewHeight = 0
        private set
    var cameraFacing = CameraSource.CAMERA_FACING_BACK
        private set

    fun setCameraInfo(previewWidth: Int, previewHeight: Int, facing: Int) {
        this.previewWidth = previewWidth
        this.previewHeight = previewHeight
        this.cameraFacing = facing
        postInvalidate()
    }

    fun clear() {
        postInvalidate()
    }
}
