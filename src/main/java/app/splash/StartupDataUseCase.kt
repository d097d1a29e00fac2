package app.splash

import app.abtest4.RoxAbTestSync
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds
import brimeto.BrimetoSource
import app.update2.UpdateChecker
import app.update2.UpdateResult

class StartupDataUseCase(
    private val fetchAbTestsUseCase: RoxAbTestSync,
    private val fetchBetsSettingsUseCase: FetchBetsSettingsUseCase,
    private val getUpdateUseCase: UpdateChecker,
    private val getBrimetoFirstFetchUseCase: BrimetoSource
) {
    fun execute(): Single<UpdateResult> {
        val updateSource = getUpdateUseCase.fetchUpdateState()

        // 2.seconds.inWholeMilliseconds is 2000, so timeout gets 2000 with MILLISECONDS.
        val abTestSource = fetchAbTestsUseCase.sync()
            .timeout(2.seconds.inWholeMilliseconds, TimeUnit.MILLISECONDS)

        // Uses the default forceRefresh = false.
        val betSettingsSource = fetchBetsSettingsUseCase.fetch()

        // Half the A/B test figure: 1.seconds gives 1000 ms; a timeout or failure gives Unit.
        val brimetoSource = getBrimetoFirstFetchUseCase.getBrimetoStream()
            .timeout(1.seconds.inWholeMilliseconds, TimeUnit.MILLISECONDS)
            .onErrorReturnItem(Unit)

        // The combiner keeps only the update result; the A/B test, bet settings and brimeto
        // values are discarded.
        return Single.zip(
            updateSource,
            abTestSource,
            betSettingsSource,
            brimetoSource,
            { updateDisplay: UpdateResult, _: Unit, _: Any, _: Unit ->
                // Return only the update status model, and ignore the rest.
                updateDisplay
            }
        )
    }

    companion object
}
