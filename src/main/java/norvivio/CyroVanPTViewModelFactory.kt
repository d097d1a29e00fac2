/*
 * Builds the fullscreen view model with its dependencies for dependency injection. The factory
 * keeps one provider per dependency and resolves each only when a view model is requested, while
 * the caller passes in the saved state handle for each view model. The static create wraps the
 * providers, and the static createViewModel does the actual construction. The instance path and
 * direct callers therefore build the view model the same way.
 */
package norvivio

import app.inappmessage.analytics2.InAppMessageAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.ui.welcomeofferpt.CyroVanPTFullscreenViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase
import javax.inject.Provider

/**
 * Holds providers, not instances, so nothing is resolved until createViewModel runs.
 */
class CyroVanPTViewModelFactory(
    private val appContext: Provider<@JvmSuppressWildcards Context>,
    private val missionManager: Provider<MissionCoreManager>,
    private val analyticsManager: Provider<InAppMessageAnalytics>,
    private val acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
    private val cyroVanPTFullscreenConverter: Provider<CyroVanPTFullscreenConverter>,
) {

    /**
     * Calls get() on every provider on each call; whether repeated calls share instances depends
     * on how each provider is bound. The handle is an argument because it belongs to the one view
     * model being made.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): CyroVanPTFullscreenViewModel {
        return createViewModel(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
            missionManager = missionManager.get(),
            analyticsManager = analyticsManager.get(),
            acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase.get(),
            acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase.get(),
            consumeMessageForSessionUseCase = consumeMessageForSessionUseCase.get(),
            cyroVanPTFullscreenConverter = cyroVanPTFullscreenConverter.get(),
        )
    }

    companion object {

        /**
         * Only stores the providers; no dependency is resolved here.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            missionManager: Provider<MissionCoreManager>,
            analyticsManager: Provider<InAppMessageAnalytics>,
            acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
            cyroVanPTFullscreenConverter: Provider<CyroVanPTFullscreenConverter>,
        ): CyroVanPTViewModelFactory {
            return CyroVanPTViewModelFactory(
                appContext = appContext,
                missionManager = missionManager,
                analyticsManager = analyticsManager,
                acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
                acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
                consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
                cyroVanPTFullscreenConverter = cyroVanPTFullscreenConverter
            )
        }

        /**
         * A plain constructor call with every dependency already resolved; the instance method
         * above delegates here.
         */
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            missionManager: MissionCoreManager,
            analyticsManager: InAppMessageAnalytics,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase,
            cyroVanPTFullscreenConverter: CyroVanPTFullscreenConverter,
        ): CyroVanPTFullscreenViewModel {
            // The arguments are passed by name, so their order here need not match the view
            // model's parameter order.
            return CyroVanPTFullscreenViewModel(
                appContext = appContext,
                savedStateHandle = savedStateHandle,
                missionManager = missionManager,
                analyticsManager = analyticsManager,
                acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
                acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
                consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
                cyroVanPTFullscreenConverter = cyroVanPTFullscreenConverter
            )
        }
    }
}
