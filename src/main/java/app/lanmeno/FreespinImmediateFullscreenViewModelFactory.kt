/*
 * Builds FreespinImmediateFullscreenViewModel instances from six javax.inject Providers plus a
 * SavedStateHandle given at each call. The static create method wraps the providers into a
 * factory. createViewModel then resolves every provider with get() and passes the concrete objects
 * and the handle to newInstance. newInstance calls the view model constructor in a fixed
 * positional order. Providers are resolved on each createViewModel call rather than when the
 * factory is built, so the providers' own scoping decides whether view models share dependency
 * instances.
 */
package app.lanmeno

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase
import javax.inject.Provider
import com.jaldavex.inappmessage.ui.lanmeno.FreespinImmediateFullscreenViewModel
import com.jaldavex.mission.manager.MissionCoreManager

/**
 * Stores providers rather than instances, so no dependency is obtained until createViewModel runs.
 */
class FreespinImmediateFullscreenViewModelFactory(
    private val context: Provider<Context>,
    private val missionManager: Provider<MissionCoreManager>,
    private val analyticsManager: Provider<InAppMessageAnalytics>,
    private val acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>
) {
    companion object {
        @JvmStatic
        fun create(
            context: Provider<Context>,
            missionManager: Provider<MissionCoreManager>,
            analyticsManager: Provider<InAppMessageAnalytics>,
            acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>
        ): FreespinImmediateFullscreenViewModelFactory {
            return FreespinImmediateFullscreenViewModelFactory(
                context,
                missionManager,
                analyticsManager,
                acknowledgeMessageActionUseCase,
                acknowledgeMessageDisplayUseCase,
                consumeMessageForSessionUseCase
            )
        }

        /**
         * Takes already-resolved objects, so it can build a view model without any providers; its
         * parameters must follow the same order as the positional constructor call below.
         */
        fun newInstance(
            context: Context,
            savedStateHandle: SavedStateHandle,
            missionManager: MissionCoreManager,
            analyticsManager: InAppMessageAnalytics,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase
        ): FreespinImmediateFullscreenViewModel {
            return FreespinImmediateFullscreenViewModel(
                context,
                savedStateHandle,
                missionManager,
                analyticsManager,
                acknowledgeMessageActionUseCase,
                acknowledgeMessageDisplayUseCase,
                consumeMessageForSessionUseCase
            )
        }
    }

    /**
     * The handle comes from the caller while every other dependency comes from a provider, so each
     * call yields a view model bound to that specific handle.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle
    ): FreespinImmediateFullscreenViewModel {
        // The DismissMessageUseCase instance is passed under the consumeMessageForSessionUseCase
        // name.
        return newInstance(
            context = context.get(),
            savedStateHandle = savedStateHandle,
            missionManager = missionManager.get(),
            analyticsManager = analyticsManager.get(),
            acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase.get(),
            acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase.get(),
            consumeMessageForSessionUseCase = consumeMessageForSessionUseCase.get(),
        )
    }
}
