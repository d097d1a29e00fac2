package widget.config

import galsavex.ui.banner.Provider
import inject.HtProvider

class WidgetUrlBuilderProvider(private val urlProvider: HtProvider<String>) : Provider<WidgetUrlBuilder> {
    /**
     * Reads the URL on every call, so each builder uses the current value.
     */
    override fun get(): WidgetUrlBuilder {
        val evleZaWidgetUrl = urlProvider.get()
        return createBuilder(evleZaWidgetUrl)
    }

    companion object {
        fun createBuilder(evleZaWidgetUrl: String): WidgetUrlBuilder {
            return WidgetUrlBuilder(evleZaWidgetUrl)
        }

        /**
         * Lets Java callers invoke create as a static method.
         */
        @JvmStatic
        fun create(urlProvider: HtProvider<String>): WidgetUrlBuilderProvider {
            return WidgetUrlBuilderProvider(urlProvider)
        }
    }
}
