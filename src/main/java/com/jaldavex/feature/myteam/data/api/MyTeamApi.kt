package com.jaldavex.feature.myteam.data.api

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The "my team" offer of an event: the players to pick from and the team-goals markets whose
 * selections each belong to a trio of those players.
 */
interface MyTeamApi {
    @GET("v1/myteams/{myTeamId}")
    suspend fun getMyTeam(@Path("myTeamId") myTeamId: Long): MyTeamDto
}
