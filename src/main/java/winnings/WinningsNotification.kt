package winnings

/**
 * Whether the user has winnings to be told about: the main screen shows the winnings banner for
 * Available.
 */
sealed interface WinningsNotification {
    data object Available : WinningsNotification

    data object None : WinningsNotification
}
