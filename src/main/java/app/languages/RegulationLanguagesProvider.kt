package app.languages

import build.constants.AppRegulation
import inject.Provider
import instance.InstanceProvider

class RegulationLanguagesProvider(
    private val appRegulation: InstanceProvider<AppRegulation>,
) : Provider<RegulationLanguages> {

    /**
     * Builds a new RegulationLanguages on every call from the current regulation; nothing is
     * cached.
     */
    override fun get(): RegulationLanguages {
        return Factory.createLanguages(appRegulation.get())
    }

    companion object Factory {
        /**
         * JvmStatic makes create a static method for Java callers.
         */
        @JvmStatic
        fun create(appRegulation: InstanceProvider<AppRegulation>): RegulationLanguagesProvider {
            return RegulationLanguagesProvider(appRegulation)
        }

        fun createLanguages(appRegulation: AppRegulation): RegulationLanguages {
            return RegulationLanguages(appRegulation)
        }
    }
}
