/*
 * Creates ElraRexFullscreenViewModel instances from injected javax.inject Providers. The factory
 * keeps one Provider per dependency. On each createViewModel(savedStateHandle) call, it calls
 * get() on every Provider and passes the results and the handle to the companion's
 * createViewModel, which calls the view model constructor. create only wraps a set of Providers
 * into a new factory. Because get() runs on every call, dependencies are resolved when a view
 * model is built, not when the factory is built.
 */
package elrarex.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase
import com.jaldavex.inappmessage.ui.elrarex.ElraRexFullscreenViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import javax.inject.Provider

/**
 * Stores Providers instead of instances, so building the factory resolves nothing. Whether two
 * view models share an instance depends on how each Provider is bound.
 */
class ElraRexViewModelFactory(
    private val appContext: Provider<Context>,
    private val missionManager: Provider<MissionCoreManager>,
    private val analyticsManager: Provider<InAppMessageAnalytics>,
    private val bonusAmount: Provider<Int>,
    private val acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
) {
    /**
     * Resolves all seven Providers on each call. The SavedStateHandle is not held by the factory;
     * the caller supplies it for each view model.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): ElraRexFullscreenViewModel =
        createViewModel(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
            missionManager = missionManager.get(),
            analyticsManager = analyticsManager.get(),
            bonusAmount = bonusAmount.get(),
            acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase.get(),
            acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase.get(),
            consumeMessageForSessionUseCase = consumeMessageForSessionUseCase.get(),
        )

    /**
     * Holds two entry points: one builds the factory from Providers, the other builds a view model
     * directly from resolved instances.
     */
    companion object {
        // @JvmStatic exposes create as a static method on ElraRexViewModelFactory for Java
        // callers, so they do not need to go through the Companion instance.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            missionManager: Provider<MissionCoreManager>,
            analyticsManager: Provider<InAppMessageAnalytics>,
            bonusAmount: Provider<Int>,
            acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
        ): ElraRexViewModelFactory = ElraRexViewModelFactory(
            appContext = appContext,
            missionManager = missionManager,
            analyticsManager = analyticsManager,
            bonusAmount = bonusAmount,
            acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
        )

        // Takes already-resolved dependencies and passes each one through unchanged to the view
        // model constructor. The instance method delegates here, and a caller can also use it
        // directly without any Providers.
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            missionManager: MissionCoreManager,
            analyticsManager: InAppMessageAnalytics,
            bonusAmount: Int,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase,
        ): ElraRexFullscreenViewModel = ElraRexFullscreenViewModel(
            appContext = appContext,
            savedStateHandle = savedStateHandle,
            missionManager = missionManager,
            analyticsManager = analyticsManager,
            bonusAmount = bonusAmount,
            acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
        )
    }
}
