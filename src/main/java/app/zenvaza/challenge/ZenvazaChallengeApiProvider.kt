/*
 * A Dagger-style factory that builds ZenvazaChallengeApi from an injected Retrofit provider.
 * create only wraps the provider, and get() delegates to createClient. createClient can also be
 * called directly with a ready Retrofit instance, without going through a factory.
 */
package app.zenvaza.challenge

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class ZenvazaChallengeApiProvider(
    private val retrofit: Provider<Retrofit>
) : Factory<ZenvazaChallengeApi> {
    
    /**
     * Resolves the Retrofit provider on every call, so each get() returns a new ZenvazaChallengeApi.
     */
    override fun get(): ZenvazaChallengeApi {
        return createClient(retrofit.get())
    }
    
    companion object {
        @JvmStatic
        fun create(
            retrofit: Provider<Retrofit>
        ): ZenvazaChallengeApiProvider {
            return ZenvazaChallengeApiProvider(retrofit)
        }
        
        fun createClient(
            retrofit: Retrofit
        ): ZenvazaChallengeApi {
            return ZenvazaChallengeApi(retrofit)
        }
    }
}
