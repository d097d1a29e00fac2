/*
 * Drives the web in-app message screen from the InAppMessage stored in saved state. On creation it
 * fetches web view auth tokens, builds the authenticated page URL and publishes it with the CTA
 * label, or shows the error modal if that fails. CTA taps record analytics, resolve the link, and
 * turn the result into a navigate-then-close effect pair or into the error modal. Close and
 * dismiss emit Back. Each resume records the display and dismisses the message in the manager.
 */
package com.jaldavex.inappmessage.ui.html

import app.inappmessage.analytics2.InAppMessageAnalytics
import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import auth.session.LoginState
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.PriteFenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.html.ButtonsViewStateConverter.Acknowledge
import com.jaldavex.inappmessage.ui.html.ButtonsViewStateConverter.Back
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import app.errorhandling.ErrorReporter
import app.extensions.ignore
import pritefen.PriteFenViewState
import app.melsatra.LinkResult
import app.melsatra.MelsaTraDeeplinkResolver
import webview3.WebViewUrl

class PriteFenViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val inAppCommunicationManager: InAppMessageManager,
    private val analyticsManager: InAppMessageAnalytics,
    private val linkHandlerUseCase: MelsaTraDeeplinkResolver,
    getWebviewTokenUseCase: WebViewAuthTokensUseCase,
) : LifecycleBoundViewModel<PriteFenViewState, ButtonsViewStateConverter>(
    appContext = appContext,
    initialState = PriteFenViewState(),
    savedStateHandle = savedStateHandle
) {

    /**
     * Throws NullPointerException when the extra is absent, and the key must match the one
     * putInAppMessage writes.
     */
    private val inAppMessage = savedStateHandle.get<InAppMessage>("InAppMessageExtra")!!

    init {
        // putInAppMessage only accepts PriteFenTemplate, so this cast holds for intents
        // built by createIntent.
        val template = inAppMessage.template as PriteFenTemplate
        // The subscription is added to the model's disposables, and both success and failure end
        // in a state update.
        getWebviewTokenUseCase.getAuthTokens()
            .map { buildUrl(template, it) }
            .subscribe(
                { updateUrl(template, it) },
                { onLoadError(it) }
            ).addDisposable()
    }

    private fun updateUrl(template: PriteFenTemplate, url: String) {
        // withTemplateUrl builds a new state instead of copying the current one, so any field it
        // does not set takes the PriteFenViewState default.
        updateState { withTemplateUrl(url, template) }
    }

    private fun onLoadError(it: Throwable) {
        updateState { it.markLoaded() }
    }

    private fun handleLinkResult(result: LinkResult) {
        when (result) {
            is LinkResult.Success -> {
                // Emitted in this order so the activity starts the deeplink before Back finishes
                // it.
                emitEffect(Acknowledge(result.deeplink))
                emitEffect(Back)
            }
            // An Idle result shows the error modal and emits no effect.
            LinkResult.Idle -> updateState { it.markLoaded() }
        }
    }

    override fun onResumeHook() {
        // On each call the display is tracked, then the message is marked displayed and dismissed
        // by its identifier in the manager.
        analyticsManager.trackDisplay(inAppMessage, isDisplayed = true)
        inAppCommunicationManager.displayMessage(inAppMessage)
        inAppCommunicationManager.dismissMessage(inAppMessage.identifier)
    }

    fun onCloseClicked() = emitEffect(Back)

    fun onCtaClicked() {
        // A safe cast, so a non-PriteFen template yields a null link and takes the error branch.
        // Analytics records the tap even when the link is null.
        val link = (this.inAppMessage.template as? PriteFenTemplate)?.actionCtaLink
        analyticsManager.trackTemplateCta(inAppMessage.template.name, link)
        if (link != null) {
            inAppCommunicationManager.displayMessage(inAppMessage, fromCta = true)
            linkHandlerUseCase.resolve(link)
                .subscribe(this::handleLinkResult)
                .addDisposable()
        } else {
            // The problem is only reported, with no state or effect change, so the screen stays as
            // it is.
            ErrorReporter.report(IllegalStateException("CTA clicked without CTA link?"))
        }
    }

    fun dismiss() {
        emitEffect(Back)
    }

    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): PriteFenViewModel
    }

    companion object {
        fun putInAppMessage(intent: Intent, inAppMessage: InAppMessage) {
            // Rejecting every other template here is what lets the cast in init hold.
            if (inAppMessage.template is PriteFenTemplate) {
                intent.putExtra("InAppMessageExtra", inAppMessage)
            } else {
                throw IllegalStateException("PriteFenViewModel requires a PriteFen template.")
            }
        }

        private fun buildUrl(template: PriteFenTemplate, webviewToken: LoginState): String {
            return WebViewUrl.Builder()
                .setUrl(template.url)
                .setWebViewToken(webviewToken)
                .build()
                .url
        }

        private fun withTemplateUrl(
            url: String,
            template: PriteFenTemplate
        ): PriteFenViewState {
            // isCtaVisible needs actionCta to be non-null and non-blank. For "  " the button is
            // hidden, yet cta is still "  " and gets set as its text; for null, both the button
            // and its text are left off.
            return PriteFenViewState(
                url = url,
                isCtaVisible = !template.actionCta.isNullOrBlank(),
                cta = template.actionCta
            )
        }

        /**
         * Keeps every other field and only turns on the error modal.
         */
        private fun PriteFenViewState.markLoaded() = copy(isErrorModalVisible = true)
    }
}
