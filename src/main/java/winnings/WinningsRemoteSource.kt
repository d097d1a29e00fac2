/*
 * Wraps the Retrofit winnings service, exposing the last-winnings fetch as a Single and the
 * acknowledgement as a Completable.
 */
package winnings

import com.jaldavex.feature.winnings.data.api.dto.WinningsDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit

class WinningsRemoteSource(
    retrofitBetting: Retrofit
) {
    /**
     * Created once per instance from the given Retrofit.
     */
    private val service: WinningsService = retrofitBetting.create(WinningsService::class.java)

    fun acknowledgeLastWinnings(betIdentifiers: List<String>): Completable = service.acknowledgeLastWinnings(betIdentifiers = betIdentifiers)

    fun getWinnings(): Single<WinningsDto> = service.getWinnings()
}
