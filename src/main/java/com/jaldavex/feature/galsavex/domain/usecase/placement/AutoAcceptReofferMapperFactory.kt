/*
 * Supplies AutoAcceptReofferMapper to dependency injection: the factory keeps a provider of the
 * settings manager and resolves it only when get runs, handing the result to newInstance.
 */
package com.jaldavex.feature.galsavex.domain.usecase.placement

import com.jaldavex.user.settings.BetsSettingsManager
import dagger.internal.Factory
import javax.inject.Provider

public class AutoAcceptReofferMapperFactory(
    private val betsSettingsManager: Provider<BetsSettingsManager>,
) : Factory<AutoAcceptReofferMapper> {
    /**
     * Each call constructs a new mapper around whichever manager the provider returns at that
     * moment.
     */
    override fun `get`(): AutoAcceptReofferMapper = newInstance(betsSettingsManager.`get`())

    public companion object {
        @JvmStatic
        public fun create(betsSettingsManager: Provider<BetsSettingsManager>):
                AutoAcceptReofferMapperFactory = AutoAcceptReofferMapperFactory(betsSettingsManager)

        @JvmStatic
        public fun newInstance(betsSettingsManager: BetsSettingsManager): AutoAcceptReofferMapper =
            AutoAcceptReofferMapper(betsSettingsManager)
    }
}
