package model

/**
 * A kind of notification the user can switch on or off: per product (sport, casino, poker), bet
 * won, and the e-mail and SMS channels.
 */
enum class BetNotificationType {
    SPORT,
    CASINO,
    POKER,
    BET_WON,
    EMAIL,
    SMS
}
