package app.performance.measure

import dagger.internal.Factory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Dagger factory of the StartupMeasurer; each get() builds a new one on the app scope.
 */
class StartupMeasurerProvider(
    private val appScope: Provider<CoroutineScope>,
) : Factory<StartupMeasurer> {

    override fun get(): StartupMeasurer = StartupMeasurer(appScope.get())

    companion object {
        @JvmStatic
        fun create(appScope: Provider<CoroutineScope>): StartupMeasurerProvider = StartupMeasurerProvider(appScope)
    }
}
