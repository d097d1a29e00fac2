/*
 * Runs a Flutter poker module inside an Android activity and serves the Dart side's calls through
 * the PokerFrameworkHostApi interface, which this class implements. onCreate makes sure a Flutter
 * engine is cached under the activity's cached engine id before the Flutter machinery attaches to
 * it. configureFlutterEngine and cleanUpFlutterEngine register and unregister this activity as the
 * handler for calls from Dart. Between onStart and onStop, the session stream either pushes the
 * user account and tokens to Dart through PokerFrameworkFlutterApi, or closes the screen. Dart
 * calls back for navigation, Rox session and configuration data, the rating popup, message refresh
 * and JWT refresh, and token results come back through the supplied callback.
 */
@file:OptIn(UnsafeResultValueAccess::class)

package com.jaldavex.poker.ui

import account.LoggedInSession
import account.SessionState
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import balance.BalanceManager
import com.jaldavex.core.authentication.domain.model.AuthenticationError
import com.jaldavex.core.authentication.domain.usecase.FetchAuthenticationTokenUseCase
import com.jaldavex.core.authentication.domain.usecase.GetAccessToken
import com.jaldavex.core.authentication.domain.usecase.GetRefreshToken
import com.jaldavex.core.authentication.domain.usecase.ObserveAccessTokenUseCase
import com.jaldavex.feature.payment.domain.usecase.ObservePaymentStatus
import com.jaldavex.feature.rating.domain.usecase.PreliminaryRatingPopupCheckUseCase
import com.jaldavex.feature.rating.ui.RatingPromptController
import com.jaldavex.poker.usecase.BooleanFlag
import com.jaldavex.rox.RoxManager
import com.jaldavex.rox.RoxIdentityStore
import com.jaldavex.rox.analytics.RoxAnalytics
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.user.User
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.annotation.UnsafeResultValueAccess
import com.github.michaelbull.result.map
import app.poker.di.pokerInjector
import build.constants.AppEnvironment
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.melsatra.InAppMessagesProvider
import app.poker.PokerNavigator
import app.payment.WithdrawalOutcome
import poker.framework.JwtTokenMessage
import pokerbridge.PokerFrameworkFlutterApi
import poker.framework.PokerFrameworkHostApi
import poker.framework.Route
import poker.framework.RoxAppConfigurationMessage
import poker.framework.RoxSessionMessage
import poker.framework.UserAccountMessage
import app.rox.RoxConfig
import app.rox.RoxUniverse
import app.consent3.UserConsentStore
import app.sport.SubUniverse
import app.sport.SubUniverseStore
import timber.log.Timber

class PokerActivity :
    FlutterActivity(),
    PokerFrameworkHostApi {

    companion object

    @Inject
    lateinit var appEnvironment: AppEnvironment

    @Inject
    lateinit var pokerNavigator: PokerNavigator

    @Inject
    lateinit var userManager: SessionManager

    @Inject
    lateinit var balanceManager: BalanceManager

    @Inject
    lateinit var roxSessionHelper: UserConsentStore

    @Inject
    lateinit var roxConfig: RoxConfig

    @Inject
    lateinit var roxIdentificationProvider: RoxIdentityStore

    @Inject
    lateinit var consumeStoredDepositResultUseCase: ObservePaymentStatus

    @Inject
    lateinit var subUniverseManager: SubUniverseStore

    @Inject
    lateinit var fetchMessagesUseCase: InAppMessagesProvider

    @Inject
    lateinit var shouldPokerDisplayRatingDialogUseCase: PreliminaryRatingPopupCheckUseCase

    @Inject
    lateinit var ratingDialog: RatingPromptController

    @Inject
    lateinit var getAccessTokenUseCase: GetAccessToken

    @Inject
    lateinit var refreshAccessTokenUseCase: FetchAuthenticationTokenUseCase

    @Inject
    lateinit var observeAccessTokenUseCase: ObserveAccessTokenUseCase

    @Inject
    lateinit var getRefreshTokenUseCase: GetRefreshToken

    @Inject
    lateinit var roxAnalyticsManager: RoxAnalytics

    @Inject
    lateinit var flutterEngineLifecycleRepository: BooleanFlag

    /**
     * Lives from onStart to onStop, so session changes are only handled while the activity is
     * started.
     */
    private var loginSubscription: Disposable? = null

    /**
     * Holds the message-fetch subscription started by refreshMessages, and is released in
     * onDestroy.
     */
    private var accessTokenSubscription: Disposable? = null

    /**
     * Only one token refresh runs at a time, because refreshJwtToken cancels this job before it
     * launches a new one.
     */
    private var refreshTokenJob: Job? = null

    /**
     * The order matters here: injection comes first because every later step reads injected
     * fields, and the engine is cached before super.onCreate because FlutterActivity attaches to
     * the cached engine there. The launching intent must carry a cached engine id, or the non-null
     * assertions throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        pokerInjector().inject(this)
        if (FlutterEngineCache
                .getInstance()
                .get(getCachedEngineId()!!) ==
            null
        ) {
            val flutterEngine = FlutterEngine(applicationContext)
            // The environment name is passed as the single entrypoint argument, so the Dart side
            // can tell which environment it runs in.
            flutterEngine.dartExecutor.executeDartEntrypoint(
                DartExecutor.DartEntrypoint.createDefault(),
                listOf(appEnvironment.name),
            )
            FlutterEngineCache
                .getInstance()
                .put(getCachedEngineId()!!, flutterEngine)
        }
        // Clears the flag that onRestart checks. If something enables it while this screen is
        // stopped, the activity closes when it is restarted.
        flutterEngineLifecycleRepository.disable()
        // An unauthenticated user is logged out and sent to login, and the activity finishes.
        // super.onCreate still runs afterwards, because Android requires it even for an activity
        // that is finishing.
        if (!userManager.isAuthenticated()) {
            navigateTo(Route.LOGIN)
            finish()
        }
        super.onCreate(savedInstanceState)
        // Prevent screen from sleeping
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // Registers this activity on the engine's messenger so that Dart calls reach the overrides
        // below.
        PokerFrameworkHostApi.Companion.setUp(flutterEngine.dartExecutor.binaryMessenger, this)
    }

    override fun cleanUpFlutterEngine(flutterEngine: FlutterEngine) {
        super.cleanUpFlutterEngine(flutterEngine)
        // Passing null removes the handlers, so Dart calls no longer reach this activity once the
        // engine is detached.
        PokerFrameworkHostApi.Companion.setUp(flutterEngine.dartExecutor.binaryMessenger, null)
    }

    override fun onStart() {
        super.onStart()
        // Every emitted session state goes to onAuthStateChanged, which either pushes the account
        // to Dart or finishes.
        loginSubscription =
            userManager.getSessionStream()
                .subscribe(::onAuthStateChanged)
    }

    override fun onResume() {
        super.onResume()
        // Resets the Rox universe and the sub-universe on every resume, because other screens may
        // have switched them while this one was in the background.
        RoxManager.setUniverse(RoxUniverse.POKER)
        subUniverseManager.setSubUniverse(SubUniverse.POKER)
    }

    override fun refreshMessages() {
        // Disposes any fetch that is still running before it starts a new one, so repeated calls
        // from Dart keep at most one subscription. The emitted result is not used here.
        accessTokenSubscription?.dispose()
        accessTokenSubscription =
            fetchMessagesUseCase
                .getMessages()
                .subscribe()
    }

    override fun onStop() {
        loginSubscription?.dispose()
        loginSubscription = null
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        // See onCreate: the flag is disabled on creation, so a restart finishes the activity only
        // if the flag was enabled in the meantime.
        if (flutterEngineLifecycleRepository.isEnabled()) {
            finish()
        }
    }

    override fun onDestroy() {
        accessTokenSubscription?.dispose()
        accessTokenSubscription = null
        super.onDestroy()
    }

    override fun onOrientationLockChanged(locked: Boolean) {}

    override fun requestRatingPopup() {
        // The check suspends inside lifecycleScope, so it is cancelled if the activity is
        // destroyed before the popup is shown.
        lifecycleScope.launch {
            val shouldDisplayRatingPopup: Boolean = shouldPokerDisplayRatingDialogUseCase.shouldDisplayRatingPopup()
            if (shouldDisplayRatingPopup) {
                ratingDialog.showStoreRating(this@PokerActivity)
            }
        }
    }

    override fun getRoxSession(): RoxSessionMessage {
        val session = roxSessionHelper.sessionInfo
        // The session count is widened to Long for the message. isNewSession is always false, so
        // Dart never treats this as a new session.
        return RoxSessionMessage(
            id = session.id,
            isNewSession = false,
            sessionCount = session.count.toLong(),
        )
    }

    override fun getRoxAppConfiguration(): RoxAppConfigurationMessage =
        RoxAppConfigurationMessage(
            app = roxConfig.app,
            appVersion = roxConfig.appVersion,
            canTriggerSessionStart = false,
            channel = roxConfig.channel,
            deviceUuid = roxIdentificationProvider.deviceId,
            isAnonymous = roxAnalyticsManager.isTrackingEnabled(),
            platform = "android",
            universe = roxConfig.universe.value,
            subUniverse = null,
        )

    override fun navigateTo(route: Route) {
        // Each route maps to one navigator screen, except SPORTS, which just finishes so the
        // previous screen shows again. For example, DEPOSIT opens the poker behaviour flow and
        // then asks for a balance refresh.
        when (route) {
            Route.ACCOUNT -> pokerNavigator.openPokerMyAccount(this)
            Route.DOCUMENTS -> pokerNavigator.openPokerDocuments(this)
            Route.DEPOSIT -> pokerNavigator.openPokerBehaviorFlow(this)
            Route.LIMITS -> pokerNavigator.openPokerLimits(this)
            Route.LOGIN ->
                userManager.logout {
                    pokerNavigator.openPokerLogin(this)
                }
            Route.SPORTS -> finish()
        }
        // LOGIN is excluded because the session is being torn down, so a balance refresh would be
        // pointless.
        if (route != Route.LOGIN) {
            balanceManager.subscribeRefresh(refresh = true)
        }
    }

    override fun refreshJwtToken(
        currentAccessToken: String,
        callback: (kotlin.Result<JwtTokenMessage?>) -> Unit,
    ) {
        refreshTokenJob?.cancel()
        refreshTokenJob =
            lifecycleScope.launch {
                // Reads the stored tokens first. If the stored access token already differs from
                // the one Dart holds, the stored pair is returned without a network call. For
                // example, Dart sends "A" and the store holds "B", so the result is (B, stored
                // refresh). If the store still holds "A", the code falls through to a fetch.
                val accessTokenResult = getAccessTokenUseCase().map(CharSequence::toString)
                val refreshTokenResult = getRefreshTokenUseCase().map(CharSequence::toString)
                if (accessTokenResult.isOk &&
                    accessTokenResult.value != currentAccessToken &&
                    refreshTokenResult.isOk
                ) {
                    callback(
                        kotlin.Result.success(
                            JwtTokenMessage(
                                accessTokenResult.value,
                                refreshTokenResult.value,
                            ),
                        ),
                    )
                    return@launch
                }

                // Reached when the stored token equals currentAccessToken or either read failed.
                // It requests a new token from the authentication use case.
                val fetchTokenResult = refreshAccessTokenUseCase.fetchAuthenticationToken()
                if (fetchTokenResult.isOk) {
                    // first suspends until the observed token is either an error or a value
                    // different from currentAccessToken. This skips the stale token that the flow
                    // may still emit.
                    val observeTokenResult: Result<String, AuthenticationError> =
                        observeAccessTokenUseCase
                            .observeAccessToken()
                            .first { result ->
                                result.isErr ||
                                    (result.isOk && result.value != currentAccessToken)
                            }
                    if (observeTokenResult.isOk) {
                        // The refresh token is read again after the fetch, so that it pairs with
                        // the newly observed access token.
                        val refreshTokenValue = getRefreshTokenUseCase().map(CharSequence::toString)
                        if (refreshTokenValue.isOk) {
                            callback(
                                kotlin.Result.success(
                                    JwtTokenMessage(observeTokenResult.value, refreshTokenValue.value),
                                ),
                            )
                        } else if (refreshTokenValue.isErr) {
                            callback(kotlin.Result.failure(IllegalStateException("Error with Refresh Token")))
                        }
                    }

                    if (observeTokenResult.isErr) {
                        callback(kotlin.Result.failure(IllegalStateException("Error while fetching token")))
                    }
                }

                // A failed fetch skips the observe step entirely and reports only this failure.
                if (fetchTokenResult.isErr) {
                    callback(kotlin.Result.failure(IllegalStateException("Error while refreshing token")))
                }
            }
    }

    private fun onAuthStateChanged(sessionState: SessionState) {
        // Any state other than LoggedInSession closes the poker screen.
        when (sessionState) {
            is LoggedInSession -> handleUserState(sessionState)
            else -> finish()
        }
    }

    private fun handleUserState(sessionState: LoggedInSession) {
        val user: User = sessionState.user
        val tokenResult = getAccessTokenUseCase().map(CharSequence::toString)
        val refreshTokenResult = getRefreshTokenUseCase().map(CharSequence::toString)
        // The account is pushed only when the user is authenticated and both token reads succeed.
        // Otherwise the user is logged out and sent to login.
        if (userManager.isAuthenticated() &&
            tokenResult.isOk &&
            refreshTokenResult.isOk
        ) {
            // The engine is attached once super.onCreate has run, so it exists by the time the
            // session stream emits after onStart.
            PokerFrameworkFlutterApi(getFlutterEngine()!!.dartExecutor.binaryMessenger).setUserAccount(
                UserAccountMessage(
                    accessToken = tokenResult.value,
                    id = user.userId,
                    isRestrictedAccess = user.isRestrictedAccess,
                    login = user.username.value.orEmpty(),
                    refreshToken = refreshTokenResult.value,
                ),
            ) { result ->
                Timber.d("User account result %s", result)
                // The deposit outcome is checked only after Dart has answered setUserAccount. Only
                // a SuccessOutcome forwards its isSuccessful flag, and the reply to that call is
                // ignored.
                val depositOutcome = consumeStoredDepositResultUseCase.observe()
                if (depositOutcome is WithdrawalOutcome.SuccessOutcome) {
                    PokerFrameworkFlutterApi(
                        getFlutterEngine()!!.dartExecutor.binaryMessenger,
                    ).sendDepositResult(depositOutcome.isSuccessful) { _: kotlin.Result<Unit> ->
                    }
                }
            }
        } else {
            navigateTo(Route.LOGIN)
        }
    }
}
