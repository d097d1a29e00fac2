/*
 * Provides RegulationLanguages as a Dagger provider. Each get() reads the current AppRegulation
 * from the injected javax.inject.Provider and builds a new RegulationLanguages, with no caching
 * here.
 */
package app.languages

import build.constants.AppRegulation
import dagger.internal.Provider

class RegulationLanguagesProvider(
    private val appRegulation: javax.inject.Provider<AppRegulation>,
) : Provider<RegulationLanguages> {

    override fun get(): RegulationLanguages {
        return Factory.createLanguages(appRegulation.get())
    }

    companion object Factory {
        @JvmStatic
        fun create(appRegulation: javax.inject.Provider<AppRegulation>): RegulationLanguagesProvider {
            return RegulationLanguagesProvider(appRegulation)
        }

        fun createLanguages(appRegulation: AppRegulation): RegulationLanguages {
            return RegulationLanguages(appRegulation)
        }
    }
}
