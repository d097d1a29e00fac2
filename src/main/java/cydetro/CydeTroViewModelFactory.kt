/*
 * Builds the fullscreen view model from injected dependencies. A factory instance keeps seven
 * Providers and resolves them only when createViewModel runs. It pairs them there with the
 * SavedStateHandle that the caller supplies, since that handle never comes from a provider. The
 * companion's create builds the factory, and newViewModel takes already-resolved objects and
 * passes them through in the same order.
 */
package cydetro

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.ui.cydetro.CydeTroFullscreenViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import io.reactivex.Single
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase
import javax.inject.Provider

/**
 * Holding Providers rather than instances defers resolution to each createViewModel call; whether
 * a call receives a fresh or shared object depends on how each provider is bound.
 */
class CydeTroViewModelFactory(
    private val appContext: Provider<Context>,
    private val missionManager: Provider<MissionCoreManager>,
    private val analyticsManager: Provider<InAppMessageAnalytics>,
    private val remainingDaysToValidate: Provider<Single<Int>>,
    private val acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
) {
    /**
     * Calls get() once on every provider and returns one new view model per call.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): CydeTroFullscreenViewModel {
        return newViewModel(
            appContext.get(),
            savedStateHandle,
            missionManager.get(),
            analyticsManager.get(),
            remainingDaysToValidate.get(),
            acknowledgeMessageActionUseCase.get(),
            acknowledgeMessageDisplayUseCase.get(),
            consumeMessageForSessionUseCase.get(),
        )
    }

    companion object {
        /**
         * The remaining-days Single is passed on as is, without being subscribed here.
         */
        fun newViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            missionManager: MissionCoreManager,
            analyticsManager: InAppMessageAnalytics,
            remainingDaysToValidate: Single<Int>,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase,
        ) = CydeTroFullscreenViewModel(
            appContext,
            savedStateHandle,
            missionManager,
            analyticsManager,
            remainingDaysToValidate,
            acknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase,
        )

        /**
         * Lets Java callers use CydeTroViewModelFactory.create(...) directly instead of going
         * through Companion.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            missionManager: Provider<MissionCoreManager>,
            analyticsManager: Provider<InAppMessageAnalytics>,
            remainingDaysToValidate: Provider<Single<Int>>,
            acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
        ): CydeTroViewModelFactory =
            CydeTroViewModelFactory(
                appContext,
                missionManager,
                analyticsManager,
                remainingDaysToValidate,
                acknowledgeMessageActionUseCase,
                acknowledgeMessageDisplayUseCase,
                consumeMessageForSessionUseCase,
            )
    }
}
