/*
 * Drives QuickAddValidator's chained checks on real TextInputLayouts under Robolectric.
 * startValidation takes the customer being edited, or null for a new one. Each validate call that
 * fails puts its message on the layout it is given. validationResult comes out true when a check
 * has failed and false when every check in the chain passed, as the cases below show. The mobile
 * and email checks look up duplicates in a CustomersRepository kept in a Realm file of its own for
 * each test instance.
 */
package com.rennero.library.customer.customermaster.utils

import android.app.Application
import android.view.ContextThemeWrapper
import com.google.android.material.textfield.TextInputLayout
import com.rennero.library.customer.customermaster.R
import com.rennero.library.customer.customermaster.repository.CustomersRepository
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Customer
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuickAddValidatorTest {

    /**
     * TextInputLayout is a Material component and needs a themed context, so the application is
     * wrapped in R.style.AppTheme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * The nanoTime suffix keeps the customers saved by one test out of another test's duplicate
     * checks.
     */
    private val repository = CustomersRepository(RealmConfiguration.Builder().name("quickadd-${System.nanoTime()}.realm").build())

    private fun layout() = TextInputLayout(context)

    @Test
    fun nameIsRequiredAndEachFailedCheckShowsItsMessage() {
        val name = layout()
        val mobile = layout()
        // A name of only spaces counts as missing, and "98-76" is rejected as a mobile number;
        // both layouts get their own error.
        val result = QuickAddValidator.startValidation(null)
            .validateName("  ", name, "Enter a name")
            .validateMobile("98-76", mobile, repository, false)
            .validationResult

        assertTrue(result)
        assertEquals("Enter a name", name.error)
        assertEquals(context.getString(R.string.invalid_mobile_number), mobile.error)
        // With a name given, the empty mobile and email both pass, so those two fields are
        // optional.
        assertFalse(QuickAddValidator.startValidation(null).validateName("Asha", layout(), "Enter a name")
            .validateMobile("", layout(), repository, false).validateEmail("", layout(), repository, false).validationResult)
    }

    @Test
    fun mobileAndEmailOfAnotherCustomerAreDuplicatesButNotWhenEditingThatCustomer() {
        // Customer 4 now owns this mobile number and email for the duplicate lookups below.
        repository.save(Customer().apply { id = 4; name = "Asha"; mobile = "9876543210"; email = "asha@shop.example"; status = "A" })

        val mobile = layout()
        val email = layout()
        // As a new customer, with null and the flag false, both values clash with customer 4 and
        // fail with the "already exists" messages.
        assertTrue(QuickAddValidator.startValidation(null)
            .validateMobile("9876543210", mobile, repository, false)
            .validateEmail("asha@shop.example", email, repository, false).validationResult)
        assertEquals(context.getString(R.string.mobile_number_already_exists), mobile.error)
        assertEquals(context.getString(R.string.email_already_exists), email.error)

        val asha = CustomerViewModel().apply { id = 4 }
        // While customer 4 itself is being edited, with the flag true, its own mobile and email
        // are not duplicates.
        assertFalse(QuickAddValidator.startValidation(asha)
            .validateMobile("9876543210", layout(), repository, true)
            .validateEmail("asha@shop.example", layout(), repository, true).validationResult)
        // "asha@shop" fails as an email even though no customer has it.
        assertTrue(QuickAddValidator.startValidation(null).validateEmail("asha@shop", layout(), repository, false).validationResult)
        // A leading + with a country code passes as a mobile number, and no saved customer holds
        // it.
        assertFalse(QuickAddValidator.startValidation(null).validateMobile("+919876500000", layout(), repository, false).validationResult)
    }

    @Test
    fun gstinMustBeFifteenCharactersAndPanIsCheckedOnlyInZohoMode() {
        val gst = layout()
        // A lowercase GSTIN of 15 characters passes and leaves no error on the layout; the same
        // value cut to 14 characters fails with invalid_gst_number.
        assertFalse(QuickAddValidator.startValidation(null).validateGstNumber("27aapfu0939f1zv", gst, false).validationResult)
        assertNull(gst.error)
        assertTrue(QuickAddValidator.startValidation(null).validateGstNumber("27AAPFU0939F1Z", gst, false).validationResult)
        assertEquals(context.getString(R.string.invalid_gst_number), gst.error)

        // With the last flag off, the PAN is not checked at all, so even "ABC" passes; with it on,
        // "ABC" fails and a lowercase ten-character PAN passes.
        assertFalse(QuickAddValidator.startValidation(null).validatePanNumber("ABC", layout(), false).validationResult)
        assertTrue(QuickAddValidator.startValidation(null).validatePanNumber("ABC", layout(), true).validationResult)
        assertFalse(QuickAddValidator.startValidation(null).validatePanNumber("abcde1234f", layout(), true).validationResult)
    }
}
