package app.market.mapping2

import app.competition.mapping.CompetitionDomainMapper
import app.competition.mapping.UtcDateMapper
import app.contestant.ContestantMapper
import app.market.mapping.EventMarketMapper
import app.market.mapping.MarketExtraMapper
import app.market.mapping.SingleMarketMapper
import app.match.dto.ScoreboardMapper
import app.offering.mapping.SelectionMapper

/**
 * Three different MatchMapper types meet here: match.mapping.MatchMapper and app.match.MatchMapper
 * are inputs, while the provided type is app.market.mapping2.MatchMapper from this package.
 * Renaming an import would silently change which one is meant.
 */
class MatchMarketsProvider(
        private val matchHeaderDomainMapper: vq0.a_2<match.mapping.MatchMapper>,
        private val eventMarketSingleMapper: vq0.a_2<SingleMarketMapper>,
        private val eventGroupMarketMapper: vq0.a_2<EventMarketMapper>,
        private val hotMarketSelectionMapper: vq0.a_2<CalsaLorMapper>,
        private val velvaRoMapper: vq0.a_2<app.match.MatchMapper>,
        private val peltaRixMapper: vq0.a_2<SelectionMapper>,
        private val contestantMapper: vq0.a_2<ContestantMapper>,
        private val scoreboardMapper: vq0.a_2<ScoreboardMapper>,
        private val offeringDateMapper: vq0.a_2<UtcDateMapper>,
        private val eventCompetitionDomainMapper: vq0.a_2<CompetitionDomainMapper>,
        private val marketSelectorTypeMapper: vq0.a_2<MarketExtraMapper>
) : mo0.c_2<MatchMapper> {

    /**
     * Each call reads all eleven sources again and builds a new MatchMapper. No mapper instance is
     * cached here.
     */
    override fun get(): MatchMapper {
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

    companion object {
        /**
         * Builds the mapper from instances that are already resolved, so it can be called without
         * the wrapped sources. The argument order must match the MatchMapper constructor.
         */
        fun createMarkets(
                matchHeaderDomainMapper: match.mapping.MatchMapper,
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

        @JvmStatic
        fun create(
                matchHeaderDomainMapper: vq0.a_2<match.mapping.MatchMapper>,
                eventMarketSingleMapper: vq0.a_2<SingleMarketMapper>,
                eventGroupMarketMapper: vq0.a_2<EventMarketMapper>,
                hotMarketSelectionMapper: vq0.a_2<CalsaLorMapper>,
                velvaRoMapper: vq0.a_2<app.match.MatchMapper>,
                peltaRixMapper: vq0.a_2<SelectionMapper>,
                contestantMapper: vq0.a_2<ContestantMapper>,
                scoreboardMapper: vq0.a_2<ScoreboardMapper>,
                offeringDateMapper: vq0.a_2<UtcDateMapper>,
                eventCompetitionDomainMapper: vq0.a_2<CompetitionDomainMapper>,
                marketSelectorTypeMapper: vq0.a_2<MarketExtraMapper>
        ): MatchMarketsProvider {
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
