/*
 * Dagger factory that resolves the base URL Provider on each get() and wraps the value in a new
 * TopPlayerImageUrls. create only stores the Provider.
 */
package app.eventfactory

import dagger.internal.Factory
import javax.inject.Provider

class TopPlayerImageUrlsProvider(private val baseUrlDam: Provider<String>) :
    Factory<TopPlayerImageUrls> {

    override fun get(): TopPlayerImageUrls = createUrls(baseUrlDam.get())

    companion object {
        @JvmStatic
        fun create(baseUrlDam: Provider<String>) = TopPlayerImageUrlsProvider(baseUrlDam)

        fun createUrls(baseUrlDam: String) = TopPlayerImageUrls(baseUrlDam)
    }
}
