/*
 * Carries the updated limits together with an optional server message and error code.
 */
package com.jaldavex.androidsportmodule.domain.limits.api

data class UpdateLimitsDto(
    val limits: LimitsRequest,
    val message: String? = null,
    var error: Int? = null
)
