/*
 * Builds FreespinDepositViewModel instances from a fixed set of injected dependency providers plus
 * a per-screen SavedStateHandle. createFactory wraps six providers into a factory. Each create
 * call then pulls a value from every provider and forwards everything to newInstance, which calls
 * the view model constructor with named arguments. Dependencies are therefore fetched at create
 * time, not when the factory is built.
 */
package app.lanmeno

import app.inappmessage.analytics2.InAppMessageAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.ui.lanmeno.FreespinDepositViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import javax.inject.Provider
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase

/**
 * Stores providers rather than instances, so nothing is resolved until create runs; whether
 * repeated calls get shared objects depends on each provider's binding.
 */
internal class FreespinDepositViewModelFactory(
    private val context: Provider<Context>,
    private val missionManager: Provider<MissionCoreManager>,
    private val analyticsManager: Provider<InAppMessageAnalytics>,
    private val acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
) {
    /**
     * SavedStateHandle is the only argument the caller supplies; every other dependency comes from
     * Provider.get() on each call.
     */
    fun create(
        savedStateHandle: SavedStateHandle,
    ) = newInstance(
        context = context.get(),
        missionManager = missionManager.get(),
        analyticsManager = analyticsManager.get(),
        savedStateHandle = savedStateHandle,
        acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase.get(),
        acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase.get(),
        consumeMessageForSessionUseCase = consumeMessageForSessionUseCase.get(),
    )

    companion object {
        // JvmStatic lets Java code call this as a static method on the class; it only bundles the
        // providers and resolves none of them.
        @JvmStatic
        fun createFactory(
            context: Provider<Context>,
            missionManager: Provider<MissionCoreManager>,
            analyticsManager: Provider<InAppMessageAnalytics>,
            acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
        ) = FreespinDepositViewModelFactory(
            context,
            missionManager,
            analyticsManager,
            acknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase,
        )

        // Plain constructor call with no provider lookup, for use when all dependencies are
        // already resolved; the DismissMessageUseCase is passed under the
        // consumeMessageForSessionUseCase name.
        fun newInstance(
            context: Context,
            missionManager: MissionCoreManager,
            analyticsManager: InAppMessageAnalytics,
            savedStateHandle: SavedStateHandle,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase,
        ) = FreespinDepositViewModel(
            context = context,
            missionManager = missionManager,
            analyticsManager = analyticsManager,
            savedStateHandle = savedStateHandle,
            acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
        )
    }
}
