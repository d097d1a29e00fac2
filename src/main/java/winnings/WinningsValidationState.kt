package winnings

/**
 * Whether winnings wait for the user's validation; the main screen opens the winnings screen for
 * the states that notify.
 */
enum class WinningsValidationState(val shouldNotify: Boolean) {
    ToValidate(true),
    None(false),
}
