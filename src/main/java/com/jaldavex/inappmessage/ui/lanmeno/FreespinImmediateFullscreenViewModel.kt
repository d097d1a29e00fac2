/*
 * Drives the freespin immediate fullscreen message on top of InAppMessageViewModel, which supplies
 * inAppMessage, updateState and onCtaClicked. The init block copies the
 * FreespinImmediateFullscreenTemplate texts into the view state once, and styles only the middle
 * title. subscribeToMissions claims the mission matched in the first missions update, then
 * dismisses on success or sets showError on failure. onRetryClicked clears that error and
 * dismisses. Intents must be built through putInAppMessageExtra, because init casts the template.
 */
package com.jaldavex.inappmessage.ui.lanmeno

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import app.lanmeno.FreespinImmediateFullscreenViewState
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import com.jaldavex.compose.extensions.freespinIconContent
import com.jaldavex.inappmessage.model.FreespinImmediateFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.GenericEffect
import com.jaldavex.inappmessage.ui.generic.InAppMessageViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import io.reactivex.Completable

class FreespinImmediateFullscreenViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle,
    private val missionManager: MissionCoreManager,
    analyticsManager: InAppMessageAnalytics,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase,
) : InAppMessageViewModel<FreespinImmediateFullscreenViewState>(
    context,
    savedStateHandle,
    missionManager = missionManager,
    analyticsManager = analyticsManager,
    acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
    initialState = FreespinImmediateFullscreenViewState(),
) {

    private var _isMissionsLoaded = false

    private val deepLinkData = "" to ""

    init {
        // Throws ClassCastException for any other template type; putInAppMessageExtra rejects
        // those before an intent is built.
        val template = inAppMessage.template as FreespinImmediateFullscreenTemplate
        updateState {
            it.copy(
                aboveTitle = template.aboveTitle,
                middleTitle = AnnotatedStringState(
                    text = template.middleTitle,
                    uiStyles = boldItalicUnderlineTags(),
                    embeddedImages = freespinIconContent(),
                ),
                belowTitle = template.belowTitle,
                text = template.text,
                validateButtonText = template.validateButtonText,
                closeText = template.closeText,
                declineText = template.declineText,
            )
        }
    }

    override val deeplinkAndSource: Pair<String, String>
        get() = deepLinkData

    override fun setLoading(isLoading: Boolean) {
        _isMissionsLoaded = isLoading
    }

    fun subscribeToMissions() {
        // firstElement takes only the first missions list and ignores later updates. If the stream
        // completes without emitting, the chain completes and onDismiss runs without any claim.
        // doFinally reloads missions after success, error or disposal.
        missionManager.missionsUpdatesObservable.firstElement()
            .flatMapCompletable { missions ->
                val mission = findMatchingMission(missions)
                // A null from findMatchingMission becomes an error, so the subscriber shows the
                // error state instead of dismissing.
                if (mission != null) {
                    missionManager.claimMission(mission.identifier)
                } else {
                    Completable.error(Throwable("Mission not found"))
                }
            }
            .doFinally { missionManager.loadMissions() }
            .subscribe({ onDismiss() }, { updateState { state -> state.copy(showError = true) } })
            .addDisposable()
    }

    /**
     * Does not retry the claim; it hides the error and dismisses the message.
     */
    fun onRetryClicked() {
        updateState { it.copy(showError = false) }
        onDismiss()
    }

    /**
     * The lambda passed to the base onCtaClicked only sets showError; the base class decides when
     * it runs.
     */
    fun onActionClicked() = onCtaClicked {
        updateState { it.copy(showError = true) }
    }

    companion object {
        fun putInAppMessageExtra(intent: Intent, inAppMessage: InAppMessage) {
            // Throws IllegalStateException with this message for any other template, before the
            // extra is written.
            check(inAppMessage.template is FreespinImmediateFullscreenTemplate) {
                "FreespinImmediateFullscreenViewModel requires a FreespinImmediateFullscreen template."
            }
            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }

    interface Factory {
        fun createViewModel(savedStateHandle: SavedStateHandle): FreespinImmediateFullscreenViewModel
    }
}
