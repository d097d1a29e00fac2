/*
 * Dagger factory that builds BetTutorialFixtures from five injected providers. The companion's
 * create wraps the providers into a factory instance. get() resolves every provider and hands the
 * results to newInstance. newInstance is the one place that calls the BetTutorialFixtures
 * constructor, passing the arguments in constructor order.
 */
package com.jaldavex.feature.bettutorial.ui

import com.jaldavex.feature.bettutorial.data.RegulationImageUrls
import app.format.DateFormatter
import app.streaming.EventBannerViewStateFactory
import scoreboard.viewstate.RelativeDateFormatter

/**
 * Stores javax.inject.Provider wrappers and unwraps each one only when get() is called.
 */
class BetTutorialFixturesFactory(
    private val eventBannerViewStateConverter: javax.inject.Provider<EventBannerViewStateFactory>,
    private val dateFormatter: javax.inject.Provider<DateFormatter>,
    private val eventDateFormatter: javax.inject.Provider<RelativeDateFormatter>,
    private val getDateFromTodayUseCase: javax.inject.Provider<DateCalculator>,
    private val sportRegulationBehavior: javax.inject.Provider<RegulationImageUrls>,
) : dagger.internal.Factory<BetTutorialFixtures> {
    /**
     * Nothing is cached: each call resolves all five providers again and returns a new
     * BetTutorialFixtures. Whether the collaborators are shared between instances therefore
     * depends on how the providers themselves are scoped.
     */
    override fun get() = newInstance(
        eventBannerViewStateConverter.get(),
        dateFormatter.get(),
        eventDateFormatter.get(),
        getDateFromTodayUseCase.get(),
        sportRegulationBehavior.get(),
    )

    companion object {
        // JvmStatic makes create callable as a static method from Java. newInstance lacks this
        // annotation, so Java code has to reach it through Companion.
        @JvmStatic
        fun create(
            eventBannerViewStateConverter: javax.inject.Provider<EventBannerViewStateFactory>,
            dateFormatter: javax.inject.Provider<DateFormatter>,
            eventDateFormatter: javax.inject.Provider<RelativeDateFormatter>,
            getDateFromTodayUseCase: javax.inject.Provider<DateCalculator>,
            sportRegulationBehavior: javax.inject.Provider<RegulationImageUrls>,
        ): BetTutorialFixturesFactory = BetTutorialFixturesFactory(
            eventBannerViewStateConverter,
            dateFormatter,
            eventDateFormatter,
            getDateFromTodayUseCase,
            sportRegulationBehavior,
        )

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
