package com.jaldavex.androidcasinomodule.feature.startgame

import analytics7.AnalyticsDispatcher
import analytics7.Event
import com.jaldavex.androidcasinomodule.domain.api.CasinoApi
import com.jaldavex.androidcasinomodule.domain.model.Game
import com.jaldavex.androidcasinomodule.domain.model.GameMode
import io.reactivex.Single

/**
 * The game start screen's model: it fetches what starts a game in a mode (the start script's
 * parameters, then the script's address), and reports the game's start, stop and close.
 */
class StartGameViewModel(
    private val casinoApi: CasinoApi,
    private val analytics: AnalyticsDispatcher,
) {

    fun getScriptForGame(game: Game, mode: GameMode): Single<Pair<String?, String?>> =
        casinoApi.getGameStart(game.code, mode).map { it.startScript to it.gameInfo }

    fun startGame(game: Game) = track("casino_game_start", "game" to game.code)

    /** [duration] is the time the game was shown, in whole seconds. */
    fun stopGame(game: Game, mode: GameMode, duration: Long) =
        track("casino_game_stop", "game" to game.code, "mode" to mode.name, "duration" to duration.toString())

    fun exitGame(mode: GameMode) = track("casino_game_exit", "mode" to mode.name)

    private fun track(name: String, vararg params: Pair<String, String>) =
        analytics.dispatchEvent(Event(name, params.toMap()))
}
