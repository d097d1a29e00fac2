/*
 * Moshi model of a logout reply; an absent UserSession key leaves this field null.
 */
package com.jaldavex.data.casino

import com.squareup.moshi.Json

data class PtLogoutResultDto(@Json(name = "UserSession") val userSession: PtUserSessionDto? = null)
