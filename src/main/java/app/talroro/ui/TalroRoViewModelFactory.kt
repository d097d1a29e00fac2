/*
 * Defers every dependency of TalroRoViewModel behind a javax.inject Provider and resolves them
 * only inside createViewModel, because the constructor stores the providers without calling get().
 * The caller supplies a SavedStateHandle on each call. The companion create builds the factory
 * from the same six providers through a static entry point.
 */
package app.talroro.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase
import com.jaldavex.inappmessage.ui.talroro.TalroRoViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import javax.inject.Provider

/**
 * Builds the welcome-recap view model. It holds providers, so each createViewModel call resolves
 * its own dependencies; the SavedStateHandle belongs to the view model being created.
 */
class TalroRoViewModelFactory(
    private val appContextProvider: Provider<Context>,
    private val missionManagerProvider: Provider<MissionCoreManager>,
    private val analyticsManagerProvider: Provider<InAppMessageAnalytics>,
    private val acknowledgeMessageActionUseCaseProvider: Provider<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCaseProvider: Provider<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCaseProvider: Provider<DismissMessageUseCase>,
) {
    /**
     * Calls get() on each provider in argument order and passes the results positionally, with
     * savedStateHandle second, so this order must follow TalroRoViewModel's constructor; if any
     * get() throws, the exception propagates and no view model is built.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): TalroRoViewModel = TalroRoViewModel(
        appContextProvider.get(),
        savedStateHandle,
        missionManagerProvider.get(),
        analyticsManagerProvider.get(),
        acknowledgeMessageActionUseCaseProvider.get(),
        acknowledgeMessageDisplayUseCaseProvider.get(),
        consumeMessageForSessionUseCaseProvider.get(),
    )

    companion object {
        // @JvmStatic lets Java call TalroRoViewModelFactory.create(...) without going through
        // Companion; the providers reach the constructor unchanged and in the same order.
        @JvmStatic
        fun create(
            appContextProvider: Provider<Context>,
            missionManagerProvider: Provider<MissionCoreManager>,
            analyticsManagerProvider: Provider<InAppMessageAnalytics>,
            acknowledgeMessageActionUseCaseProvider: Provider<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCaseProvider: Provider<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCaseProvider: Provider<DismissMessageUseCase>,
        ): TalroRoViewModelFactory = TalroRoViewModelFactory(
            appContextProvider,
            missionManagerProvider,
            analyticsManagerProvider,
            acknowledgeMessageActionUseCaseProvider,
            acknowledgeMessageDisplayUseCaseProvider,
            consumeMessageForSessionUseCaseProvider,
        )
    }
}
