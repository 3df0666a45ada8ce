/*
 * Renders the line items of a reprinted bill as list rows, one row per entry in the model's
 * product list. Call setReprintObject first: it stores the model and also fills the lateinit
 * controller and repository that binding reads. When a row is bound, the product's fields are
 * turned into the name markup, a price string and the visibility of the discount, brand, SKU or
 * serial, and remarks sections. It then loads the product image through Glide with an
 * authorization-aware URL, or shows a text avatar instead. Tapping the image opens
 * ImageViewFragment as a dialog.
 */
package com.rennero.sellquick.reprintlibrary.adapters

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.reprintlibrary.R
import com.rennero.sellquick.reprintlibrary.ReprintController
import com.rennero.sellquick.reprintlibrary.ReprintRepository
import com.rennero.sellquick.reprintlibrary.fragments.ImageViewFragment
import com.rennero.sellquick.reprintlibrary.models.ReprintModel
import com.rennero.sellquick.reprintlibrary.models.ReprintProduct
import com.rennero.sellquick.reprintlibrary.utils.GeneralUtils
import com.rennero.sellquick.reprintlibrary.utils.ImageUtils
import com.rennero.androidproductcollection.utils.StringUtils

/**
 * The context passed in is used only to look up the accent colour for the product-name markup.
 */
class ReprintItemDetailsAdapter(private val applicationContext: Context) :
    RecyclerView.Adapter<ReprintItemDetailsAdapter.ItemDetailsViewHolder>() {

    /**
     * Stays null until setReprintObject runs, and getItemCount reports an empty list while it is
     * null.
     */
    private var reprintModel: ReprintModel? = null
    /**
     * Reading this or reprintRepository before setReprintObject has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reprintController: ReprintController
    private lateinit var reprintRepository: ReprintRepository

    /**
     * Does not notify the adapter of a data change, so the caller must refresh the list after
     * swapping the model.
     */
    fun setReprintObject(productDetails: ReprintModel?) {
        reprintModel = productDetails
        reprintController = ReprintController.getInstance()
        reprintRepository = reprintController.reprintRepository()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemDetailsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_bill_list_row, parent, false)
        return ItemDetailsViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemDetailsViewHolder, position: Int) {
        // Binding is only requested for positions below getItemCount, so the index is within the
        // product list.
        val product = reprintModel!!.reprintProduct[position]
        holder.productName.text =
            Html.fromHtml(getProductNameOrSerialNumber(product, "ProductName"))
        holder.productPrice.text = getProductPrice(product)
        // The quantity is turned into a string here, because passing an Int to setText would be
        // read as a string resource id.
        holder.productQuantity.text = "" + product.quantity
        val brandName = product.brandName
        // This is an exact comparison with zero, so any non-zero amount shows the discount row,
        // including a negative one.
        if (product.itemDiscountAmount != 0.0) {
            holder.productDiscount.text =
                "Discount: " + GftCurrencyFormatter.format(product.itemDiscountAmount.toString())
            holder.discountLayout.visibility = View.VISIBLE
        } else {
            holder.discountLayout.visibility = View.GONE
        }
        // The brand is shown only when it is non-null, not "NA" in any letter case, not empty, and
        // the repository's isZoho flag is set. Every other case hides it, so a recycled row never
        // keeps an old brand.
        if ((brandName != null) && (!brandName.equals("NA", ignoreCase = true)) && (brandName != "")) {
            if (reprintRepository.isZoho) {
                holder.brand.text = product.brandName
                holder.brandLayout.visibility = View.VISIBLE
            } else {
                holder.brandLayout.visibility = View.GONE
            }
        } else {
            holder.brandLayout.visibility = View.GONE
        }


        // With no batch SKU, the serial text taken after <br/> in the appended name decides the
        // label. For example, "Serial Number: 123" is shown as "Serial No: 123".
        if (product.skuNo == "") {
            val productNameAndSerialNumber = getProductNameOrSerialNumber(product, "SerialNumber")
            if (productNameAndSerialNumber.contains("Serial Number:", ignoreCase = false)) {
                holder.skuLabel.visibility = View.VISIBLE
                holder.seperator.visibility = View.VISIBLE
                holder.skuLabel.text =
                    productNameAndSerialNumber.replace("Serial Number:", "Serial No:")
            } else {
                holder.skuLabel.visibility = View.GONE
                holder.skuName.visibility = View.GONE
                holder.seperator.visibility = View.GONE
            }
        } else {
            // With a SKU present, the label switches to "Batch No:" and the SKU value is shown
            // beside it.
            holder.skuLabel.visibility = View.VISIBLE
            holder.skuName.visibility = View.VISIBLE
            holder.seperator.visibility = View.VISIBLE
            holder.skuLabel.text = "Batch No:"
        }
        // Each branch sets visibility explicitly, because holders are recycled between products.
        if (product.itemRemarks != "") {
            holder.itemRemarksLayout.visibility = View.VISIBLE
            holder.itemRemarks.text = product.itemRemarks
        } else {
            holder.itemRemarksLayout.visibility = View.GONE
        }

        // This is set in every case, so a product with an empty SKU writes empty text.
        holder.skuName.text = product.skuNo
        holder.skuPrice.text = GftCurrencyFormatter.format(product.skuPrice.toString())
        if (!StringUtils.isNullOrEmpty(product.productImageUrl)) {
            val productImageUrl: String =
                (if (product.productImageUrl!!.startsWith("http"))
                    product.productImageUrl
                else "http:" + product.productImageUrl)!!
            // The Glide URL carries an authorization token chosen by the isThisZoho flag, built
            // from the repository's stored token.
            val glideUrl: GlideUrl =
                ImageUtils.getGlideUrl(reprintRepository.isThisZoho,
                    productImageUrl,
                    ImageUtils.getAuthorizationToken(reprintRepository.isThisZoho,
                        reprintRepository.oneAuthtoken))
            // The image request is made with the controller's activity context, not the adapter's
            // application context.
            val activity: Context = ReprintController.getInstance().activityContext!!
            // While loading, and if loading fails to replace it, a circular text drawable built
            // from the product name is shown, and the loaded image is cropped to a circle.
            Glide.with(activity).load(glideUrl).apply(RequestOptions()
                .placeholder(ImageUtils.getTextDrawable(product.productName, "CIRCLE"))).apply(
                RequestOptions.circleCropTransform()).into(holder.imageView)
            // The dialog gets the HTTP URL built from the same address that was loaded into the
            // row.
            holder.imageView.setOnClickListener {
                val mActivity: AppCompatActivity = (ReprintController.getInstance()
                    .activityContext as AppCompatActivity?)!!
                val ft: FragmentTransaction = mActivity.supportFragmentManager.beginTransaction()
                val imageViewFragment =
                    ImageViewFragment()
                val bundle = Bundle()
                bundle.putString("imageUrl",
                    GeneralUtils.buildHttpUrl(productImageUrl))
                bundle.putString("productName", product.productName)
                imageViewFragment.arguments = bundle
                imageViewFragment.show(ft, "ImageViewFragment")
            }
        } else {
            // Without an image URL, the avatar stands in, and the dialog receives only the product
            // name, with no imageUrl argument.
            ImageUtils.fillImageViewWithAvatar(holder.imageView, product.productName, "CIRCLE")
            holder.imageView.setOnClickListener {
                val mActivity: AppCompatActivity = (ReprintController.getInstance()
                    .activityContext as AppCompatActivity?)!!
                val ft: FragmentTransaction = mActivity.supportFragmentManager.beginTransaction()
                val imageViewFragment =
                    ImageViewFragment()
                val bundle = Bundle()
                bundle.putString("productName", product.productName)
                imageViewFragment.arguments = bundle
                imageViewFragment.show(ft, "ImageViewFragment")
            }
        }
    }

    /**
     * In Zoho mode with tax-inclusive "Y" and a bill discount applied, the raw skuPrice is
     * returned unformatted. Otherwise that mode gives subTotal + taxAmount − itemDiscountAmount,
     * for example 100 + 18 − 10 = 108. Without tax inclusion it gives subTotal −
     * itemDiscountAmount, for example 100 − 10 = 90. Outside Zoho mode the price is price ×
     * quantity × meters, for example 50 × 2 × 1 = 100 when meters is null.
     */
    private fun getProductPrice(reprintProduct: ReprintProduct): String {
        val priceTag: String
        // A null meters value becomes 1, so the non-Zoho price reduces to price × quantity.
        val productMeter: Double =
            reprintProduct.meters ?: DUMMY_QUANTITY_TO_AVOID_NULL_AND_DIVISIBLE_BY_ZERO.toDouble()

        if (reprintRepository.isThisZoho) {
            if (reprintProduct.taxinclusiveString == "Y") {
                priceTag =
                    if (reprintProduct.isBillDiscountApplied) {
                        reprintProduct.skuPrice.toString()
                    } else {
                        GftCurrencyFormatter.format(reprintProduct.subTotal + reprintProduct.taxAmount - reprintProduct.itemDiscountAmount)
                    }
            } else {
                priceTag =
                    GftCurrencyFormatter.format(reprintProduct.subTotal - reprintProduct.itemDiscountAmount)
            }
        } else {
            priceTag = GftCurrencyFormatter.format(reprintProduct.price * reprintProduct.quantity * productMeter)
        }
        return priceTag
    }

    private fun getProductNameOrSerialNumber(
        reprintProduct: ReprintProduct,
        requiredDetail: String,
    ): String {
        // The appended product name may carry the serial number after <br/>, so split by
        // <br/> to get product name and serial number
        val productNameAndSerialNumber: String
        // After the split, index 0 is the name and index 1 the serial; any text after a second
        // <br/> is ignored.
        if (reprintProduct.appendedProductName.contains("<br/>")) {
            val productData =
                reprintProduct.appendedProductName.split("<br/>").toTypedArray()

            // If requiredDetail is product name, product name will be displayed in color text
            productNameAndSerialNumber = if (requiredDetail == "ProductName") {
                "<font color=" + ContextCompat.getColor(applicationContext,
                    R.color.colorAccent) + ">" + productData[0] + "</font> "
            } else {
                productData[1]
            }
        } else {
            // With no <br/>, both kinds of request return the coloured full name, so a
            // "SerialNumber" request gets name markup back.
            productNameAndSerialNumber = "<font color=" + ContextCompat.getColor(applicationContext,
                R.color.colorAccent) + ">" + reprintProduct.appendedProductName + "</font> "
        }
        return productNameAndSerialNumber
    }

    override fun getItemCount(): Int {
        return if (reprintModel == null) 0 else reprintModel!!.reprintProduct.size
    }

    /**
     * Each row view is looked up once when the holder is created and then reused on every bind.
     */
    inner class ItemDetailsViewHolder(mView: View) :
        RecyclerView.ViewHolder(mView) {
        var productName: TextView = mView.findViewById(R.id.product_name)
        var productQuantity: TextView = mView.findViewById(R.id.product_quantity)
        var productDiscount: TextView = mView.findViewById(R.id.product_discount)
        var productPrice: TextView = mView.findViewById(R.id.product_price)
        var imageView: ImageView = mView.findViewById(R.id.image_view)
        var skuName: TextView = mView.findViewById(R.id.sku_name)
        var skuLabel: TextView = mView.findViewById(R.id.sku_label)
        var seperator: TextView = mView.findViewById(R.id.seperator)
        var skuPrice: TextView = mView.findViewById(R.id.sku_price)
        var brand: TextView = mView.findViewById(R.id.brand)
        var brandLayout: LinearLayout = mView.findViewById(R.id.brand_layout)
        val discountLayout: LinearLayout = mView.findViewById(R.id.discount_layout)
        var itemRemarksLayout: LinearLayout = mView.findViewById(R.id.item_remarks_layout)
        var itemRemarks: TextView = mView.findViewById(R.id.item_remarks)
    }

    companion object {
        // Multiplier used when the product has no meters value
        private const val DUMMY_QUANTITY_TO_AVOID_NULL_AND_DIVISIBLE_BY_ZERO: Int = 1
    }
}
