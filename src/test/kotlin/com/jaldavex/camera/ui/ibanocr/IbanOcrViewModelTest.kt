package com.jaldavex.camera.ui.ibanocr

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.camera.CameraActivity
import com.jaldavex.documents.ui.bankaccount.BankAccountAction
import com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountActivity
import com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountViewModel
import com.jaldavex.feature.login.signedInMainScreen
import com.jaldavex.feature.login.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.R
import reg.jaldavex.sport.application.JaldavexApplication
import testenv.StubBackend

/** The IBAN scan: of the lines read on the picture, only one holding an IBAN goes back to the form. */
@RunWith(RobolectricTestRunner::class)
class IbanOcrViewModelTest {

    /** The next test classes of this JVM start the app too: no answer is left to them. */
    @After
    fun noAnswersLeft() = StubBackend.reset()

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

    /**
     * From the start, with the device's back camera declared and the permission granted: the bank account form's
     * OCR icon opens the camera, whose IBAN reader shows its instruction and starts CameraX, configured by the manifest.
     * Robolectric has no camera device: CameraX finds none and waits to retry on the host's clock, which stands still.
     */
    @Test
    @Config(application = JaldavexApplication::class)
    fun theIbanReaderStartsCameraX() {
        signedInMainScreen()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val bank = Robolectric.buildActivity(DocumentsBankAccountActivity::class.java, DocumentsBankAccountActivity.createIntent(app)).setup().get()
        ViewModelProvider(bank)[DocumentsBankAccountViewModel::class.java].handleAction(BankAccountAction.IbanOcrIconClicked)
        // The reader's effects run in a coroutine, whose failure reaches the main thread's uncaught handler, not idle().
        var failure: Throwable? = null
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> failure = e }
        val camera = try {
            Robolectric.buildActivity(CameraActivity::class.java, shadowOf(bank).nextStartedActivityForResult.intent).setup().get().also { camera ->
                val host = camera.supportFragmentManager.findFragmentById(R.id.navigation_host_fragment_activity_camera)!!
                assertTrue(waitFor { (host.childFragmentManager.primaryNavigationFragment as? IbanOcrFragment)?.isResumed == true })
                shadowOf(Looper.getMainLooper()).idle()
            }
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }

        assertNull(failure)
        assertEquals(app.getString(R.string.ibanOcrInstruction), camera.findViewById<TextView>(R.id.text_view).text.toString())
        assertFalse(camera.isFinishing)
    }
}
