/*
 * Dagger-style provider whose get() builds a new AppRegulationConfig from the current
 * AppRegulation. Factory.create wraps a provider or builds the config directly.
 */
package app.regulation4

import build.constants.AppRegulation
import dagger.internal.Provider

class AppRegulationProvider(private val appRegulation: javax.inject.Provider<AppRegulation>) : Provider<AppRegulationConfig> {
    override fun get(): AppRegulationConfig = create(appRegulation.get())

    companion object Factory {
        @JvmStatic
        fun create(appRegulation: javax.inject.Provider<AppRegulation>) = AppRegulationProvider(appRegulation)
        fun create(appRegulation: AppRegulation) = AppRegulationConfig(appRegulation)
    }
}
