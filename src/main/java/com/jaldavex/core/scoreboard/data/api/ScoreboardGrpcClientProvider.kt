/*
 * Dagger factory for ScoreboardGrpcClient. It keeps Providers for the dispatcher and the gRPC stub
 * and resolves both only when get() runs, then passes them to createClient. createProvider is the
 * static entry point that builds this factory itself.
 */
package com.jaldavex.core.scoreboard.data.api

import com.jaldavex.offering.access.api.GetScoreboardsCoroutineStub
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class ScoreboardGrpcClientProvider(
    private val ioDispatcher: Provider<CoroutineDispatcher>,
    private val stub: Provider<GetScoreboardsCoroutineStub>,
) : dagger.internal.Factory<ScoreboardGrpcClient> {
    /**
     * Each call resolves both Providers again and returns a new client.
     */
    override fun get(): ScoreboardGrpcClient = createClient(
        ioDispatcher.get(),
        stub.get()
    )

    companion object {
        @JvmStatic
        fun createProvider(
            ioDispatcher: Provider<CoroutineDispatcher>,
            stub: Provider<GetScoreboardsCoroutineStub>
        ): ScoreboardGrpcClientProvider = ScoreboardGrpcClientProvider(ioDispatcher, stub)

        // Plain constructor call that needs no Dagger Providers.
        fun createClient(
            ioDispatcher: CoroutineDispatcher,
            stub: GetScoreboardsCoroutineStub
        ): ScoreboardGrpcClient = ScoreboardGrpcClient(ioDispatcher, stub)
    }
}
