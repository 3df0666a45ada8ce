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

    private fun field() = CurrencyEditText(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())

    @After
    fun resetRoundOff() {
        GftCurrencyFormatter.refreshRoundOffDigits(2)
    }

    @Test
    fun typedAmountIsKeptInTheLowestDenomination() {
        val field = field()
        field.setText("₹1,234.5")
        assertEquals(1234.5, field.currencyValue(), 0.0)
        assertEquals("1234.5", field.formattedCurrencyValue())
        assertEquals("₹123.45", CurrencyTextFormatter.formatText("12345", Locale("en", "IN")))
    }

    @Test
    fun roundOffDigitsDecideTheFraction() {
        GftCurrencyFormatter.refreshRoundOffDigits(3)
        val field = field()
        field.setText("2.5.75")
        assertEquals(2.575, field.currencyValue(), 0.0)
        assertEquals(0L, CurrencyTextFormatter.lowestDenominationValue("."))
        // 0 and 4 are not round-off settings the formatter takes: they fall back to 2 digits
        GftCurrencyFormatter.refreshRoundOffDigits(4)
        assertEquals(125L, CurrencyTextFormatter.lowestDenominationValue("1.25"))
    }
}
