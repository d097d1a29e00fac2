/*
 * Presses the Comma key through StakeKeyboardHandler and checks the stored stake text. The handler
 * writes into the StakeFieldStore it was given, so the result is read back from that store under
 * the same field id, not from a return value.
 */
package com.jaldavex.feature.galsavex.ui.keyboard

import android.content.Context
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import app.format.CurrencyManager
import app.locale.LocaleProvider
import com.jaldavex.feature.galsavex.ui.stake.StakeCalculatorProvider
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldStore
import com.jaldavex.feature.galsavex.ui.stake.StakeFormatter
import com.jaldavex.sdk.android.VibratorController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StakeKeyboardHandlerTest {

    @Test
    fun theSeparatorKeyInsertsTheLocaleSeparator() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val currencyManager = CurrencyManager(LocaleProvider(app))
        val store = StakeFieldStore(StakeCalculatorProvider.createCalculator(currencyManager, StakeFormatter(2, LocaleProvider(app)), 2))
        val handler = StakeKeyboardHandler(VibratorController(app), currencyManager, store)

        // "12" with the cursor after the 1: the separator goes between the digits.
        handler.onKeyPressed(KeyboardKey.Comma, "id", TextFieldValue("12", TextRange(1)))

        // The stored text comes back reformatted. With a "." separator, "12" with the cursor at 1
        // becomes "1.2", padded to "1.20".
        assertEquals("1" + currencyManager.getDecimalSeparator() + "20", store.getValue("id").text)
    }
}
