package app.splash

import app.abtest4.RoxAbTestSync
import mo0.c_2
import brimeto.BrimetoSource
import app.update2.UpdateChecker

/**
 * Each dependency arrives wrapped and is resolved only when get() runs, not at construction.
 */
class StartupDataUseCaseProvider(
    private val fetchAbTestsUseCase: vq0.a_2<RoxAbTestSync>,
    private val fetchBetsSettingsUseCase: vq0.a_2<FetchBetsSettingsUseCase>,
    private val getUpdateUseCase: vq0.a_2<UpdateChecker>,
    private val getBrimetoFirstFetchUseCase: vq0.a_2<BrimetoSource>,
) : c_2<StartupDataUseCase> {
    /**
     * Every get() resolves all four dependencies again and returns a new StartupDataUseCase.
     */
    override fun get() = createUseCase(
        fetchAbTestsUseCase.get(),
        fetchBetsSettingsUseCase.get(),
        getUpdateUseCase.get(),
        getBrimetoFirstFetchUseCase.get(),
    )

    companion object {
        // @JvmStatic lets Java call StartupDataUseCaseProvider.create(...) without going through
        // Companion.
        @JvmStatic
        fun create(
            fetchAbTestsUseCase: vq0.a_2<RoxAbTestSync>,
            fetchBetsSettingsUseCase: vq0.a_2<FetchBetsSettingsUseCase>,
            getUpdateUseCase: vq0.a_2<UpdateChecker>,
            getBrimetoFirstFetchUseCase: vq0.a_2<BrimetoSource>
        ): StartupDataUseCaseProvider =
            StartupDataUseCaseProvider(
                fetchAbTestsUseCase,
                fetchBetsSettingsUseCase,
                getUpdateUseCase,
                getBrimetoFirstFetchUseCase
            )

        // All four parameter types differ, so passing arguments in the wrong order fails to
        // compile.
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
