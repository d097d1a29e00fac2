/*
 * Holds the version details nested under CurrentVersion in an update response, with its JSON keys
 * mapped by Moshi annotations and the update kind kept as a Long.
 */
package com.jaldavex.androidusermodule.domain.error

import com.squareup.moshi.Json
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

data class AppUpdateInfo(
    @Json(name = "IsEmergency")
    val isEmergency: Boolean,
    @Json(name = "UpdateType")
    @AppUpdateType
    val updateType: Long,
    @Json(name = "TextEmergency")
    val textEmergency: String,
    @Json(name = "TextUpdate")
    val textUpdate: String,
    @Json(name = "Btn")
    val buttons: List<String>
) {

    /**
     * With source retention the annotation is dropped at compile time, so it only marks updateType
     * for tools and readers.
     */
    @Retention(RetentionPolicy.SOURCE)
    annotation class AppUpdateType

    /**
     * These are the values that updateType is tagged to hold, though the parser accepts any Long.
     */
    companion object {
        const val NONE = 0L
        const val OPTIONAL = 1L
        const val MANDATORY = 2L
    }

}
