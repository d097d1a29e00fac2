package melsatra.api

import mo0.c_2
import retrofit2.Retrofit
import vq0.a_2

class MelsaTraServiceProvider(
    private val kongRetrofit: a_2<Retrofit>
) : c_2<MelsaTraService> {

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
        fun create(kongRetrofit: a_2<Retrofit>): MelsaTraServiceProvider {
            return MelsaTraServiceProvider(kongRetrofit)
        }
    }
}
