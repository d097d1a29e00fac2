/*
 * Dagger factory for FastBetMessageMapper. create wraps a Context provider, and each get()
 * resolves the context at call time and builds a fresh mapper through newInstance.
 */
package com.jaldavex.feature.galsavex.ui.fastbet

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class FastBetMessageMapperProvider(
    private val appContext: Provider<Context>
) :
    Factory<FastBetMessageMapper> {
    override fun get(): FastBetMessageMapper {
        return newInstance(appContext.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>): FastBetMessageMapperProvider {
            return FastBetMessageMapperProvider(appContext)
        }

        fun newInstance(appContext: Context): FastBetMessageMapper {
            return FastBetMessageMapper(appContext)
        }
    }

}
