package repository

import app.error.AppError
import betting4.BetSettings
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * The betting settings (GET v1/settings: limits, boost template, taxes, insurance, ...), as
 * BetSettingsRepositoryImpl keeps them: the last fetched value, as a flow and read once.
 */
interface BetSettingsRepository {
    val settings: Flow<BetSettings>

    val currentSettings: BetSettings

    suspend fun refreshSettings(): Result<BetSettings, AppError>
}
