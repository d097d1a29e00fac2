/*
 * Drives the full-screen message screen on top of InAppMessageViewModel. The init block casts the
 * message template, keeps its deeplink and name for deeplinkAndSource, and seeds the view state
 * from the injected bonus amount and the template's text. setLoading later copies only the loading
 * flag into that state. The companion attaches a message to an intent only after checking its
 * template type.
 */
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

class ElraRexFullscreenViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    missionManager: MissionCoreManager,
    analyticsManager: InAppMessageAnalytics,
    private val bonusAmount: Int,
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
        // The cast throws ClassCastException for any other template, and putMessageExtra's check
        // keeps such messages out of intents built through it.
        val template = inAppMessage.template as ElraRexFullscreenTemplate
        titleAndName = template.deeplink to template.name

        val fullscreenTemplate = inAppMessage.template as ElraRexFullscreenTemplate
        updateState {
            // The title shows the injected bonus amount; the template gives the subtitle and the
            // button's label.
            ElraRexFullscreenViewState(
                titleAmount = bonusAmount,
                subtitle = fullscreenTemplate.body,
                ctaActionTitle = fullscreenTemplate.ctaText,
            )
        }
    }

    /**
     * Every change is copied into the view state, so the screen's loading flag always matches the
     * claim in progress.
     */
    override fun setLoading(loading: Boolean) {
        // copy keeps the title, subtitle and button text set in init and changes only isLoading.
        updateState { it.copy(isLoading = loading) }
    }

    override val deeplinkAndSource: Pair<String, String>
        get() = titleAndName

    internal companion object {
        fun putMessageExtra(intent: Intent, inAppMessage: InAppMessage) {
            // check throws IllegalStateException carrying this message before anything is written
            // to the intent.
            check(inAppMessage.template is ElraRexFullscreenTemplate) {
                "ElraRexFullscreenViewModel requires a ElraRexFullscreen template."
            }
            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }

    interface ElraRexFullscreenViewModelFactory {
        /**
         * The caller passes only the saved state handle, so the bonus amount and the other
         * constructor arguments must come from the implementation.
         */
        fun create(savedStateHandle: SavedStateHandle): ElraRexFullscreenViewModel
    }
}
