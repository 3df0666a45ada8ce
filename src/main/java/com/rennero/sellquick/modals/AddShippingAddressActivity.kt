/*
 * Shows a dialog-styled form for entering a shipping address and hands the result back to the
 * launching screen. onCreate applies the theme, sizes the window, fills fields from the launch
 * extras, then wires the buttons. When the extras carry shouldUpdateAddress, a valid submit
 * returns the edited address in the result intent under "shippingAddress" with RESULT_OK.
 * Otherwise it stores the address on the shared ProductHolder instance and returns
 * ADD_SHIPPING_RESULT_CODE with an empty intent.
 */
package com.rennero.sellquick.modals

import android.content.Intent
import android.os.Bundle
import com.rennero.library.BaseActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.repository.DeliveryAddressRepository
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.viewmodel.ShippingAddressViewModel
import kotlinx.android.synthetic.main.activity_add_shipping_address.*
import org.jetbrains.anko.sdk25.coroutines.onClick

class AddShippingAddressActivity : BaseActivity() {

    lateinit var shippingAddressViewModel: ShippingAddressViewModel
    /**
     * Stays false unless the launch extras set it, and it picks which submit path runs.
     */
    private var shouldUpdateAddress: Boolean = false
    lateinit var deliveryAddressRepository: DeliveryAddressRepository

    lateinit var appContext: AppContext
    lateinit var toast: CustomToast

    companion object {
        /**
         * Passed as the resultCode itself in the add path, in place of RESULT_OK.
         */
        const val ADD_SHIPPING_RESULT_CODE = 8787
        const val UPDATE_SHIPPING_RESULT_CODE = 6777
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so the layout is inflated under the dialog theme.
        setTheme(AppSettings.dialogNoTitleTheme)
        setContentView(R.layout.activity_add_shipping_address)
        setScreenSize()
        initializeFields()
        initializeListeners()
    }

    // In landscape the dialog takes only part of the screen
    private fun setScreenSize() {
        val dm = resources.displayMetrics
        // For example, a 1920x1080 landscape display gives a 1440x972 pixel window.
        val width = if (AppSettings.isPortrait()) 1.0 else 0.75
        val height = if (AppSettings.isPortrait()) 1.0 else 0.9

        window.setLayout((dm.widthPixels * width).toInt(), (dm.heightPixels * height).toInt())
        // Makes the window transparent, so only the layout's own drawn background shows.
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun initializeFields() {
        appContext = AppContext.instance(this)
        deliveryAddressRepository = appContext.deliveryAddressRepository()
        val bundle = intent.extras

        // Without extras the form starts empty and the activity stays in add mode.
        if (bundle != null) {

            // Any caller that passes extras must include a ShippingAddressViewModel under this
            // key, or the non-null cast throws.
            val model = bundle.getSerializable("shippingAddress") as ShippingAddressViewModel
            shouldUpdateAddress = bundle.getBoolean("shouldUpdateAddress", false)

            customer_name.setText(model.name)
            customer_address1.setText(model.address)
            customer_address2.setText(model.address1)
            pin_code.setText(model.pinCode)
            customer_mobile.setText(model.mobile)
            customer_email.setText(model.email)
        }
        toast = CustomToast(this)
    }

    private fun initializeListeners() {
        done.onClick {
            if (customer_name.text.toString() == "") {
                toast.alertToast("Customer name mandatory")
            } else if (customer_address1.text.toString() == "") {
                toast.alertToast("Customer address line 1 mandatory")
            } else if (shouldUpdateAddress) {
                updateAddress()
            } else {
                saveAddress()
            }
        }

        cancel.onClick {
            finish()
        }
    }

    private fun updateAddress() {
        // Uses the same keys as saveAddress, and ShippingAddressViewModel is built from this map.
        val hashMap = HashMap<String, Any>()
        hashMap.put("shippingName", customer_name.text.toString())
        hashMap.put("shippingAddress", customer_address1.text.toString())
        hashMap.put("shippingAddress1", customer_address2.text.toString())
        hashMap.put("shippingPinCode", pin_code.text.toString())
        hashMap.put("shippingEmail", customer_email.text.toString())
        hashMap.put("shippingMobile", customer_mobile.text.toString())

        val intent = Intent()
        intent.putExtra("shippingAddress", ShippingAddressViewModel(hashMap))
        // The caller reads the new address from the "shippingAddress" extra of this result intent.
        setResult(android.app.Activity.RESULT_OK, intent)
        finish()
    }

    private fun saveAddress() {
        val hashMap = HashMap<String, Any>()
        hashMap.put("shippingName", customer_name.text.toString())
        hashMap.put("shippingAddress", customer_address1.text.toString())
        hashMap.put("shippingAddress1", customer_address2.text.toString())
        hashMap.put("shippingPinCode", pin_code.text.toString())
        hashMap.put("shippingEmail", customer_email.text.toString())
        hashMap.put("shippingMobile", customer_mobile.text.toString())

        // The add path passes the address through this shared holder instead of the intent, so the
        // caller must read it from ProductHolder.
        ProductHolder.instance().shippingAddressViewModel = ShippingAddressViewModel(hashMap)
        setResult(ADD_SHIPPING_RESULT_CODE, Intent())
        finish()
    }
}
