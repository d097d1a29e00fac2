/*
 * Builds IncompatibleBuildViewModel instances from Dagger providers for the context, base sport
 * URL and URL resolver.
 */
package splash.factories

import android.content.Context
import com.jaldavex.feature.splash.ui.incompatible.IncompatibleBuildViewModel
import dagger.internal.Provider
import webview3.WebViewUrlResolver

/**
 * Keeps the Providers themselves rather than their values, so nothing is read from them until a
 * view model is requested.
 */
class IncompatibleBuildViewModelFactoryHolder(
    private val appContext: Provider<Context>,
    private val baseUrlSport: Provider<String>,
    private val webViewUrlHelper: Provider<WebViewUrlResolver>
) {
    /**
     * Reads each provider at the moment of the call and hands the three values to the companion's
     * newViewModel, which returns a new instance every time.
     */
    fun newViewModel(): IncompatibleBuildViewModel =
        newViewModel(
            appContext = appContext.get(),
            baseUrlSport = baseUrlSport.get(),
            webViewUrlHelper = webViewUrlHelper.get()
        )

    companion object Factory {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            baseUrlSport: Provider<String>,
            webViewUrlHelper: Provider<WebViewUrlResolver>
        ): IncompatibleBuildViewModelFactoryHolder =
            IncompatibleBuildViewModelFactoryHolder(appContext, baseUrlSport, webViewUrlHelper)

        fun newViewModel(
            appContext: Context,
            baseUrlSport: String,
            webViewUrlHelper: WebViewUrlResolver
        ): IncompatibleBuildViewModel =
            IncompatibleBuildViewModel(appContext, baseUrlSport, webViewUrlHelper)
    }
}
