/*
 * Builds ElmeMexImmediateFullscreenViewModel instances from lazily resolved dependencies plus a
 * SavedStateHandle supplied per call. The factory keeps one javax.inject Provider per dependency
 * and calls get() on them only inside createViewModel, then hands the resolved values to
 * newInstance, which makes the constructor call. The handle is never stored, since each view model
 * needs its own from the caller. The static create only wraps the given providers in a new
 * factory.
 */
package elmemex.viewmodel

import app.inappmessage.analytics2.InAppMessageAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.ui.elmemex.ElmeMexImmediateFullscreenViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import javax.inject.Provider
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase

/**
 * Holds Providers rather than instances, so constructing the factory resolves nothing; each
 * dependency is obtained only when a view model is built.
 */
class ElmeMexImmediateViewModelFactory(
    private val context: Provider<Context>,
    private val missionManager: Provider<MissionCoreManager>,
    private val analyticsManager: Provider<InAppMessageAnalytics>,
    private val acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
) {

    /**
     * Calls get() on every provider at each call, so whether view models share a dependency
     * depends on each provider's scoping; the handle goes through unchanged in fourth position.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): ElmeMexImmediateFullscreenViewModel =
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
        ): ElmeMexImmediateViewModelFactory =
            ElmeMexImmediateViewModelFactory(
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
        ): ElmeMexImmediateFullscreenViewModel =
            ElmeMexImmediateFullscreenViewModel(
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
