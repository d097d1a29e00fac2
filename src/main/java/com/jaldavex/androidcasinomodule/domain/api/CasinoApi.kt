package com.jaldavex.androidcasinomodule.domain.api

import com.jaldavex.androidcasinomodule.domain.model.GameMode
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The casino server's game start, for a game's external code and a mode. */
interface CasinoApi {
    @GET("casino/games/{gameCode}/start")
    fun getGameStart(@Path("gameCode") gameCode: String, @Query("mode") mode: GameMode): Single<GameStartDto>
}
