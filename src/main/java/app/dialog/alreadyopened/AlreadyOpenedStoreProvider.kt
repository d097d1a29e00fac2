/*
 * A Dagger-style factory that builds a new AlreadyOpenedStore on every get. LocalPreferences is
 * taken from the injected Provider at that moment, not when the factory is constructed.
 */
package app.dialog.alreadyopened

import dagger.internal.Factory
import javax.inject.Provider
import app.settings.LocalPreferences

class AlreadyOpenedStoreProvider(
    private val sharedPreferences: Provider<LocalPreferences>
) : Factory<AlreadyOpenedStore> {

    override fun get(): AlreadyOpenedStore =
        createStore(sharedPreferences.get())

    companion object {

        @JvmStatic
        fun create(sharedPreferences: Provider<LocalPreferences>): AlreadyOpenedStoreProvider =
            AlreadyOpenedStoreProvider(sharedPreferences)

        // Builds the store directly from a LocalPreferences instance, without going through a
        // Provider.
        fun createStore(sharedPreferences: LocalPreferences): AlreadyOpenedStore =
            AlreadyOpenedStore(sharedPreferences)
    }
}
