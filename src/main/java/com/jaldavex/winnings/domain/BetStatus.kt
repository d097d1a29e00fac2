package com.jaldavex.winnings.domain

/** How one selection of a winning bet ended. */
enum class BetStatus {
    WIN,
    LOST,
    CANCELLED,
    PENDING,
}

/** The selections' status under the name WinningSelection gives it. */
typealias BetStatus2 = BetStatus
