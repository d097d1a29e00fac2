/*
 * Retrofit endpoints that read and replace the user's communication preferences and update
 * per-device preferences.
 */
package app.notification

import com.jaldavex.feature.notification.data.dto.DeviceNotificationPreferencesDto
import com.jaldavex.feature.notification.data.dto.NotificationPreferencesDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT

internal interface NotificationPreferencesApi {

    @GET("v2/me/communication-preferences")
    suspend fun getPreferences(): NotificationPreferencesDto

    @PUT("v2/me/communication-preferences")
    suspend fun updatePreferences(
        @Body preferences: NotificationPreferencesDto,
    )

    /**
     * Sends a fixed X-INSTALLATION-ID header value; device updates use the v1 path, while the
     * other calls use v2.
     */
    @Headers("X-INSTALLATION-ID: true;")
    @PUT("v1/me/communication-preferences/devices")
    suspend fun updateDevicePreferences(
        @Body devicePreferences: DeviceNotificationPreferencesDto,
    )
}
