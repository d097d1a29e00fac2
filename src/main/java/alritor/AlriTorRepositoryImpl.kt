/*
 * Stores both values through LocalPreferences under fixed key names; reads fall back to false and
 * 0 until something is written.
 */
package alritor

import app.preferences.PreferenceKey
import app.settings.LocalPreferences

/**
 * Keeps the banner flags in the local preferences, so an animation shown once stays dismissed
 * after a restart.
 */
class AlriTorRepositoryImpl(
    private val localPreferences: LocalPreferences,
) : AlriTorRepository {

    override fun isDismissed(): Boolean = localPreferences.getBooleanOrDefault(DISMISSED_KEY, false)

    override fun setDismissed(dismissed: Boolean) {
        localPreferences.setBoolean(DISMISSED_KEY, dismissed)
    }

    override fun setEnabled(enabled: Boolean) {
        // Writes the same key as setDismissed, so whichever call runs last decides the flag.
        setDismissed(enabled)
    }

    override fun getLastNumberOfSelection(): Int = localPreferences.getIntOrDefault(LAST_NUMBER_OF_SELECTION_KEY, 0)

    override fun setLastNumberOfSelection(numberOfSelection: Int) {
        localPreferences.setInt(LAST_NUMBER_OF_SELECTION_KEY, numberOfSelection)
    }

    private companion object {
        /**
         * The key names are what is stored on the device; changing one makes earlier saved values
         * unreadable and resets them to their defaults.
         */
        val DISMISSED_KEY = object : PreferenceKey.BooleanPreferenceKey {
            override val keyName: String = "alriTorDismissed"
        }
        val LAST_NUMBER_OF_SELECTION_KEY = object : PreferenceKey.IntPreferenceKey {
            override val keyName: String = "alriTorLastNumberOfSelection"
        }
    }
}
