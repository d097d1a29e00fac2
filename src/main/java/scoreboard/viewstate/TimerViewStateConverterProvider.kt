package scoreboard.viewstate

import app.platform.ResourceProvider
import inject.InstanceFactory
import provide.InstanceProvider

/**
 * Each get() resolves both providers again, so every call returns a new TimerViewStateConverter.
 */
public class TimerViewStateConverterProvider(
    private val resourceProvider: InstanceProvider<ResourceProvider>,
    private val periodNameConverter: InstanceProvider<PeriodNameConverter>,
) : InstanceFactory<TimerViewStateConverter> {
    override fun `get`(): TimerViewStateConverter =
        newInstance(resourceProvider.`get`(), periodNameConverter.`get`())

    public companion object {
        @JvmStatic
        public fun create(
            resourceProvider: InstanceProvider<ResourceProvider>,
            periodNameConverter: InstanceProvider<PeriodNameConverter>,
        ): TimerViewStateConverterProvider = TimerViewStateConverterProvider(resourceProvider, periodNameConverter)

        // Builds the converter from already-resolved dependencies. get() delegates here, so both
        // paths construct it the same way.
        @JvmStatic
        public fun newInstance(resourceProvider: ResourceProvider, periodNameConverter: PeriodNameConverter):
            TimerViewStateConverter = TimerViewStateConverter(resourceProvider, periodNameConverter)
    }
}
