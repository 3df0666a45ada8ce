/*
 * Binds Realm-backed matrix detail rows to a RecyclerView and builds each row's cells in code: a
 * check box, an image cell, one text cell per display value, and a stock value. The adapter keeps
 * its own Realm instance, which is opened at construction, reopened on attach and closed on
 * detach, and onBindViewHolder copies each item out of it. Stock totals are summed from the
 * referenced SKUs of the product held by ProductHolder, once per matrix detail id, and then
 * cached. totalViewWidth must be set before rows bind, because the column widths of short rows are
 * derived from it.
 */
package com.rennero.sellquick.mvvm.matrix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.ImageViewFragment
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.R
import com.rennero.sellquick.builder.LayoutAttributes
import com.rennero.sellquick.builder.buildTableCheckBox
import com.rennero.sellquick.builder.buildTableContentCell
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixDetail
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.utils.removeNullAndEmpty
import com.rennero.sellquick.utils.roundedDouble
import com.rennero.synclibrary.utils.StringUtils
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter

/**
 * Passing true to the base class turns on automatic updates, so changes to the live collection
 * refresh the list.
 */
class MatrixRealmRecyclerAdapter(data: OrderedRealmCollection<MatrixDetail>, private val onItemClickListener: OnItemClickListener, private val appContext: AppContext) : RealmRecyclerViewAdapter<MatrixDetail, MatrixRealmRecyclerAdapter.MatrixViewHolder>(data, true) {


    /**
     * Every bind copies its item out through this instance, so it has to be open while rows bind.
     */
    private var realm: Realm

    /**
     * Maps a matrix detail id to its stock total rounded to three decimals. Entries are only ever
     * added, so a row keeps showing its first computed value for as long as this adapter lives.
     */
    private val stockMap = HashMap<String, String>()

    private val context: AppContext = AppContext.instance(MainApplication.fragmentApplicationContext)

    /**
     * Row width in pixels that rows with at most four display values share out. The caller sets it
     * before binding.
     */
    var totalViewWidth = 0

    init {
        realm = Realm.getInstance(appContext.realmConfig())
    }

    /**
     * Reopens the Realm if an earlier detach closed it, so the same adapter can be attached again.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (realm.isClosed) {
            realm = Realm.getInstance(appContext.realmConfig())
        }
    }

    /**
     * Closes the Realm when the list releases the adapter, which balances the instance taken in
     * init or on attach.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (!realm.isClosed) {
            realm.close()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatrixViewHolder {
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_list_cell, parent, false) as LinearLayout
        return MatrixViewHolder(layout)
    }

    override fun onBindViewHolder(holder: MatrixViewHolder, position: Int) {

        // copyFromRealm returns an unmanaged copy, so the holder and the click handlers keep a
        // plain object that can still be read after the Realm closes.
        val matrixDetailObject: MatrixDetail = realm.copyFromRealm(getItem(position)!!)
        holder.matrixDetail = matrixDetailObject

        // A recycled holder still carries the previous row's cells, so they are cleared before new
        // ones are built.
        holder.layout.removeAllViews()

        val rowList = renderDisplayValues(matrixDetailObject, holder)

        // stock cell

        val stockView = holder.layout.getChildAt((rowList.size + 1)) as TextView
        // Cells are added check box first, image cell second, then one per display value, so index
        // rowList.size + 1 is the last text cell; with four values that is index 5.
        if (stockMap.containsKey(matrixDetailObject.id)) {
            stockView.text = stockMap[matrixDetailObject.id]
        } else {
            val matrixChildSum = appContext.productsRepository()
                .fetchMatrixDetailReferencedSkus(ProductHolder.instance().product.id, matrixDetailObject)
                .where()
                .sum("stockQuantity").toString()
            stockMap[matrixDetailObject.id] = matrixChildSum.roundedDouble(3).toString()
            println("Local instance count :::: ${Realm.getLocalInstanceCount(realm.configuration)}")
            stockView.text = matrixChildSum.roundedDouble(3).toString()
        }

        // A tap on the whole row reports the detached copy.
        holder.layout.setOnClickListener({ onItemClickListener.onItemClick(matrixDetailObject) })

        // Rows with no image URL open the image dialog with only the product name, while the
        // others also look up the matrix image URL and pass it along.
        if(StringUtils.isNullOrEmpty(holder.matrixDetail.imageUrl)) {
            holder.layout.getChildAt(1).setOnClickListener({

                var productName = getProductName(holder.matrixDetail)
                // The activity context and its fragment manager are asserted non-null, so a tap
                // throws if either is absent.
                val transaction = appContext.activityContext()!!.supportFragmentManager!!.beginTransaction()
                val imageViewFragment = ImageViewFragment()
                val bundle = Bundle()
                bundle.putString("productName", productName)
                imageViewFragment.arguments = bundle
                imageViewFragment.show(transaction, "ImageViewFragment")


            })
        } else {
            holder.layout.getChildAt(1).setOnClickListener({

                var productName = getProductName(holder.matrixDetail)
                val transaction = appContext.activityContext()!!.supportFragmentManager!!.beginTransaction()
                val imageViewFragment = ImageViewFragment()
                val bundle = Bundle()
                var imageUrl = appContext.matrixRepository().findMatrixImageUrl(holder.matrixDetail)
                bundle.putString("imageUrl", imageUrl)
                bundle.putString("productName", productName)
                imageViewFragment.setArguments(bundle)
                imageViewFragment.show(transaction, "ImageViewFragment")


            })
        }


    }

    /**
     * Builds the check box, image and text cells, then returns the display list, whose size tells
     * the caller where the stock cell sits. Up to four values share totalViewWidth less the 50 px
     * image cell and a 40 dp margin: width 1000 at density 2 with three values gives (1000 - 50 -
     * 80) / 3 = 290 each. Longer rows instead split a fixed 3450 less the margin.
     */
    private fun renderDisplayValues(matrixDetailObject: MatrixDetail?, holder: MatrixViewHolder): ArrayList<String> {
        val contentToDislay = getDisplayList(matrixDetailObject!!)
        val fixedMarginWidth = (40 * context.applicationContext().resources.displayMetrics.density).toInt()

        holder.layout.buildTableCheckBox(matrixDetailObject, onItemClickListener)
        renderImageContentCell(holder, matrixDetailObject, contentToDislay)


        if (contentToDislay.size <= 4) {
            contentToDislay.forEach {
                val calculatedWidth = (totalViewWidth - 50 - fixedMarginWidth) / contentToDislay.size
                holder.layout.buildTableContentCell(LayoutAttributes(it, "text", columnWidth = calculatedWidth))
            }
        } else {
            contentToDislay.forEach {
                val calculatedWidth = (3450 - fixedMarginWidth) / contentToDislay.size
                holder.layout.buildTableContentCell(LayoutAttributes(it, "text", columnWidth = calculatedWidth))
            }
        }
        return contentToDislay
    }

    /**
     * Collects the ten category names plus a trailing single space, then filters the list through
     * removeNullAndEmpty.
     */
    private fun getDisplayList(matrixDetailObject: MatrixDetail) =
        (arrayListOf<String?>(
            matrixDetailObject.category1Name,
            matrixDetailObject.category2Name,
            matrixDetailObject.category3Name,
            matrixDetailObject.category4Name,
            matrixDetailObject.category5Name,
            matrixDetailObject.category6Name,
            matrixDetailObject.category7Name,
            matrixDetailObject.category8Name,
            matrixDetailObject.category9Name,
            matrixDetailObject.category10Name,
            " ")).removeNullAndEmpty()

    /**
     * Looks up the parent item by itemId and throws if the repository finds none.
     */
    private fun getProductName(matrixDetail: MatrixDetail): String {
        val product = appContext.productsRepository()
            .findItemById(matrixDetail.itemId)
        return product!!.name
    }

    /**
     * Adds a 50 px image cell for the matrix image URL, with the product name as its placeholder.
     */
    private fun renderImageContentCell(holder: MatrixViewHolder, matrixDetailObject: MatrixDetail?, contentToDislay: ArrayList<String>) {
        var imageURL = appContext.matrixRepository().findMatrixImageUrl(matrixDetailObject!!)
        var itemName = getProductName(matrixDetailObject)

        holder.layout.buildTableContentCell(LayoutAttributes(imageURL, "image", columnWidth = 50, placeholder = itemName))
    }

    /**
     * matrixDetail is set on every bind, before any click handler reads it.
     */
    inner class MatrixViewHolder(val layout: LinearLayout) : RecyclerView.ViewHolder(layout) {
        lateinit var matrixDetail: MatrixDetail
    }
}
