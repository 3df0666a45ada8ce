/*
 * Declares the callbacks through which a finished print design hands back its image or requests
 * mailing.
 */
package com.example.printtoollibrary.interfaces

import android.graphics.Bitmap

import com.example.printtoollibrary.printDesigner.CustomView

interface PrintComplete {
    fun printImage(bitmapPath: String, printGenerator: Any, customView: CustomView, convertedBitmap: Bitmap?)
    fun triggerMail(customView: CustomView)
}
