/*
 * Supplies a RegulationImageUrls on each get(), reading the current AppRegulation from the
 * injected Provider every time, so calls are not cached and each builds a new instance through
 * newInstance.
 */
package com.jaldavex.feature.bettutorial.data

import dagger.internal.Factory
import javax.inject.Provider
import build.constants.AppRegulation

class BetTutorialProvider(
    private val appRegulation: Provider<AppRegulation>
) : Factory<RegulationImageUrls> {
    override fun get(): RegulationImageUrls {
        return newInstance(appRegulation.get())
    }

    companion object {
        @JvmStatic
        fun create(appRegulation: Provider<AppRegulation>): BetTutorialProvider {
            return BetTutorialProvider(appRegulation)
        }

        fun newInstance(appRegulation: AppRegulation): RegulationImageUrls {
            return RegulationImageUrls(appRegulation)
        }
    }
}
