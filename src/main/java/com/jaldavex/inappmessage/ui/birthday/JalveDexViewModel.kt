package com.jaldavex.inappmessage.ui.birthday

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase
import app.jalvedex.JalveDexViewState
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import com.jaldavex.compose.extensions.virtualMoneyIconContent
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.model.JalveDexTemplate
import com.jaldavex.inappmessage.ui.generic.InAppMessageViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.user.SessionManager

/**
 * The birthday message: it greets the logged-in user by first name and shows the template's
 * offer. The primary action claims the linked mission and opens the template's link; the secondary
 * one dismisses the message.
 */
class JalveDexViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    missionManager: MissionCoreManager,
    analyticsManager: InAppMessageAnalytics,
    userManager: SessionManager,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase,
) : InAppMessageViewModel<JalveDexViewState>(
    appContext = appContext,
    savedStateHandle = savedStateHandle,
    missionManager = missionManager,
    analyticsManager = analyticsManager,
    acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
    initialState = JalveDexViewState(),
) {

    init {
        // Throws ClassCastException for any other template; putInAppMessage rejects those first.
        val template = inAppMessage.template as JalveDexTemplate
        val username = userManager.getAuthenticatedSession()?.user?.firstName.orEmpty()
        updateState {
            it.copy(
                username = username,
                secondaryTextState = AnnotatedStringState(
                    template.action,
                    boldItalicUnderlineTags(),
                    virtualMoneyIconContent(),
                ),
                ctaButtonState = AnnotatedStringState(template.actionCta),
            )
        }
    }

    /** The template's link, with the template name as its source. */
    override val deeplinkAndSource: Pair<String, String>
        get() = (inAppMessage.template as JalveDexTemplate).let { it.actionCtaLink to it.name }

    override fun setLoading(loading: Boolean) {
        updateState { it.copy(isButtonLoading = loading) }
    }

    fun onAction(action: BirthdayInAppMessageAction) {
        when (action) {
            is BirthdayInAppMessageAction.BirthdayPrimaryAction -> onCtaClicked()
            is BirthdayInAppMessageAction.BirthdaySecondaryAction -> onDismiss()
        }
    }

    interface ViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): JalveDexViewModel
    }

    companion object {
        fun putInAppMessage(intent: Intent, inAppMessage: InAppMessage) {
            // Fails when the intent is built, so the cast in init cannot fail later.
            check(inAppMessage.template is JalveDexTemplate) {
                "JalveDexViewModel requires a JalveDex template."
            }
            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }
}
