/*
 * Builds ImageFullscreenViewModel instances from injected javax.inject.Provider dependencies plus
 * a SavedStateHandle passed in on each call. The factory instance holds four providers and
 * resolves none of them when it is built. Each createViewModel call invokes get() on every
 * provider and hands the results to the companion's createViewModel, which passes them straight to
 * the view model constructor. The static create method only wraps the constructor.
 */
package app.inappmessage2

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.melsatra.MelsaTraDeeplinkResolver
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.ui.image.ImageFullscreenViewModel
import javax.inject.Provider

class InAppMessageViewModelFactory(
    appContext: Provider<Context>,
    inAppCommunicationManager: Provider<InAppMessageManager>,
    analyticsManager: Provider<InAppMessageAnalytics>,
    linkHandlerUseCase: Provider<MelsaTraDeeplinkResolver>,
) {

    /**
     * The constructor parameters are kept as providers, so the context, manager, analytics and
     * resolver are looked up only when a view model is requested.
     */
    private val appContextProvider = appContext
    private val inAppCommunicationManagerProvider = inAppCommunicationManager
    private val analyticsManagerProvider = analyticsManager
    private val linkHandlerUseCaseProvider = linkHandlerUseCase

    /**
     * Each call runs get() on all four providers at that moment. The arguments are positional, so
     * their order must match the companion overload's parameters.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
    ): ImageFullscreenViewModel = createViewModel(
        appContextProvider.get(),
        savedStateHandle,
        inAppCommunicationManagerProvider.get(),
        analyticsManagerProvider.get(),
        linkHandlerUseCaseProvider.get(),
    )

    companion object {
        // @JvmStatic exposes create as a real static method to Java callers, not only through the
        // Companion instance.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            inAppCommunicationManager: Provider<InAppMessageManager>,
            analyticsManager: Provider<InAppMessageAnalytics>,
            linkHandlerUseCase: Provider<MelsaTraDeeplinkResolver>,
        ) : InAppMessageViewModelFactory =
            InAppMessageViewModelFactory(
                appContext,
                inAppCommunicationManager,
                analyticsManager,
                linkHandlerUseCase,
            )

        // This overload takes dependencies that are already resolved, so it needs no factory
        // instance or providers.
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            inAppCommunicationManager: InAppMessageManager,
            analyticsManager: InAppMessageAnalytics,
            linkHandlerUseCase: MelsaTraDeeplinkResolver,
        ): ImageFullscreenViewModel = ImageFullscreenViewModel(
            appContext,
            savedStateHandle,
            inAppCommunicationManager,
            analyticsManager,
            linkHandlerUseCase,
        )
    }
}
