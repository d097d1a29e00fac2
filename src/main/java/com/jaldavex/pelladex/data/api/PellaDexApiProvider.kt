package com.jaldavex.pelladex.data.api

import com.jaldavex.offering.access.api.MyCombiStub
import kotlinx.coroutines.CoroutineDispatcher
import mo0.c_2
import vq0.a_2

/**
 * Hands out PellaDexGrpcClient instances; the client is built only when get() is called.
 */
public class PellaDexApiProvider(private val ioDispatcher: a_2<CoroutineDispatcher>, private val stub: a_2<MyCombiStub>) : c_2<PellaDexGrpcClient> {
    /**
     * Each call constructs a new client, so nothing is cached or shared between callers here.
     */
    override fun get(): PellaDexGrpcClient = PellaDexApiProviderFactory.createPellaDexApi(ioDispatcher.get(), stub.get())

    public companion object PellaDexApiProviderFactory {
        // @JvmStatic lets Java callers call create directly on the class.
        @JvmStatic
        public fun create(ioDispatcher: a_2<CoroutineDispatcher>, stub: a_2<MyCombiStub>): PellaDexApiProvider = PellaDexApiProvider(ioDispatcher, stub)

        public fun createPellaDexApi(ioDispatcher: CoroutineDispatcher, stub: MyCombiStub): PellaDexGrpcClient = PellaDexGrpcClient(ioDispatcher, stub)
    }
}
