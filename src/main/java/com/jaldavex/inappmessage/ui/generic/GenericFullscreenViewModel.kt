package com.jaldavex.inappmessage.ui.generic

import app.inappmessage.analytics2.InAppMessageAnalytics
import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.model.GenericFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.toolbar.LogoRightButton
import inapp.fullscreen.GenericFullscreenViewState
import app.regulation7.RegulationFlag
import app.mission.MissionStrings
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase

/**
 * View model of the generic fullscreen in-app message, backed by a [GenericFullscreenTemplate].
 * An accept click claims the linked mission (if any) and then closes the message.
 */
class GenericFullscreenViewModel(
    private val appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val missionManager: MissionCoreManager,
    analyticsManager: InAppMessageAnalytics,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase,
    private val inAppMessageRegulationBehavior: RegulationFlag,
) : InAppMessageViewModel<GenericFullscreenViewState>(
    appContext,
    savedStateHandle,
    missionManager,
    analyticsManager,
    acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase,
    GenericFullscreenViewState()
) {

    interface GenericFullscreenViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): GenericFullscreenViewModel
    }

    companion object {
        fun putMessageExtra(intent: Intent, inAppMessage: InAppMessage) {
            // Fails with this message for any other template type, so the
            // GenericFullscreenTemplate casts below hold for messages stored through this helper.
            check(inAppMessage.template is GenericFullscreenTemplate) {
                "GenericFullscreenViewModel requires a GenericFullscreen template."
            }
            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }

    /**
     * Pair of (actionCtaLink, name), read once at construction and returned as deeplinkAndSource.
     */
    private val templateIdAndName = (inAppMessage.template as GenericFullscreenTemplate).let { it.actionCtaLink to it.name }

    override val deeplinkAndSource: Pair<String, String>
        get() = templateIdAndName

    // Last value passed to [setLoading].
    private var toolbarVisible: Boolean = false

    init {
        val template = inAppMessage.template as GenericFullscreenTemplate
        updateState {
            // The amount is uppercased. The subline shows only when sublineAction is neither null
            // nor blank, and a null subline becomes an empty string. The regulation's flag adds the
            // dradalor disclaimer.
            GenericFullscreenViewState(
                titleAmount = template.amount.uppercase(),
                actionTitle = template.action,
                subActionTitle = template.sublineAction.orEmpty(),
                isSubActionVisible = !template.sublineAction.isNullOrBlank(),
                ctaActionTitle = template.actionCta,
                isCtaOptOutVisible = template.hasCtaOptOut,
                expirationDateLocalMs = inAppMessage.expirationLocalTimestampMs,
                hasDradalorDisclaimer = inAppMessageRegulationBehavior.enabled,
            )
        }
    }

    /**
     * Recomputed on each read. A text button shows only when the template offers the CTA opt-out.
     */
    val toolbarState: LogoRightButton
        get() = if ((inAppMessage.template as GenericFullscreenTemplate).hasCtaOptOut) {
            LogoRightButton.TextButton(appContext.getString(MissionStrings.toolbarButtonLabel))
        } else {
            LogoRightButton.None
        }

    /**
     * The field and the state's isLoading both mirror the loading flag.
     */
    override fun setLoading(loading: Boolean) {
        toolbarVisible = loading
        updateState { it.copy(isLoading = loading) }
    }

    fun handleAction(action: GenericInAppMessageAction) = when (action) {
        is GenericInAppMessageAction.CloseClick -> onDismiss()
        // Accept does not close directly: the linked mission is claimed (onCtaClicked) before the
        // deeplink and Close are emitted.
        is GenericInAppMessageAction.AcceptClick -> onCtaClicked()
        // A finished timer closes without claiming a mission or dismissing the message.
        is GenericInAppMessageAction.TimerFinished -> emitEffect(GenericEffect.Close)
        // Later and opt-out lead to the same dismissal.
        is GenericInAppMessageAction.LaterClick,
        is GenericInAppMessageAction.OptOutClick -> onDismiss()
        else -> Unit
    }
}
