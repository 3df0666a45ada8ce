/*
 * A dialog that shows a product's image from the imageUrl argument, or an avatar built from
 * productName when no URL is given. onCreate reads both values from the fragment arguments, and
 * onViewCreated fills the single ImageView. onResume then sizes the dialog window to a square at
 * 70% of one screen dimension and gives it a transparent background.
 */
package com.rennero.sellquick

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.rennero.sellquick.utils.ImageUtils

class ImageViewFragment : DialogFragment() {
    var imageUrl: String? = null
    lateinit var productName: String

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUrl = arguments?.getString("imageUrl")
        // productName is required: if the argument is missing, the !! throws NullPointerException
        // here.
        productName = arguments?.getString("productName")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_image_view, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // While Glide loads, it shows the placeholder from
        // ImageUtils.getTextDrawable(productName). A null URL skips Glide and uses the avatar
        // instead.
        if (this.imageUrl != null) {
            val options = RequestOptions()
            Glide.with(activity!!)
                    .load(this.imageUrl)
                    .apply(options.placeholder(ImageUtils.getTextDrawable(productName)))
                    .into(requireView().findViewById<ImageView>(R.id.image_view))
        } else {
            val productImage = requireView().findViewById<ImageView>(R.id.image_view)
            ImageUtils.fillImageViewWithAvatar(productImage, productName)
        }
    }

    override fun onResume() {
        super.onResume()
        // Width and height use the same formula, so the dialog is square. In portrait with a
        // screen width of 1080 px, each is (1080 * 0.7).toInt() = 756.
        val width: Int = if (AppSettings.isPortrait()) {
            (resources.displayMetrics.widthPixels * 0.7).toInt()
        } else {
            (resources.displayMetrics.heightPixels * 0.7).toInt()
        }
        val height: Int
        height = if (AppSettings.isPortrait()) {
            (resources.displayMetrics.widthPixels * 0.7).toInt()
        } else {
            (resources.displayMetrics.heightPixels * 0.7).toInt()
        }
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
