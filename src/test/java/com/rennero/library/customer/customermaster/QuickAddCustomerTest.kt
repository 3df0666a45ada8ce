/*
 * A Robolectric test that adds a customer from CustomerActivity, opened for sales, and gets that
 * customer back as the activity's result.
 */
package com.rennero.library.customer.customermaster

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuickAddCustomerTest {

    @Test
    fun quickAddedCustomerIsHandedBackOnDone() {
        // CustomerController needs a Realm and its settings before the activity starts: one state,
        // default state code 33 and GST tax.
        CustomerController.instance(RuntimeEnvironment.getApplication())
            .initialize(RealmConfiguration.Builder().name("j10-${System.nanoTime()}.realm").build(),
                mapOf("stateList" to arrayListOf("Tamil Nadu - 33"), "defaultStateCode" to 33, "taxType" to "GST"), emptyMap())
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomerActivity::class.java)
            .putExtra("tag", CustomerActivity.SALES).putExtra("enableAddCustomer", true)
        val activity = Robolectric.buildActivity(CustomerActivity::class.java, intent).setup().get()

        // Opens the quick-add form for the searched mobile number. Idling the main looper runs
        // whatever the call posted before the fields are filled.
        activity.addCustomer(CustomerSearchModel("9876543210"), "CUSTOMER")
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.customer_name).setText("Asha")
        activity.findViewById<EditText>(R.id.customer_mobile).setText("9876543210")
        activity.findViewById<Button>(R.id.customer_save).performClick()
        // Saving shows the Done button, which the test then presses.
        assertEquals(View.VISIBLE, activity.findViewById<Button>(R.id.customer_done).visibility)
        activity.findViewById<Button>(R.id.customer_done).performClick()

        // Done ends the activity with RESULT_OK and an intent holding the customer as a
        // Serializable CustomerViewModel and the caller's tag.
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val customer = result.resultIntent.getSerializableExtra("customerViewModel") as CustomerViewModel
        assertEquals("Asha", customer.name)
        assertEquals("9876543210", customer.mobile)
        assertEquals(CustomerActivity.SALES, result.resultIntent.getStringExtra("callerTag"))
    }
}
