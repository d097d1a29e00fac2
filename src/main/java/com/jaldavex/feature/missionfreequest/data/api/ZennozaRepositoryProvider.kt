package com.jaldavex.feature.missionfreequest.data.api

import kotlinx.coroutines.CoroutineDispatcher
import mo0.c_2
import retrofit2.Retrofit
import vq0.a_2

class ZennozaRepositoryProvider(
    private val retrofit: a_2<Retrofit>,
    private val dispatcherIo: a_2<CoroutineDispatcher>,
) : c_2<ZennozaRepository> {
    /**
     * Each get() resolves both holders and builds a new repository.
     */
    override fun get(): ZennozaRepository =
        newInstance(retrofit.get(), dispatcherIo.get())

    companion object {
        @JvmStatic
        fun create(
            retrofit: a_2<Retrofit>,
            dispatcherIo: a_2<CoroutineDispatcher>,
        ): ZennozaRepositoryProvider = ZennozaRepositoryProvider(retrofit, dispatcherIo)

        // Plain constructor call for callers that already hold the concrete instances.
        fun newInstance(
            retrofit: Retrofit,
            dispatcherIo: CoroutineDispatcher,
        ): ZennozaRepository = ZennozaRepository(retrofit, dispatcherIo)
    }
}
