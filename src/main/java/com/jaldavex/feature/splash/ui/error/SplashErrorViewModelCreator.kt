/*
 * Builds SplashErrorViewModel instances from Providers of its dependencies. The Providers are
 * stored, and get() runs on each of them for every createViewModel call. Each view model therefore
 * receives what each Provider hands out at that moment, together with the caller's
 * SavedStateHandle. create only wraps the Providers in a creator; newViewModel passes
 * already-resolved dependencies straight to the constructor.
 */
package com.jaldavex.feature.splash.ui.error

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.splash.NoConnectionErrorMapper
import app.splash.StartupDataUseCase
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import network.IsNetworkAvailableUseCase
import dagger.internal.Provider

class SplashErrorViewModelCreator(
    private val appContext: Provider<Context>,
    private val isNetworkAvailableUseCase: Provider<IsNetworkAvailableUseCase>,
    private val fetchSplashDataUseCase: Provider<StartupDataUseCase>,
    private val networkErrorMapper: Provider<NoConnectionErrorMapper>,
    private val resetAuthenticatedTokenUseCase: Provider<ClearAuthenticationUseCase>,
) {
    /**
     * Resolves all five dependencies now and forwards them with the handle to newViewModel.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): SplashErrorViewModel =
        newViewModel(
            appContext = appContext.get(),
            isNetworkAvailableUseCase = isNetworkAvailableUseCase.get(),
            fetchSplashDataUseCase = fetchSplashDataUseCase.get(),
            networkErrorMapper = networkErrorMapper.get(),
            resetAuthenticatedTokenUseCase = resetAuthenticatedTokenUseCase.get(),
            savedStateHandle = savedStateHandle,
        )

    companion object {
        // Stores the five Providers unchanged; nothing is resolved until createViewModel runs.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            isNetworkAvailableUseCase: Provider<IsNetworkAvailableUseCase>,
            fetchSplashDataUseCase: Provider<StartupDataUseCase>,
            networkErrorMapper: Provider<NoConnectionErrorMapper>,
            resetAuthenticatedTokenUseCase: Provider<ClearAuthenticationUseCase>,
        ): SplashErrorViewModelCreator =
            SplashErrorViewModelCreator(
                appContext,
                isNetworkAvailableUseCase,
                fetchSplashDataUseCase,
                networkErrorMapper,
                resetAuthenticatedTokenUseCase,
            )

        // Takes concrete dependencies directly. The handle must hold the error type, or the view
        // model constructor throws.
        fun newViewModel(
            appContext: Context,
            isNetworkAvailableUseCase: IsNetworkAvailableUseCase,
            fetchSplashDataUseCase: StartupDataUseCase,
            networkErrorMapper: NoConnectionErrorMapper,
            resetAuthenticatedTokenUseCase: ClearAuthenticationUseCase,
            savedStateHandle: SavedStateHandle,
        ): SplashErrorViewModel =
            SplashErrorViewModel(
                appContext = appContext,
                isNetworkAvailableUseCase = isNetworkAvailableUseCase,
                fetchSplashDataUseCase = fetchSplashDataUseCase,
                networkErrorMapper = networkErrorMapper,
                resetAuthenticatedTokenUseCase = resetAuthenticatedTokenUseCase,
                savedStateHandle = savedStateHandle,
            )
    }
}
