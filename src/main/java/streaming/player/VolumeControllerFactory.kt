package streaming.player

import android.content.Context
import app.settings.LocalPreferences

/**
 * Holds providers rather than values, so each get resolves both and builds a new VolumeController.
 */
class VolumeControllerFactory(
    private val appContextProvider: vq0.a_2<Context>,
    private val sharedPreferencesProvider: vq0.a_2<LocalPreferences>
) : mo0.c_2<VolumeController> {
    override fun get(): VolumeController {
        return newInstance(
            appContextProvider.get(),
            sharedPreferencesProvider.get()
        )
    }

    companion object {
        /**
         * Static entry for callers holding providers; newInstance takes resolved values instead.
         */
        @JvmStatic
        fun create(
            appContextProvider: vq0.a_2<Context>,
            sharedPreferencesProvider: vq0.a_2<LocalPreferences>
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
