/*
 * Wipes per-user data when a session ends, then sends the login machine to FingerprintState. Each
 * reset is a synchronous call made in turn inside onEvent. The one exception is the Flutter engine
 * shutdown, which is launched on the injected application scope after a delay, so the state
 * transition does not wait for it.
 */
package reg.jaldavex.sport.core.states.lifecycles

import app.analytics3.SportsAnalyticsTracker
import app.banner3.BannerCloser
import app.coroutines4.ReferralStateReset
import app.format.CurrencyManager
import app.statemachine.BaseStore
import app.statemachine.EventEmitter
import com.jaldavex.core.meldalio.domain.usecase.ClearFeatureFlipsUseCase
import com.jaldavex.documents.manager.DocumentManager
import com.jaldavex.feature.payment.domain.usecase.ResetPaymentFlow
import com.jaldavex.feature.personalinformation.domain.usecase.ClearPersonalInformation
import com.jaldavex.feature.register.domain.RegisterPresenter
import com.jaldavex.poker.usecase.ShutdownFlutterEngineUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import reg.jaldavex.sport.core.states.LoginState
import streaming.intro.StreamingIntroHider

class SessionResetState(
    coroutineDispatcher: CoroutineDispatcher,
    private val crashlytics: FirebaseCrashlytics,
    private val analyticsManager: SportsAnalyticsTracker,
    private val currencyManager: CurrencyManager,
    private val documentManager: DocumentManager,
    private val registerManager: RegisterPresenter,
    private val clearBannersDismissedUseCase: BannerCloser,
    private val clearPersonalInformationCacheUseCase: ClearPersonalInformation,
    private val fetchFeatureFlipsUseCase: ClearFeatureFlipsUseCase,
    private val resetAutomaticWithdrawalDisplayStateUseCase: ResetPaymentFlow,
    private val resetReferralCodeUseCase: ReferralStateReset,
    private val resetStreamingIntroUseCase: StreamingIntroHider,
    private val resetFlutterEngineUseCase: ShutdownFlutterEngineUseCase,
    private val applicationScope: CoroutineScope,
) : BaseStore<LoginState>(coroutineDispatcher) {

    override fun onEvent(eventEmitter: EventEmitter<LoginState>) {
        super.onEvent(eventEmitter)
        crashlytics.setUserId("")
        currencyManager.resetToUserCurrency()
        fetchFeatureFlipsUseCase.clear()
        resetAutomaticWithdrawalDisplayStateUseCase.reset()
        documentManager.clearCaches()
        clearPersonalInformationCacheUseCase.clear()
        analyticsManager.trackCustomerLoggedOut()
        // The logout event is tracked before the tracked user is set to null; keep this order if
        // that event must still be linked to the previous user.
        analyticsManager.trackUser(null)
        clearBannersDismissedUseCase.clearBanners()
        resetReferralCodeUseCase.reset()
        resetStreamingIntroUseCase.hide()
        // Launched on applicationScope, not the store's own scope, so the three-second delay and
        // the shutdown are not tied to this store; the engine shuts down about three seconds after
        // FingerprintState has been emitted.
        applicationScope.launch {
            delay(3.seconds)
            resetFlutterEngineUseCase.shutdown()
        }
        registerManager.resetState()
        // FingerprintState is emitted last, after every synchronous reset above has returned.
        eventEmitter.emit(LoginState.FingerprintState)
    }
}
