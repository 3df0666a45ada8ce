package com.rennero.androidproductcollection.barcode.common

/**
 * Size, rotation (in quarter turns, as the ML image metadata takes it) and camera facing of one
 * preview frame.
 */
class FrameMetadata(val width: Int, val height: Int, val rotation: Int, val cameraFacing: Int)
