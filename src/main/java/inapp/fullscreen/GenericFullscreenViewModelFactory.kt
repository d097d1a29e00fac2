package inapp.fullscreen

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase
import app.regulation7.RegulationFlag
import com.jaldavex.inappmessage.ui.generic.GenericFullscreenViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import vq0.a_2

/**
 * One wrapped dependency per view model argument; only SavedStateHandle comes per call, because
 * AndroidX scopes each handle to a single view model instance.
 */
class GenericFullscreenViewModelFactory(
    private val appContext: a_2<Context>,
    private val missionManager: a_2<MissionCoreManager>,
    private val analyticsManager: a_2<InAppMessageAnalytics>,
    private val acknowledgeMessageActionUseCase: a_2<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: a_2<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: a_2<DismissMessageUseCase>,
    private val inAppMessageRegulationBehavior: a_2<RegulationFlag>
) {

    /**
     * All dependencies are read with get() at call time, so each view model receives what get()
     * returns then, not values captured when the factory was built.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle
    ): GenericFullscreenViewModel = createViewModel(
        appContext = appContext.get(),
        savedStateHandle = savedStateHandle,
        missionManager = missionManager.get(),
        analyticsManager = analyticsManager.get(),
        acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase.get(),
        acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase.get(),
        consumeMessageForSessionUseCase = consumeMessageForSessionUseCase.get(),
        inAppMessageRegulationBehavior = inAppMessageRegulationBehavior.get()
    )

    companion object {

        // @JvmStatic lets Java callers use GenericFullscreenViewModelFactory.create directly
        // instead of going through Companion.
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            missionManager: a_2<MissionCoreManager>,
            analyticsManager: a_2<InAppMessageAnalytics>,
            acknowledgeMessageActionUseCase: a_2<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: a_2<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: a_2<DismissMessageUseCase>,
            inAppMessageRegulationBehavior: a_2<RegulationFlag>
        ): GenericFullscreenViewModelFactory = GenericFullscreenViewModelFactory(
            appContext = appContext,
            missionManager = missionManager,
            analyticsManager = analyticsManager,
            acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
            inAppMessageRegulationBehavior = inAppMessageRegulationBehavior
        )

        // Arguments are passed to GenericFullscreenViewModel by position, so this parameter list
        // must follow its constructor order when either side changes.
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            missionManager: MissionCoreManager,
            analyticsManager: InAppMessageAnalytics,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase,
            inAppMessageRegulationBehavior: RegulationFlag
        ): GenericFullscreenViewModel = GenericFullscreenViewModel(
            appContext,
            savedStateHandle,
            missionManager,
            analyticsManager,
            acknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase,
            inAppMessageRegulationBehavior
        )
    }
}
