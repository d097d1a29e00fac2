/*
 * Retrofit service for the wallet endpoint, returning all balances in one Single.
 */
package balance

import com.jaldavex.user.api.BalanceDto
import io.reactivex.Single
import retrofit2.http.GET

interface BalanceApi {
    @GET("v4/me/wallets")
    fun getBalances(): Single<List<BalanceDto>>
}
