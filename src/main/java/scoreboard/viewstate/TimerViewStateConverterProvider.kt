/*
 * A Dagger Factory for TimerViewStateConverter. Each get() resolves both Providers and passes them
 * to newInstance, so every call builds a new converter.
 */
package scoreboard.viewstate

import app.platform.ResourceProvider
import dagger.internal.Factory
import javax.inject.Provider

public class TimerViewStateConverterProvider(
    private val resourceProvider: Provider<ResourceProvider>,
    private val periodNameConverter: Provider<PeriodNameConverter>,
) : Factory<TimerViewStateConverter> {
    override fun `get`(): TimerViewStateConverter =
        newInstance(resourceProvider.`get`(), periodNameConverter.`get`())

    public companion object {
        // create only wraps the providers, while newInstance builds a converter straight from
        // dependencies that are already resolved.
        @JvmStatic
        public fun create(
            resourceProvider: Provider<ResourceProvider>,
            periodNameConverter: Provider<PeriodNameConverter>,
        ): TimerViewStateConverterProvider = TimerViewStateConverterProvider(resourceProvider, periodNameConverter)

        @JvmStatic
        public fun newInstance(resourceProvider: ResourceProvider, periodNameConverter: PeriodNameConverter):
            TimerViewStateConverter = TimerViewStateConverter(resourceProvider, periodNameConverter)
    }
}
