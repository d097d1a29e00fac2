package betmode

/**
 * Whether selections go to a new bet, or to a placed bet being edited.
 */
enum class BetMode {
    BET,
    EDIT_BET
}
