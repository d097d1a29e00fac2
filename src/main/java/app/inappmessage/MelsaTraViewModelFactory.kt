/*
 * Turns a set of dependency providers into MelsaTraViewModel instances. The instance
 * createViewModel resolves each Provider and passes the values, with the caller's
 * SavedStateHandle, to the companion overload, which forwards them by name to the
 * MelsaTraViewModel constructor. The static create only wraps the seven providers in a new
 * factory, so it can be called before any dependency exists; nothing is resolved until
 * createViewModel runs.
 */
package app.inappmessage

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase
import com.jaldavex.inappmessage.ui.elmemex.melsatra.MelsaTraStateConverter
import com.jaldavex.inappmessage.ui.elmemex.melsatra.MelsaTraViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import javax.inject.Provider

/**
 * Holds an Provider for each dependency and calls get() on them only inside createViewModel, so each
 * call builds a new MelsaTraViewModel.
 */
class MelsaTraViewModelFactory(
    private val context: Provider<Context>,
    private val missionManager: Provider<MissionCoreManager>,
    private val analyticsManager: Provider<InAppMessageAnalytics>,
    private val acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
    private val melsaTraFullScreenConverter: Provider<MelsaTraStateConverter>,
) {
    /**
     * The SavedStateHandle comes straight from the caller, not through a Provider, so each view
     * model receives the handle of its own scope. All seven providers are asked again on every
     * call, so whether two view models share a dependency depends only on how each Provider is
     * bound.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): MelsaTraViewModel {
        // This goes to the companion overload, which takes plain values; named arguments are
        // evaluated in written order, so context is resolved first and the converter last.
        return createViewModel(
            context = context.get(),
            missionManager = missionManager.get(),
            analyticsManager = analyticsManager.get(),
            savedStateHandle = savedStateHandle,
            acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase.get(),
            acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase.get(),
            consumeMessageForSessionUseCase = consumeMessageForSessionUseCase.get(),
            melsaTraFullScreenConverter = melsaTraFullScreenConverter.get(),
        )
    }

    companion object {
        /**
         * Only forwards its arguments to the constructor, so callers that already hold the
         * dependencies can build a view model without a factory; a new constructor parameter must
         * be added here, in the instance method and in create.
         */
        fun createViewModel(
            context: Context,
            missionManager: MissionCoreManager,
            analyticsManager: InAppMessageAnalytics,
            savedStateHandle: SavedStateHandle,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase,
            melsaTraFullScreenConverter: MelsaTraStateConverter,
        ): MelsaTraViewModel = MelsaTraViewModel(
            context = context,
            missionManager = missionManager,
            analyticsManager = analyticsManager,
            savedStateHandle = savedStateHandle,
            acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
            melsaTraFullScreenConverter = melsaTraFullScreenConverter,
        )

        /**
         * JvmStatic exposes create to Java as a static method on the class, not only through
         * Companion.
         */
        @JvmStatic
        fun create(
            context: Provider<Context>,
            missionManager: Provider<MissionCoreManager>,
            analyticsManager: Provider<InAppMessageAnalytics>,
            acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
            melsaTraFullScreenConverter: Provider<MelsaTraStateConverter>,
        ): MelsaTraViewModelFactory =
            MelsaTraViewModelFactory(
                context = context,
                missionManager = missionManager,
                analyticsManager = analyticsManager,
                acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
                acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
                consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
                melsaTraFullScreenConverter = melsaTraFullScreenConverter,
            )
    }
}
