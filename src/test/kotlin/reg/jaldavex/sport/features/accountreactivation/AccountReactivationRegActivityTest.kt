package reg.jaldavex.sport.features.accountreactivation

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.jaldavex.androidsportmodule.features.register.textfield.TextFieldView
import com.jaldavex.androidsportmodule.features.register.username.UsernameFieldView
import com.jaldavex.sdk.widget.RoundedButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import base.mobile.sport.R as StepR
import reg.jaldavex.sport.R
import reg.jaldavex.sport.application.JaldavexApplication

/**
 * The reactivation screen takes its members from the app's legacy injector, sends the
 * first step's username and email to the reactivation service, and a failed call shows the generic
 * error and brings the user back to the first step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class AccountReactivationRegActivityTest {

    @Test
    fun `a failed first step shows the generic error on the first page`() {
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        val activity = Robolectric.buildActivity(AccountReactivationRegActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager>(R.id.accountReactivationStepViewPager)
        assertEquals(0, pager.currentItem)

        activity.findViewById<UsernameFieldView>(StepR.id.reactivationFieldUsername).data = "player1"
        activity.findViewById<TextFieldView>(StepR.id.reactivationFieldEmail).data = "player1@example.com"
        activity.findViewById<RoundedButton>(StepR.id.reactivationStep1Button).performClick()

        // The call goes to the placeholder API host, which no one answers.
        val end = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        val message = dialog.findViewById<TextView>(android.R.id.message)
        assertEquals(app.getString(R.string.error_occured), message.text.toString())
        assertEquals(0, pager.currentItem)
    }
}
