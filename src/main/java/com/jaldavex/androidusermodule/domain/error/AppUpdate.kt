package com.jaldavex.androidusermodule.domain.error

import com.squareup.moshi.Json

/**
 * Update response that Moshi reads from the CurrentVersion, LastVersionUrl and MobileSiteUrl keys,
 * where only the mobile site URL is nullable.
 */
data class AppUpdate(
    @Json(name = "CurrentVersion")
    val appUpdateInfo: AppUpdateInfo,
    @Json(name = "LastVersionUrl")
    val lastVersionUrl: String,
    @Json(name = "MobileSiteUrl")
    val mobileSiteUrl: String?
)
