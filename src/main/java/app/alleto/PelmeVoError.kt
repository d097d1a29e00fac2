/*
 * Describes a failed bet: error code, user and technical messages, and optional odds-change
 * details.
 */
package app.alleto

import app.obnetro.BetErrorCode

data class PelmeVoError(
        val code: BetErrorCode,
        val userMessage: String,
        val technicalMessage: String,
        val selectionOddsChangedInfo: OddsChangeInfo?
)
