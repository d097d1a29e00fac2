/*
 * Carries an error code plus separate user-facing and technical messages.
 */
package com.jaldavex.androidsportmodule.domain.placebet.models

data class BetError(
    val code: Int,
    val userMessage: String,
    val technicalMessage: String
)
