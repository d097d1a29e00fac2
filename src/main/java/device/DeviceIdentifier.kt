package device

import android.content.Context
import java.util.UUID
import javax.inject.Inject

/**
 * The identifier this installation gives itself towards the back end (device registration,
 * document uploads, cookies): a random UUID made on first use and kept in the app's preferences.
 */
class DeviceIdentifier @Inject constructor(context: Context) {

    private val preferences = context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    val id: String
        get() = synchronized(this) {
            preferences.getString(KEY_ID, null) ?: UUID.randomUUID().toString().also {
                preferences.edit().putString(KEY_ID, it).apply()
            }
        }

    private companion object {
        const val PREFERENCES = "device_identifier"
        const val KEY_ID = "device_id"
    }
}
