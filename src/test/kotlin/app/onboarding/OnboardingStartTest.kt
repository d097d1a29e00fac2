/*
 * Builds OnboardingStateMachine through OnboardingStateProvider and the state factories. It uses a
 * real session manager, foreground observer and mission lock, and replaces the server-facing
 * repositories with edge() proxies. Both tests drive foreground.onStart and
 * userSession.setSession, in opposite orders. They check that nothing happens until both have
 * occurred, and that the mission lock is then held and one winnings refresh has been requested.
 * The shared unconfined dispatcher runs the reactions inside those calls, so each assertion can
 * follow its call directly.
 */
package app.onboarding

import account.ErrorCode
import account.LoggedInSession
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.session.SessionManager as PaymentSession
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.core.meldalio.domain.usecase.MeldaLioFetchUseCaseFactory
import com.jaldavex.core.meldalio.domain.usecase.MeldaLioObserverUseCaseFactory
import com.jaldavex.core.meldalio.domain.usecase.MeldaLioStateUseCaseFactory
import com.jaldavex.core.meldalio.domain.usecase.MeldaLioSyncUseCaseFactory
import com.jaldavex.feature.evretix.domain.usecase.EvreTixApprovalUseCaseFactory
import com.jaldavex.feature.evretix.domain.usecase.HasBettingIncidentsUseCaseFactory
import com.jaldavex.feature.evretix.domain.usecase.ResetBettingIncidentsUseCaseFactory
import com.jaldavex.feature.payment.domain.usecase.ClearPaymentCacheFactory
import com.jaldavex.feature.payment.domain.usecase.ObservePaymentUpdatesFactory
import com.jaldavex.feature.winnings.domain.usecase.ClearWinningsCacheUseCase
import com.jaldavex.feature.winnings.domain.usecase.ObserveWinningsRecapUseCase
import com.jaldavex.feature.winnings.domain.usecase.ObserveWinningsStatusUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.user.User
import dagger.internal.Provider
import id.MeldaLioRelays
import incidentrepository.BettingIncidentRepository
import io.reactivex.Single
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.onboarding.state.EvreTixStateFactory
import reg.jaldavex.sport.application.onboarding.state.IncidentLifecycleStateFactory
import reg.jaldavex.sport.application.onboarding.state.LifecycleAccountStateFactory
import reg.jaldavex.sport.application.onboarding.state.LifecycleStateFactory
import reg.jaldavex.sport.application.onboarding.state.LifecycleUserStateFactory
import reg.jaldavex.sport.application.onboarding.state.PaymentStateFactory
import reg.jaldavex.sport.application.onboarding.state.PaymentUserStateFactory
import reg.jaldavex.sport.application.onboarding.state.UserLifecycleSimpleStateFactory
import reg.jaldavex.sport.application.onboarding.state.UserLifecycleStateFactory
import reg.jaldavex.sport.application.onboarding.state.WinningsLifecycleStateFactory
import reg.jaldavex.sport.application.onboarding.state.WinningsStateFactory
import reg.jaldavex.sport.di.AppModule
import repository.AuthenticationRepository
import repository.FeatureFlipRepository
import rxapi.RxSessionRepository

/**
 * The post-login pop-up chain as the app starts it (AppInitializer calls OnboardingStateMachine.start()),
 * built through the same factories as the app's graph. Only the server-facing repositories are
 * replaced, by proxies that answer the few calls this path makes and fail on any other.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingStartTest {

    /**
     * Unconfined coroutines start in the calling thread, which is why assertions can follow
     * onStart and setSession without waiting. Every factory gets this dispatcher through d.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.Unconfined
    private val foreground = AppForegroundObserver()
    /**
     * The authentication repository answers nothing, so any call the session manager makes to it
     * fails with "unexpected call".
     */
    private val userSession = SessionManager(ClearAuthenticationUseCase(edge<AuthenticationRepository>()), dispatcher)
    /**
     * One lock object is handed to two state factories; isLocked reads the state they set.
     */
    private val missionLock = AppModule.provideMissionUiConfig()
    /**
     * Incremented by the winnings proxy on each refreshWinnings call.
     */
    private var winningsRequests = 0

    /**
     * Single.never neither emits nor ends, so the request stays pending and the count is its only
     * visible effect.
     */
    private val winnings = edge<RxSessionRepository>(
        "refreshWinnings" to { winningsRequests++; Single.never<Any>() },
    )
    /**
     * No answers: any call on the payment or incident proxies fails the test.
     */
    private val payment = edge<PaymentSession>()
    private val incidents = edge<BettingIncidentRepository>()
    /**
     * Every flag reads off, both as a one-off read and as a flow. Any method with these names gets
     * this answer, whatever its arguments.
     */
    private val flags = edge<FeatureFlipRepository>(
        "getFeature" to { false },
        "observeFeature" to { flowOf(false) },
    )

    @Test
    fun `logging in while in foreground starts the mission step and the winnings check`() {
        buildMachine().start()

        // Foreground without a session: nothing is locked and winnings are not requested.
        foreground.onStart(owner)
        // Foreground without a session: the chain waits for a login.
        assertFalse(missionLock.isLocked())
        assertEquals(0, winningsRequests)

        // The login completes the condition, and both effects have happened before setSession
        // returns.
        userSession.setSession(LoggedInSession(user()))

        // The mission step holds the pop-up lock, then the chain asks for the user's winnings.
        assertTrue(missionLock.isLocked())
        assertEquals(1, winningsRequests)
    }

    @Test
    fun `a login in background waits for the foreground`() {
        // Reverse order: the login alone must not lock or request anything.
        buildMachine().start()

        userSession.setSession(LoggedInSession(user()))
        assertFalse(missionLock.isLocked())
        assertEquals(0, winningsRequests)

        // The foreground alone completes the condition this time.
        foreground.onStart(owner)
        assertTrue(missionLock.isLocked())
        assertEquals(1, winningsRequests)
    }

    /**
     * Wraps each shared object in a Provider that always returns that same instance, so every
     * state sees one session, one foreground observer and one lock. The payment and incident
     * use-case factories share one proxy repository each. get() on the provider builds the
     * machine, and each call builds a new one.
     */
    private fun buildMachine(): OnboardingStateMachine {
        val d = provider(dispatcher)
        val fg = provider(foreground)
        val user = provider(userSession)
        val lock = provider(missionLock)
        val paymentRepository = provider(payment)
        val incidentRepository = provider(incidents)
        // Two MeldaLio use cases and the relays themselves all read the same all-off flags proxy.
        val meldaLio = provider(
            MeldaLioRelays(
                MeldaLioSyncUseCaseFactory.newInstance(MeldaLioStateUseCaseFactory.newInstance(flags), dispatcher),
                MeldaLioObserverUseCaseFactory.newInstance(MeldaLioFetchUseCaseFactory.newInstance(flags), dispatcher),
                flags,
            )
        )
        return OnboardingStateProvider.create(
            LifecycleStateFactory.create(d, fg),
            UserLifecycleSimpleStateFactory.create(d, user, fg),
            WinningsLifecycleStateFactory.create(d, fg, user, provider(ObserveWinningsStatusUseCase(winnings))),
            WinningsStateFactory.create(
                d,
                provider(ClearWinningsCacheUseCase(winnings)),
                provider(ObserveWinningsRecapUseCase(winnings)),
                user,
            ),
            PaymentStateFactory.create(d, ObservePaymentUpdatesFactory.create(paymentRepository), user, fg),
            PaymentUserStateFactory.create(
                d,
                ObservePaymentUpdatesFactory.create(paymentRepository),
                ClearPaymentCacheFactory.create(paymentRepository),
                user,
            ),
            LifecycleUserStateFactory.create(d, fg, user, lock),
            LifecycleAccountStateFactory.create(d, fg, user, lock),
            UserLifecycleStateFactory.create(d, user, fg),
            IncidentLifecycleStateFactory.create(fg, user, HasBettingIncidentsUseCaseFactory.create(incidentRepository), meldaLio, d),
            EvreTixStateFactory.create(
                d,
                user,
                ResetBettingIncidentsUseCaseFactory.create(incidentRepository),
                EvreTixApprovalUseCaseFactory.create(incidentRepository),
            ),
        ).get()
    }

    /**
     * A logged-in user with unrestricted access and an OK register code.
     */
    private fun user() = User(
        userId = 1L,
        username = ProtectedPropertyJson("player"),
        email = ProtectedPropertyJson("player@example.com"),
        firstName = "Player",
        currency = "EUR",
        isRestrictedAccess = false,
        registerCode = ErrorCode.OK,
    )

    /**
     * Reading lifecycle throws "not read", so nothing on this path may read it.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = error("not read")
    }

    private fun <T> provider(value: T): Provider<T> = Provider { value }

    /**
     * Returns a JDK dynamic proxy of interface T; Proxy only accepts interfaces. toString,
     * hashCode and equals are answered by name and identity. Any other method is looked up by name
     * alone, ignoring arguments and overloads, and returns its answer's result. A name without an
     * answer, or an answer that yields null, throws IllegalStateException naming the interface and
     * method.
     */
    private inline fun <reified T : Any> edge(vararg answers: Pair<String, () -> Any?>): T {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.firstOrNull()
                else -> byName[method.name]?.invoke() ?: error("unexpected call ${T::class.java.simpleName}.${method.name}")
            }
        } as T
    }
}
