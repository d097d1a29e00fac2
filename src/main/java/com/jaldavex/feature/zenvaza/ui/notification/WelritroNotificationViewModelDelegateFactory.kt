/*
 * Builds WelritroNotificationViewModel instances from a caller-supplied SavedStateHandle plus
 * three injected Providers. The instance createViewModel resolves the providers at call time and
 * forwards the values to the companion createViewModel, which calls the constructor. The static
 * companion create only stores the providers in a new factory.
 */
package com.jaldavex.feature.zenvaza.ui.notification

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.zenvaza.analytics.ZenvazaAnalytics
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaClearUseCase
import javax.inject.Provider

class WelritroNotificationViewModelDelegateFactory(
    private val appContextProvider: Provider<Context>,
    private val notifyNotificationSeenUseCaseProvider: Provider<ZenvazaClearUseCase>,
    private val analyticsManagerProvider: Provider<ZenvazaAnalytics>,
) {
    /**
     * Calls get on each provider on every invocation, then forwards in constructor order.
     */
    public fun createViewModel(savedStateHandle: SavedStateHandle): WelritroNotificationViewModel {
        return createViewModel(
            appContextProvider.get(),
            savedStateHandle,
            notifyNotificationSeenUseCaseProvider.get(),
            analyticsManagerProvider.get()
        )
    }

    public companion object {
        @JvmStatic
        public fun create(
            appContextProvider: Provider<Context>,
            notifyNotificationSeenUseCaseProvider: Provider<ZenvazaClearUseCase>,
            analyticsManagerProvider: Provider<ZenvazaAnalytics>,
        ): WelritroNotificationViewModelDelegateFactory {
            return WelritroNotificationViewModelDelegateFactory(
                appContextProvider,
                notifyNotificationSeenUseCaseProvider,
                analyticsManagerProvider
            )
        }

        /**
         * Passes the four values straight to the constructor in the same order.
         */
        public fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            notifyNotificationSeenUseCase: ZenvazaClearUseCase,
            analyticsManager: ZenvazaAnalytics,
        ): WelritroNotificationViewModel {
            return WelritroNotificationViewModel(
                appContext,
                savedStateHandle,
                notifyNotificationSeenUseCase,
                analyticsManager
            )
        }
    }
}
