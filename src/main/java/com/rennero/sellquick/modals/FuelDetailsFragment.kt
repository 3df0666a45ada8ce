/*
 * Shows a dialog that loads pending fuel details for one product SKU from the server, caches them
 * in Realm and lists them. When a row is picked, it prices the SKU from that detail and adds the
 * SKU to the shopping cart. Callers must invoke fetchFuelDetailsFor first: it sets productSku and
 * fuelDetails, which the view setup and the row adapter read, and it adds the fragment only when
 * the query finds rows. The network call runs off the main thread, while all Realm reads and
 * writes happen on the UI thread through a single instance that onDestroy closes.
 */
package com.rennero.sellquick.modals

import android.app.FragmentTransaction
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.rennero.library.BaseDialogFragment
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.builder.AdditionalAttribs
import com.rennero.sellquick.builder.LayoutBuilder
import com.rennero.sellquick.commondomainmodellibrary.domain.models.FuelDetail
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.repository.UILayoutsRepository
import com.rennero.sellquick.utils.ClassInspector
import com.rennero.sellquick.utils.ViewUtils
import com.rennero.sellquick.utils.animate
import com.rennero.sellquick.services.gson
import com.rennero.synclibrary.SyncLibraryContext
import com.rennero.synclibrary.client.APIResponse
import com.google.android.material.textfield.TextInputEditText

import io.realm.Realm
import io.realm.RealmResults

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.uiThread

class FuelDetailsFragment:BaseDialogFragment() {

    /**
     * Assigned in fetchFuelDetailsFor before the fragment is added; both the adapter and the click
     * handler index this result set by list position.
     */
    lateinit var fuelDetails: RealmResults<FuelDetail>
    /**
     * Set by fetchFuelDetailsFor and changed in place by selectFuelDetail before it is handed to
     * the cart.
     */
    private lateinit var productSku: ProductSKU

    val appContext=AppContext.instance(MainApplication.fragmentApplicationContext)
    private val uiLayoutsRepository: UILayoutsRepository =appContext.uiLayoutRepository()
    private val layoutBuilder: LayoutBuilder =appContext.layoutBuilder()
    /**
     * One layout definition drives both the header row and every list cell, so their columns stay
     * aligned.
     */
    private val uiLayout=uiLayoutsRepository.findUILayoutByName("fuelDetails")
    private val layoutFields=UILayoutsRepository.sortedLayoutFields(uiLayout)
    val toast=CustomToast(appContext.activityContext() as Context)
    internal val spinner:Spinner
        get() = appContext.activityContext().getNullSafeSpinner()
    private val syncLibraryContext:SyncLibraryContext=appContext.libraryContext()
    /**
     * Opened when the fragment is constructed and used only on the UI thread afterwards.
     */
    val realm:Realm=Realm.getInstance(appContext.realmConfig())

    override fun onCreateView(inflator: LayoutInflater?, container: ViewGroup?, savedInstance: Bundle?): View? {
        return inflator!!.inflate(R.layout.fragment_fuel_details,container,false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        val bgColor=resources.getColor(R.color.colorPrimary)
        val fuelListHeader=getView().findViewById<LinearLayout>(R.id.fuelListHeader)
        layoutBuilder.buildHeaderLayout(fuelListHeader,uiLayout,bgColor)


        val listView=getView().findViewById<ListView>(R.id.fuel_detail_list)
        // getView in this adapter reads the fuelDetails field rather than the list passed here.
        listView.adapter=FuelDetailsAdapter(activity,R.layout.item_list_cell,fuelDetails)

        getView().findViewById<ListView>(R.id.fuel_detail_list).onItemClickListener=object:AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // copyFromRealm gives a detached copy, so setting vehicleNumber later needs no
                // write transaction and leaves the cached row unchanged.
                val fuelDetail=realm.copyFromRealm(fuelDetails[position]!!)
                val vehicleNumber=fuelDetail.vehicleNumber
                if(vehicleNumber.isNullOrEmpty()){
                    showVehicleNoEditText(View.VISIBLE)
                    val btnDone=getView().findViewById<Button>(R.id.fuel_done)
                    // Each tap on a row without a vehicle number sets new Done and Cancel
                    // listeners, so Done always uses the detail from the most recent tap.
                    btnDone.onClick {
                        val vehicleNo=getView().findViewById<TextInputEditText>(R.id.fuel_vehicle_number)
                        fuelDetail.vehicleNumber=vehicleNo.text.toString()
                        selectFuelDetail(fuelDetail)
                    }
                    val btnCancel=getView().findViewById<Button>(R.id.fuel_cancel)
                    btnCancel.onClick {
                        showVehicleNoEditText(View.GONE)
                        // Cancel returns to the list without selecting anything.
                        appContext.activityContext().reEnableEvent()
                    }
                }else{
                    selectFuelDetail(fuelDetail)
                }
            }
        }
    }

    /**
     * VISIBLE switches to vehicle-number entry: it shows the input with Done and Cancel, hides the
     * list and header, and blocks dismissal by outside touch. GONE reverses this, clears the input
     * and hides the keyboard. Both branches size the window to 95% of the screen, e.g. 1080x1920
     * pixels gives 1026x1824.
     */
    internal fun showVehicleNoEditText(viewState:Int){
        val vehicleNoLayout=getView().findViewById<LinearLayout>(R.id.fuel_vehicle_number_layout)
        vehicleNoLayout.animate(viewState)
        val doneBtn=getView().findViewById<Button>(R.id.fuel_done)
        doneBtn.animate(viewState)
        val cancelBtn=getView().findViewById<Button>(R.id.fuel_cancel)
        cancelBtn.animate(viewState)
        val displayMetrics=resources.displayMetrics
        if(viewState==View.VISIBLE) {
            val list = getView().findViewById<ListView>(R.id.fuel_detail_list)
            list.animate(View.GONE)
            val header=getView().findViewById<LinearLayout>(R.id.fuelListHeader)
            header.visibility=View.GONE
            val listTitle=getView().findViewById<TextView>(R.id.fuel_list_title)
            listTitle.setText("Vehicle Number")
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            dialog.window.setLayout((width * 0.95).toInt(), (height * 0.95).toInt())
            dialog.setCanceledOnTouchOutside(false)
            // Limits the typed vehicle number to 20 characters.
            getView().findViewById<TextInputEditText>(R.id.fuel_vehicle_number).filters= arrayOf(InputFilter.LengthFilter(20))
        }else{
            val list = getView().findViewById<ListView>(R.id.fuel_detail_list)
            list.animate(View.VISIBLE)
            val header=getView().findViewById<LinearLayout>(R.id.fuelListHeader)
            header.visibility=View.VISIBLE
            // Clearing the field means the next row needing a vehicle number starts with empty
            // input.
            getView().findViewById<TextInputEditText>(R.id.fuel_vehicle_number).setText("")
            ViewUtils.hideKeyboard(getView().findViewById<TextInputEditText>(R.id.fuel_vehicle_number))
            val listTitle=getView().findViewById<TextView>(R.id.fuel_list_title)
            listTitle.setText(getString(R.string.select_fuel_details))
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            dialog.window.setLayout((width * 0.95).toInt(), (height * 0.95).toInt())
            dialog.setCanceledOnTouchOutside(true)
        }
    }

    /**
     * All three price fields come from the detail's price, with a null price becoming 0.0. The
     * cart receives an empty SearchDetail and true, and then the dialog closes through the
     * overridden dismiss.
     */
    internal fun selectFuelDetail(fuelDetail:FuelDetail) {
        val pickerDetails=SearchDetail("", "",false)
        productSku.fuelDetail=fuelDetail
        productSku.price=fuelDetail.price ?: 0.0
        productSku.editedPrice=fuelDetail.price ?: 0.0
        productSku.originalPrice=fuelDetail.price ?: 0.0
        val shoppingCartFragment = appContext.activityContext().getShoppingCartFragment()
        shoppingCartFragment.itemAdded(productSku, pickerDetails, true)
        dismiss()
    }

    /**
     * Entry point: shows the loading HUD, stores the SKU, then fetches. The transaction passed in
     * is committed only when at least one pending detail is found. Failures end with a toast and a
     * failure HUD instead.
     */
    fun fetchFuelDetailsFor(productSKU: ProductSKU, fragmentTransaction: FragmentTransaction){
        spinner.setAndShowHud("Please Wait", "Fetching Fuel Details")
        productSku=productSKU
        val client=syncLibraryContext.apiClient()
        // For productId 42 the query part reads
        // ?order=transactionDate%20desc&q=productId==42,status==Pending, i.e. pending details for
        // that product, newest transaction first.
        val url = syncLibraryContext.urlFactory().urlForRetailResource("/fuelDetails") + "?order=transactionDate%20desc" + "&q=" + "productId==" + productSKU.productId + ",status==Pending"
        doAsync{
            // Any exception from the client becomes null and is reported the same way as a failed
            // connection.
            val response:APIResponse?= try {
                client.get(url,"")
            }catch(e:Exception){
                null
            }
            uiThread {
                if(response==null){
                    toast.alertToast("Cannot connect to Server")
                    spinner.updateResultHud("failure", 1000, "Cannot connect to Server", "")
                }else {
                    if(response.statusCode()==200) {
                        // executeTransaction runs synchronously here, so the query below sees the
                        // new rows.
                        realm.executeTransaction(object:Realm.Transaction{
                            override fun execute(realm: Realm) {
                                // Replace cached fuel details with the fetched ones, keeping those marked as sale
                                this@FuelDetailsFragment.realm.where(FuelDetail::class.java).notEqualTo("isSale",true).findAll().deleteAllFromRealm()
                                // The response map is serialized back to JSON with gson because
                                // createAllFromJson builds FuelDetail objects from a JSON array.
                                val fuelDetalis = response.responseMap["fuelDetails"] as List<HashMap<String,Any>>
                                val jsonMap: String = gson.toJson(fuelDetalis)
                                this@FuelDetailsFragment.realm.createAllFromJson(FuelDetail::class.java,jsonMap)
                            }

                        })
                        // Filters again by product and status, because the cache can still hold
                        // rows flagged isSale that survived the delete.
                        fuelDetails= realm.where(FuelDetail::class.java).equalTo("productId",productSKU.productId).equalTo("status","Pending").findAll()
                        spinner.dismissHud()
                        if(!fuelDetails.isEmpty()){
                            // commitAllowingStateLoss avoids an exception if the activity saved
                            // its state while the fetch was running.
                            fragmentTransaction.add(this@FuelDetailsFragment,"FuelDetailsFragment")
                            fragmentTransaction.commitAllowingStateLoss()

                        }else{
                            toast.alertToast("No Fuel details has been found for the station.")
                        }
                    }else{
                        toast.alertToast(response.fetchErrorDescription())
                        spinner.updateResultHud("failure", 1000, response.fetchErrorDescription(), "")
                    }
                }
            }
        }


    }

   /**
    * Renders each fuel detail as a row of cells described by the layout fields.
    */
   inner class FuelDetailsAdapter constructor(context:Context,resource:Int,objects:List<FuelDetail>):
            ArrayAdapter<FuelDetail>(context,resource,objects ){

       override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
           // A new cell is inflated on every call; convertView is not reused.
           val fuelDetailCell: View = activity!!.layoutInflater.inflate(R.layout.item_list_cell, parent, false)
           val fuelDetail = fuelDetails.get(position)
           val itemContainer = fuelDetailCell.findViewById<LinearLayout>(R.id.product_list_cell_container)
           itemContainer.setWeightSum(1.0f)
           val classInspector=ClassInspector<FuelDetail>()
           // One cell per layout field, in sorted order, with each value read from the detail by
           // the field name the layout stores.
           for (layoutField in layoutFields) {
               val fieldValue = classInspector.getValue(fuelDetail, layoutField.field)
               val additionalAttribs=AdditionalAttribs()
               layoutBuilder.buildTableContentLayout(itemContainer, layoutField, fieldValue, additionalAttribs)
           }
           return fuelDetailCell
       }
   }



    override fun onResume() {
        super.onResume()
        // A transparent window background lets the fragment's own layout define how the dialog
        // looks.
        dialog.window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun dismiss() {
        // Every dismiss, including the one in selectFuelDetail, goes through
        // dismissAllowingStateLoss, so it does not throw after state is saved.
        super.dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the Realm instance opened when the fragment was constructed.
        realm.close()
    }
}
