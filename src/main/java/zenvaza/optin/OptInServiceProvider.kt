/*
 * Dagger factory for OptInService. get pulls a Retrofit from the provider and builds a new service
 * on every call, while newInstance builds one from a given Retrofit directly.
 */
package zenvaza.optin

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

internal class OptInServiceProvider(private val retrofitProvider: Provider<Retrofit>) :
    Factory<OptInService> {
    override fun get(): OptInService {
        val retrofit = retrofitProvider.get()
        return OptInService(retrofit)
    }

    companion object {
        @JvmStatic
        fun create(retrofitProvider: Provider<Retrofit>): OptInServiceProvider {
            return OptInServiceProvider(retrofitProvider)
        }

        fun newInstance(retrofit: Retrofit): OptInService {
            return OptInService(retrofit)
        }
    }
}
