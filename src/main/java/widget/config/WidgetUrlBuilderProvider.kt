/*
 * Supplies a WidgetUrlBuilder through the javax.inject Provider interface, reading the base URL
 * from another provider.
 */
package widget.config

import javax.inject.Provider

class WidgetUrlBuilderProvider(private val urlProvider: Provider<String>) : Provider<WidgetUrlBuilder> {
    /**
     * Asks urlProvider for the URL on every call and returns a new builder, so nothing is cached.
     */
    override fun get(): WidgetUrlBuilder {
        val evleZaWidgetUrl = urlProvider.get()
        return createBuilder(evleZaWidgetUrl)
    }

    companion object {
        fun createBuilder(evleZaWidgetUrl: String): WidgetUrlBuilder {
            return WidgetUrlBuilder(evleZaWidgetUrl)
        }

        @JvmStatic
        fun create(urlProvider: Provider<String>): WidgetUrlBuilderProvider {
            return WidgetUrlBuilderProvider(urlProvider)
        }
    }
}
