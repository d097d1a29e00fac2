/*
 * Request body that Moshi encodes as an object with a single username field.
 */
package com.jaldavex.data.register

import com.squareup.moshi.Json

data class UsernameValidationRequest(
    @Json(name = "username")
    val username: String
)
