/*
 * Dagger factory that produces AppsFlyersOptOutService from a Retrofit provider; create builds the
 * factory, and createService builds the service itself.
 */
package rgpd.appsflyers

import dagger.internal.Factory
import dagger.internal.Provider
import retrofit2.Retrofit

class AppsFlyersOptOutServiceProvider(private val appsFlyersRetrofit: Provider<Retrofit>) :
    Factory<AppsFlyersOptOutService> {
    companion object {
        @JvmStatic
        fun create(appsFlyersRetrofit: Provider<Retrofit>): AppsFlyersOptOutServiceProvider {
            return AppsFlyersOptOutServiceProvider(appsFlyersRetrofit)
        }

        fun createService(appsFlyersRetrofit: Retrofit): AppsFlyersOptOutService {
            return AppsFlyersOptOutService(appsFlyersRetrofit)
        }
    }

    /**
     * Resolves the Retrofit provider on every call and builds a new service each time, so no
     * instance is cached here.
     */
    override fun get(): AppsFlyersOptOutService {
        return createService(
            appsFlyersRetrofit.get(),
        )
    }
}
