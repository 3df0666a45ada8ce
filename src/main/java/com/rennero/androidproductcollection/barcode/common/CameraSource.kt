/*
 * Runs the camera with the old Camera API for barcode scanning. start opens the camera matching
 * the chosen facing, turns its display to match the screen, shows the preview on the given surface
 * and passes every preview frame, wrapped with its size, rotation and facing, to the
 * BarcodeScanningProcessor. stop releases the camera so start can open it again; release also
 * closes the processor's detector. The torch can be switched only while a camera is open.
 */
package com.rennero.androidproductcollection.barcode.common

import android.app.Activity
import android.hardware.Camera
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager
import com.rennero.androidproductcollection.barcode.BarcodeScanningProcessor
import java.nio.ByteBuffer

/**
 * Opens the camera of the chosen facing, shows its preview on a surface and hands every preview
 * frame to the frame processor.
 */
@Suppress("DEPRECATION")
class CameraSource(private val activity: Activity?, private val graphicOverlay: GraphicOverlay?) {

    companion object {
        const val CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK
        const val CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT
    }

    private var camera: Camera? = null
    private var facing = CAMERA_FACING_BACK
    private var rotation = 0
    private var frameProcessor: BarcodeScanningProcessor? = null

    fun setFacing(facing: Int) {
        // Any value other than front is treated as back.
        this.facing = if (facing == CAMERA_FACING_FRONT) CAMERA_FACING_FRONT else CAMERA_FACING_BACK
    }

    fun getCameraFacing(): Int = facing

    fun setMachineLearningFrameProcessor(processor: BarcodeScanningProcessor?) {
        frameProcessor = processor
    }

    @Synchronized
    fun start(surfaceHolder: SurfaceHolder?): CameraSource {
        // A second start while the camera is open is a no-op, so the preview callback is never set
        // twice.
        if (camera != null) return this
        val cameraId = cameraIdForFacing(facing)
        val openedCamera = Camera.open(cameraId)
        rotation = frameRotation(cameraId)
        // A front camera's preview is mirrored, so its display turn runs the other way. With
        // rotation 1, a back camera turns 90° and a front camera turns (360 − 90) % 360 = 270°.
        openedCamera.setDisplayOrientation(if (facing == CAMERA_FACING_FRONT) (360 - rotation * 90) % 360 else rotation * 90)
        surfaceHolder?.let { openedCamera.setPreviewDisplay(it) }
        openedCamera.setPreviewCallback { data, previewCamera -> processFrame(data, previewCamera) }
        openedCamera.startPreview()
        camera = openedCamera
        val size = openedCamera.parameters.previewSize
        // Tells the overlay the preview size and facing used to scale frames.
        if (size != null) graphicOverlay?.setCameraInfo(size.width, size.height, facing)
        return this
    }

    private fun processFrame(data: ByteArray?, previewCamera: Camera?) {
        val processor = frameProcessor ?: return
        // Frames are dropped until a processor is set, or when there is no data or overlay.
        if (data == null || graphicOverlay == null) return
        val size = previewCamera?.parameters?.previewSize ?: return
        processor.process(ByteBuffer.wrap(data), FrameMetadata(size.width, size.height, rotation, facing), graphicOverlay)
    }

    @Synchronized
    fun stop() {
        camera?.let {
            // The preview is stopped and the callback cleared before release, so no frame reaches
            // processFrame for a released camera.
            it.stopPreview()
            it.setPreviewCallback(null)
            it.release()
        }
        camera = null
    }

    fun release() {
        stop()
        frameProcessor?.stop()
    }

    /**
     * Sets the flash mode of the open camera ("torch" or "off"). It returns false when no camera
     * is open or the camera has no such mode.
     */
    fun setCameraTorch(flashMode: String): Boolean {
        val openCamera = camera ?: return false
        val parameters = openCamera.parameters
        // A null list of flash modes, meaning a camera without flash, also returns false.
        if (parameters.supportedFlashModes?.contains(flashMode) != true) return false
        parameters.flashMode = flashMode
        openCamera.parameters = parameters
        return true
    }

    private fun cameraIdForFacing(facing: Int): Int {
        val cameraInfo = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, cameraInfo)
            if (cameraInfo.facing == facing) return i
        }
        // If no camera has the wanted facing, camera 0 is used.
        return 0
    }

    /**
     * The frame's rotation in quarter turns from the display rotation and the camera's mounting.
     */
    private fun frameRotation(cameraId: Int): Int {
        val windowManager = activity?.getSystemService(android.content.Context.WINDOW_SERVICE) as? WindowManager
        val degrees = when (windowManager?.defaultDisplay?.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        val cameraInfo = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, cameraInfo)
        // Example: a back camera mounted at 90° with the display at ROTATION_0 gives (90 − 0 +
        // 360) % 360 = 90, which is 1 quarter turn. A front camera at 270° with the display at
        // ROTATION_90 gives (270 + 90) % 360 = 0.
        val angle = if (cameraInfo.facing == CAMERA_FACING_FRONT) (cameraInfo.orientation + degrees) % 360
        else (cameraInfo.orientation - degrees + 360) % 360
        return angle / 90
    }
}
