/*
 * Exercises CurrencyEditText, an edit field that keeps its text formatted as a rupee amount and
 * builds the value from keys typed into it. GftCurrencyFormatter's round-off digits are
 * process-wide state that the field and CurrencyTextFormatter both read. The @After therefore puts
 * the setting back to 2 after every test.
 */
package com.rennero.library.ui

import org.robolectric.RuntimeEnvironment
import com.rennero.library.util.CurrencyTextFormatter
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

// The widget needs no application of the app's own.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CurrencyEditTextTest {

    /**
     * Built with an empty attribute set.
     */
    private fun field() = CurrencyEditText(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())

    @After
    fun resetRoundOff() {
        GftCurrencyFormatter.refreshRoundOffDigits(2)
    }

    @Test
    fun keysTypedAfterAnAmountShiftInAsTheLowestDenomination() {
        val field = field()
        field.setText("₹0.00")
        "10000".forEach { field.editableText.append(it.toString()) }
        assertEquals("₹100.00", field.text.toString())
        assertEquals(100.0, field.currencyValue(), 0.0)
        field.editableText.delete(field.length() - 1, field.length())
        assertEquals("₹10.00", field.text.toString())
        field.setText("₹1,234.50")
        // The plain value drops the symbol, the grouping comma and the trailing zero.
        assertEquals("1234.5", field.formattedCurrencyValue())
    }

    @Test
    fun roundOffDigitsDecideTheFraction() {
        GftCurrencyFormatter.refreshRoundOffDigits(3)
        val field = field()
        // With 3 round-off digits, "2575" is read as 2575 thousandths, 2.575.
        field.setText("2575")
        assertEquals(2.575, field.currencyValue(), 0.0)
        assertEquals("₹2.575", field.text.toString())
        // 0 and 4 are not round-off settings the formatter takes: they fall back to 2 digits
        GftCurrencyFormatter.refreshRoundOffDigits(4)
        assertEquals("₹123.45", CurrencyTextFormatter.formatText("12345", Locale("en", "IN")))
    }
}
