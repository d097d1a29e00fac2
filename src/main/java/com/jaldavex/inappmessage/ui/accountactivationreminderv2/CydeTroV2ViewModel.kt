/*
 * Turns the CydeTroV2FullscreenTemplate carried by the base class's inAppMessage into screen
 * state, and handles its dismiss and loading events. At construction the template is cast and its
 * link and name are cached for deeplinkAndSource. The text provider then fills the title and
 * subtitle, alongside the documents list and the CTA title. Dismiss reports a non-action CTA event
 * and emits Close. putInAppMessage is the guard that keeps other template types out of the intent
 * in the first place.
 */
package com.jaldavex.inappmessage.ui.accountactivationreminderv2

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import peldabex.CydeTroTextProvider
import peldabex.CydeTroV2FullscreenViewState
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase
import com.jaldavex.inappmessage.model.CydeTroV2FullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.GenericEffect
import com.jaldavex.inappmessage.ui.generic.InAppMessageViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.toImmutableList

class CydeTroV2ViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted savedStateHandle: SavedStateHandle,
    missionManager: MissionCoreManager,
    private val analyticsManager: InAppMessageAnalytics,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase,
    cydeTroV2FullscreenConverter: CydeTroTextProvider,
) : InAppMessageViewModel<CydeTroV2FullscreenViewState>(
    appContext = appContext,
    savedStateHandle = savedStateHandle,
    missionManager = missionManager,
    analyticsManager = analyticsManager,
    acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
    initialState = CydeTroV2FullscreenViewState()
) {

    private var isLoading = false
    /**
     * Evaluated once when the instance is built, after the base constructor has set inAppMessage.
     * The cast throws ClassCastException for any other template type.
     */
    private val templateDetails: Pair<String, String> = with(
        inAppMessage.template as CydeTroV2FullscreenTemplate
    ) { actionCtaLink to name }

    init {
        val template = inAppMessage.template as CydeTroV2FullscreenTemplate
        val title = cydeTroV2FullscreenConverter.formatRemainingDays(template)
        val subtitle = cydeTroV2FullscreenConverter.resolveMessage(template)
        updateState {
            it.copy(
                title = title,
                subtitle = subtitle,
                documents = template.documents.toImmutableList(),
                isDocumentSectionVisible = template.documents.isNotEmpty(),
                ctaActionTitle = template.actionCta
            )
        }
    }

    /**
     * Returns the cached pair, with the CTA link first and the template name second.
     */
    override val deeplinkAndSource: Pair<String, String>
        get() = templateDetails

    /**
     * A dismiss is tracked as a CTA event with isAction = false before the screen is asked
     * to close.
     */
    override fun onDismiss() {
        analyticsManager.trackMessageCta(inAppMessage, isAction = false)
        emitEffect(GenericEffect.Close)
    }

    /**
     * Keeps the private flag and the state's isLoading in step, so both always hold the last value
     * passed.
     */
    override fun setLoading(loading: Boolean) {
        isLoading = loading
        updateState { it.copy(isLoading = loading) }
    }

    @AssistedFactory
    interface ViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): CydeTroV2ViewModel
    }

    companion object {
        fun putInAppMessage(
            intent: Intent,
            inAppMessage: InAppMessage
        ) {
            // Checking here makes a wrong template fail in the caller when the intent is built,
            // instead of later in the view model's casts.
            if (inAppMessage.template !is CydeTroV2FullscreenTemplate) {
                error("CydeTroFullscreenV2ViewModel requires an CydeTroFullscreenV2 template.")
            }
            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }

}
