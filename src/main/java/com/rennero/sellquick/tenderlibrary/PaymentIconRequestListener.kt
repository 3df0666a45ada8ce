/*
 * Switches a payment tile from its text label to its icon once Glide has loaded the image; on a
 * failed load it changes no visibility, so the label stays as it was.
 */
package com.rennero.sellquick.tenderlibrary

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PaymentIconRequestListener(
    private val paymentIcon: ImageView,
    private val paymentLabel: TextView
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        paymentIcon.visibility = View.VISIBLE
        paymentLabel.visibility = View.GONE
        // Returning false lets Glide still put the drawable into the target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // False leaves failure handling, such as an error placeholder, to Glide.
        return false
    }
}
