package app.update

import build.constants.AppBuildConstants
import build.constants.AppRegulation
import config.BackOfficeConstants
import mo0.c_2
import retrofit2.Retrofit
import vq0.a_2

class UpdateCheckerFactory internal constructor(private val retrofit: a_2<Retrofit>,
                                                private val backOfficeConstants: a_2<BackOfficeConstants>,
                                                private val appBuildConstants: a_2<AppBuildConstants>,
                                                private val appRegulation: a_2<AppRegulation>,
                                                private val installStoreProvider: a_2<InstallStoreDetector>
) : c_2<UpdateChecker> {

    /**
     * Each call reads all five dependencies again and builds a new UpdateChecker. Nothing is
     * cached here, so callers that need one instance must hold on to it themselves.
     */
    override fun get(): UpdateChecker {
        return provideChecker(retrofit.get(), backOfficeConstants.get(),
            appBuildConstants.get(), appRegulation.get(),
            installStoreProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(retrofit: a_2<Retrofit>,
                   backOfficeConstants: a_2<BackOfficeConstants>,
                   appBuildConstants: a_2<AppBuildConstants>,
                   appRegulation: a_2<AppRegulation>,
                   installStoreProvider: a_2<InstallStoreDetector>
        ): UpdateCheckerFactory {
            // This only keeps the holders. No dependency is read until get() is called.
            return UpdateCheckerFactory(retrofit, backOfficeConstants,
                appBuildConstants, appRegulation, installStoreProvider)
        }

        fun provideChecker(retrofit: Retrofit,
                           backOfficeConstants: BackOfficeConstants,
                           appBuildConstants: AppBuildConstants,
                           appRegulation: AppRegulation,
                           installStoreProvider: InstallStoreDetector
        ): UpdateChecker {
            // The arguments are positional, in the same order as UpdateChecker's constructor:
            // retrofit, backOfficeConstants, appBuildConstants, appRegulation,
            // installStoreProvider.
            return UpdateChecker(retrofit, backOfficeConstants, appBuildConstants,
                appRegulation, installStoreProvider)
        }
    }
}
