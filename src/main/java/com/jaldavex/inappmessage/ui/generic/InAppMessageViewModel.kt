/*
 * Shared base for message screen view models. It reads the message from saved state, records
 * display and session dismissal on resume, and turns CTA taps or dismissals into GenericEffect
 * emissions. On a CTA tap it takes the first missions list, finds the mission named by the
 * message, and claims it if opted out. It then emits an optional deeplink followed by Close.
 * Subclasses supply the deeplink and how loading is shown.
 */
package com.jaldavex.inappmessage.ui.generic

import app.inappmessage.analytics2.InAppMessageAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.challenges.ChallengeStatus
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.mission.manager.MissionCoreManager
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase

abstract class InAppMessageViewModel<VS : Any>(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val missionManager: MissionCoreManager,
    private val analyticsManager: InAppMessageAnalytics,
    private val acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    private val acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    private val consumeMessageForSessionUseCase: DismissMessageUseCase,
    initialState: VS
) : LifecycleBoundViewModel<VS, GenericEffect>(appContext, initialState, savedStateHandle) {
    /**
     * Throws at construction if the "InAppMessageExtra" entry is absent, so the screen needs an
     * intent carrying that extra.
     */
    protected val inAppMessage: InAppMessage =
        savedStateHandle.get<InAppMessage>("InAppMessageExtra")!!

    /**
     * Each time this hook runs, the display acknowledgement and the session dismissal are both
     * sent again.
     */
    override fun onResumeHook() {
        acknowledgeMessageDisplayUseCase.acknowledge(inAppMessage)
        consumeMessageForSessionUseCase.dismiss(inAppMessage.identifier)
    }

    /**
     * @return deeplink to open and its source name, or `null` to only close
     */
    protected abstract val deeplinkAndSource: Pair<String, String>?

    protected fun findMatchingMission(missions: List<Mission>): Mission? {
        return missions.firstOrNull { it.identifier == inAppMessage.userMissionId }
    }

    private fun handleMission(matching: Mission?) {
        acknowledgeMessageActionUseCase.acknowledge(inAppMessage)
        // A null match or any other status skips the claim and navigates at once.
        if (matching?.status == ChallengeStatus.OPTED_OUT) {
            setLoading(true)
            missionManager.claimMission(matching.identifier)
                .doOnComplete {
                    setLoading(false)
                    navigateThenClose()
                }
                .subscribe({
                    missionManager.loadMissions()
                }, {
                    setLoading(false)
                    navigateThenClose()
                }).addPauseDisposable()
            return
        }
        navigateThenClose()
    }

    protected abstract fun setLoading(loading: Boolean)

    private fun navigateThenClose() {
        // The deeplink effect goes out before Close, so navigation is requested before the screen
        // finishes.
        deeplinkAndSource?.let {
            emitEffect(GenericEffect.GoToDeeplink(it.first, it.second))
        }
        emitEffect(GenericEffect.Close)
    }

    fun onCtaClicked(
        onError: () -> Unit = {}
    ) {
        // Only the first missions emission is used. If that stream fails, onError runs and no
        // effect is emitted.
        missionManager.missionsUpdatesObservable.firstElement()
            .subscribe(
                { handleMission(findMatchingMission(it)) },
                { onError() }
            ).addDisposable()
    }

    open fun onDismiss() {
        // Reports the CTA with false and closes, without acknowledging a message action.
        analyticsManager.trackMessageCta(inAppMessage, false)
        emitEffect(GenericEffect.Close)
    }

    companion object
}
