package app.dialog

/** Where to go once the user has logged in (set by the register flow, read by the main screen). */
enum class PostLoginDestination {
    CASINO_LOBBY,
    POKER_LOBBY,
}
