/*
 * Dagger factory that builds a PagingController.Factory around a coroutine dispatcher. get() takes
 * the dispatcher from its Provider on each call and passes it to createController, so each call
 * returns a new Factory.
 */
package com.jaldavex.core.paging

import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class PagingControllerProvider(
    private val defaultDispatcher: Provider<CoroutineDispatcher>
) : dagger.internal.Factory<PagingController.Factory> {
    override fun get(): PagingController.Factory = PagingControllerProvider.createController(defaultDispatcher.get())

    companion object {
        @JvmStatic
        fun createProvider(
            defaultDispatcher: Provider<CoroutineDispatcher>
        ): PagingControllerProvider = PagingControllerProvider(defaultDispatcher)

        // Has no @JvmStatic, so Java callers reach it through Companion.
        fun createController(
            defaultDispatcher: CoroutineDispatcher
        ): PagingController.Factory = PagingController.Factory(defaultDispatcher)
    }
}
