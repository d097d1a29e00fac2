/*
 * Carries one device push opt-in flag, mapped to the JSON key device_push_opt_in.
 */
package com.jaldavex.feature.notification.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceNotificationPreferencesDto(
    @Json(name = "device_push_opt_in") val devicePushOptIn: Boolean
)
