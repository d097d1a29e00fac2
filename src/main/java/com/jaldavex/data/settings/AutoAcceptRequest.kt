/*
 * Request body with one autoAcceptType string, usable wherever a SettingsRequest is expected.
 */
package com.jaldavex.data.settings

import com.squareup.moshi.Json

data class AutoAcceptRequest(
    @Json(name = "autoAcceptType") val autoAcceptType: String
) : SettingsRequest
