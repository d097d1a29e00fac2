/*
 * Dagger factory for VolumeController built from providers of the application Context and
 * LocalPreferences. create only wraps the two providers, and newInstance builds the controller
 * directly from resolved values.
 */
package streaming.player

import android.content.Context
import app.settings.LocalPreferences

class VolumeControllerFactory(
    private val appContextProvider: javax.inject.Provider<Context>,
    private val sharedPreferencesProvider: javax.inject.Provider<LocalPreferences>
) : dagger.internal.Factory<VolumeController> {
    /**
     * Each call reads both providers and returns a new VolumeController, so this factory shares no
     * instance.
     */
    override fun get(): VolumeController {
        return newInstance(
            appContextProvider.get(),
            sharedPreferencesProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContextProvider: javax.inject.Provider<Context>,
            sharedPreferencesProvider: javax.inject.Provider<LocalPreferences>
        ): VolumeControllerFactory {
            return VolumeControllerFactory(appContextProvider, sharedPreferencesProvider)
        }

        fun newInstance(
            appContext: Context,
            sharedPreferences: LocalPreferences
        ): VolumeController {
            return VolumeController(appContext, sharedPreferences)
        }
    }
}
