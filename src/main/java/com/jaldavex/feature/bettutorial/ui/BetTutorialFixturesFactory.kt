package com.jaldavex.feature.bettutorial.ui

import com.jaldavex.feature.bettutorial.data.RegulationImageUrls
import app.format.DateFormatter
import app.streaming.EventBannerViewStateFactory
import scoreboard.viewstate.RelativeDateFormatter

/**
 * Stores vq0.a_2 wrappers and unwraps each one only when get() is called.
 */
class BetTutorialFixturesFactory(
    private val eventBannerViewStateConverter: vq0.a_2<EventBannerViewStateFactory>,
    private val dateFormatter: vq0.a_2<DateFormatter>,
    private val eventDateFormatter: vq0.a_2<RelativeDateFormatter>,
    private val getDateFromTodayUseCase: vq0.a_2<DateCalculator>,
    private val sportRegulationBehavior: vq0.a_2<RegulationImageUrls>,
) : mo0.c_2<BetTutorialFixtures> {
    /**
     * Each call builds a new BetTutorialFixtures. The arguments are positional, so their order
     * must match the constructor.
     */
    override fun get() = newInstance(
        eventBannerViewStateConverter.get(),
        dateFormatter.get(),
        eventDateFormatter.get(),
        getDateFromTodayUseCase.get(),
        sportRegulationBehavior.get(),
    )

    companion object {
        // @JvmStatic lets Java code call create on the class itself.
        @JvmStatic
        fun create(
            eventBannerViewStateConverter: vq0.a_2<EventBannerViewStateFactory>,
            dateFormatter: vq0.a_2<DateFormatter>,
            eventDateFormatter: vq0.a_2<RelativeDateFormatter>,
            getDateFromTodayUseCase: vq0.a_2<DateCalculator>,
            sportRegulationBehavior: vq0.a_2<RegulationImageUrls>,
        ): BetTutorialFixturesFactory = BetTutorialFixturesFactory(
            eventBannerViewStateConverter,
            dateFormatter,
            eventDateFormatter,
            getDateFromTodayUseCase,
            sportRegulationBehavior,
        )

        // Builds from already-resolved dependencies, with no wrappers involved.
        fun newInstance(
            eventBannerViewStateConverter: EventBannerViewStateFactory,
            dateFormatter: DateFormatter,
            eventDateFormatter: RelativeDateFormatter,
            getDateFromTodayUseCase: DateCalculator,
            sportRegulationBehavior: RegulationImageUrls,
        ): BetTutorialFixtures = BetTutorialFixtures(
            eventBannerViewStateConverter,
            dateFormatter,
            eventDateFormatter,
            getDateFromTodayUseCase,
            sportRegulationBehavior,
        )
    }
}
