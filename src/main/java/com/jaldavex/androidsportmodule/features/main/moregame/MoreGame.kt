package com.jaldavex.androidsportmodule.features.main.moregame

/** The other product the cross-sell tab opens: the casino, the poker, or the list of more games. */
enum class MoreGame {
    CASINO,
    POKER,
    MORE_GAMES
}
