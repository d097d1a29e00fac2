/*
 * Holds the footer state for an ongoing session as two preformatted strings. Its equality, hashing
 * and text form are all built from both fields.
 */
package com.jaldavex.feature.footer.domain.usecase

internal class OnGoingSessionState(
    val remainingTimeDuration: String,
    val sessionDuration: String,
) : FooterUseCases {
    /**
     * Two states are equal only when both strings match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnGoingSessionState) return false
        if (remainingTimeDuration != other.remainingTimeDuration) return false
        if (sessionDuration != other.sessionDuration) return false
        return true
    }

    override fun hashCode(): Int {
        var result = remainingTimeDuration.hashCode()
        // Uses the same two fields as equals and combines them with multiplier 31, so equal states
        // hash alike.
        result = 31 * result + sessionDuration.hashCode()
        return result
    }

    override fun toString(): String =
        "OnGoing(remainingTimeDuration=$remainingTimeDuration, sessionDuration=$sessionDuration)"
}
