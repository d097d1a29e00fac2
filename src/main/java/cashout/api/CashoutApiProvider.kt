/*
 * A Dagger factory that takes a Retrofit from the injected provider and builds a new CashoutApi on
 * every get() call, with no caching.
 */
package cashout.api

import javax.inject.Provider
import retrofit2.Retrofit

class CashoutApiProvider(private val retrofitBetting: Provider<Retrofit>) : dagger.internal.Factory<CashoutApi> {
    override fun get(): CashoutApi = Factory.createApi(retrofitBetting.get())

    companion object Factory {
        @JvmStatic
        fun createProvider(retrofitBetting: Provider<Retrofit>): CashoutApiProvider = CashoutApiProvider(retrofitBetting)

        fun createApi(retrofitBetting: Retrofit): CashoutApi = CashoutApi(retrofitBetting)
    }
}
