/*
 * Dagger-style factory that builds an EventCardViewStateConverter from three providers. get()
 * reads each provider at call time and passes the values to newInstance, so every get() returns a
 * new converter. create wraps the providers in a new factory, and newInstance builds the converter
 * directly from plain values without providers.
 */
package app.eventcard

import android.content.Context
import app.streaming.EventBannerViewStateFactory
import dagger.internal.Factory
import javax.inject.Provider
import scoreboard.viewstate.TimerViewStateConverter

class EventCardViewStateConverterProvider(
    private val appContext: Provider<Context>,
    private val bannerViewStateConverter: Provider<EventBannerViewStateFactory>,
    private val timerViewStateConverter: Provider<TimerViewStateConverter>,
) : Factory<EventCardViewStateConverter> {
    /**
     * Each call pulls fresh values from all three providers and keeps no instance, so whether the
     * dependencies are shared depends only on what the providers return.
     */
    override fun get(): EventCardViewStateConverter =
        newInstance(
            appContext = appContext.get(),
            bannerViewStateConverter = bannerViewStateConverter.get(),
            timerViewStateConverter = timerViewStateConverter.get(),
        )

    companion object {
        fun newInstance(
            appContext: Context,
            bannerViewStateConverter: EventBannerViewStateFactory,
            timerViewStateConverter: TimerViewStateConverter,
        ) = EventCardViewStateConverter(
            appContext,
            bannerViewStateConverter,
            timerViewStateConverter,
        )

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            bannerViewStateConverter: Provider<EventBannerViewStateFactory>,
            timerViewStateConverter: Provider<TimerViewStateConverter>,
        ) = EventCardViewStateConverterProvider(
            appContext,
            bannerViewStateConverter,
            timerViewStateConverter,
        )
    }
}
