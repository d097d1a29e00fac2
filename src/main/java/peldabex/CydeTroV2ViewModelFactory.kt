package peldabex

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase
import com.jaldavex.inappmessage.ui.accountactivationreminderv2.CydeTroV2ViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import vq0.a_2

/**
 * Holds providers rather than instances so each createViewModel call resolves its own
 * dependencies; the SavedStateHandle is not a constructor argument because it belongs to the
 * ViewModel being created.
 */
public class CydeTroV2ViewModelFactory(
    private val appContextProvider: a_2<Context>,
    private val missionManagerProvider: a_2<MissionCoreManager>,
    private val analyticsManagerProvider: a_2<InAppMessageAnalytics>,
    private val acknowledgeMessageDisplayUseCaseProvider: a_2<AcknowledgeMessageDisplayUseCase>,
    private val acknowledgeMessageActionUseCaseProvider: a_2<AcknowledgeMessageActionUseCase>,
    private val consumeMessageForSessionUseCaseProvider: a_2<DismissMessageUseCase>,
    private val cydeTroV2FullscreenConverterProvider: a_2<CydeTroTextProvider>,
) {
    /**
     * Calls get() on every provider each time, in argument order, then builds the ViewModel. The
     * handle passed here goes to that instance only.
     */
    public fun createViewModel(savedStateHandle: SavedStateHandle): CydeTroV2ViewModel =
            newViewModel(appContextProvider.get(), savedStateHandle, missionManagerProvider.get(),
            analyticsManagerProvider.get(), acknowledgeMessageDisplayUseCaseProvider.get(),
            acknowledgeMessageActionUseCaseProvider.get(),
            consumeMessageForSessionUseCaseProvider.get(),
            cydeTroV2FullscreenConverterProvider.get())

    public companion object {
        // JvmStatic lets Java callers use newInstance without going through Companion.
        @JvmStatic
        public fun newInstance(appContextProvider: a_2<Context>,
            missionManagerProvider: a_2<MissionCoreManager>,
            analyticsManagerProvider: a_2<InAppMessageAnalytics>,
            acknowledgeMessageDisplayUseCaseProvider: a_2<AcknowledgeMessageDisplayUseCase>,
            acknowledgeMessageActionUseCaseProvider: a_2<AcknowledgeMessageActionUseCase>,
            consumeMessageForSessionUseCaseProvider: a_2<DismissMessageUseCase>,
            cydeTroV2FullscreenConverterProvider:
                a_2<CydeTroTextProvider>): CydeTroV2ViewModelFactory = CydeTroV2ViewModelFactory(
            appContextProvider, missionManagerProvider, analyticsManagerProvider,
            acknowledgeMessageDisplayUseCaseProvider, acknowledgeMessageActionUseCaseProvider,
            consumeMessageForSessionUseCaseProvider,
            cydeTroV2FullscreenConverterProvider)

        // Arguments are passed positionally and must stay in the ViewModel constructor's order.
        // The context and handle come first, then the mission, analytics and three message use
        // cases, then the text provider. A reorder of same-typed neighbours would still compile.
        public fun newViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            missionManager: MissionCoreManager,
            analyticsManager: InAppMessageAnalytics,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase,
            cydeTroV2FullscreenConverter: CydeTroTextProvider):
                CydeTroV2ViewModel = CydeTroV2ViewModel(appContext,
            savedStateHandle, missionManager, analyticsManager, acknowledgeMessageDisplayUseCase,
            acknowledgeMessageActionUseCase, consumeMessageForSessionUseCase,
            cydeTroV2FullscreenConverter)
    }
}
