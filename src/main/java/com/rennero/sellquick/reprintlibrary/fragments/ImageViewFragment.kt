/*
 * Shows a product image in a dialog. onCreate reads the image URL and product name from the
 * arguments, onViewCreated fills the layout's image view either through Glide or with a name-based
 * avatar, and onResume sizes the window as a square.
 */
package com.rennero.sellquick.reprintlibrary.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rennero.sellquick.reprintlibrary.R
import com.rennero.sellquick.reprintlibrary.ReprintController
import com.rennero.sellquick.reprintlibrary.utils.ImageUtils

class ImageViewFragment : DialogFragment() {
    var imageUrl: String? = null
    lateinit var productName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUrl = arguments?.getString("imageUrl")
        // The product name is required, and the !! throws if it is missing; imageUrl may be null.
        productName = arguments?.getString("productName")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a URL Glide is skipped and the avatar is shown; with one, a text drawable from
        // the name shows while loading.
        if(imageUrl!=null){
            Glide.with(activity!!).load(imageUrl)
                .apply(RequestOptions().placeholder(ImageUtils.getTextDrawable(productName)))
                .into(requireView().findViewById<ImageView>(R.id.image_view))
        } else {
            val imageView = requireView().findViewById<ImageView>(R.id.image_view)
            ImageUtils.fillImageViewWithAvatar(imageView, productName)
        }

    }

    override fun onResume() {
        super.onResume()
        val metrics = resources.displayMetrics
        val width: Int
        val height: Int
        // Square dialog: 70% of the screen width in portrait, of the screen height in landscape
        if (ReprintController.isPortrait()) {
            width = (metrics.widthPixels * 0.7).toInt()
            height = (metrics.widthPixels * 0.7).toInt()
        } else {
            width = (metrics.heightPixels * 0.7).toInt()
            height = (metrics.heightPixels * 0.7).toInt()
        }
        // Example: a portrait screen 1080 px wide gives a 756 by 756 window, since toInt
        // truncates.
        dialog?.window?.setLayout(width, height)
        // The transparent window background leaves only the layout visible behind the image.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
