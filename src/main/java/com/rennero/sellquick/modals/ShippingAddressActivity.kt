/*
 * Shows a customer's saved delivery addresses in a dialog-sized window and records the one the
 * user taps. onCreate applies the theme, sizes the window and then builds the adapter, which loads
 * the addresses for the "customerId" extra when it is constructed, so customerId must be set
 * first. A tap stores a ShippingAddressViewModel on the shared ProductHolder and closes with
 * result code DELIVERY_ADDRESS_ACTIVITY_CODE and an empty intent, so the choice travels through
 * ProductHolder rather than the result data. Opening the add-address screen and coming back from
 * it also closes this screen with that same code.
 */
package com.rennero.sellquick.modals

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView

import com.rennero.library.BaseActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.DeliveryAddress
import com.rennero.sellquick.repository.DeliveryAddressRepository
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.viewmodel.ShippingAddressViewModel

import kotlinx.android.synthetic.main.activity_shipping_address.*
import org.jetbrains.anko.sdk25.coroutines.onClick

class ShippingAddressActivity : BaseActivity(), AdapterView.OnItemClickListener {

    var customerId: Long = 0
    lateinit var shippingAddressViewModel: ShippingAddressViewModel
    lateinit var toast: CustomToast
    lateinit var deliveryAddressRepository : DeliveryAddressRepository
    lateinit var appContext: AppContext
    lateinit var adapter: AddressLineItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so that the inflated layout picks it up.
        setTheme(AppSettings.dialogNoTitleTheme)
        setContentView(R.layout.activity_shipping_address)
        setScreenSize()
        initializeFields()
        initializeListeners()
    }

    private fun setScreenSize() {

        val metrics = resources.displayMetrics
        // Portrait fills the whole screen; landscape uses 75% of the width and 90% of the height,
        // so a 2000x1200 landscape display gives a 1500x1080 window.
        val widthPercent = if (AppSettings.isPortrait()) 1.0 else 0.75
        val heightPercent = if (!AppSettings.isPortrait()) 0.90 else 1.0

        val width = (metrics.widthPixels * widthPercent).toInt()
        val height = (metrics.heightPixels * heightPercent).toInt()

        window.setLayout(width, height)

        window.setBackgroundDrawableResource(android.R.color.transparent)

    }

    private fun initializeFields(){
        appContext = AppContext.instance(this)
        deliveryAddressRepository = appContext.deliveryAddressRepository()
        toast = CustomToast(this)

        val bundle = intent.extras
        // The bundle!! throws if the intent carries no extras at all, and getLong returns 0 when
        // the "customerId" key is absent.
        customerId = bundle!!.getLong("customerId")
        // The adapter reads customerId in its init block, so this has to come after customerId is
        // assigned.
        adapter = AddressLineItemAdapter()
        shipping_address_list.adapter = adapter
        shipping_address_list.onItemClickListener = this

        // The empty state is chosen only once, here; the list is not reloaded while this screen
        // stays open.
        if(shipping_address_list.adapter.isEmpty) {
            empty_list_layout.visibility = View.VISIBLE
            list_layout.visibility = View.GONE
        }
    }

    private fun initializeListeners(){
        add_new_address.onClick {
            startAddShippingAddressActivity()
        }

        empty_add_address.onClick {
            startAddShippingAddressActivity()
        }

        cancel.onClick {
            finish()
        }
    }

    private fun startAddShippingAddressActivity() {
        val intent = Intent(this@ShippingAddressActivity, AddShippingAddressActivity::class.java)
        // Request code 8787 is the value that onActivityResult matches.
        startActivityForResult(intent, 8787)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes the adapter's snapshot list, so the cast always finds a
        // DeliveryAddress.
        val deliveryAddress = adapter.getItem(position) as DeliveryAddress

        val productHolder = ProductHolder.instance()
        productHolder.shippingAddressViewModel = ShippingAddressViewModel(deliveryAddress)

        finishActivity()
    }

    private fun finishActivity() {
        val data = Intent()
        // Returns DELIVERY_ADDRESS_ACTIVITY_CODE as the result code rather than a standard result,
        // with no extras in the intent.
        setResult(DELIVERY_ADDRESS_ACTIVITY_CODE, data)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so this screen closes with the selection result
        // whatever result code the add screen returned.
        if (requestCode == 8787) {
            finishActivity()
        }
    }

    /**
     * Copies the customer's addresses into its own list once, at construction; addresses saved
     * later are not seen by this instance.
     */
    inner class AddressLineItemAdapter: BaseAdapter() {
        private val deliveryAddresses: List<DeliveryAddress>
        init {
            deliveryAddresses = ArrayList(deliveryAddressRepository.findAddressesForCustomer(customerId))
       }

        override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup?): View? {
            var view = convertView
            val deliveryAddress = deliveryAddresses[position]
            if (view == null) {
                view  = layoutInflater.inflate(R.layout.shipping_address_line_item, viewGroup, false)
            }

            val shippingName = view!!.findViewById(R.id.shipping_name) as TextView
            shippingName.text = deliveryAddress.shippingName

            val mobileNumber = view!!.findViewById(R.id.mobile_number) as TextView
            mobileNumber.text = deliveryAddress.mobile

            val addressText = view!!.findViewById(R.id.address_text) as TextView
            addressText.text = getAddress(deliveryAddress)

            return view
        }

        /**
         * Joins the address parts in a fixed order and skips empty ones; for example, doorNo "12",
         * an empty street, address "MG Road", empty address1 and landMark, and pinCode "560001"
         * give "12 MG Road 560001 ", ending in a space.
         */
        private fun getAddress(deliveryAddress: DeliveryAddress): String {
            return (invalidateString(deliveryAddress.doorNo)
                + invalidateString(deliveryAddress.street)
                + invalidateString(deliveryAddress.address)
                + invalidateString(deliveryAddress.address1)
                + invalidateString(deliveryAddress.landMark)
                + invalidateString(deliveryAddress.pinCode))
        }

        /**
         * An empty field adds nothing, and any other value, including whitespace, is kept with one
         * trailing space.
         */
        private fun invalidateString(field: String) : String {
            return when(field) {
                "" -> ""
                else -> "$field "
            }
        }

        override fun getCount(): Int {
            return deliveryAddresses.size
        }

        override fun getItem(position: Int): Any? {
            return deliveryAddresses[position]
        }

        override fun getItemId(position: Int): Long {
            // Every row reports id 0, so onItemClick relies on position rather than id.
            return 0
        }
    }

    companion object {
        /**
         * This is the result code sent back when an address is chosen or the add screen returns.
         */
        const val DELIVERY_ADDRESS_ACTIVITY_CODE = 5998
        const val DELIVERY_ADDRESS = "deliveryAddress"
    }

}
