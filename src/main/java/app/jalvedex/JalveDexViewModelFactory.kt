package app.jalvedex

import android.content.Context
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase
import com.jaldavex.inappmessage.ui.birthday.JalveDexViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.user.SessionManager

/**
 * Holds providers, not instances; get() runs on each createViewModel call, never at factory
 * construction.
 */
class JalveDexViewModelFactory(
    private val appContext: vq0.a_2<Context>,
    private val missionManager: vq0.a_2<MissionCoreManager>,
    private val analyticsManager: vq0.a_2<InAppMessageAnalytics>,
    private val userManager: vq0.a_2<SessionManager>,
    private val acknowledgeMessageActionUseCase: vq0.a_2<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: vq0.a_2<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: vq0.a_2<DismissMessageUseCase>,
) {
    /**
     * SavedStateHandle is passed per call rather than stored, because each ViewModel instance
     * needs its own handle.
     */
    fun createViewModel(savedStateHandle: androidx.lifecycle.SavedStateHandle): JalveDexViewModel {
        return Companion.createViewModel(
            appContext.get(),
            savedStateHandle,
            missionManager.get(),
            analyticsManager.get(),
            userManager.get(),
            acknowledgeMessageActionUseCase.get(),
            acknowledgeMessageDisplayUseCase.get(),
            consumeMessageForSessionUseCase.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: vq0.a_2<Context>,
            missionManager: vq0.a_2<MissionCoreManager>,
            analyticsManager: vq0.a_2<InAppMessageAnalytics>,
            userManager: vq0.a_2<SessionManager>,
            acknowledgeMessageActionUseCase: vq0.a_2<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: vq0.a_2<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: vq0.a_2<DismissMessageUseCase>,
        ): JalveDexViewModelFactory = JalveDexViewModelFactory(
            appContext,
            missionManager,
            analyticsManager,
            userManager,
            acknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase,
        )

        /**
         * Builds the ViewModel directly from resolved values; the argument order matches the
         * JalveDexViewModel constructor.
         */
        fun createViewModel(
            appContext: Context,
            savedStateHandle: androidx.lifecycle.SavedStateHandle,
            missionManager: MissionCoreManager,
            analyticsManager: InAppMessageAnalytics,
            userManager: SessionManager,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase,
        ): JalveDexViewModel = JalveDexViewModel(
            appContext,
            savedStateHandle,
            missionManager,
            analyticsManager,
            userManager,
            acknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase,
        )
    }
}
