/*
 * Builds PriteFenViewModel instances from injected dependencies plus a SavedStateHandle supplied
 * per call. The factory stores only Providers and resolves each one with get() when
 * createViewModel runs, then passes the concrete objects to the companion's create. createFactory
 * wraps the constructor for static callers, and create can also be called directly with
 * already-resolved objects, skipping the Providers.
 */
package pritefen

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.melsatra.MelsaTraDeeplinkResolver
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.ui.html.PriteFenViewModel
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import javax.inject.Provider

class PriteFenViewModelFactory(
    private val appContext: Provider<Context>,
    private val inAppCommunicationManager: Provider<InAppMessageManager>,
    private val analyticsManager: Provider<InAppMessageAnalytics>,
    private val linkHandlerUseCase: Provider<MelsaTraDeeplinkResolver>,
    private val getWebviewTokenUseCase: Provider<WebViewAuthTokensUseCase>,
) {

    /**
     * get() is called on every Provider each time this runs, so each view model receives whatever
     * the Providers return at that moment. The savedStateHandle is passed through unchanged.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): PriteFenViewModel =
        create(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
            inAppCommunicationManager = inAppCommunicationManager.get(),
            analyticsManager = analyticsManager.get(),
            linkHandlerUseCase = linkHandlerUseCase.get(),
            getWebviewTokenUseCase = getWebviewTokenUseCase.get(),
        )

    companion object {

        // @JvmStatic lets Java code call PriteFenViewModelFactory.createFactory directly instead
        // of going through Companion. The Providers are stored as given and are not resolved until
        // createViewModel is called.
        @JvmStatic
        fun createFactory(
            appContext: Provider<Context>,
            inAppCommunicationManager: Provider<InAppMessageManager>,
            analyticsManager: Provider<InAppMessageAnalytics>,
            linkHandlerUseCase: Provider<MelsaTraDeeplinkResolver>,
            getWebviewTokenUseCase: Provider<WebViewAuthTokensUseCase>,
        ): PriteFenViewModelFactory = PriteFenViewModelFactory(
            appContext = appContext,
            inAppCommunicationManager = inAppCommunicationManager,
            analyticsManager = analyticsManager,
            linkHandlerUseCase = linkHandlerUseCase,
            getWebviewTokenUseCase = getWebviewTokenUseCase,
        )

        // linkHandlerUseCase is passed on as the view model's melsaTraDeeplinkResolver. All
        // other arguments keep their names.
        fun create(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            inAppCommunicationManager: InAppMessageManager,
            analyticsManager: InAppMessageAnalytics,
            linkHandlerUseCase: MelsaTraDeeplinkResolver,
            getWebviewTokenUseCase: WebViewAuthTokensUseCase,
        ): PriteFenViewModel = PriteFenViewModel(
            appContext = appContext,
            savedStateHandle = savedStateHandle,
            inAppCommunicationManager = inAppCommunicationManager,
            analyticsManager = analyticsManager,
            linkHandlerUseCase = linkHandlerUseCase,
            getWebviewTokenUseCase = getWebviewTokenUseCase,
        )
    }
}
