package app.betting.model

/**
 * What the server may do when the odds change while a bet is being placed: accept any change,
 * accept none, or apply the user's default (no option sent).
 */
enum class AcceptanceOption {
    AcceptAll,
    AcceptNothing,
    NoneOption
}
