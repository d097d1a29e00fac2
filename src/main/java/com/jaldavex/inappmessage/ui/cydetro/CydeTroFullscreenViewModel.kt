/*
 * Backs the full-screen message by filling CydeTroFullscreenViewState from the message's
 * CydeTroFullscreenTemplate and from a day count supplied as a Single. It also reflects loading
 * changes in the same state. The message itself, updateState and addDisposable come from
 * InAppMessageViewModel. Both template reads cast without checking, so they rely on
 * putInAppMessage having refused any other template when the intent was built.
 */
package com.jaldavex.inappmessage.ui.cydetro

import cydetro.CydeTroFullscreenViewState
import app.inappmessage.analytics2.InAppMessageAnalytics
import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.model.CydeTroFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.InAppMessageViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import io.reactivex.Single
import app.mission.ClaimLabel
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase

class CydeTroFullscreenViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    missionManager: MissionCoreManager,
    analyticsManager: InAppMessageAnalytics,
    private val remainingDaysToValidate: Single<Int>,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase,
) : InAppMessageViewModel<CydeTroFullscreenViewState>(
    appContext = appContext,
    savedStateHandle = savedStateHandle,
    missionManager = missionManager,
    analyticsManager = analyticsManager,
    acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
    initialState = CydeTroFullscreenViewState(),
) {
    private var isLoading = false

    /**
     * Evaluated once at construction, and holds the template's deeplink and its name, in that
     * order.
     */
    override val deeplinkAndSource: Pair<String, String> =
        (inAppMessage.template as CydeTroFullscreenTemplate)
            .let { template ->
                template.deeplink to template.name
            }

    init {
        // Because the subscription is made in init, the text fields keep their initial values
        // until the Single emits; the subscription is registered through addDisposable.
        remainingDaysToValidate.subscribe(::show).addDisposable()
    }

    private fun show(daysRemaining: Int) {
        (inAppMessage.template as CydeTroFullscreenTemplate)
            .let { template ->
                val days = "$daysRemaining ${getPluralText(ClaimLabel.days, daysRemaining)}".uppercase()
                // Only the text fields are replaced, and isLoading and the other state fields keep
                // their current values.
                updateState {
                    it.copy(
                        title1 = template.title1,
                        days = days,
                        title2 = template.title2,
                        subtitle = template.subtitle,
                        ctaActionTitle = template.ctaActionTitle,
                    )
                }
            }
    }

    /**
     * Stores the flag both in the private field and in the rendered state.
     */
    override fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        updateState {
            it.copy(
                isLoading = isLoading,
            )
        }
    }

    companion object {
        fun putInAppMessage(
            intent: Intent,
            inAppMessage: InAppMessage,
        ) {
            // Any other template throws before the extra is written, so the intent never carries
            // an unsupported message.
            if (inAppMessage.template is CydeTroFullscreenTemplate) {
                intent.putExtra("InAppMessageExtra", inAppMessage)
            } else throw IllegalStateException("CydeTroFullscreenViewModel requires an CydeTroFullscreen template.")
        }
    }

    interface ViewModelFactory {
        /**
         * Called from the activity's lazy initializer with the handle that initializer receives.
         */
        fun create(savedStateHandle: SavedStateHandle): CydeTroFullscreenViewModel
    }
}
