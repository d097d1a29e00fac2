/*
 * Drives the ElmeMex deposit fullscreen message. The constructor passes its dependencies to the
 * generic InAppMessageViewModel base along with an empty ElmeMexDepositFullscreenViewState, and
 * init then fills that state from the message's ElmeMexFullscreenTemplate. User actions come in
 * through handleDepositAction and map onto the base's CTA, dismiss and effect methods.
 * putMessageExtra checks the template type before the message goes into an Intent. The unchecked
 * casts in init and deeplinkAndSource depend on that check.
 */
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

class ElmeMexFullscreenViewModel(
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
            // check throws an IllegalStateException with this message when the template has
            // another type, so a wrong message fails when the Intent is built rather than later in
            // init.
            check(inAppMessage.template is ElmeMexFullscreenTemplate) {
                "ElmeMexFullscreenViewModel requires a ElmeMexFullscreen template."
            }
            // This putExtra overload compiles only because InAppMessage is Parcelable or
            // Serializable.
            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }

    init {
        // The cast is unchecked, so a template of another type throws ClassCastException here;
        // putMessageExtra rules this out for intents it built.
        val template = inAppMessage.template as ElmeMexFullscreenTemplate
        updateState {
            // The amount is uppercased, so "50 free" becomes "50 FREE". The main text joins text
            // and text2 with one space, so "Get" and "bonus" give "Get bonus", and an empty text2
            // leaves a trailing space. The expiration value is turned unchanged from milliseconds
            // into a Duration, so 90000 becomes 90 seconds.
            it.copy(
                amount = template.amount.uppercase(),
                mainText = AnnotatedStringState(
                    "${template.text} ${template.text2}",
                    boldItalicUnderlineTags(),
                    virtualMoneyIconContent()
                ),
                countDownDuration = inAppMessage.expirationLocalTimestampMs.milliseconds,
                subtitleText = AnnotatedStringState(
                    template.action,
                    boldItalicUnderlineTags(),
                    virtualMoneyIconContent()
                ),
                ctaText = template.actionCta,
                laterText = template.closeCta,
                backgroundUrl = Visibility.visibilityOf(template.backgroundUrl)
            )
        }
    }

    /**
     * The template's CTA link and name are returned as a pair, in that order.
     */
    override val deeplinkAndSource: Pair<String, String>
        get() {
            val template = inAppMessage.template as ElmeMexFullscreenTemplate
            return template.actionCtaLink to template.name
        }

    fun onDisplayedChanged(isDisplayed: Boolean) {
        this.isDisplayed = isDisplayed
    }

    /** This screen shows no loading state while the linked mission is claimed. */
    override fun setLoading(loading: Boolean) = Unit

    /**
     * The secondary button and the timer's end both dismiss. Close only sends the close effect and
     * does not dismiss.
     */
    fun handleDepositAction(depositAction: DepositAction) {
        when (depositAction) {
            DepositAction.PrimaryButtonClicked -> onCtaClicked()
            DepositAction.SecondaryButtonClicked -> onDismiss()
            DepositAction.TimerEnded -> onDismiss()
            DepositAction.CloseClicked -> emitEffect(GenericEffect.Close)
        }
    }

    /**
     * The method takes only the SavedStateHandle, so an implementation must already hold every
     * other constructor dependency. DelegatingViewModelFactory meets this by delegating.
     */
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): ElmeMexFullscreenViewModel
    }
}
