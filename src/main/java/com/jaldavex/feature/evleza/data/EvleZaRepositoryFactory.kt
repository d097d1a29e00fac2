/*
 * Supplies a VirtualEventMapper through Dagger's Factory interface from eight Providers of mapper
 * dependencies. The static create method only stores the Providers. Nothing is resolved until get
 * is called. Then get asks each Provider for an instance and hands the results to
 * createRepository, which passes them one-to-one to the VirtualEventMapper constructor. Whether
 * repeated get calls share dependency instances depends on how each Provider is scoped.
 */
package com.jaldavex.feature.evleza.data

import app.competition.mapping.CompetitionDomainMapper
import app.competition.mapping.UtcDateMapper
import app.contestant.ContestantMapper
import app.market.mapping.EventMarketMapper
import app.market.mapping.MarketExtraMapper
import app.market.mapping.SingleMarketMapper
import app.match.dto.MatchMapper
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The class holds Providers rather than instances, so building the factory does not build any
 * mapper.
 */
class EvleZaRepositoryFactory(
    private val eventMarketSingleMapper: Provider<SingleMarketMapper>,
    private val eventGroupMarketMapper: Provider<EventMarketMapper>,
    private val contestantMapper: Provider<ContestantMapper>,
    private val scoreboardMapper: Provider<MatchMapper>,
    private val offeringDateMapper: Provider<UtcDateMapper>,
    private val eventCompetitionDomainMapper: Provider<CompetitionDomainMapper>,
    private val marketSelectorTypeMapper: Provider<MarketExtraMapper>,
    private val sportradarWidgetMapper: Provider<WidgetMapper>,
) : Factory<VirtualEventMapper> {
    /**
     * Every call resolves all eight Providers at that moment and constructs a new
     * VirtualEventMapper from them.
     */
    override fun get(): VirtualEventMapper = createRepository(
        eventMarketSingleMapper = eventMarketSingleMapper.get(),
        eventGroupMarketMapper = eventGroupMarketMapper.get(),
        contestantMapper = contestantMapper.get(),
        scoreboardMapper = scoreboardMapper.get(),
        offeringDateMapper = offeringDateMapper.get(),
        eventCompetitionDomainMapper = eventCompetitionDomainMapper.get(),
        marketSelectorTypeMapper = marketSelectorTypeMapper.get(),
        sportradarWidgetMapper = sportradarWidgetMapper.get()
    )

    /**
     * Both functions here forward their arguments by name, so an argument added to one must be
     * threaded through the constructor, get and createRepository in the same way.
     */
    companion object {
        // JvmStatic lets Java callers write EvleZaRepositoryFactory.create(...) without
        // going through Companion.
        @JvmStatic
        fun create(
            eventMarketSingleMapper: Provider<SingleMarketMapper>,
            eventGroupMarketMapper: Provider<EventMarketMapper>,
            contestantMapper: Provider<ContestantMapper>,
            scoreboardMapper: Provider<MatchMapper>,
            offeringDateMapper: Provider<UtcDateMapper>,
            eventCompetitionDomainMapper: Provider<CompetitionDomainMapper>,
            marketSelectorTypeMapper: Provider<MarketExtraMapper>,
            sportradarWidgetMapper: Provider<WidgetMapper>,
        ) = EvleZaRepositoryFactory(
            eventMarketSingleMapper = eventMarketSingleMapper,
            eventGroupMarketMapper = eventGroupMarketMapper,
            contestantMapper = contestantMapper,
            scoreboardMapper = scoreboardMapper,
            offeringDateMapper = offeringDateMapper,
            eventCompetitionDomainMapper = eventCompetitionDomainMapper,
            marketSelectorTypeMapper = marketSelectorTypeMapper,
            sportradarWidgetMapper = sportradarWidgetMapper,
        )

        // Takes already-resolved instances, so a VirtualEventMapper can be built directly without
        // any Provider or factory object.
        fun createRepository(
            eventMarketSingleMapper: SingleMarketMapper,
            eventGroupMarketMapper: EventMarketMapper,
            contestantMapper: ContestantMapper,
            scoreboardMapper: MatchMapper,
            offeringDateMapper: UtcDateMapper,
            eventCompetitionDomainMapper: CompetitionDomainMapper,
            marketSelectorTypeMapper: MarketExtraMapper,
            sportradarWidgetMapper: WidgetMapper,
        ) = VirtualEventMapper(
            eventMarketSingleMapper = eventMarketSingleMapper,
            eventGroupMarketMapper = eventGroupMarketMapper,
            contestantMapper = contestantMapper,
            scoreboardMapper = scoreboardMapper,
            offeringDateMapper = offeringDateMapper,
            eventCompetitionDomainMapper = eventCompetitionDomainMapper,
            marketSelectorTypeMapper = marketSelectorTypeMapper,
            sportradarWidgetMapper = sportradarWidgetMapper,
        )
    }
}
