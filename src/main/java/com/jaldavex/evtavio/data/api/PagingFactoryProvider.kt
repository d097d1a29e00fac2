/*
 * Supplies a new PagingController.Factory on each get(). create and newPagingFactory are plain
 * constructor calls for injection wiring, and the factory they return carries no state.
 */
package com.jaldavex.evtavio.data.api

import javax.inject.Provider

class PagingFactoryProvider : Provider<PagingController.Factory> {
    override fun get(): PagingController.Factory {
        return newPagingFactory()
    }

    companion object {
        @JvmStatic
        fun create(): PagingFactoryProvider {
            return PagingFactoryProvider()
        }

        fun newPagingFactory(): PagingController.Factory {
            return PagingController.Factory()
        }
    }
}
