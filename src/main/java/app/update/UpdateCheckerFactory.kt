/*
 * Dagger factory for UpdateChecker. It holds one Provider per constructor argument and resolves
 * all five only inside get(), so every get() yields a fresh UpdateChecker built from whatever the
 * Providers return at that moment. create is the static entry point that wraps the Providers, and
 * provideChecker takes plain instances and does the construction.
 */
package app.update

import build.constants.AppBuildConstants
import build.constants.AppRegulation
import config.BackOfficeConstants
import dagger.internal.Factory
import retrofit2.Retrofit
import javax.inject.Provider

class UpdateCheckerFactory internal constructor(private val retrofit: Provider<Retrofit>,
                                                private val backOfficeConstants: Provider<BackOfficeConstants>,
                                                private val appBuildConstants: Provider<AppBuildConstants>,
                                                private val appRegulation: Provider<AppRegulation>,
                                                private val installStoreProvider: Provider<InstallStoreDetector>
) : Factory<UpdateChecker> {

    /**
     * The arguments are passed positionally, so their order must match provideChecker and the
     * UpdateChecker constructor.
     */
    override fun get(): UpdateChecker {
        return provideChecker(retrofit.get(), backOfficeConstants.get(),
            appBuildConstants.get(), appRegulation.get(),
            installStoreProvider.get())
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach create as a static method on the class rather than
         * through Companion.
         */
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>,
                   backOfficeConstants: Provider<BackOfficeConstants>,
                   appBuildConstants: Provider<AppBuildConstants>,
                   appRegulation: Provider<AppRegulation>,
                   installStoreProvider: Provider<InstallStoreDetector>
        ): UpdateCheckerFactory {
            return UpdateCheckerFactory(retrofit, backOfficeConstants,
                appBuildConstants, appRegulation, installStoreProvider)
        }

        /**
         * Skips the Providers, for callers that already hold the instances.
         */
        fun provideChecker(retrofit: Retrofit,
                           backOfficeConstants: BackOfficeConstants,
                           appBuildConstants: AppBuildConstants,
                           appRegulation: AppRegulation,
                           installStoreProvider: InstallStoreDetector
        ): UpdateChecker {
            return UpdateChecker(retrofit, backOfficeConstants, appBuildConstants,
                appRegulation, installStoreProvider)
        }
    }
}
