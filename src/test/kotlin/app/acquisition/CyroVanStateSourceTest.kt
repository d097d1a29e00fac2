package app.acquisition

import acquisition.AcquisitionRepository
import androidx.test.core.app.ApplicationProvider
import app.loginstate.LoginFlagStore
import build.constants.AppRegulation
import com.jaldavex.core.storage.datastore.DataStoreSession
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import regulation.RegulationRules
import universe.Universe
import welcome.CyroVan
import welcome.PartnerData
import welcome.RegisterState
import java.lang.reflect.Proxy

/** The welcome banner's state for a signed-out user, from the app's session and missions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class CyroVanStateSourceTest {

    /** A user who never logged in on the device gets the sport welcome offer already fetched, as a pre-register banner. */
    @Test
    fun aNeverLoggedUserGetsTheFetchedSportOfferBeforeRegistering() {
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        // A device that has stored no login yet: each stored value is read as its default.
        val nothingStored = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DataStoreSession::class.java)) { _, method, args ->
            if (method.name == "store") Maybe.just(args[1]) else throw UnsupportedOperationException(method.name)
        } as DataStoreSession
        val loginFlag = LoginFlagStore(nothingStored)
        val offer = CyroVan(bonusAmount = 100, bannerRegisterStep1 = null, bannerTopBet = null)
        val offers = object : AcquisitionRepository {
            private val fetched = BehaviorSubject.createDefault(mapOf(Universe.SPORT to offer))
            override fun observeWelcomeOffers(): Observable<Map<Universe, CyroVan>> = fetched
            override fun refreshWelcomeOffers(partnerData: PartnerData) = Unit
        }
        val source = CyroVanStateSource(
            RegulationRules(AppRegulation.FR),
            offers,
            app.appComponent.missionCoreManager(),
            loginFlag,
            app.appComponent.userManager(),
        )

        assertEquals(RegisterState.PreRegister(offer), source.observeCyroVanState().blockingGet())
    }
}
