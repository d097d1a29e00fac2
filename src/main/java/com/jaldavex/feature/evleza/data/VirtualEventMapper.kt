/*
 * Turns one match message from the offering API into the VirtualEvent domain model, handing each
 * part to an injected mapper and building the result in a single pass. toVirtualEvent is the only
 * entry point: it reads the match once, forces the scoreboard's sport type to VIRTUAL and always
 * leaves liveId null. Missing or nullable fields get defaults here, such as empty strings, the
 * current time, null or false, so no field of the model depends on the message being complete.
 */
package com.jaldavex.feature.evleza.data

import app.match.dto.MatchMapper
import app.market.mapping.EventMarketMapper
import app.market.mapping.MarketExtraMapper
import app.market.mapping.SingleMarketMapper
import app.contestant.ContestantMapper
import app.competition.mapping.CompetitionDomainMapper
import app.competition.mapping.UtcDateMapper
import app.scoreboard.Scoreboard
import app.match2.PlayMode
import app.evleza.VirtualEvent
import com.jaldavex.sdk.extension.isTrue
import jalvedor.model.SubCategory
import com.jaldavex.offering.access.api.AccessApiProto.Match
import com.jaldavex.offering.access.api.firstOrNull
import com.jaldavex.offering.access.api.secondOrNull
import java.util.Date
import javax.inject.Inject

/**
 * Holds only the injected mappers and no state of its own, so one instance can map any number of
 * matches in any order.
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
     * The scoreboard is built by two calls on the same mapper, and the match id is passed as
     * marketId. A date that cannot be parsed becomes the time of mapping. Categories always get
     * empty market lists, while subCategories map every market and turn the numeric id into a
     * string. Widgets are split by which field is set, so a widget with both fields set would
     * appear in both lists.
     */
    fun toVirtualEvent(matchDto: Match): VirtualEvent = VirtualEvent(
        id = matchDto.matchId,
        scoreboard = Scoreboard(
            event = scoreboardMapper.toMatch(matchDto).copy(sportType = PlayMode.VIRTUAL),
            data = scoreboardMapper.toMatchState(
                marketId = matchDto.matchId,
                sportCode = matchDto.competition.sport.code,
                response = matchDto.secondOrNull,
            ),
        ),
        isLive = matchDto.isLive.isTrue(),
        name = matchDto.name.orEmpty(),
        date = offeringDateMapper.parseUtcDate(matchDto.matchDateUtc) ?: Date(),
        contestants = matchDto.contestantsList?.map { contestantDto ->
            contestantMapper.map(contestantDto)
        },
        liveId = null,
        competition = eventCompetitionDomainMapper.mapCompetition(
            competition = matchDto.competition,
            matchCompetitionInfo = matchDto.firstOrNull,
        ),
        hasLiveStreaming = matchDto.hasLiveStream.isTrue(),
        openMarketCount = if (matchDto.hasOpenMarketCount()) {
            // hasOpenMarketCount tells an unset field apart from zero: a message without the field
            // maps to null, while an explicit 0 stays 0.
            matchDto.openMarketCount
        } else {
            null
        },
        market = matchDto.market?.let { marketDto ->
            eventMarketSingleMapper.map(
                marketDto = marketDto,
                name = marketDto.name,
                marketSelectorType = marketSelectorTypeMapper.mapMarketExtra(marketDto),
            )
        },
        categories = matchDto.categoriesList.map { category ->
            SubCategory(id = category.id.orEmpty(), name = category.name.orEmpty(), markets = emptyList<Any>())
        },
        subCategories = matchDto.subCategoriesList.map { subCategory ->
            SubCategory(
                id = subCategory.id.toString(),
                name = subCategory.name,
                markets = subCategory.marketsList.map { eventGroupMarketMapper.map(it) },
            )
        },
        sportradarCompetitionWidgetInfo = sportradarWidgetMapper.mapSeasonWidgets(
            matchDto.widgetsList.filter { it.hasSportradarCompetitionWidget() }
                .map { it.sportradarCompetitionWidget },
        ),
        sportradarWidgetInfo = sportradarWidgetMapper.mapMatchWidgets(
            matchDto.widgetsList.filter { it.hasSportradarWidget() }.map { it.sportradarWidget },
        )
    )
}
