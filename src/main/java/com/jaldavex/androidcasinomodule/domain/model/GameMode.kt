package com.jaldavex.androidcasinomodule.domain.model

/** How a casino game is played: for real money, or for fun where the game allows it (Game.isPlayForFunAvailable). */
enum class GameMode {
    REAL,
    FUN,
}
