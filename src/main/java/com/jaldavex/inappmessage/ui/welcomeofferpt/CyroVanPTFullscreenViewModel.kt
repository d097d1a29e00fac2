/*
 * Drives a fullscreen in-app message whose template must be a CyroVanPTFullscreenTemplate, built
 * on InAppMessageViewModel. At construction the template is converted once into the view state,
 * and its CTA link and name are cached. UI actions route to the inherited dismiss and CTA
 * handlers, and the CTA target comes from deeplinkAndSource. putInAppMessageExtra rejects other
 * templates before the intent is written, so the casts here hold for intents built through it.
 */
package com.jaldavex.inappmessage.ui.welcomeofferpt

import app.inappmessage.analytics2.InAppMessageAnalytics
import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.model.CyroVanPTFullscreenTemplate
import com.jaldavex.inappmessage.ui.generic.InAppMessageViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import app.inappmessage5.AcknowledgeMessageActionUseCase
import app.inappmessage5.AcknowledgeMessageDisplayUseCase
import app.inappmessage5.DismissMessageUseCase
import norvivio.CyroVanPTFullscreenConverter
import norvivio.CyroVanPTFullscreenViewState

class CyroVanPTFullscreenViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    missionManager: MissionCoreManager,
    analyticsManager: InAppMessageAnalytics,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase,
    cyroVanPTFullscreenConverter: CyroVanPTFullscreenConverter,
) : InAppMessageViewModel<CyroVanPTFullscreenViewState>(
    appContext,
    savedStateHandle,
    missionManager,
    analyticsManager,
    acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase,
    initialState = CyroVanPTFullscreenViewState(),
) {

    init {
        // Runs before templateInfo is initialised, because Kotlin runs initialisers in declaration
        // order; a template of another type throws ClassCastException here.
        inAppMessage.template.let { template ->
            template as CyroVanPTFullscreenTemplate
            updateState { cyroVanPTFullscreenConverter.convert(it, template) }
        }
    }

    /**
     * Computed once: link "x" and name "n" give ("x", "n"), which deeplinkAndSource passes
     * through, while a null link makes that property null.
     */
    private val templateInfo: Pair<String?, String> =
        inAppMessage.template.let { template ->
            template as CyroVanPTFullscreenTemplate
            template.actionCtaLink to template.name
        }

    private var isDisplayed = false

    /** Without a CTA link the message only closes. */
    override val deeplinkAndSource: Pair<String, String>?
        get() = templateInfo.first?.let { it to templateInfo.second }

    /**
     * Only close and CTA clicks act; any other CyroVanAction falls to else and is ignored.
     */
    fun handleAction(action: CyroVanAction) {
        when (action) {
            is CyroVanAction.OnCloseClicked -> onDismiss()
            is CyroVanAction.OnCtaClicked -> onCtaClicked()
            else -> Unit
        }
    }

    override fun setLoading(loading: Boolean) {
        isDisplayed = loading
        updateState { it.copy(isLoading = loading) }
    }

    interface CyroVanPTFullscreenViewModelAssistedFactory {
        fun create(savedStateHandle: SavedStateHandle): CyroVanPTFullscreenViewModel
    }

    companion object {
        fun putInAppMessageExtra(intent: Intent, inAppMessage: InAppMessage) {
            // For any other template type this throws IllegalStateException with this message and
            // leaves the intent untouched.
            check(inAppMessage.template is CyroVanPTFullscreenTemplate) {
                "CyroVanPTFullscreenViewModel requires a CyroVanPTFullscreen template."
            }

            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }
}
