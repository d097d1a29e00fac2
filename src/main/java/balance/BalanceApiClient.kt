/*
 * Maps the wallet list to one AccountState and serves it through a TimedFetchCache built with a
 * five-second span, passing the caller's refresh flag to the cache.
 */
package balance

import account.AccountState
import account.toLoggedInBalance
import app.fetchcache.TimedFetchCache
import io.reactivex.Single
import app.platform.SystemWrapper
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class BalanceApiClient(
    retrofitClient: Retrofit,
    systemWrapper: SystemWrapper
) {

    private val api = retrofitClient.create(BalanceApi::class.java)

    /**
     * Built once, but Retrofit sends no request until something subscribes.
     */
    private val balanceObservable: Single<AccountState> = api.getBalances().map {
        it.toLoggedInBalance()
    }

    private val cache = TimedFetchCache(balanceObservable, 5, TimeUnit.SECONDS, systemWrapper)

    fun fetchBalance(refresh: Boolean): Single<AccountState> = cache.getOrFetch(refresh)
}
