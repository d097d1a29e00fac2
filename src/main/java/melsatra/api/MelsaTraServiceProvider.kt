package melsatra.api

import retrofit2.Retrofit
import javax.inject.Provider

class MelsaTraServiceProvider(
    private val kongRetrofit: Provider<Retrofit>
) : dagger.internal.Factory<MelsaTraService> {

    /**
     * Calls kongRetrofit.get() on each call and wraps the result in a new MelsaTraService;
     * nothing is cached here.
     */
    override fun get(): MelsaTraService {
        return Factory.createService(kongRetrofit.get())
    }

    companion object Factory {
        fun createService(kongRetrofit: Retrofit): MelsaTraService {
            return MelsaTraService(kongRetrofit)
        }

        @JvmStatic
        fun create(kongRetrofit: Provider<Retrofit>): MelsaTraServiceProvider {
            return MelsaTraServiceProvider(kongRetrofit)
        }
    }
}
