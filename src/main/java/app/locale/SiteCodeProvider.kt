/*
 * Dagger-style provider building a site code store from a default supplied by another provider.
 */
package app.locale

import dagger.internal.Provider

// Provider for site code store.
class SiteCodeProvider(
    private val defaultSiteCode: dagger.internal.Provider<*>
) : Provider<SiteCodeStore> {

    override fun get(): SiteCodeStore {
        // Each call builds a separate store, so overrides are not shared; a non-String default
        // throws ClassCastException.
        return createStore(defaultSiteCode.get() as String)
    }

    companion object {
        @JvmStatic
        fun create(defaultSiteCode: dagger.internal.Provider<*>): SiteCodeProvider {
            return SiteCodeProvider(defaultSiteCode)
        }

        fun createStore(defaultSiteCode: String): SiteCodeStore {
            return SiteCodeStore(defaultSiteCode)
        }
    }
}
