/*
 * Dagger factory that pairs an IO dispatcher with a MyCombiStub to construct PellaDexGrpcClient.
 * Both values come from providers that are resolved at construction time.
 */
package com.jaldavex.pelladex.data.api

import com.jaldavex.offering.access.api.MyCombiStub
import kotlinx.coroutines.CoroutineDispatcher
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Hands out PellaDexGrpcClient instances; the client is built only when get() is called.
 */
public class PellaDexApiProvider(private val ioDispatcher: Provider<CoroutineDispatcher>, private val stub: Provider<MyCombiStub>) : Factory<PellaDexGrpcClient> {
    /**
     * Both providers are read in this order on every call. Two calls can therefore yield clients
     * built from different dispatcher or stub instances if the providers return new ones.
     */
    override fun get(): PellaDexGrpcClient = PellaDexApiProviderFactory.createPellaDexApi(ioDispatcher.get(), stub.get())

    public companion object PellaDexApiProviderFactory {
        @JvmStatic
        public fun create(ioDispatcher: Provider<CoroutineDispatcher>, stub: Provider<MyCombiStub>): PellaDexApiProvider = PellaDexApiProvider(ioDispatcher, stub)

        // Entry point for building a client from concrete values, with no providers involved.
        public fun createPellaDexApi(ioDispatcher: CoroutineDispatcher, stub: MyCombiStub): PellaDexGrpcClient = PellaDexGrpcClient(ioDispatcher, stub)
    }
}
