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
import vq0.a_2

/**
 * Holds an a_2 for each dependency and calls get() on them only inside createViewModel, so each
 * call builds a new MelsaTraViewModel.
 */
class MelsaTraViewModelFactory(
    private val context: a_2<Context>,
    private val missionManager: a_2<MissionCoreManager>,
    private val analyticsManager: a_2<InAppMessageAnalytics>,
    private val acknowledgeMessageActionUseCase: a_2<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: a_2<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: a_2<DismissMessageUseCase>,
    private val melsaTraFullScreenConverter: a_2<MelsaTraStateConverter>,
) {
    /**
     * The SavedStateHandle is not held by the factory and must be supplied on every call; all
     * other arguments come from get() on the fields.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): MelsaTraViewModel {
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
         * Builds the view model directly from already resolved dependencies, passing each argument
         * by name; consumeMessageForSessionUseCase is a DismissMessageUseCase.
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

        @JvmStatic
        fun create(
            context: a_2<Context>,
            missionManager: a_2<MissionCoreManager>,
            analyticsManager: a_2<InAppMessageAnalytics>,
            acknowledgeMessageActionUseCase: a_2<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: a_2<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: a_2<DismissMessageUseCase>,
            melsaTraFullScreenConverter: a_2<MelsaTraStateConverter>,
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
