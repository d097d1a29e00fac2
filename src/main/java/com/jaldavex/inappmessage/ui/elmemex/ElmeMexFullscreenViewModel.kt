package com.jaldavex.inappmessage.ui.elmemex

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase
import betting2.Visibility
import elmemex.viewmodel.ElmeMexDepositFullscreenViewState
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import com.jaldavex.compose.extensions.virtualMoneyIconContent
import com.jaldavex.inappmessage.model.ElmeMexFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.GenericEffect
import com.jaldavex.inappmessage.ui.generic.InAppMessageViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import kotlin.time.Duration.Companion.milliseconds
import viewmodel.BaseEntryPoint

internal class ElmeMexFullscreenViewModel(
    context: Context,
    missionManager: MissionCoreManager,
    analyticsManager: InAppMessageAnalytics,
    savedStateHandle: SavedStateHandle,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase
) :
    InAppMessageViewModel<ElmeMexDepositFullscreenViewState>(
        context,
        savedStateHandle,
        missionManager,
        analyticsManager,
        acknowledgeMessageDisplayUseCase,
        acknowledgeMessageActionUseCase,
        consumeMessageForSessionUseCase,
        ElmeMexDepositFullscreenViewState()
    ) {

    private var isDisplayed = false

    companion object {
        /**
         * Puts the supplied casino bonus fullscreen [InAppMessage] into an [Intent] to be used with
         * [ElmeMexFullscreenViewModel].
         */
        fun putMessageExtra(intent: Intent, inAppMessage: InAppMessage) {
            // Throws IllegalStateException for any other template; the casts in init and
            // trackingInfo depend on this check.
            check(inAppMessage.template is ElmeMexFullscreenTemplate) {
                "ElmeMexFullscreenViewModel requires a ElmeMexFullscreen template."
            }
            // The code that reads the message back must use this same key.
            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }

    init {
        // Throws ClassCastException if the stored message has another template, for example one
        // that never went through putMessageExtra.
        val template = inAppMessage.template as ElmeMexFullscreenTemplate
        updateState {
            it.copy(
                amount = template.amount.uppercase(),
                text = AnnotatedStringState(
                    "${template.textPrefix} ${template.text}",
                    boldItalicUnderlineTags(),
                    virtualMoneyIconContent()
                ),
                remainingTime = inAppMessage.expirationLocalTimestampMs.milliseconds,
                baseText = AnnotatedStringState(
                    template.action,
                    boldItalicUnderlineTags(),
                    virtualMoneyIconContent()
                ),
                ctaText = template.actionCta,
                secondaryCtaText = template.closeCta,
                imageResource = Visibility.create(template.backgroundImage)
            )
        }
    }

    /**
     * The template id and name are returned as a pair, in that order.
     */
    override fun trackingInfo(): Pair<String, String> {
        val template = inAppMessage.template as ElmeMexFullscreenTemplate
        return template.id to template.name
    }

    override fun onDisplayedChanged(isDisplayed: Boolean) {
        this.isDisplayed = isDisplayed
    }

    /**
     * Secondary and Dismiss both dismiss. Close only sends the close effect and does not dismiss.
     */
    fun onDepositAction(depositAction: DepositAction) {
        when (depositAction) {
            DepositAction.Primary -> performAction()
            DepositAction.Secondary -> dismiss()
            DepositAction.Dismiss -> dismiss()
            DepositAction.Close -> sendViewEffect(GenericEffect.Close)
        }
    }

    interface Factory : BaseEntryPoint<ElmeMexFullscreenViewModel>
}
