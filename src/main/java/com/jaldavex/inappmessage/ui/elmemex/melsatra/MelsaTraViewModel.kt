/*
 * Supplies state and effects for the full-screen in-app message on top of InAppMessageViewModel,
 * which receives the saved state, the use cases and Loading as its start state. The message's
 * template must be a MelsaTraFullscreenTemplate: putMessageExtra rejects other templates, and both
 * the initial state and the deeplink getter cast to it.
 */
package com.jaldavex.inappmessage.ui.elmemex.melsatra

import app.inappmessage.analytics2.InAppMessageAnalytics
import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.model.MelsaTraFullscreenTemplate
import com.jaldavex.inappmessage.ui.generic.GenericEffect
import com.jaldavex.inappmessage.ui.generic.InAppMessageViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import kotlin.time.Duration.Companion.milliseconds
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase

class MelsaTraViewModel(
    context: Context,
    missionManager: MissionCoreManager,
    analyticsManager: InAppMessageAnalytics,
    savedStateHandle: SavedStateHandle,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase,
    melsaTraFullScreenConverter: MelsaTraStateConverter,
) : InAppMessageViewModel<MelsaTraState>(
    context,
    savedStateHandle,
    missionManager,
    analyticsManager,
    acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase,
    MelsaTraState.Loading
) {

    private var rewardRevealed = false

    /**
     * The base class's loading flag is mirrored into rewardRevealed.
     */
    override fun setLoading(loading: Boolean) {
        rewardRevealed = loading
    }

    /**
     * The cast throws ClassCastException unless the template is a MelsaTraFullscreenTemplate.
     * putMessageExtra checks this for intents built through createIntent.
     */
    init {
        updateState {
            // The timestamp is wrapped as a Duration without subtracting the current time, so
            // 90000 becomes 90s.
            val countDownClockMs = inAppMessage.expirationLocalTimestampMs.milliseconds
            val melsaTraTemplate = inAppMessage.template as MelsaTraFullscreenTemplate
            melsaTraFullScreenConverter.convert(countDownClockMs, melsaTraTemplate)
        }
    }

    fun onRetry() {
        // showError is handed to the base onCtaClicked, so whenever that callback runs the state
        // becomes Error.
        onCtaClicked { showError() }
    }

    override val deeplinkAndSource: Pair<String, String>
        get() {
            // Returns the template's deeplink with its name as the source; throws
            // ClassCastException for other templates.
            val template = inAppMessage.template as MelsaTraFullscreenTemplate
            return template.deeplink to template.name
        }

    private fun showError() {
        updateState { MelsaTraState.Error }
    }

    fun onTimerFinished() {
        // The activity handles Close by calling finish().
        emitEffect(GenericEffect.Close)
    }

    /**
     * Implemented by DelegatingViewModelFactory, which forwards to the app-level factory.
     */
    interface MelsaTraViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): MelsaTraViewModel
    }
    companion object {
        fun putMessageExtra(intent: Intent, inAppMessage: InAppMessage) {
            // Checking here makes a wrong template fail when the intent is built, not when the
            // view model starts.
            if (inAppMessage.template !is MelsaTraFullscreenTemplate) {
                throw IllegalStateException("DepositFullscreenViewModel requires a MelsaTraFullscreen template.")
            }

            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }
}
