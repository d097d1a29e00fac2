/*
 * Dagger-style provider that builds a language code store from a default code supplied by another
 * provider.
 */
package app.locale

import dagger.internal.Provider

// Provider for language code store.
class LanguageCodeProvider(
    private val defaultLanguageCode: dagger.internal.Provider<*>
) : Provider<LanguageCodeStore> {

    override fun get(): LanguageCodeStore {
        // Each call reads the default anew and builds a separate store; a non-String default
        // throws ClassCastException.
        return createStore(defaultLanguageCode.get() as String)
    }

    companion object {
        @JvmStatic
        fun create(defaultLanguageCode: dagger.internal.Provider<*>): LanguageCodeProvider {
            return LanguageCodeProvider(defaultLanguageCode)
        }

        fun createStore(defaultLanguageCode: String): LanguageCodeStore {
            return LanguageCodeStore(defaultLanguageCode)
        }
    }
}
