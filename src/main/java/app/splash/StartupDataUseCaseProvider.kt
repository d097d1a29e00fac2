/*
 * Dagger factory that assembles StartupDataUseCase from four Providers: the A/B test sync, the
 * bet-settings use case, the update checker and the brimeto source. Each get call resolves every
 * Provider once and passes the results to createUseCase, which builds a new use case.
 */
package app.splash

import app.abtest4.RoxAbTestSync
import dagger.internal.Factory
import brimeto.BrimetoSource
import app.update2.UpdateChecker

class StartupDataUseCaseProvider(
    private val fetchAbTestsUseCase: javax.inject.Provider<RoxAbTestSync>,
    private val fetchBetsSettingsUseCase: javax.inject.Provider<FetchBetsSettingsUseCase>,
    private val getUpdateUseCase: javax.inject.Provider<UpdateChecker>,
    private val getBrimetoFirstFetchUseCase: javax.inject.Provider<BrimetoSource>,
) : Factory<StartupDataUseCase> {
    /**
     * Dependencies are resolved on each get call, not when create builds the factory.
     */
    override fun get() = createUseCase(
        fetchAbTestsUseCase.get(),
        fetchBetsSettingsUseCase.get(),
        getUpdateUseCase.get(),
        getBrimetoFirstFetchUseCase.get(),
    )

    companion object {
        // JvmStatic lets Java callers invoke create on the class without going through Companion.
        @JvmStatic
        fun create(
            fetchAbTestsUseCase: javax.inject.Provider<RoxAbTestSync>,
            fetchBetsSettingsUseCase: javax.inject.Provider<FetchBetsSettingsUseCase>,
            getUpdateUseCase: javax.inject.Provider<UpdateChecker>,
            getBrimetoFirstFetchUseCase: javax.inject.Provider<BrimetoSource>
        ): StartupDataUseCaseProvider =
            StartupDataUseCaseProvider(
                fetchAbTestsUseCase,
                fetchBetsSettingsUseCase,
                getUpdateUseCase,
                getBrimetoFirstFetchUseCase
            )

        // Used by get, and callable directly to build the use case from already-resolved
        // dependencies without any Provider.
        fun createUseCase(
            fetchAbTestsUseCase: RoxAbTestSync,
            fetchBetsSettingsUseCase: FetchBetsSettingsUseCase,
            getUpdateUseCase: UpdateChecker,
            getBrimetoFirstFetchUseCase: BrimetoSource
        ): StartupDataUseCase =
            StartupDataUseCase(
                fetchAbTestsUseCase,
                fetchBetsSettingsUseCase,
                getUpdateUseCase,
                getBrimetoFirstFetchUseCase
            )
    }
}
