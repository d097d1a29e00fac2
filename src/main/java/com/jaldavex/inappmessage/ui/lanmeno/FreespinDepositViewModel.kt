/*
 * Drives the freespin deposit fullscreen message on top of InAppMessageViewModel, which supplies
 * inAppMessage, updateState, emitEffect and onCtaClicked. The init block copies the
 * FreespinFullscreenTemplate texts into the view state once, and wraps the middle title and
 * description so that style tags and freespin icons can render. Clicks go through the base class:
 * the CTA goes through onCtaClicked with an error fallback, and close emits GenericEffect.Close.
 * Intents must be built with putInAppMessageExtra, because every template access here casts to
 * FreespinFullscreenTemplate.
 */
package com.jaldavex.inappmessage.ui.lanmeno

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import app.lanmeno.FreespinDepositFullscreenViewState
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase
import app.mission.MissionStrings
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import com.jaldavex.compose.extensions.freespinIconContent
import com.jaldavex.inappmessage.model.FreespinFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.GenericEffect
import com.jaldavex.inappmessage.ui.generic.InAppMessageViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import kotlin.time.Duration.Companion.milliseconds

class FreespinDepositViewModel(
    context: Context,
    missionManager: MissionCoreManager,
    analyticsManager: InAppMessageAnalytics,
    savedStateHandle: SavedStateHandle,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase
) : InAppMessageViewModel<FreespinDepositFullscreenViewState>(
    context,
    savedStateHandle,
    missionManager = missionManager,
    analyticsManager = analyticsManager,
    acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
    initialState = FreespinDepositFullscreenViewState()
) {
    private var _isMissionsLoaded = false

    init {
        // The cast throws ClassCastException if the message carries any other template;
        // putInAppMessageExtra rejects such messages before they reach an intent.
        with(inAppMessage.template as FreespinFullscreenTemplate) {
            updateState {
                // The expiration timestamp is turned into a Duration without subtracting the
                // current time, so 90000 ms becomes 90 seconds. laterText comes from the
                // MissionStrings.later resource, not from the template.
                it.copy(
                    aboveTitle = aboveTitle,
                    middleTitle = AnnotatedStringState(
                        text = middleTitle,
                        uiStyles = boldItalicUnderlineTags(),
                        embeddedImages = freespinIconContent()
                    ),
                    belowTitle = belowTitle,
                    descriptionText = AnnotatedStringState(
                        text = description,
                        uiStyles = boldItalicUnderlineTags(),
                        embeddedImages = freespinIconContent()
                    ),
                    countDownClockMs = inAppMessage.expirationLocalTimestampMs.milliseconds,
                    ctaText = ctaText,
                    laterText = context.getString(MissionStrings.later)
                )
            }
        }
    }

    /**
     * This is recomputed on each read: the template's deeplink, paired with the template name as
     * the source.
     */
    override val deeplinkAndSource: Pair<String, String>
        get() = with(inAppMessage.template as FreespinFullscreenTemplate) { deeplink to name }

    override fun setLoading(isLoading: Boolean) {
        _isMissionsLoaded = isLoading
    }

    /**
     * The lambda given to onCtaClicked only switches the state to showError = true.
     */
    fun onCompleteClicked() = onCtaClicked {
        updateState {
            it.copy(
                showError = true
            )
        }
    }

    fun onCloseClicked() {
        emitEffect(GenericEffect.Close)
    }

    internal companion object {

        fun putInAppMessageExtra(intent: Intent, inAppMessage: InAppMessage) {
            // Fails fast with an IllegalStateException when the template is of another type, so no
            // intent built here carries a template that the casts in init and deeplinkAndSource
            // would reject.
            check(inAppMessage.template is FreespinFullscreenTemplate) {
                "DepositFullscreenViewModel requires a FullscreenFreespin template."
            }
            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }

    /**
     * FreespinDepositFactoryImpl implements this by forwarding to its delegate factory.
     */
    interface Factory {
        fun createViewModel(savedStateHandle: SavedStateHandle): FreespinDepositViewModel
    }
}
