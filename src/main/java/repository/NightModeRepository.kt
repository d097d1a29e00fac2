package repository

import kotlinx.coroutines.flow.Flow
import theme.ThemeMode

/**
 * The theme (night mode) the user chose, kept on the device.
 */
interface NightModeRepository {
    suspend fun saveNightMode(nightMode: ThemeMode)

    suspend fun loadNightMode(): ThemeMode

    val nightModeFlow: Flow<ThemeMode>
}
