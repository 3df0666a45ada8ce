/*
 * Shows the ingredients of the product held in ProductHolder as a near full-screen dialog list,
 * and lets the user confirm that product into the cart. onCreate reads the product's ingredients
 * and the field list of the "ingredientDetails" UI layout. The inner adapter then renders one row
 * per ingredient by reading each named field off the ingredient and handing the value to
 * LayoutBuilder. The product must be set in ProductHolder before this fragment is created, and the
 * overridden dismiss() clears it again.
 */
package com.rennero.sellquick.modals

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.builder.AdditionalAttribs
import com.rennero.sellquick.builder.LayoutBuilder
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Ingredient
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LayoutField
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.utils.ClassInspector
import com.rennero.sellquick.utils.ProductHolder

import io.realm.RealmList

class IngredientListFragment : DialogFragment() {
    private lateinit var appContext: AppContext
    private lateinit var toast: CustomToast
    private lateinit var ingredients: RealmList<Ingredient>
    private lateinit var layoutFields: RealmList<LayoutField>
    private lateinit var layoutBuilder: LayoutBuilder


    /**
     * Captures the ingredients and the layout definition once, and the adapter works only from
     * these captured values. Later changes to ProductHolder do not alter the rows that are already
     * shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val product = ProductHolder.instance().product
        ingredients = product.ingredients
        toast = CustomToast(activity as Context)
        appContext = AppContext.instance(activity as Context)
        // The row layout is driven by data: each LayoutField of this named layout becomes one cell
        // in every ingredient row.
        val layout = appContext.uiLayoutRepository().findUILayoutByName("ingredientDetails")
        layoutFields = layout.layoutFields
        layoutBuilder = LayoutBuilder(appContext)

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_ingredient_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val ingredientList = requireView().findViewById<RecyclerView>(R.id.ingredient_list)

        // Set the adapter
        ingredientList.layoutManager = LinearLayoutManager(activity as Context)
        requireView().findViewById<RecyclerView>(R.id.ingredient_list).adapter = IngredientRecyclerViewAdapter(ingredients)

        // An empty list shows the alert and closes the dialog at once, so the Done and Cancel
        // buttons are never wired in that case.
        if (ingredients.isEmpty()) {
            toast.alertToast("No ingredients has been mapped for the Assembly item")
            dismiss()
        } else {

            requireView().findViewById<Button>(R.id.done).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Reads the product from ProductHolder again rather than using a captured
                    // copy, so this call must happen before dismiss(), which sets the holder's
                    // product to null.
                    ProductSKUActivity.sendProductSKUToCart(ProductHolder.instance().product, 0, SearchDetail("", "", false), appContext, null, false)
                    dismiss()
                }
            })


            requireView().findViewById<Button>(R.id.cancel).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dismiss()
                }
            })
        }
    }



    companion object {
        @JvmStatic
        fun getInstance(): IngredientListFragment {

            return IngredientListFragment()
        }

    }

    override fun onResume() {
        super.onResume()
        val metrics = resources.displayMetrics
        // Sizes the window to 95% of the screen in each direction, so a 1080x1920 pixel screen
        // gives 1026x1824. This is done here, once the dialog window exists.
        val width = (metrics.widthPixels * 0.95).toInt()
        val height = (metrics.heightPixels * 0.95).toInt()
        dialog?.window?.setLayout(width, height)
        // The transparent window background lets the layout's own background and shape show
        // instead of the default dialog frame.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    inner class IngredientRecyclerViewAdapter(
            private val ingredients: RealmList<Ingredient>
    ) : RecyclerView.Adapter<IngredientRecyclerViewAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.sku_list_item_cell, parent, false) as LinearLayout
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            // Rows are looked up by adapter position, so position stays within 0 until
            // ingredients.size, as reported by getItemCount.
            val ingredient = ingredients[position]

            val inspector = ClassInspector<Any>()

            // Every layout field is read from the ingredient by name through ClassInspector and
            // built into this row's view, so each row gets one cell per entry in layoutFields.
            for (layoutField in layoutFields) {
                val contentValue = inspector.getValue(ingredient, layoutField.name)
                layoutBuilder.buildTableContentLayout(holder.view, layoutField, contentValue, AdditionalAttribs())
            }
        }

        override fun getItemCount(): Int = ingredients.size

        inner class ViewHolder(val view: LinearLayout) : RecyclerView.ViewHolder(view) {

        }
    }
    /**
     * Uses dismissAllowingStateLoss so that dismissing does not throw if the host's state is
     * already saved. It then clears the shared product so the holder no longer references it.
     */
    override fun dismiss() {
        super.dismissAllowingStateLoss()
        ProductHolder.instance().product = null
    }

}
