/*
 * Drives the splash error screen. It starts from the ErrorType held in the SavedStateHandle,
 * renders it with toViewState, and on each retry picks a recovery path by the current error. Each
 * path shows the loader and checks the network, then either fetches startup data, emitting the
 * result as a SplashUpdateDisplay effect, or moves to another error type. Every change of
 * errorType is written back to the saved state, so a restored instance opens on the latest screen.
 */
package com.jaldavex.feature.splash.ui.error

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.extensions.ignore
import app.splash.ErrorType
import app.splash.NoConnectionErrorMapper
import app.splash.StartupDataUseCase
import app.splash.StartupError
import app.update2.UpdateResult
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import io.reactivex.Completable
import network.IsNetworkAvailableUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class SplashErrorViewModel(
    appContext: Context,
    private val isNetworkAvailableUseCase: IsNetworkAvailableUseCase,
    private val fetchSplashDataUseCase: StartupDataUseCase,
    private val networkErrorMapper: NoConnectionErrorMapper,
    private val resetAuthenticatedTokenUseCase: ClearAuthenticationUseCase,
    private val savedStateHandle: SavedStateHandle,
) : LifecycleBoundViewModel<SplashErrorViewState, SplashUpdateDisplay>(
        appContext = appContext,
        initialState = savedStateHandle.get<ErrorType>(KEY_ERROR_TYPE).let {
            /**
             * The saved state must hold KEY_ERROR_TYPE, as createArgs provides; without it the !!
             * throws during construction.
             */
            it!!.toViewState()
        },
    ) {
    // Holds only the logout coroutine, so a second retry on the localization screen cancels the
    // first run.
    private var loadingJob: Job? = null

    private val initialErrorType: ErrorType = savedStateHandle.get<ErrorType>(KEY_ERROR_TYPE)!!

    // Current error shown on screen; persisted back into the saved state when it changes.
    private var errorType: ErrorType = initialErrorType

    init {
        updateViewState()
    }

    // The path depends on the screen shown: wait then check, log out then check, or check at once.
    fun handleAction(action: SplashErrorEvent) {
        when (action) {
            is SplashErrorEvent.OnRetryClicked -> when (errorType) {
                ErrorType.SERVER_NO_CONNECTION -> retryAfterDelay()
                ErrorType.LOCALIZATION_RESTRICTED -> resetAuthenticatedToken()
                ErrorType.NO_NETWORK -> retryNoNetwork()
            }
        }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    // The loader stays on through the 5-second timer before the check runs.
    private fun retryAfterDelay() {
        showLoading()
        Completable
            .timer(RETRY_NET_AFTER_5_SECONDS, TimeUnit.SECONDS)
            .subscribe { checkNetworkAndRetry() }
            .addDisposable()
    }

    private fun retryNoNetwork() {
        showLoading()
        checkNetworkAndRetry()
    }

    private fun resetAuthenticatedToken() {
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch {
            showLoading()
            resetAuthenticatedTokenUseCase.logout()
            checkNetworkAndRetry()
        }
    }

    // With a network, the loader hides and data is fetched. Without one, the NO_NETWORK screen
    // keeps the loader for 1 s and stays put, while any other screen hides the loader and switches
    // to NO_NETWORK.
    private fun checkNetworkAndRetry() {
        if (isNetworkAvailableUseCase()) {
            hideLoading()
            fetchSplashData()
        } else {
            when (errorType) {
                // Already on the no-network screen: keep the loader briefly, then hide it.
                ErrorType.NO_NETWORK -> {
                    Completable
                        .timer(NO_NETWORK_RETRY_DELAY_SECONDS, TimeUnit.SECONDS)
                        .subscribe { hideLoading() }
                        .addDisposable()
                }

                else -> {
                    hideLoading()
                    setErrorType(errorType = ErrorType.NO_NETWORK)
                }
            }
        }
    }

    private fun fetchSplashData() {
        fetchSplashDataUseCase.execute()
            .subscribe({ emitEffect(effect = mapToEffect(result = it)) }, { handleError(throwable = it) })
            .addDisposable()
    }

    // On the server screen a failed fetch only clears the loader and keeps the screen; elsewhere
    // the throwable is mapped.
    private fun handleError(throwable: Throwable) {
        when (errorType) {
            ErrorType.SERVER_NO_CONNECTION -> {
                hideLoading()
            }

            else -> {
                mapAndHandleError(throwable = throwable)
            }
        }
    }

    private fun mapAndHandleError(throwable: Throwable) {
        // Example: a fetch from the no-network screen that maps to SERVER_TOO_MANY_REQUESTS
        // switches to the server screen, whose next retry waits 5 s; NONE keeps the screen.
        when (networkErrorMapper.map(throwable = throwable)) {
            StartupError.SERVER_TOO_MANY_REQUESTS -> {
                setErrorType(errorType = ErrorType.SERVER_NO_CONNECTION)
            }

            StartupError.SERVER_NO_CONNECTION -> {
                setErrorType(errorType = ErrorType.NO_NETWORK)
            }

            StartupError.LOCALIZATION_RESTRICTED -> {
                setErrorType(errorType = ErrorType.LOCALIZATION_RESTRICTED)
            }

            StartupError.NONE -> {
                emitEffect(effect = SplashUpdateDisplay.DisplayNothing)
            }
        }
    }

    private fun setErrorType(errorType: ErrorType) {
        this.errorType = errorType
        savedStateHandle[KEY_ERROR_TYPE] = errorType
        updateViewState()
    }

    private fun updateViewState() {
        // All texts and the animation are rebuilt from errorType, but isLoading carries over.
        updateState { state ->
            errorType.toViewState().copy(isLoading = state.isLoading)
        }
    }

    // Maps each UpdateResult one-to-one to an effect, copying its URL or update type where
    // present.
    private fun mapToEffect(result: UpdateResult): SplashUpdateDisplay =
        when (result) {
            is UpdateResult.OutAppOptional -> {
                SplashUpdateDisplay.DisplayOutAppOptionalUpdate(updateUrl = result.updateUrl)
            }

            is UpdateResult.OutAppMandatory -> {
                SplashUpdateDisplay.DisplayOutAppMandatoryUpdate(updateUrl = result.updateUrl)
            }

            is UpdateResult.InApp -> SplashUpdateDisplay.DisplayInAppUpdate(
                updateType = result.updateType,
                updateUrl = result.updateUrl,
            )

            is UpdateResult.NotSupportedVersion -> {
                SplashUpdateDisplay.DisplayNotSupportedVersion(updateType = result.updateType)
            }

            UpdateResult.NotAvailable -> SplashUpdateDisplay.DisplayNotAvailableUpdate
            UpdateResult.None -> SplashUpdateDisplay.DisplayNothing
        }

    interface SplashErrorViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): SplashErrorViewModel
    }

    companion object {
        private const val KEY_ERROR_TYPE = "KEY_ERROR_TYPE"

        /**
         * These arguments open the screen; the constructor reads the ErrorType back under the same
         * key.
         */
        fun createArgs(errorType: ErrorType): Map<String, Any> = mapOf(
            KEY_ERROR_TYPE to errorType,
        )

        private const val RETRY_NET_AFTER_5_SECONDS = 5L
        private const val NO_NETWORK_RETRY_DELAY_SECONDS = 1L
    }
}
