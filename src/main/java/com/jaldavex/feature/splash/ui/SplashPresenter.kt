/*
 * Runs the splash screen's startup checks and turns their outcome into one-shot SplashAction
 * effects. On create it records the start time of the startup measure and launches the rating
 * reset. On each resume it logs the screen, then checks build compatibility, then the network,
 * then authentication, and stops at the first failure with a navigation action. Once
 * authentication succeeds, it subscribes to the startup data and maps its UpdateResult to an
 * action. Every path except UpdateResult.None clears the startup measure before emitting.
 */
package com.jaldavex.feature.splash.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics7.AnalyticsManagerWrapper
import app.platform.SystemWrapper
import app.splash.NoConnectionErrorMapper
import app.splash.StartupDataUseCase
import app.splash.StartupError
import app.update2.UpdateResult
import app.usecase.ClearResourcesUseCase
import app.usecase.UpdateResourceUseCase
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.core.authentication.domain.model.AuthenticationError
import com.jaldavex.core.authentication.domain.usecase.ObserveAuthenticationUseCase
import com.jaldavex.feature.rating.domain.usecase.ResetRatingIfNeededUseCase
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import network.IsNetworkAvailableUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import viewmodel.AssistedViewModelFactory
import splash.factories.AppLaunchChecker
import app.analytics.StartupEvent

/**
 * The base class gets Unit as its state, so the presenter keeps no screen state and reports only
 * through emitted SplashAction effects.
 */
class SplashPresenter(
    appContext: Context,
    private val fetchSplashDataUseCase: StartupDataUseCase,
    private val isNetworkAvailableUseCase: IsNetworkAvailableUseCase,
    private val appCompatibilityHelper: AppLaunchChecker,
    private val networkErrorMapper: NoConnectionErrorMapper,
    private val analyticsManager: AnalyticsManagerWrapper,
    private val localizationRestrictionUseCase: ObserveAuthenticationUseCase,
    private val resetDisplayRatingPopupUseCase: ResetRatingIfNeededUseCase,
    private val enrichStartupMeasureUseCase: UpdateResourceUseCase,
    private val cancelStartupMeasureUseCase: ClearResourcesUseCase,
    private val systemWrapper: SystemWrapper,
) : LifecycleBoundViewModel<Unit, SplashAction>(appContext, Unit) {

    /**
     * SplashPresenterFactoryImpl supplies this interface's createViewModel.
     */
    interface Factory : AssistedViewModelFactory<SplashPresenter>

    /**
     * Lazy, so tryLaunch runs at most once per presenter, on the first resume, and later resumes
     * reuse the cached answer.
     */
    private val appCompatible by lazy {
        checkAppCompatibility()
    }

    override fun onCreateHook() {
        super.onCreateHook()

        // Marks the start of the startup measure with the system clock, before any resume
        // path can clear it.
        enrichStartupMeasureUseCase.update(
            key = StartupEvent.SPLASH_START,
            timestamp = systemWrapper.currentTimeMillis(),
        )

        // The reset is not awaited, so onCreateHook returns before it finishes. Its job is
        // registered with trackDestroyJob.
        viewModelScope.launch {
            resetDisplayRatingPopupUseCase()
        }.trackDestroyJob()
    }

    override fun onResumeHook() {
        super.onResumeHook()

        // Logged on every resume, including those that stop at a failed check below.
        analyticsManager.trackOpenScreen("Splashscreen")

        // The compatibility check comes first, so an incompatible build goes to
        // GoToIncompatibleBuild even when there is no network.
        if (!isAppCompatible()) {
            cancelStartupMeasureUseCase.clear()
            emitEffect(SplashAction.GoToIncompatibleBuild)
            return
        }

        // Unlike compatibility, network availability is asked again on each resume.
        if (!isNetworkAvailableUseCase()) {
            cancelStartupMeasureUseCase.clear()
            emitEffect(SplashAction.GoToNoNetwork)
            return
        }

        // Splash data is only fetched once the authentication check has succeeded
        viewModelScope.launch {
            // first() takes only the current authentication value and stops collecting, so later
            // authentication changes do not restart this flow.
            val authResult = localizationRestrictionUseCase.observeAuthentication().first()

            // The map lambda runs only for an Ok result.
            authResult.map {
                val disposable = fetchSplashDataUseCase.execute()
                    .subscribe(
                        {
                            // Only None, which toState turns into ShowLandingScreen, records the
                            // data-fetched time. Every other result clears the measure instead.
                            if (it is UpdateResult.None) {
                                enrichStartupMeasureUseCase.update(
                                    key = StartupEvent.SPLASH_DATA_FETCHED,
                                    timestamp = systemWrapper.currentTimeMillis(),
                                )
                            } else {
                                cancelStartupMeasureUseCase.clear()
                            }

                            // The measure is updated or cleared before the effect is emitted.
                            emitEffect(it.toState())
                        },
                        {
                            // Errors from the startup data stream also clear the measure, then go
                            // through the same mapping as network authentication errors.
                            cancelStartupMeasureUseCase.clear()
                            handleError(it)
                        },
                    )

                // The subscription is registered with addPauseDisposable.
                disposable.addPauseDisposable()
            }

            // Runs only for Err, so exactly one of map and mapError acts on each authentication
            // result.
            authResult.mapError {
                cancelStartupMeasureUseCase.clear()

                // Only NetworkError goes through networkErrorMapper. Any other authentication
                // error goes straight to GoToServerNoConnection.
                when (it) {
                    is AuthenticationError.NetworkError -> handleError(it)
                    else -> emitEffect(SplashAction.GoToServerNoConnection)
                }
            }
        }.trackPauseJob()
    }

    /**
     * Reading this triggers the lazy check on first use.
     */
    private fun isAppCompatible(): Boolean {
        return appCompatible
    }

    private fun handleError(e: Throwable) {

        // The when has no else branch, so adding a value to StartupError stops this from compiling
        // until it gets a branch. For example, SERVER_NO_CONNECTION maps to GoToNoNetwork, and
        // NONE maps to ShowLandingScreen.
        val action = when (networkErrorMapper.map(e)) {
            StartupError.SERVER_TOO_MANY_REQUESTS -> SplashAction.GoToServerNoConnection
            StartupError.SERVER_NO_CONNECTION -> SplashAction.GoToNoNetwork
            StartupError.LOCALIZATION_RESTRICTED -> SplashAction.GoToLocalizationRestricted
            StartupError.NONE -> SplashAction.ShowLandingScreen
        }

        emitEffect(action)
    }

    private fun checkAppCompatibility(): Boolean {
        return appCompatibilityHelper.tryLaunch()
    }

    /**
     * URL and update type are copied across into the action. None gives ShowLandingScreen, the
     * same action that handleError gives for StartupError.NONE.
     */
    private fun UpdateResult.toState(): SplashAction {
        return when (this) {
            is UpdateResult.OutAppOptional -> SplashAction.DisplayOutAppOptionalUpdate(updateUrl)
            is UpdateResult.OutAppMandatory -> SplashAction.DisplayOutAppMandatoryUpdate(updateUrl)
            is UpdateResult.InApp -> SplashAction.DisplayInAppUpdate(updateType, updateUrl)
            is UpdateResult.NotSupportedVersion -> SplashAction.DisplayNotSupportedVersion(
                updateType,
            )

            UpdateResult.NotAvailable -> SplashAction.DisplayNotAvailableUpdate
            UpdateResult.None -> SplashAction.ShowLandingScreen
        }
    }
}
