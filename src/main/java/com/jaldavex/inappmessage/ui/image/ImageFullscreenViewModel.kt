/*
 * Runs a fullscreen image in-app message screen. The message is read from saved state under
 * "InAppMessageExtra", the key that putInAppMessage writes after checking the template type. The
 * image URL and optional CTA label become the first view state. The resume hook reports the
 * display and passes the message to the manager. Actions either emit Close or, for a CTA, track
 * the click and resolve its link into a state update or a Navigate effect.
 */
package com.jaldavex.inappmessage.ui.image

import app.inappmessage.analytics2.InAppMessageAnalytics
import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import betting2.Visibility
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.ImageFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.tactics.buttons.ButtonViewState
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.errorhandling.ErrorReporter
import app.inappmessage2.ImageFullscreenViewState
import app.melsatra.LinkResult
import app.melsatra.MelsaTraDeeplinkResolver
import androidx.compose.ui.text.AnnotatedString

class ImageFullscreenViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted savedStateHandle: SavedStateHandle,
    private val inAppCommunicationManager: InAppMessageManager,
    private val analyticsManager: InAppMessageAnalytics,
    private val linkHandlerUseCase: MelsaTraDeeplinkResolver
) : LifecycleBoundViewModel<ImageFullscreenViewState, ImageFullscreenEffect>(
    appContext = appContext,
    initialState = ImageFullscreenViewState(imageUrl = ""),
    savedStateHandle = savedStateHandle
) {

    /**
     * The non-null assertion throws during construction if the extra is missing, so the saved
     * state must carry a message stored by putInAppMessage.
     */
    private val inAppMessage = savedStateHandle.get<InAppMessage>("InAppMessageExtra")!!

    init {
        // A template of any other type throws ClassCastException here; putInAppMessage rejects
        // such messages before they reach the Intent.
        val image = inAppMessage.template as ImageFullscreenTemplate
        updateState { createState(image, it) }
    }

    /**
     * Order is fixed: analytics first, then displayMessage, then dismissMessage by identifier.
     */
    override fun onResumeHook() {
        analyticsManager.trackDisplay(inAppMessage, isDisplayed = true)
        inAppCommunicationManager.displayMessage(inAppMessage)
        inAppCommunicationManager.dismissMessage(inAppMessage.identifier)
    }

    /**
     * CloseClick and DismissModal both close the screen, and every other action is ignored.
     */
    fun onAction(action: ImageMessageAction) = when (action) {
        is ImageMessageAction.CloseClick,
        is ImageMessageAction.DismissModal -> emitEffect(ImageFullscreenEffect.Close)

        is ImageMessageAction.CtaClick -> {
            // The safe cast cannot throw here. The click is tracked under the template name even
            // when the link is null.
            val ctaLink = (inAppMessage.template as? ImageFullscreenTemplate)?.actionCtaLink
            analyticsManager.trackTemplateCta(inAppMessage.template.name, ctaLink)

            if (ctaLink != null) {
                inAppCommunicationManager.displayMessage(inAppMessage, fromCta = true)

                linkHandlerUseCase.resolve(ctaLink)
                    .subscribe(::onLinkResult)
                    .addDisposable()

            } else {
                // A missing link is reported without being thrown, and the screen stays open.
                val exception = IllegalStateException("CTA clicked without CTA link?")
                ErrorReporter.report(exception)
            }
        }
        else -> Unit
    }

    /**
     * Idle changes state through showLoading, and Success emits Navigate with the resolved
     * deeplink.
     */
    private fun onLinkResult(result: LinkResult) = when (result) {
        LinkResult.Idle -> updateState { showLoading(it) }
        is LinkResult.Success -> emitEffect(ImageFullscreenEffect.Navigate(result.deeplink))
    }

    private fun showLoading(it: ImageFullscreenViewState): ImageFullscreenViewState {
        return it.copy(isErrorModalVisible = true)
    }

    /**
     * The current state is ignored and a fresh one is built. A null or whitespace-only label gives
     * Gone, and any other label gives a visible button.
     */
    private fun createState(
        image: ImageFullscreenTemplate,
        it: ImageFullscreenViewState
    ): ImageFullscreenViewState {
        val actionCta = image.actionCta
        return ImageFullscreenViewState(
            imageUrl = image.url,
            ctaViewState = if (!actionCta.isNullOrBlank()) {
                Visibility.Visible(ButtonViewState(AnnotatedString(actionCta)))
            } else {
                Visibility.Gone
            }
        )
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(savedStateHandle: SavedStateHandle): ImageFullscreenViewModel
    }

    companion object {

        /**
         * This fails with IllegalStateException for a non-image template, so the cast in init
         * cannot fail for Intents prepared here.
         */
        fun putInAppMessage(intent: Intent, inAppMessage: InAppMessage) {
            check(inAppMessage.template is ImageFullscreenTemplate) { "ImageFullscreenViewModel requires a ImageFullscreen template." }

            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }
}
