package com.jaldavex.camera.ui.ibanocr

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The IBAN scan (job 29): of the lines read on the picture, only one holding an IBAN goes back to the form. */
@RunWith(RobolectricTestRunner::class)
class IbanOcrViewModelTest {

    @Test
    fun onlyALineHoldingAnIbanIsSentBack() {
        val viewModel = IbanOcrViewModel(RuntimeEnvironment.getApplication())
        val effects = mutableListOf<IbanOcrEffect>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch {
            viewModel.effectFlow.collect { effects += it }
        }

        viewModel.handleIbanText("Total 12,50 EUR")
        viewModel.handleIbanText("FR76 3000 6000 0112 3456 7890 189")
        shadowOf(Looper.getMainLooper()).idle()
        collector.cancel()

        assertEquals(listOf(IbanOcrEffect.SendIbanDetected("FR76 3000 6000 0112 3456 7890 189")), effects)
    }
}
