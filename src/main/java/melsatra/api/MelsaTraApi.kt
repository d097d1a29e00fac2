/*
 * Declares the Retrofit endpoints for reward games: two GETs return the view URL for a game by
 * uuid, one under the metagame path, and a POST claims a reward, completing without a value.
 */
package melsatra.api

import com.jaldavex.feature.melneto.data.api.dto.MelsaTraUrlDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MelsaTraApi {
    @GET("v1/me/reward-games/{uuid}/view")
    fun getUrl(@Path("uuid") uuid: String): Single<MelsaTraUrlDto>

    @GET("v1/me/metagame/reward-games/{uuid}/view")
    fun getMetagameUrl(@Path("uuid") uuid: String): Single<MelsaTraUrlDto>

    /** Claims reward [rewardId] won in a reward game (a collectible or freespins). */
    @POST("v1/me/reward-games/rewards/{rewardId}/claim")
    fun claimReward(@Path("rewardId") rewardId: String): Completable
}
