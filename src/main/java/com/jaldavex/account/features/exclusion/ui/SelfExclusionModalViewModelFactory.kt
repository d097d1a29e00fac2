/*
 * Builds AccountExclusionViewModel instances for a given SavedStateHandle. It holds providers for
 * the context, exclusion analytics, the session manager, the two exclusion use cases and the
 * logout-pending use case. createViewModel resolves each provider at call time and passes the
 * values, together with the handle, to newInstance. The static create builds the factory from
 * providers, and newInstance constructs the view model from values that are already resolved.
 */
package com.jaldavex.account.features.exclusion.ui

import app.analytics8.ExclusionAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.exclusion.domain.usecase.ApplyExclusionUseCase
import com.jaldavex.feature.exclusion.domain.usecase.SetExclusionUseCase
import com.jaldavex.feature.exclusion.domain.usecase.SetLogoutPendingStateUseCase
import com.jaldavex.user.SessionManager
import javax.inject.Provider

/**
 * Creates [AccountExclusionViewModel] instances from the injected providers.
 */
class SelfExclusionModalViewModelFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<ExclusionAnalytics>,
    private val userManager: Provider<SessionManager>,
    private val closeAccountTemporarilyUseCase: Provider<SetExclusionUseCase>,
    private val selfExcludeTemporarilyUseCase: Provider<ApplyExclusionUseCase>,
    private val setLogoutPendingStateUseCase: Provider<SetLogoutPendingStateUseCase>,
) {

    /**
     * Each call resolves all six providers again and pairs them with the caller's
     * SavedStateHandle. The factory never stores the handle, so one factory can serve several view
     * models that each have their own saved state.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): AccountExclusionViewModel =
        newInstance(
            appContext.get(),
            analyticsManager.get(),
            userManager.get(),
            closeAccountTemporarilyUseCase.get(),
            selfExcludeTemporarilyUseCase.get(),
            setLogoutPendingStateUseCase.get(),
            savedStateHandle,
        )

    companion object {
        // JvmStatic exposes this to Java callers as a static method; it only passes the providers
        // to the constructor in the same order.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<ExclusionAnalytics>,
            userManager: Provider<SessionManager>,
            closeAccountTemporarilyUseCase: Provider<SetExclusionUseCase>,
            selfExcludeTemporarilyUseCase: Provider<ApplyExclusionUseCase>,
            setLogoutPendingStateUseCase: Provider<SetLogoutPendingStateUseCase>,
        ): SelfExclusionModalViewModelFactory =
            SelfExclusionModalViewModelFactory(
                appContext,
                analyticsManager,
                userManager,
                closeAccountTemporarilyUseCase,
                selfExcludeTemporarilyUseCase,
                setLogoutPendingStateUseCase,
            )

        // Passes the values straight to the AccountExclusionViewModel constructor in declaration
        // order, with the saved-state handle last.
        fun newInstance(
            appContext: Context,
            analyticsManager: ExclusionAnalytics,
            userManager: SessionManager,
            closeAccountTemporarilyUseCase: SetExclusionUseCase,
            selfExcludeTemporarilyUseCase: ApplyExclusionUseCase,
            setLogoutPendingStateUseCase: SetLogoutPendingStateUseCase,
            savedStateHandle: SavedStateHandle,
        ): AccountExclusionViewModel =
            AccountExclusionViewModel(
                appContext,
                analyticsManager,
                userManager,
                closeAccountTemporarilyUseCase,
                selfExcludeTemporarilyUseCase,
                setLogoutPendingStateUseCase,
                savedStateHandle,
            )
    }
}
