/*
 * Builds GalsaVexStakeUpdater instances for Dagger. Each get() call pulls a StakeParser from the
 * provider and creates a new updater with it. create wraps a provider in this factory, and
 * newInstance builds an updater directly from a parser it is given.
 */
package com.jaldavex.feature.galsavex.ui.footer

import com.jaldavex.feature.galsavex.ui.stake.StakeParser
import dagger.internal.Factory
import javax.inject.Provider

internal class GalsaVexStakeUpdaterProvider(
    private val stakeParser: Provider<StakeParser>
) : Factory<GalsaVexStakeUpdater> {

    override fun get(): GalsaVexStakeUpdater {
        return newInstance(stakeParser.get())
    }

    companion object {
        @JvmStatic
        fun create(stakeParser: Provider<StakeParser>): GalsaVexStakeUpdaterProvider {
            return GalsaVexStakeUpdaterProvider(stakeParser)
        }

        fun newInstance(stakeParser: StakeParser): GalsaVexStakeUpdater {
            return GalsaVexStakeUpdater(stakeParser)
        }
    }
}
