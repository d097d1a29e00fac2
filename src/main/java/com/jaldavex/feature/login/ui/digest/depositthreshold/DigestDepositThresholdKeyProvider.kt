/*
 * Implements Dagger's Factory to build a DepositThresholdStore from a Context and a
 * RandomIdGenerator. create wraps the two providers, get() resolves both and passes them to
 * newInstance, and newInstance calls the store constructor directly.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

internal class DigestDepositThresholdKeyProvider(
    private val appContext: Provider<Context>,
    private val keyGenerator: Provider<RandomIdGenerator>,
) : Factory<DepositThresholdStore> {
    /**
     * No store is cached here, so every call constructs a new one.
     */
    override fun get() =
        newInstance(appContext = appContext.get(), keyGenerator = keyGenerator.get())

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            keyGenerator: Provider<RandomIdGenerator>,
        ) = DigestDepositThresholdKeyProvider(
            appContext = appContext,
            keyGenerator = keyGenerator
        )

        fun newInstance(
            appContext: Context,
            keyGenerator: RandomIdGenerator,
        ) = DepositThresholdStore(
            appContext = appContext,
            keyGenerator = keyGenerator
        )
    }
}
