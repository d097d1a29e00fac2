/*
 * Builds GenericFullscreenViewModel instances by pairing a SavedStateHandle from the caller with
 * seven injected dependencies. The instance method resolves each Provider at call time and
 * forwards everything to the companion createViewModel. That method passes the values by position
 * to the view model constructor. The static create, exposed to Java, stores the providers
 * unchanged.
 */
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
import javax.inject.Provider

/**
 * Providers are held rather than their values, so no dependency is resolved until createViewModel
 * runs.
 */
class GenericFullscreenViewModelFactory(
    private val appContext: Provider<Context>,
    private val missionManager: Provider<MissionCoreManager>,
    private val analyticsManager: Provider<InAppMessageAnalytics>,
    private val acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
    private val inAppMessageRegulationBehavior: Provider<RegulationFlag>
) {

    /**
     * The SavedStateHandle comes from the caller rather than a Provider, so the handle is chosen
     * per call. The other seven dependencies are fetched afresh through get() each time.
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

        // Stores the providers as given without calling get(), so building the factory triggers no
        // dependency creation.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            missionManager: Provider<MissionCoreManager>,
            analyticsManager: Provider<InAppMessageAnalytics>,
            acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
            inAppMessageRegulationBehavior: Provider<RegulationFlag>
        ): GenericFullscreenViewModelFactory = GenericFullscreenViewModelFactory(
            appContext = appContext,
            missionManager = missionManager,
            analyticsManager = analyticsManager,
            acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
            inAppMessageRegulationBehavior = inAppMessageRegulationBehavior
        )

        // Arguments go to the constructor by position, so this list must follow the
        // GenericFullscreenViewModel parameter order. Any reordering of that constructor needs the
        // same change here.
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
