package webview3

import dependency.DependencyFactory
import providers.DependencyProvider

internal class WebViewUrlResolverProvider(
        private val baseUrlSport: DependencyProvider<String>
    ) : DependencyFactory<WebViewUrlResolver> {
        /**
         * Reads the base URL on every call, so each get() builds a fresh resolver.
         */
        override fun get(): WebViewUrlResolver = createResolver(baseUrlSport.get())

    companion object {
        @JvmStatic
        fun create(baseUrlSport: DependencyProvider<String>): WebViewUrlResolverProvider {
            return WebViewUrlResolverProvider(baseUrlSport)
        }

        fun createResolver(baseUrlSport: String): WebViewUrlResolver {
            return WebViewUrlResolver(baseUrlSport)
        }
    }
}
