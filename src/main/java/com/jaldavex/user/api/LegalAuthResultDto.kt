/*
 * isAllowed is required, while shouldCongratulateUser defaults to null when its key is missing.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LegalAuthResultDto constructor(
        @Json(name = "shouldCongratulateUser") public final val shouldCongratulateUser: Boolean? = null,
        @Json(name = "isAllowed") public final val isAllowed: Boolean
)
