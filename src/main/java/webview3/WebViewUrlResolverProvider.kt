/*
 * Dagger-style factory that reads the base url from its provider on each get and wraps it in a new
 * WebViewUrlResolver. The static helpers build the factory or the resolver directly.
 */
package webview3

import dagger.internal.Factory
import dagger.internal.Provider

internal class WebViewUrlResolverProvider(
        private val baseUrlSport: Provider<String>
    ) : Factory<WebViewUrlResolver> {
        override fun get(): WebViewUrlResolver = createResolver(baseUrlSport.get())

    companion object {
        @JvmStatic
        fun create(baseUrlSport: Provider<String>): WebViewUrlResolverProvider {
            return WebViewUrlResolverProvider(baseUrlSport)
        }

        fun createResolver(baseUrlSport: String): WebViewUrlResolver {
            return WebViewUrlResolver(baseUrlSport)
        }
    }
}
