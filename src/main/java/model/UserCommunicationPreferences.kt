package model

/**
 * The channels the user accepts commercial messages on (null: not answered).
 */
data class UserCommunicationPreferences(
    val optInEmail: Boolean?,
    val optInPush: Boolean?,
    val optInSMS: Boolean?,
    val optInPushBetWon: Boolean?,
)
