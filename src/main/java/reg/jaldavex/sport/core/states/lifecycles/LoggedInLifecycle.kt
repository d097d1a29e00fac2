/*
 * Runs a signed-in user's setup on each event and reports the next login state. onEvent launches a
 * coroutine in the store's scope that calls initializeUserSessionUseCase. If that call fails, the
 * store emits FingerprintState. If it succeeds, emitLoginResult syncs the date and runs
 * handleLogin's side effects: crash-report and push user ids, analytics, feature flips, the login
 * flag, the push token and the login submission. It then picks the next state, DigestState when a
 * deeplink is pending and LoginFormState otherwise.
 */
package reg.jaldavex.sport.core.states.lifecycles

import analytics7.AnalyticsData
import analytics7.AnalyticsTracker
import betting.slip.ClearGalsaVexUseCase
import com.jaldavex.core.meldalio.domain.usecase.ClearFeatureFlipsUseCase
import com.jaldavex.core.meldalio.domain.usecase.InvalidateFeatureFlipsUseCase
import com.jaldavex.feature.login.domain.usecase.login.LoginUserUseCase
import com.jaldavex.feature.login.domain.usecase.login.LogoutUseCase
import com.jaldavex.feature.login.domain.usecase.login.SubmitLoginUseCase
import com.jaldavex.feature.payment.domain.usecase.SyncLastPaymentDate
import com.jaldavex.feature.register.domain.RegisterPresenter
import com.jaldavex.user.domain.user.User
import com.google.firebase.crashlytics.FirebaseCrashlytics
import deeplink.DeeplinkRelay
import app.extensions.isNullOrTrue
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.login.metrics.LoginMetricsUseCase
import app.loginstate.LoginFlagStore
import mapping.UserMapper
import push.PushManager
import reg.jaldavex.sport.core.states.LoginState
import app.statemachine.BaseStore
import app.statemachine.EventEmitter

class LoggedInLifecycle(
    coroutineDispatcher: CoroutineDispatcher,
    private val crashlyticsInstance: FirebaseCrashlytics,
    private val analyticsManager: AnalyticsTracker,
    private val clearGalsaVexUseCase: ClearGalsaVexUseCase,
    private val deeplinkManager: DeeplinkRelay,
    private val fetchFeatureFlipsUseCase: ClearFeatureFlipsUseCase,
    private val invalidateFeatureFlipsUseCase: InvalidateFeatureFlipsUseCase,
    private val pushManager: PushManager,
    private val registerManager: RegisterPresenter,
    private val userMapper: UserMapper,
    private val fetchAutomaticWithdrawalUseCase: SyncLastPaymentDate,
    private val handleLoggingInEventUseCase: LogoutUseCase,
    private val initializeUserSessionUseCase: LoginUserUseCase,
    private val saveLoginDateUseCase: SubmitLoginUseCase,
    private val registerHelper: LoginFlagStore,
    private val getFirstLoginStateUseCase: LoginMetricsUseCase,
) : BaseStore<LoginState>(coroutineDispatcher) {

    override fun onEvent(
        eventEmitter: EventEmitter<LoginState>,
    ) {
        super.onEvent(eventEmitter)
        // The session work runs asynchronously in the store's scope, so onEvent returns before any
        // state is emitted.
        scope.launch {
            initializeUserSessionUseCase()
                .onSuccess { emitLoginResult(it, eventEmitter) }
                .onFailure { eventEmitter.emit(LoginState.FingerprintState) }
            // The block ends with Unit so that its last expression is not the Result returned by
            // the onFailure chain.
            Unit
        }
    }

    private suspend fun emitLoginResult(
        user: User,
        eventEmitter: EventEmitter<LoginState>,
    ) {
        fetchAutomaticWithdrawalUseCase.syncDate()
        handleLogin(user)

        // The deeplink check comes after handleLogin, so the user setup runs in both branches.
        // handleLoggingInEventUseCase is invoked only when no deeplink is pending.
        if (deeplinkManager.deeplink != null) {
            eventEmitter.emit(LoginState.DigestState)
        } else {
            handleLoggingInEventUseCase()
            eventEmitter.emit(LoginState.LoginFormState)
        }
    }

    private suspend fun handleLogin(user: User) {
        // The numeric userId is turned into a string, and the same value is given to Crashlytics
        // and to the push manager.
        crashlyticsInstance.setUserId(user.userId.toString())
        analyticsManager.trackUser(userMapper.toSummary(user))
        pushManager.setUserId(user.userId.toString())

        // clearGalsaVex is called only for users flagged with restricted access. Other users keep
        // their state.
        if (user.isRestrictedAccess) {
            clearGalsaVexUseCase.clearGalsaVex()
        }

        // Feature flips are invalidated first and then cleared, in that order, before the login
        // analytics event is sent.
        invalidateFeatureFlipsUseCase.invalidate()
        fetchFeatureFlipsUseCase.clear()

        // The `as Boolean?` cast accepts a null result and passes it to isNullOrTrue rather than
        // failing the cast.
        val isFirstLogin: Boolean = (getFirstLoginStateUseCase() as Boolean?).isNullOrTrue
        val data = AnalyticsData(isFirstLogin = isFirstLogin)
        analyticsManager.trackCustomerLoggedIn(userMapper.toSummary(user), data)

        // These three calls run after the login analytics event, so a failure here cannot stop
        // that event from being tracked.
        registerHelper.markNotLogged()
        registerManager.registerPushToken()
        saveLoginDateUseCase.submitLogin(user.userId)
    }
}
