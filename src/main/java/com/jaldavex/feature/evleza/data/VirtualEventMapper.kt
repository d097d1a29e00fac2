package com.jaldavex.feature.evleza.data

import app.match.dto.MatchMapper
import app.market.mapping.EventMarketMapper
import app.market.mapping.MarketExtraMapper
import app.market.mapping.SingleMarketMapper
import app.contestant.ContestantMapper
import app.competition.mapping.CompetitionDomainMapper
import app.competition.mapping.UtcDateMapper
import app.scoreboard.Scoreboard
import app.sport.SportEnum
import app.evleza.VirtualEvent
import app.extensions.DateTimeParser
import app.util.isTrue
import jalvedor.model.Category
import jalvedor.model.SubCategory
import com.jaldavex.offering.access.api.AccessApiProto.Match
import com.jaldavex.offering.access.api.first
import com.jaldavex.offering.access.api.second
import java.util.Date
import javax.inject.Inject

/**
 * Turns a protobuf Match into a VirtualEvent, handing each part to one of the injected mappers.
 */
class VirtualEventMapper @Inject constructor(
    private val eventMarketSingleMapper: SingleMarketMapper,
    private val eventGroupMarketMapper: EventMarketMapper,
    private val contestantMapper: ContestantMapper,
    private val scoreboardMapper: MatchMapper,
    private val offeringDateMapper: UtcDateMapper,
    private val eventCompetitionDomainMapper: CompetitionDomainMapper,
    private val marketSelectorTypeMapper: MarketExtraMapper,
    private val sportradarWidgetMapper: WidgetMapper,
) {

    /**
     * The scoreboard sport is always set to VIRTUAL, whatever the DTO carries. When parseUtcDate
     * returns null, the current time is used instead. A null name, category id or category name
     * becomes an empty string. Season widgets come only from entries that hold a Sportradar
     * competition widget.
     */
    fun toVirtualEvent(matchDto: Match): VirtualEvent = VirtualEvent(
        key = DateTimeParser.toMillis(matchDto.matchId),
        scoreboard = Scoreboard(
            match = scoreboardMapper.toMatch(matchDto).copy(sportEnum = SportEnum.VIRTUAL),
            matchState = scoreboardMapper.toMatchState(
                matchId = matchDto.matchId,
                sportTypeCode = matchDto.competition.sport.code,
                match = matchDto.second,
            ),
        ),
        isLive = matchDto.isLive.isTrue(),
        sportName = matchDto.name.orEmpty(),
        matchDate = offeringDateMapper.parseUtcDate(matchDto.matchDateUtc) ?: Date(),
        contestants = matchDto.contestantsList?.map { contestantDto ->
            contestantMapper.map(contestantDto)
        },
        null,
        competition = eventCompetitionDomainMapper.mapCompetition(
            competition = matchDto.competition,
            season = matchDto.first,
        ),
        hasLiveStreaming = matchDto.hasLiveStream.isTrue(),
        openMarketCount = if (matchDto.hasOpenMarketCount()) {
            // The presence check keeps an explicit zero apart from an unset field, because
            // protobuf reads an unset count as 0.
            matchDto.openMarketCount
        } else {
            // An unset count maps to null rather than 0.
            null
        },
        market = matchDto.market?.let { marketDto ->
            eventMarketSingleMapper.map(
                marketsDto = marketDto,
                name = marketDto.name,
                type = marketSelectorTypeMapper.mapMarketExtra(marketDto),
            )
        },
        categories = matchDto.categoriesList.map { category ->
            Category(id = category.id.orEmpty(), name = category.name.orEmpty())
        },
        subCategories = matchDto.subCategoriesList.map { subCategory ->
            SubCategory(
                id = subCategory.id,
                name = subCategory.name,
                markets = subCategory.marketsList.map { eventGroupMarketMapper.map(it) },
            )
        },
        seasonWidgetInfo = sportradarWidgetMapper.mapSeasonWidgets(
            matchDto.widgetsList.filter { it.hasSportradarCompetitionWidget() }
                .map { it.sportradarCompetitionWidget },
        ),
        widgetInfo = sportradarWidgetMapper.mapMatchWidgets(
            matchDto.widgetsList.filter { it.hasSelection2() }.map { it.source },
        )
    )
}
