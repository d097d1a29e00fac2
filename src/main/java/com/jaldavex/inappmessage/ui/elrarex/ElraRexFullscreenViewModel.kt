package com.jaldavex.inappmessage.ui.elrarex

import app.inappmessage.analytics2.InAppMessageAnalytics
import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.model.ElraRexFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.InAppMessageViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import elrarex.ui.ElraRexFullscreenViewState
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase
import viewmodel.BaseEntryPoint

internal class ElraRexFullscreenViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    missionManager: MissionCoreManager,
    analyticsManager: InAppMessageAnalytics,
    private val messageId: Int,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase,
) : InAppMessageViewModel<ElraRexFullscreenViewState>(
    appContext,
    savedStateHandle,
    missionManager,
    analyticsManager,
    acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase,
    initialState = ElraRexFullscreenViewState()
) {
    // Deeplink of the template paired with its name, used as the navigation source.
    private val titleAndName: Pair<String, String>

    init {
        // The cast throws ClassCastException for any other template type. putMessageExtra rejects
        // such messages when the intent is built.
        val template = inAppMessage.template as ElraRexFullscreenTemplate
        titleAndName = template.deeplink to template.name

        val fullscreenTemplate = inAppMessage.template as ElraRexFullscreenTemplate
        updateState {
            // The title always has one space between its halves, even if a half is empty. For
            // example, "Invite" and "a friend" give "Invite a friend".
            ElraRexFullscreenViewState(
                messageId = messageId,
                titleText = fullscreenTemplate.titleStart + " " + fullscreenTemplate.titleEnd,
                bodyText = fullscreenTemplate.body,
            )
        }
    }

    /**
     * Every change is copied into the view state, so the screen's loading flag always matches this
     * property.
     */
    override var isLoading: Boolean = false
        set(value) {
            field = value

            updateState { it.copy(isLoading = value) }
        }

    override fun getDeeplinkAndSource(): Pair<String, String> {
        // The first value is the deeplink to open and the second is the template name, sent as the
        // source.
        return titleAndName
    }

    internal companion object {
        fun putMessageExtra(intent: Intent, inAppMessage: InAppMessage) {
            // The type check runs before the extra is added, so a rejected message never reaches
            // the intent.
            check(inAppMessage.template is ElraRexFullscreenTemplate) {
                "ElraRexFullscreenViewModel requires a ElraRexFullscreen template."
            }
            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }

    interface ElraRexFullscreenViewModelFactory : BaseEntryPoint<ElraRexFullscreenViewModel>
}
