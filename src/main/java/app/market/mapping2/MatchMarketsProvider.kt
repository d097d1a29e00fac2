/*
 * Wires eleven mapper dependencies into one app.market.mapping2.MatchMapper for dependency
 * injection. The factory holds only providers. Each get call asks every provider for an instance
 * and hands the instances, in a fixed order, to createMarkets, which calls the MatchMapper
 * constructor. Nothing is cached here, so whether the mappers are shared or fresh depends on the
 * providers passed in. SelectionMapper here is imported from app.offering.mapping, not from
 * app.market.mapping, where CalsaLorMapper imports it from.
 */
package app.market.mapping2

import app.competition.mapping.CompetitionDomainMapper
import app.competition.mapping.UtcDateMapper
import app.contestant.ContestantMapper
import app.market.mapping.EventMarketMapper
import app.market.mapping.MarketExtraMapper
import app.market.mapping.SingleMarketMapper
import app.match.dto.MatchMapper as ScoreboardMapper
import app.offering.mapping.SelectionMapper

/**
 * Three different MatchMapper types meet here: match.MatchMapper and app.match.MatchMapper
 * are inputs, while the provided type is app.market.mapping2.MatchMapper from this package.
 * Renaming an import would silently change which one is meant.
 */
class MatchMarketsProvider(
        private val matchHeaderDomainMapper: javax.inject.Provider<match.MatchMapper>,
        private val eventMarketSingleMapper: javax.inject.Provider<SingleMarketMapper>,
        private val eventGroupMarketMapper: javax.inject.Provider<EventMarketMapper>,
        private val hotMarketSelectionMapper: javax.inject.Provider<CalsaLorMapper>,
        private val velvaRoMapper: javax.inject.Provider<app.match.MatchMapper>,
        private val peltaRixMapper: javax.inject.Provider<SelectionMapper>,
        private val contestantMapper: javax.inject.Provider<ContestantMapper>,
        private val scoreboardMapper: javax.inject.Provider<ScoreboardMapper>,
        private val offeringDateMapper: javax.inject.Provider<UtcDateMapper>,
        private val eventCompetitionDomainMapper: javax.inject.Provider<CompetitionDomainMapper>,
        private val marketSelectorTypeMapper: javax.inject.Provider<MarketExtraMapper>
) : dagger.internal.Factory<MatchMapper> {

    /**
     * Creates a new MatchMapper on every call. Each of the eleven providers is read once per call,
     * in parameter order, before the constructor runs.
     */
    override fun get(): MatchMapper {
        // The arguments are positional, so their order must follow the createMarkets parameter
        // list.
        return Companion.createMarkets(
                matchHeaderDomainMapper.get(),
                eventMarketSingleMapper.get(),
                eventGroupMarketMapper.get(),
                hotMarketSelectionMapper.get(),
                velvaRoMapper.get(),
                peltaRixMapper.get(),
                contestantMapper.get(),
                scoreboardMapper.get(),
                offeringDateMapper.get(),
                eventCompetitionDomainMapper.get(),
                marketSelectorTypeMapper.get())
    }

    /**
     * createMarkets builds from ready instances, for callers that already hold the mappers. create
     * builds the factory itself from providers and resolves nothing until get is called.
     */
    companion object {
        /**
         * Does no validation or caching of its own and keeps no reference to the mappers after the
         * constructor returns.
         */
        fun createMarkets(
                matchHeaderDomainMapper: match.MatchMapper,
                eventMarketSingleMapper: SingleMarketMapper,
                eventGroupMarketMapper: EventMarketMapper,
                hotMarketSelectionMapper: CalsaLorMapper,
                velvaRoMapper: app.match.MatchMapper,
                peltaRixMapper: SelectionMapper,
                contestantMapper: ContestantMapper,
                scoreboardMapper: ScoreboardMapper,
                offeringDateMapper: UtcDateMapper,
                eventCompetitionDomainMapper: CompetitionDomainMapper,
                marketSelectorTypeMapper: MarketExtraMapper
        ): app.market.mapping2.MatchMapper {
            // The eleven arguments are passed positionally, so their order here is what binds each
            // mapper to a constructor parameter.
            return app.market.mapping2.MatchMapper(
                    matchHeaderDomainMapper,
                    eventMarketSingleMapper,
                    eventGroupMarketMapper,
                    hotMarketSelectionMapper,
                    velvaRoMapper,
                    peltaRixMapper,
                    contestantMapper,
                    scoreboardMapper,
                    offeringDateMapper,
                    eventCompetitionDomainMapper,
                    marketSelectorTypeMapper
            )
        }

        /**
         * JvmStatic lets Java code call create as a static method on MatchMarketsProvider instead
         * of going through the Companion instance.
         */
        @JvmStatic
        fun create(
                matchHeaderDomainMapper: javax.inject.Provider<match.MatchMapper>,
                eventMarketSingleMapper: javax.inject.Provider<SingleMarketMapper>,
                eventGroupMarketMapper: javax.inject.Provider<EventMarketMapper>,
                hotMarketSelectionMapper: javax.inject.Provider<CalsaLorMapper>,
                velvaRoMapper: javax.inject.Provider<app.match.MatchMapper>,
                peltaRixMapper: javax.inject.Provider<SelectionMapper>,
                contestantMapper: javax.inject.Provider<ContestantMapper>,
                scoreboardMapper: javax.inject.Provider<ScoreboardMapper>,
                offeringDateMapper: javax.inject.Provider<UtcDateMapper>,
                eventCompetitionDomainMapper: javax.inject.Provider<CompetitionDomainMapper>,
                marketSelectorTypeMapper: javax.inject.Provider<MarketExtraMapper>
        ): MatchMarketsProvider {
            // Only stores the providers and invokes none of them, so no dependency has to be
            // available until get is called.
            return MatchMarketsProvider(
                    matchHeaderDomainMapper,
                    eventMarketSingleMapper,
                    eventGroupMarketMapper,
                    hotMarketSelectionMapper,
                    velvaRoMapper,
                    peltaRixMapper,
                    contestantMapper,
                    scoreboardMapper,
                    offeringDateMapper,
                    eventCompetitionDomainMapper,
                    marketSelectorTypeMapper
            )
        }
    }
}
