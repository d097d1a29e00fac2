/*
 * Builds ElmeMexFullscreenViewModel instances from lazily resolved dependencies plus a
 * SavedStateHandle supplied per call. The factory stores one javax.inject Provider per dependency
 * and resolves them only inside createViewModel, then passes the resolved values to newInstance,
 * which makes the constructor call. The handle is not held by the factory, because it differs for
 * each view model and must come from the caller. The static create only wraps the providers in a
 * new factory.
 */
package elmemex.viewmodel

import app.inappmessage.analytics2.InAppMessageAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.ui.elmemex.ElmeMexFullscreenViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import javax.inject.Provider
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase

/**
 * Holds Providers rather than instances, so constructing the factory resolves nothing; each
 * dependency is obtained only when a view model is built.
 */
class ElmeMexDepositViewModelFactory(
    private val context: Provider<Context>,
    private val missionManager: Provider<MissionCoreManager>,
    private val analyticsManager: Provider<InAppMessageAnalytics>,
    private val acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
) {

    /**
     * Calls get() on every provider each time, so whether two view models share a dependency
     * depends on how each provider is scoped; the handle is passed through unchanged in fourth
     * position.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): ElmeMexFullscreenViewModel =
        newInstance(
            context.get(),
            missionManager.get(),
            analyticsManager.get(),
            savedStateHandle,
            acknowledgeMessageActionUseCase.get(),
            acknowledgeMessageDisplayUseCase.get(),
            consumeMessageForSessionUseCase.get(),
        )

    companion object {

        // @JvmStatic lets Java call create directly on the class; it resolves none of the
        // providers, it only stores them.
        @JvmStatic
        fun create(
            context: Provider<Context>,
            missionManager: Provider<MissionCoreManager>,
            analyticsManager: Provider<InAppMessageAnalytics>,
            acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
        ): ElmeMexDepositViewModelFactory =
            ElmeMexDepositViewModelFactory(
                context,
                missionManager,
                analyticsManager,
                acknowledgeMessageActionUseCase,
                acknowledgeMessageDisplayUseCase,
                consumeMessageForSessionUseCase,
            )

        // Not marked @JvmStatic, so Java reaches it through Companion; it takes already resolved
        // values and places the handle fourth, matching the view model constructor.
        fun newInstance(
            context: Context,
            missionManager: MissionCoreManager,
            analyticsManager: InAppMessageAnalytics,
            savedStateHandle: SavedStateHandle,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase,
        ): ElmeMexFullscreenViewModel =
            ElmeMexFullscreenViewModel(
                context,
                missionManager,
                analyticsManager,
                savedStateHandle,
                acknowledgeMessageActionUseCase,
                acknowledgeMessageDisplayUseCase,
                consumeMessageForSessionUseCase,
            )
    }
}
