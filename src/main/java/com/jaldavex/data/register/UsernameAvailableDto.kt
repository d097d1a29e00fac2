/*
 * Decodes the username availability response, reading the isPseudoAvailable key into
 * pseudoAvailable.
 */
package com.jaldavex.data.register

import com.squareup.moshi.Json

data class UsernameAvailableDto(
    @Json(name = "isPseudoAvailable")
    val pseudoAvailable: Boolean
)
