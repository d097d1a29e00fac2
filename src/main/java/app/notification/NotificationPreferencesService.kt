/*
 * Wraps the Retrofit-created API and forwards each call unchanged, so callers depend on this class
 * rather than on the interface.
 */
package app.notification

import com.jaldavex.feature.notification.data.dto.DeviceNotificationPreferencesDto
import com.jaldavex.feature.notification.data.dto.NotificationPreferencesDto
import retrofit2.Retrofit

internal class NotificationPreferencesService(kongRetrofit: Retrofit) {

    /**
     * Built once per service from the injected Retrofit instance.
     */
    private val api =
        kongRetrofit.create(NotificationPreferencesApi::class.java)

    suspend fun getPreferences(): NotificationPreferencesDto = api.getPreferences()

    suspend fun updateDevicePreferences(devicePreferences: DeviceNotificationPreferencesDto) =
        api.updateDevicePreferences(devicePreferences)

    suspend fun updatePreferences(preferences: NotificationPreferencesDto) =
        api.updatePreferences(preferences)
}
