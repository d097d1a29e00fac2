/*
 * Builds the view state for the full-screen offer from the message's template and reacts to the
 * four actions the screen sends. Construction casts the template and maps its fields onto the
 * state through updateState. After that, onAction routes each action. Primary and secondary taps
 * go to the base class's onCtaClicked and onDismiss, and the timer's end emits Close. Decline
 * reads the first missions list, claims the matching mission, and emits Close once that claim
 * succeeds or fails.
 */
package com.jaldavex.inappmessage.ui.elmemex

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import betting2.Visibility
import elmemex.viewmodel.ElmeMexImmediateFullscreenViewState
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import com.jaldavex.compose.extensions.virtualMoneyIconContent
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.inappmessage.model.ElmeMexImmediateFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.GenericEffect
import com.jaldavex.inappmessage.ui.generic.InAppMessageViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * missionManager is kept as a property because the decline flow calls it directly; the other
 * dependencies are only handed to InAppMessageViewModel.
 */
class ElmeMexImmediateFullscreenViewModel constructor(
    context: Context,
    private val missionManager: MissionCoreManager,
    analyticsManager: InAppMessageAnalytics,
    savedStateHandle: SavedStateHandle,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase
) : InAppMessageViewModel<ElmeMexImmediateFullscreenViewState>(
    appContext = context,
    savedStateHandle = savedStateHandle,
    missionManager = missionManager,
    analyticsManager = analyticsManager,
    acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
    initialState = ElmeMexImmediateFullscreenViewState()
) {
    private var displayed = false

    override fun setLoading(loading: Boolean) {
        displayed = loading
    }

    override val deeplinkAndSource: Pair<String, String>? = null

    /**
     * Implemented by ElmeMexImmediateFullscreenViewModelFactoryImpl, which forwards the
     * SavedStateHandle to a delegate factory.
     */
    interface ElmeMexImmediateFullscreenViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): ElmeMexImmediateFullscreenViewModel
    }

    /**
     * Any template other than ElmeMexImmediateFullscreenTemplate makes this cast throw
     * ClassCastException during construction.
     */
    init {
        val template =
            inAppMessage.template as ElmeMexImmediateFullscreenTemplate
        // updateState hands over the current state, and the copy returned replaces it, so the
        // screen starts with the template's content.
        updateState { oldState ->
            toViewState(
                template = template,
                oldState = oldState
            )
        }
    }

    /**
     * copy keeps every field not named here from oldState. The template's actionCta labels the
     * primary button, closeCta the secondary button and declineCtaText the top-right button, while
     * action becomes the body text. expirationLocalTimestampMs is read as a count of milliseconds,
     * so 90000 gives a 90-second timer.
     */
    private fun toViewState(
        template: ElmeMexImmediateFullscreenTemplate,
        oldState: ElmeMexImmediateFullscreenViewState
    ): ElmeMexImmediateFullscreenViewState {
        return oldState.copy(
            text = template.action,
            declineText = template.declineCtaText,
            rewardAmountText = template.rewardAmount,
            rewardText = AnnotatedStringState(
                template.rewardText,
                boldItalicUnderlineTags(),
                virtualMoneyIconContent(),
            ),
            closeText = template.closeCta,
            buttonText = template.actionCta,
            countDownDuration = inAppMessage.expirationLocalTimestampMs.toDuration(DurationUnit.MILLISECONDS),
            backgroundUrl = Visibility.visibilityOf(template.backgroundUrl)
        )
    }

    companion object {
        /**
         * check throws IllegalStateException with the given text before anything is written, so a
         * wrong template leaves the intent unchanged.
         */
        fun putMessageExtra(intent: Intent, inAppMessage: InAppMessage) {
            check(inAppMessage.template is ElmeMexImmediateFullscreenTemplate) {
                "ElmeMexImmediateFullscreenViewModel requires a ElmeMexImmediateFullscreen template."
            }
            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }

    /**
     * The primary button acts on the message, the secondary one dismisses it, decline claims a
     * matching mission, and the timer's end closes the screen.
     */
    fun onAction(action: ElmeMexInAppMessageAction) {
        when (action) {
            is ElmeMexInAppMessageAction.ElmeMexPrimaryButtonClicked -> onCtaClicked()
            is ElmeMexInAppMessageAction.ElmeMexSecondaryButtonClicked -> onDismiss()
            is ElmeMexInAppMessageAction.ElmeMexDeclineButtonClicked -> observeMissions()
            is ElmeMexInAppMessageAction.ElmeMexTimerEnded -> dismissMessage()
        }
    }

    /**
     * The timer's end and both outcomes of a mission claim close the screen through this method.
     */
    private fun dismissMessage() {
        emitEffect(GenericEffect.Close)
    }

    /**
     * first(emptyList()) takes only the first list emitted and then completes, or yields an empty
     * list if the stream ends without one, so each decline tap works from a single snapshot of
     * missions.
     */
    private fun observeMissions() {
        val missionObservable = missionManager
            .missionsUpdatesObservable
            .first(emptyList())

        missionObservable
            .subscribe { missions ->
                onMissionsLoaded(missions)
            }
            .addPauseDisposable()
    }


    /**
     * If findMatchingMission returns null, nothing is claimed and no Close is emitted, so the
     * screen stays open. The expression's result, the mission or null, is not used by the caller.
     */
    private fun onMissionsLoaded(missions: List<Mission>) = findMatchingMission(missions)
        ?.also { mission ->
            missionManager.claimMission(mission.identifier)
                .subscribe(
                    { onMissionCompleted() },
                    { error -> onClaimError(error) }
                )
                .addPauseDisposable()
        }

    private fun onMissionCompleted() {
        dismissMessage()
    }

    /**
     * The error is ignored, and a failed claim closes the screen just as a successful one does.
     */
    private fun onClaimError(@Suppress("unused") error: Throwable) {
        dismissMessage()
    }
}
