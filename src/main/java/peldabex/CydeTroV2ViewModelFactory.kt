/*
 * Builds CydeTroV2ViewModel instances from javax.inject Provider handles for seven dependencies,
 * plus a SavedStateHandle passed in at call time. The factory keeps the providers rather than the
 * objects. It resolves each one with get() only when createViewModel runs, then hands everything
 * to the companion's newViewModel, which calls the view model constructor positionally. The
 * companion's newInstance is the static way to build the factory itself from the same seven
 * providers.
 */
package peldabex

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase
import com.jaldavex.inappmessage.ui.accountactivationreminderv2.CydeTroV2ViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import javax.inject.Provider

/**
 * Constructing the factory calls no get(), so no dependency is created until a view model is
 * requested.
 */
public class CydeTroV2ViewModelFactory(
    private val appContextProvider: Provider<Context>,
    private val missionManagerProvider: Provider<MissionCoreManager>,
    private val analyticsManagerProvider: Provider<InAppMessageAnalytics>,
    private val acknowledgeMessageDisplayUseCaseProvider: Provider<AcknowledgeMessageDisplayUseCase>,
    private val acknowledgeMessageActionUseCaseProvider: Provider<AcknowledgeMessageActionUseCase>,
    private val consumeMessageForSessionUseCaseProvider: Provider<DismissMessageUseCase>,
    private val cydeTroV2FullscreenConverterProvider: Provider<CydeTroTextProvider>,
) {
    /**
     * Every call resolves all seven providers again, so whether two view models share a dependency
     * depends only on how that Provider is bound. The SavedStateHandle is a parameter rather than
     * a provider, so each call can pass the handle for the view model being created.
     */
    public fun createViewModel(savedStateHandle: SavedStateHandle): CydeTroV2ViewModel =
            newViewModel(appContextProvider.get(), savedStateHandle, missionManagerProvider.get(),
            analyticsManagerProvider.get(), acknowledgeMessageDisplayUseCaseProvider.get(),
            acknowledgeMessageActionUseCaseProvider.get(),
            consumeMessageForSessionUseCaseProvider.get(),
            cydeTroV2FullscreenConverterProvider.get())

    public companion object {
        // @JvmStatic exposes newInstance as a real static method, so Java code can call it without
        // going through Companion.
        @JvmStatic
        public fun newInstance(appContextProvider: Provider<Context>,
            missionManagerProvider: Provider<MissionCoreManager>,
            analyticsManagerProvider: Provider<InAppMessageAnalytics>,
            acknowledgeMessageDisplayUseCaseProvider: Provider<AcknowledgeMessageDisplayUseCase>,
            acknowledgeMessageActionUseCaseProvider: Provider<AcknowledgeMessageActionUseCase>,
            consumeMessageForSessionUseCaseProvider: Provider<DismissMessageUseCase>,
            cydeTroV2FullscreenConverterProvider:
                Provider<CydeTroTextProvider>): CydeTroV2ViewModelFactory = CydeTroV2ViewModelFactory(
            appContextProvider, missionManagerProvider, analyticsManagerProvider,
            acknowledgeMessageDisplayUseCaseProvider, acknowledgeMessageActionUseCaseProvider,
            consumeMessageForSessionUseCaseProvider,
            cydeTroV2FullscreenConverterProvider)

        // Arguments go to the constructor by position, so their order here must match it. Note the
        // pairings: consumeMessageForSessionUseCase is a DismissMessageUseCase, and
        // cydeTroV2FullscreenConverter is a CydeTroTextProvider.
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
