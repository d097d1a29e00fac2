/*
 * Checks, under Robolectric with the real application component, that the single slip's view model
 * factory holds the same mission eligibility manager that the slip's selections are pushed into.
 * The test signs in and stubs the eligibility endpoint. It then pulls private providers out of the
 * component by reflection and subscribes to the slip's instance. It pushes a selection into the
 * component's instance and polls until an eligible offer reaches the subscriber.
 */
package reg.jaldavex.sport.di

import androidx.test.core.app.ApplicationProvider
import com.jaldavex.core.challenge.domain.model.MissionEligibility
import com.jaldavex.feature.login.signedInMainScreen
import com.jaldavex.feature.login.waitFor
import com.jaldavex.mission.manager.MissionEligibilityManager
import javax.inject.Provider
import mission.JalveDorSelectionKey
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import testenv.StubBackend

/** The slips read the app component's one mission tracker: the one the slip's selections reach and a cashout resets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class SlipMissionEligibilityTest {

    /**
     * Reads a field declared on the receiver's own class by reflection. It throws
     * NoSuchFieldException if the name is wrong or the field sits on a superclass.
     */
    private fun Any.field(name: String): Any =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    @Test
    fun `the single slip sees the welcome offer its selections are eligible to`() {
        signedInMainScreen()
        // The stubbed answer lists selection id 5, the same id as the key passed to
        // updateMarketSelections below, so the fetched eligibility matches the pushed selection.
        StubBackend.answer("POST", "v4/me/mission-eligibilities", """[{"selection_ids":[5],"eligible_missions":[
            {"identifier":"welcome","concrete_mission_identifier":null,"display":{"type":"WELCOME_OFFER_V2"}}]}]""")
        val component = ApplicationProvider.getApplicationContext<JaldavexApplication>().appComponent
        val tracker = (component.field("missionTrackerProvider") as Provider<*>).get() as MissionEligibilityManager
        // Unwraps the factory provider down to its delegateFactory. The missionEligibilityManager
        // provider on it is the one the single slip is built with.
        val single = (component.field("galsaVexSingleViewModelFactoryProvider") as Provider<*>).get()!!.field("delegateFactory")
        // If this provider yields a different instance from the tracker above, offer is never set
        // and the wait below times out.
        val slipTracker = (single.field("missionEligibilityManager") as Provider<*>).get() as MissionEligibilityManager
        var offer: MissionEligibility? = null
        // The lambda keeps only the latest emission in offer.
        slipTracker.cyroVanEligibility().subscribe { offer = it }

        // The slip repository hands the slip's selections to the tracker, which fetches their eligibilities.
        tracker.updateMarketSelections(listOf(JalveDorSelectionKey(5, 1001, false)))

        // The assertion holds only if an Eligible value reaches offer before waitFor gives up.
        assertTrue(waitFor { offer is MissionEligibility.Eligible })
    }
}
