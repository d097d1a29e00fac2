package repository

import com.github.michaelbull.result.Result
import model.BetNotificationType

/**
 * The user's notification settings kept by the server, and the reminder that asks the user to
 * switch notifications on.
 */
interface NotificationPreferencesRepository {
    fun isReminderDue(): Boolean

    suspend fun loadRemotePreferences(): Result<Map<BetNotificationType, Boolean>, Throwable>

    suspend fun setCategoryEnabled(category: BetNotificationType, isEnabled: Boolean): Result<Unit, Throwable>

    fun setReminderTimestamp(timestamp: Long)

    fun clearReminderTimestamp()
}
