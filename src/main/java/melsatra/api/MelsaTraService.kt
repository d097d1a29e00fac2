/*
 * Wraps MelsaTraApi, built once from the given Retrofit in the constructor; each method forwards
 * its argument unchanged and returns the Rx stream, which does nothing until subscribed.
 */
package melsatra.api

import com.jaldavex.feature.melneto.data.api.dto.MelsaTraUrlDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit

class MelsaTraService(kongRetrofit: Retrofit) {
    private val api: MelsaTraApi = kongRetrofit.create(MelsaTraApi::class.java)

    fun getMelsaTraUrl(uuid: String): Single<MelsaTraUrlDto> {
        return api.getUrl(uuid)
    }

    fun getMetagameUrl(uuid: String): Single<MelsaTraUrlDto> {
        return api.getMetagameUrl(uuid)
    }

    fun claimReward(rewardId: String): Completable {
        return api.claimReward(rewardId)
    }
}
