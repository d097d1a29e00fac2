/*
 * A Dagger factory that creates a new StakeFieldStore on each get(), taking a StakeCalculator from
 * its provider each time.
 */
package com.jaldavex.feature.galsavex.ui.stake

import dagger.internal.Factory
import javax.inject.Provider

class StakeFieldStoreProvider(
    private val stakeFieldFormatter: Provider<StakeCalculator>,
) : Factory<StakeFieldStore> {
    override fun get(): StakeFieldStore =
        createStore(stakeFieldFormatter.get())

    companion object {
        @JvmStatic
        fun create(
            stakeFieldFormatter: Provider<StakeCalculator>,
        ): StakeFieldStoreProvider = StakeFieldStoreProvider(stakeFieldFormatter)

        // Calls the internal constructor directly; get() delegates here.
        fun createStore(stakeFieldFormatter: StakeCalculator): StakeFieldStore = StakeFieldStore(
            stakeFieldFormatter,
        )
    }
}
