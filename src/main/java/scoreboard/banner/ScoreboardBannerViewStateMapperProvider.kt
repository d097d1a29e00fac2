/*
 * Adapts the mapper to javax.inject.Provider so a dependency-injection graph can build it on
 * demand. create wraps the three dependency providers in this class. get() passes their values to
 * newInstance, which also builds a mapper directly for callers that already hold the dependencies.
 */
package scoreboard.banner

import javax.inject.Provider
import app.platform.ResourceProvider
import app.streaming.EventBannerViewStateFactory
import scoreboard.viewstate.TimerViewStateConverter

/**
 * Each get() resolves all three dependencies from their Providers and builds a new mapper. It
 * implements the Provider from galsavex.ui.banner, not the javax.inject.Provider used for its
 * parameters.
 */
class ScoreboardBannerViewStateMapperProvider(
    private val resourceProvider: Provider<ResourceProvider>,
    private val eventBannerViewStateConverter: Provider<EventBannerViewStateFactory>,
    private val timerViewStateConverter: Provider<TimerViewStateConverter>,
) : javax.inject.Provider<ScoreboardBannerViewStateMapper> {
    /**
     * The three get() calls run in argument order before newInstance is entered, and nothing is
     * cached on this object.
     */
    override fun get(): ScoreboardBannerViewStateMapper =
        newInstance(
            resourceProvider = resourceProvider.get(),
            eventBannerViewStateConverter = eventBannerViewStateConverter.get(),
            timerViewStateConverter = timerViewStateConverter.get(),
        )

    companion object {
        // @JvmStatic lets Java code call create as a static method on the class, not only through
        // Companion.
        @JvmStatic
        fun create(
            resourceProvider: Provider<ResourceProvider>,
            eventBannerViewStateConverter: Provider<EventBannerViewStateFactory>,
            timerViewStateConverter: Provider<TimerViewStateConverter>,
        ): ScoreboardBannerViewStateMapperProvider =
            ScoreboardBannerViewStateMapperProvider(
                resourceProvider = resourceProvider,
                eventBannerViewStateConverter = eventBannerViewStateConverter,
                timerViewStateConverter = timerViewStateConverter,
            )

        // Without @JvmStatic, Java callers reach this through Companion; it builds a mapper with
        // no Provider lookups.
        fun newInstance(
            resourceProvider: ResourceProvider,
            eventBannerViewStateConverter: EventBannerViewStateFactory,
            timerViewStateConverter: TimerViewStateConverter,
        ): ScoreboardBannerViewStateMapper =
            ScoreboardBannerViewStateMapper(
                resourceProvider = resourceProvider,
                eventBannerViewStateConverter = eventBannerViewStateConverter,
                timerViewStateConverter = timerViewStateConverter,
            )
    }
}
