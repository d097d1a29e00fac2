/*
 * Runs the privacy center view model in pop-in mode, collects the effects it emits, and reads the
 * consent state back through a fresh ConsentManager. A separate test checks that
 * PrivacyCenterCategoryView binds its title and text attributes to a switch row.
 */
package app.consent2

import analytics7.AnalyticsDispatcher
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.consent.ConsentManager
import app.consent.ConsentsState
import build.constants.AppRegulation
import com.appsflyer.AppsFlyerLib
import com.jaldavex.rgpd.ui.PrivacyCenterCategoryView
import com.google.firebase.analytics.FirebaseAnalytics
import com.tagcommander.lib.ConsentSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reg.jaldavex.sport.R
import rgpd.RgpdAnalyticsManager
import rgpd.RgpdRegulationBehaviour
import view.binding.SwitchRowBinding

/** The choice made on the consent pop-in closes it and is what the next start reads. */
@RunWith(RobolectricTestRunner::class)
class ConsentPopinTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each call returns a new manager under FR regulation, so the state returned at the end is
     * read from storage rather than from the manager that made the choice.
     */
    private fun consentManager() =
        ConsentManager(app, AppsFlyerLib.getInstance(), RgpdRegulationBehaviour(AppRegulation.FR), FirebaseAnalytics.getInstance(app))

    /**
     * Makes the choice on a pop-in view model, checks that exactly one Dismiss effect was emitted,
     * and returns the stored consents.
     */
    private fun choose(choice: PrivacyCenterViewModel.() -> Unit): ConsentsState {
        // The consent SDK started for the app's site, as the manager starts it.
        ConsentSdk.getInstance().init(5606, 2, app)
        val popin = PrivacyCenterViewModel(
            app, consentManager(), RgpdAnalyticsManager(AnalyticsDispatcher(emptySet())), SavedStateHandle(mapOf("withPopin" to true)),
        )
        val effects = mutableListOf<ConsentEvent>()
        // With Dispatchers.Unconfined the collector subscribes before launch returns, so an effect
        // emitted by choice() is not lost.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { popin.effectFlow.collect { effects += it } }
        popin.choice()
        // Idles the main looper so that work posted by the choice completes before collection
        // stops.
        shadowOf(Looper.getMainLooper()).idle()
        collector.cancel()
        assertEquals(listOf<ConsentEvent>(ConsentEvent.Dismiss), effects)
        return consentManager().loadConsentsState()
    }

    @Test
    fun acceptingAllClosesThePopinAndIsReadBackAsGranted() {
        assertEquals(ConsentsState(publicity = true, audience = true), choose { acceptAll() })
    }

    @Test
    fun aCategoryRowShowsItsTitleAsTitleAndItsTextAsDescription() {
        // The title and text attributes are supplied as the view would receive them from a layout.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.title, "Audience").addAttribute(R.attr.text, "Measures the audience").build()
        val row = SwitchRowBinding.bind(PrivacyCenterCategoryView(app, attrs))
        assertEquals("Audience", row.titleText.text.toString())
        assertEquals("Measures the audience", row.subtitleText.text.toString())
    }
}
