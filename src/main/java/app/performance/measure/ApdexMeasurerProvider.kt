package app.performance.measure

import dagger.internal.Factory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Dagger factory of the ApdexMeasurer; each get() builds a new one on the app scope.
 */
class ApdexMeasurerProvider(
    private val appScope: Provider<CoroutineScope>,
) : Factory<ApdexMeasurer> {

    override fun get(): ApdexMeasurer = ApdexMeasurer(appScope.get())

    companion object {
        @JvmStatic
        fun create(appScope: Provider<CoroutineScope>): ApdexMeasurerProvider = ApdexMeasurerProvider(appScope)
    }
}
