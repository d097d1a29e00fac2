/*
 * Holds the two non-null flags nested inside LegalAuthDto's legalAuthenticationResult.
 */
package com.jaldavex.data.register

import com.squareup.moshi.Json

data class LegalAuthResultDto(
    @Json(name = "shouldCongratulateUser")
    val shouldCongratulateUser: Boolean,
    @Json(name = "isAllowed")
    val isAllowed: Boolean
)
