/*
 * Builds JalveDexViewModel instances for a given SavedStateHandle from dependencies held as
 * javax.inject Providers. The instance path calls get() on each Provider at creation time and
 * passes the resolved values, with the handle, to the companion's createViewModel, which calls the
 * ViewModel constructor. The companion's static create builds the factory itself from the same
 * seven Providers, so injection code or Java callers can obtain it without calling the
 * constructor.
 */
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
 * Holding Providers rather than instances means no dependency is resolved when the factory is
 * built, only when a ViewModel is requested; note that consumeMessageForSessionUseCase is typed as
 * DismissMessageUseCase.
 */
class JalveDexViewModelFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val missionManager: javax.inject.Provider<MissionCoreManager>,
    private val analyticsManager: javax.inject.Provider<InAppMessageAnalytics>,
    private val userManager: javax.inject.Provider<SessionManager>,
    private val acknowledgeMessageActionUseCase: javax.inject.Provider<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: javax.inject.Provider<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: javax.inject.Provider<DismissMessageUseCase>,
) : JalveDexViewModel.ViewModelFactory {
    /**
     * Implements JalveDexViewModel.ViewModelFactory by delegating straight to createViewModel,
     * passing the SavedStateHandle through unchanged.
     */
    override fun create(savedStateHandle: androidx.lifecycle.SavedStateHandle): JalveDexViewModel =
        createViewModel(savedStateHandle)

    /**
     * Every call invokes get() on all seven Providers, so whether two ViewModels share a
     * dependency instance depends on how each Provider is bound.
     */
    fun createViewModel(savedStateHandle: androidx.lifecycle.SavedStateHandle): JalveDexViewModel {
        // The Companion qualifier points the call at the eight-argument overload rather than back
        // at this one-argument method; arguments follow that overload's parameter order, with the
        // handle second.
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
            appContext: javax.inject.Provider<Context>,
            missionManager: javax.inject.Provider<MissionCoreManager>,
            analyticsManager: javax.inject.Provider<InAppMessageAnalytics>,
            userManager: javax.inject.Provider<SessionManager>,
            acknowledgeMessageActionUseCase: javax.inject.Provider<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: javax.inject.Provider<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: javax.inject.Provider<DismissMessageUseCase>,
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
