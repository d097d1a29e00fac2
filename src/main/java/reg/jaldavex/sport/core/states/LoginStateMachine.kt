/*
 * Builds the login flow as a StateMachine of CoreState nodes, each bound to a lifecycle object and
 * to the LoginState events that move it on. The constructor only stores collaborators;
 * createStateMachine must run before anything touches stateMachine, and it hands
 * configureLifecycles the builder's StateRegistry, which registers twelve states. Each lifecycle
 * is constructed from a slice of the constructor parameters, always with defaultDispatcher first,
 * so several lifecycles share the same collaborator instances, such as pushManager or
 * observeLoginValidatedInfoUseCase. Transitions are declared per source state, so one event can
 * lead to different targets depending on the state it arrives in.
 */
package reg.jaldavex.sport.core.states

import app.analytics3.SportsAnalyticsTracker
import balance.BalanceManager
import app.banner3.BannerCloser
import betting.slip.ClearGalsaVexUseCase
import build.constants.AppBuildMode
import build.constants.AppEnvironment
import com.jaldavex.core.authentication.domain.usecase.GetValidLoginInfo
import com.jaldavex.core.authentication.domain.usecase.SaveLoginInfoUseCase
import com.jaldavex.core.authentication.domain.usecase.LoginUseCase as SetLoginAuthenticationTokenUseCase
import com.jaldavex.core.meldalio.domain.usecase.ClearFeatureFlipsUseCase
import com.jaldavex.core.meldalio.domain.usecase.InvalidateFeatureFlipsUseCase
import com.jaldavex.documents.manager.DocumentManager
import com.jaldavex.feature.exclusion.domain.usecase.ClearExclusionUseCase
import com.jaldavex.feature.exclusion.domain.usecase.ResetRestrictedAccessRightsUseCase
import com.jaldavex.feature.login.domain.usecase.ForceLogoutHandler
import com.jaldavex.feature.login.domain.usecase.LoginUseCase
import com.jaldavex.feature.login.domain.usecase.digest.DigestEventUseCase
import com.jaldavex.feature.login.domain.usecase.digest.DigestFlowUseCase
import com.jaldavex.feature.login.domain.usecase.login.AuthenticatedLoginUseCase
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginValidatedInfoUseCase
import com.jaldavex.feature.login.domain.usecase.login.LoginUserUseCase
import com.jaldavex.feature.login.domain.usecase.login.LogoutUseCase
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginUseCase
import com.jaldavex.feature.login.domain.usecase.login.SubmitLoginUseCase
import com.jaldavex.feature.payment.domain.usecase.ResetPaymentFlow
import com.jaldavex.feature.payment.domain.usecase.SyncLastPaymentDate
import com.jaldavex.feature.personalinformation.domain.usecase.ClearPersonalInformation
import com.jaldavex.feature.register.domain.RegisterPresenter
import com.jaldavex.fingerprint.FingerprintUseCase
import com.jaldavex.poker.usecase.ShutdownFlutterEngineUseCase
import com.jaldavex.user.SessionManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.webview.cookie.CookieManagerProvider
import app.format.CurrencyManager
import deeplink.DeeplinkRelay
import app.login.metrics.LoginMetricsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import localization.CountryCodeRepository
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import error.logging.ErrorReporter
import mapping.UserMapper
import app.userstate.UserHandledStateStore
import push.PushManager
import app.coroutines4.ReferralStateReset
import reg.jaldavex.sport.core.states.lifecycles.DeeplinkLifecycle
import reg.jaldavex.sport.core.states.lifecycles.DigestLifecycle
import reg.jaldavex.sport.core.states.lifecycles.FingerprintLifecycle
import reg.jaldavex.sport.core.states.lifecycles.ForceLogoutListeningState
import reg.jaldavex.sport.core.states.lifecycles.LoggedInLifecycle
import reg.jaldavex.sport.core.states.lifecycles.LoginAuthenticationState
import reg.jaldavex.sport.core.states.lifecycles.LogoutState
import reg.jaldavex.sport.core.states.lifecycles.RestrictedAccessState
import reg.jaldavex.sport.core.states.lifecycles.SessionResetLifecycle
import reg.jaldavex.sport.core.states.lifecycles.SessionResetState
import reg.jaldavex.sport.core.states.lifecycles.TryAutoLoginLifecycle
import app.loginstate.LoginFlagStore
import app.state.dsl.EventRecorder
import app.state.dsl.StateRegistry
import app.statemachine.StateMachine
import streaming.intro.StreamingIntroHider

/**
 * Every constructor parameter is passed into at least one lifecycle in configureLifecycles, and
 * none is called directly by this class; appEnvironment, appBuildMode and applicationScope each
 * reach only one lifecycle.
 */
class LoginStateMachine(
    private val exceptionLogger: ErrorReporter,
    private val crashlyticsInstance: FirebaseCrashlytics,
    private val balanceManager: BalanceManager,
    private val countryCodeRepository: CountryCodeRepository,
    private val currencyManager: CurrencyManager,
    private val deeplinkManager: DeeplinkRelay,
    private val documentManager: DocumentManager,
    private val fingerprintManager: FingerprintUseCase,
    private val languageCodeRepository: LanguageCodeRepository,
    private val cookieManagerWrapper: CookieManagerProvider,
    private val pushManager: PushManager,
    private val registerManager: RegisterPresenter,
    private val restrictedPopupManager: UserHandledStateStore,
    private val siteCodeRepository: SiteCodeRepository,
    private val fetchFeatureFlipsUseCase: ClearFeatureFlipsUseCase,
    private val analyticsManager: SportsAnalyticsTracker,
    private val userManager: SessionManager,
    private val userMapper: UserMapper,
    private val clearBannersDismissedUseCase: BannerCloser,
    private val clearPersonalInformationCacheUseCase: ClearPersonalInformation,
    private val fetchAutomaticWithdrawalUseCase: SyncLastPaymentDate,
    private val fetchRestrictedAccessRightsUseCase: ClearExclusionUseCase,
    private val observeAuthenticationEventsUseCase: ObserveLoginUseCase,
    private val handleLoggingInEventUseCase: LogoutUseCase,
    private val observeLoginValidatedInfoUseCase: ObserveLoginValidatedInfoUseCase,
    private val initializeUserSessionUseCase: LoginUserUseCase,
    private val logoutUseCase: LoginUseCase,
    private val observeDigestStateUseCase: DigestFlowUseCase,
    private val resetAutomaticWithdrawalDisplayStateUseCase: ResetPaymentFlow,
    private val resetReferralCodeUseCase: ReferralStateReset,
    private val resetRestrictedAccessRightsUseCase: ResetRestrictedAccessRightsUseCase,
    private val resetStreamingIntroUseCase: StreamingIntroHider,
    private val resetFlutterEngineUseCase: ShutdownFlutterEngineUseCase,
    private val saveLoginDateUseCase: SubmitLoginUseCase,
    private val setDigestStateUseCase: DigestEventUseCase,
    private val registerHelper: LoginFlagStore,
    private val getFirstLoginStateUseCase: LoginMetricsUseCase,
    private val invalidateFeatureFlipsUseCase: InvalidateFeatureFlipsUseCase,
    private val setLoginAuthenticationTokenUseCase: SetLoginAuthenticationTokenUseCase,
    private val saveAuthenticationLoginInfoUseCase: SaveLoginInfoUseCase,
    private val clearGalsaVexUseCase: ClearGalsaVexUseCase,
    private val startListeningForceLogoutUseCase: ForceLogoutHandler,
    private val getAuthenticationLoginInfoUseCase: GetValidLoginInfo,
    private val tryAutoLoginUseCase: AuthenticatedLoginUseCase,
    private val defaultDispatcher: CoroutineDispatcher,
    private val applicationScope: CoroutineScope,
    private val appEnvironment: AppEnvironment,
    private val appBuildMode: AppBuildMode
) {
    // Assigned only inside createStateMachine; being lateinit, reading it before that call throws
    // UninitializedPropertyAccessException, and a second call replaces it with a machine holding
    // fresh lifecycle instances.
    private lateinit var stateMachine: StateMachine

    companion object

    // Creates the login state machine, starting in CoreState.FingerprintState
    public fun createStateMachine() {
        // Inside the lambda this is the StateRegistry receiver, so the outer instance is passed as
        // this@LoginStateMachine; configureLifecycles reads every dependency through that
        // parameter.
        this.stateMachine =
            StateMachine.build(CoreState.FingerprintState, "LoginStateMachine") { configureLifecycles(this@LoginStateMachine, this) }

    }

    // Registers each state with its lifecycle and its transitions
    private fun configureLifecycles(
        loginStateMachine: LoginStateMachine,
        state: StateRegistry
    ) {
        // The with block makes register resolve on the StateRegistry; each call takes a source
        // state, a newly built lifecycle and an EventRecorder block with that state's outgoing
        // events.
        with(state) {
            // The state passed to StateMachine.build is bound to SessionResetLifecycle, which
            // alone gets the environment, build mode, locale repositories and cookie provider; its
            // events lead to ResumedState, DigestState or LoginFailedState.
            register(
                CoreState.FingerprintState,
                SessionResetLifecycle(
                    loginStateMachine.defaultDispatcher,
                    loginStateMachine.appEnvironment,
                    loginStateMachine.appBuildMode,
                    loginStateMachine.countryCodeRepository,
                    loginStateMachine.languageCodeRepository,
                    loginStateMachine.pushManager,
                    loginStateMachine.siteCodeRepository,
                    loginStateMachine.cookieManagerWrapper,
                    loginStateMachine.observeAuthenticationEventsUseCase,
                    loginStateMachine.getAuthenticationLoginInfoUseCase
                )
            ) { authenticatedTransactions() }
            // ResumedState and DigestState each get their own FingerprintLifecycle built from the
            // same dispatcher and fingerprintManager; they differ only in where InitialState sends
            // them, LoggedOutState from here and LoadingState from DigestState.
            register(
                CoreState.ResumedState,
                FingerprintLifecycle(
                    loginStateMachine.defaultDispatcher,
                    loginStateMachine.fingerprintManager
                )
            ) { initialToLoggedOut() }
            // Same InitialState event as ResumedState, but here it leads to LoadingState, whose
            // digest lifecycle then decides between LoggedOutState and FingerprintSuccessState.
            register(
                CoreState.DigestState,
                FingerprintLifecycle(
                    loginStateMachine.defaultDispatcher,
                    loginStateMachine.fingerprintManager
                )
            ) { initialToLoading() }
            // LoggedOutState shares observeLoginValidatedInfoUseCase with the lifecycle of
            // HandledState; its only exit is AutoLoginState to ReadyState, the same move
            // LoginFailedState declares.
            register(
                CoreState.LoggedOutState,
                LoginAuthenticationState(
                    loginStateMachine.defaultDispatcher,
                    loginStateMachine.observeLoginValidatedInfoUseCase,
                    loginStateMachine.setLoginAuthenticationTokenUseCase,
                    loginStateMachine.saveAuthenticationLoginInfoUseCase
                )
            ) { autoLoginToReady() }
            // Reached from the start state on RegistrationState; AutoLoginState leads on to
            // ReadyState, while FingerprintState returns to CoreState.FingerprintState, the state
            // the machine was built with.
            register(
                CoreState.LoginFailedState,
                TryAutoLoginLifecycle(
                    loginStateMachine.defaultDispatcher,
                    loginStateMachine.tryAutoLoginUseCase
                )
            ) { autoLoginTransitions() }
            // ReadyState runs the LogoutState lifecycle class imported from the lifecycles
            // package, not the LoginState.LogoutState event, with balanceManager, logoutUseCase
            // and exceptionLogger; ValidatedState moves on to HandledState and DeeplinkState goes
            // straight to FingerprintSuccessState.
            register(
                CoreState.ReadyState,
                LogoutState(
                    loginStateMachine.defaultDispatcher,
                    loginStateMachine.balanceManager,
                    loginStateMachine.logoutUseCase,
                    loginStateMachine.exceptionLogger
                )
            ) { validatedTransactions() }
            // Likewise RestrictedAccessState here is the lifecycle class, not
            // LoginState.RestrictedAccessState; HandledState's only exit is ForceLogoutState to
            // DigestUpdatedState.
            register(
                CoreState.HandledState,
                RestrictedAccessState(
                    loginStateMachine.defaultDispatcher,
                    loginStateMachine.fetchRestrictedAccessRightsUseCase,
                    loginStateMachine.restrictedPopupManager,
                    loginStateMachine.observeLoginValidatedInfoUseCase,
                    loginStateMachine.resetRestrictedAccessRightsUseCase
                )
            ) { forceLogoutTransactions() }
            // Either falls back to LoggedOutState on DigestCheckState or leaves to
            // FingerprintSuccessState on GalsaVexState.
            register(
                CoreState.LoadingState,
                DigestLifecycle(
                    loginStateMachine.defaultDispatcher,
                    loginStateMachine.observeDigestStateUseCase,
                    loginStateMachine.setDigestStateUseCase
                )
            ) { digestTransactions() }
            // DigestUpdatedState gets the largest lifecycle and the widest fan-out: DigestState to
            // DeeplinkState, LoginFormState to ErrorState, FingerprintState to
            // FingerprintSuccessState. It shares crashlyticsInstance, analyticsManager,
            // registerManager and fetchFeatureFlipsUseCase with SessionResetState, and
            // deeplinkManager with DeeplinkLifecycle.
            register(
                CoreState.DigestUpdatedState,
                LoggedInLifecycle(
                    loginStateMachine.defaultDispatcher,
                    loginStateMachine.crashlyticsInstance,
                    loginStateMachine.analyticsManager,
                    loginStateMachine.clearGalsaVexUseCase,
                    loginStateMachine.deeplinkManager,
                    loginStateMachine.fetchFeatureFlipsUseCase,
                    loginStateMachine.invalidateFeatureFlipsUseCase,
                    loginStateMachine.pushManager,
                    loginStateMachine.registerManager,
                    loginStateMachine.userMapper,
                    loginStateMachine.fetchAutomaticWithdrawalUseCase,
                    loginStateMachine.handleLoggingInEventUseCase,
                    loginStateMachine.initializeUserSessionUseCase,
                    loginStateMachine.saveLoginDateUseCase,
                    loginStateMachine.registerHelper,
                    loginStateMachine.getFirstLoginStateUseCase
                )
            ) { loginFormTransitions() }
            // CoreState.DeeplinkState, reached from DigestUpdatedState on LoginState.DigestState,
            // moves to ErrorState on LogoutState.
            register(
                CoreState.DeeplinkState,
                DeeplinkLifecycle(
                    loginStateMachine.defaultDispatcher,
                    loginStateMachine.deeplinkManager
                )
            ) { logoutToError() }
            // ErrorState is reached from both DeeplinkState and DigestUpdatedState; its
            // ForceLogoutListeningState lifecycle is the only one given userManager, and
            // RestrictedAccessState takes it to FingerprintSuccessState.
            register(
                CoreState.ErrorState,
                ForceLogoutListeningState(
                    loginStateMachine.defaultDispatcher,
                    loginStateMachine.userManager,
                    loginStateMachine.startListeningForceLogoutUseCase
                )
            ) { restrictedAccessTransitions() }
            // FingerprintSuccessState collects the exits of ReadyState, LoadingState,
            // DigestUpdatedState and ErrorState, and its only event, FingerprintState, leads back
            // to CoreState.FingerprintState, closing the loop; SessionResetState is the only
            // lifecycle given applicationScope.
            register(
                CoreState.FingerprintSuccessState,
                SessionResetState(
                    loginStateMachine.defaultDispatcher,
                    loginStateMachine.crashlyticsInstance,
                    loginStateMachine.analyticsManager,
                    loginStateMachine.currencyManager,
                    loginStateMachine.documentManager,
                    loginStateMachine.registerManager,
                    loginStateMachine.clearBannersDismissedUseCase,
                    loginStateMachine.clearPersonalInformationCacheUseCase,
                    loginStateMachine.fetchFeatureFlipsUseCase,
                    loginStateMachine.resetAutomaticWithdrawalDisplayStateUseCase,
                    loginStateMachine.resetReferralCodeUseCase,
                    loginStateMachine.resetStreamingIntroUseCase,
                    loginStateMachine.resetFlutterEngineUseCase,
                    loginStateMachine.applicationScope
                )
            ) { fingerprintTransitions() }
        }
    }

    // Lifecycle transitions methods
    private fun EventRecorder.fingerprintTransitions() =
        addEvent(LoginState.FingerprintState).updateState(CoreState.FingerprintState)

    // This block is given to ErrorState, and LoginState.RestrictedAccessState appears in no other
    // block.
    private fun EventRecorder.restrictedAccessTransitions() =
        addEvent(LoginState.RestrictedAccessState).updateState(CoreState.FingerprintSuccessState)

    // Given to DigestUpdatedState; the same FingerprintState event that sends
    // FingerprintSuccessState and LoginFailedState back to CoreState.FingerprintState leads here
    // to FingerprintSuccessState instead.
    private fun EventRecorder.loginFormTransitions() {
        with(this) {
            addEvent(LoginState.DigestState).updateState(CoreState.DeeplinkState)
            // LoginFormState appears only here, taking DigestUpdatedState to ErrorState.
            addEvent(LoginState.LoginFormState).updateState(CoreState.ErrorState)
            addEvent(LoginState.FingerprintState).updateState(CoreState.FingerprintSuccessState)
        }
    }

    // Given to HandledState, the only state that declares ForceLogoutState.
    private fun EventRecorder.forceLogoutTransactions() =
        addEvent(LoginState.ForceLogoutState).updateState(CoreState.DigestUpdatedState)

    // Used for the start state. Worked path: UnauthenticatedState leads to DigestState,
    // InitialState to LoadingState, DigestCheckState to LoggedOutState, and AutoLoginState to
    // ReadyState.
    private fun EventRecorder.authenticatedTransactions() {
        with(this) {
            // AuthenticatedState leads to ResumedState, from which InitialState continues to
            // LoggedOutState.
            addEvent(LoginState.AuthenticatedState).updateState(CoreState.ResumedState)
            addEvent(LoginState.UnauthenticatedState).updateState(CoreState.DigestState)
            // RegistrationState leads to LoginFailedState, whose TryAutoLoginLifecycle can still
            // reach ReadyState via AutoLoginState.
            addEvent(LoginState.RegistrationState).updateState(CoreState.LoginFailedState)
        }
    }

    // Given to ReadyState; ValidatedState appears only here.
    private fun EventRecorder.validatedTransactions() {
        with(this) {
            addEvent(LoginState.ValidatedState).updateState(CoreState.HandledState)
            // DeeplinkState here is the LoginState event, distinct from CoreState.DeeplinkState,
            // which is reached from DigestUpdatedState.
            addEvent(LoginState.DeeplinkState).updateState(CoreState.FingerprintSuccessState)
        }
    }

    // Given to CoreState.DeeplinkState; LogoutState is declared in no other block.
    private fun EventRecorder.logoutToError() =
        addEvent(LoginState.LogoutState).updateState(CoreState.ErrorState)

    // Given to ResumedState; initialToLoading maps the same InitialState event from DigestState to
    // a different target.
    private fun EventRecorder.initialToLoggedOut() =
        addEvent(LoginState.InitialState).updateState(CoreState.LoggedOutState)

    private fun EventRecorder.initialToLoading() =
        addEvent(LoginState.InitialState).updateState(CoreState.LoadingState)

    private fun EventRecorder.digestTransactions() {
        with(this) {
            addEvent(LoginState.DigestCheckState).updateState(CoreState.LoggedOutState)
            addEvent(LoginState.GalsaVexState).updateState(CoreState.FingerprintSuccessState)
        }
    }

    // Given to LoggedOutState; it declares the same AutoLoginState to ReadyState pair as the first
    // line of autoLoginTransitions.
    private fun EventRecorder.autoLoginToReady() =
        addEvent(LoginState.AutoLoginState).updateState(CoreState.ReadyState)

    private fun EventRecorder.autoLoginTransitions() {
        with(this) {
            addEvent(LoginState.AutoLoginState).updateState(CoreState.ReadyState)
            // From LoginFailedState, FingerprintState goes back to the state the machine was built
            // with, so this path can start over from the start state.
            addEvent(LoginState.FingerprintState).updateState(CoreState.FingerprintState)
        }
    }

}
