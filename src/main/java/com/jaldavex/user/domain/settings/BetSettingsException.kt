package com.jaldavex.user.domain.settings

/**
 * Failures of the bet settings calls of the user's repository.
 */
sealed class BetSettingsException(message: String) : Exception(message) {
    /** The settings could not be fetched; the message tells the cause. */
    class FetchBetSettingsException(message: String) : BetSettingsException(message)
}
