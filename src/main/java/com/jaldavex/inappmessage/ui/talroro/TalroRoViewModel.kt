/*
 * Fills the view state for a fullscreen in-app message with a TalroRoFullscreenTemplate, on top of
 * the shared InAppMessageViewModel, which receives the use cases, analytics and mission manager.
 * At construction the template's texts are copied into the state. deeplinkAndSource then pairs the
 * template's deeplink with its name. putInAppMessageExtra is the check on the other side, run
 * before the message is put into an intent. The nested TalroRoFactory is the interface
 * TalroRoFactoryImpl implements to build this view model from a SavedStateHandle.
 */
package com.jaldavex.inappmessage.ui.talroro

import app.inappmessage.analytics2.InAppMessageAnalytics
import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.model.TalroRoFullscreenTemplate
import com.jaldavex.inappmessage.ui.generic.InAppMessageViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import app.talroro.ui.TalroRoFullscreenViewState
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase

class TalroRoViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    missionManager: MissionCoreManager,
    analyticsManager: InAppMessageAnalytics,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase,
) : InAppMessageViewModel<TalroRoFullscreenViewState>(
    appContext = appContext,
    savedStateHandle = savedStateHandle,
    missionManager = missionManager,
    analyticsManager = analyticsManager,
    acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
    initialState = TalroRoFullscreenViewState(),
) {

    init {
        // The cast throws ClassCastException for any other template type. putInAppMessageExtra refuses
        // such messages before they go into an intent.
        val fullscreenTemplate = inAppMessage.template as TalroRoFullscreenTemplate
        updateState {
            // Amount and subtitle share the dradalor icon, but only the subtitle also gets the text
            // style tags.
            it.copy(
                title = fullscreenTemplate.title,
                amount = AnnotatedStringState(
                    text = fullscreenTemplate.amount,
                    embeddedImages = dradalorIconContent()
                ),
                subtitle = AnnotatedStringState(
                    text = fullscreenTemplate.subtitle,
                    uiStyles = boldItalicUnderlineTags(),
                    embeddedImages = dradalorIconContent()
                ),
                ctaActionTitle = fullscreenTemplate.ctaActionTitle,
            )
        }
    }

    /**
     * Runs after the init block, since Kotlin runs initializers in declaration order. It casts the
     * template again, so the same ClassCastException applies. The Pair holds the deeplink first
     * and the template name second.
     */
    override val deeplinkAndSource: Pair<String, String> =
        (inAppMessage.template as TalroRoFullscreenTemplate).let { it.deeplink to it.name }

    private var loading: Boolean = false
    /**
     * Keeps the flag in loading and copies it into the view state's isLoading field.
     */
    override fun setLoading(isLoading: Boolean) {
        loading = isLoading
        updateState { it.copy(isLoading = isLoading) }
    }

    companion object {
        fun putInAppMessageExtra(intent: Intent, inAppMessage: InAppMessage) {
            if (inAppMessage.template !is TalroRoFullscreenTemplate) {
                throw IllegalStateException("TalroRoFullscreenViewModel requires a TalroRoFullscreen template.")
            }
            // The message is stored under the key "InAppMessageExtra", so InAppMessage must be a
            // type one of the putExtra overloads accepts.
            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }

    interface TalroRoFactory {
        fun create(savedStateHandle: SavedStateHandle): TalroRoViewModel
    }
}
