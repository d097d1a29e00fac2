/*
 * Moshi maps the my team response into these DTOs, and myTeamDataModel turns them into the domain
 * model in one pass. Every field except the ids and event has a default, so a missing players or
 * markets list gives an empty header or an empty market list. The event's numeric id becomes a
 * string for Event, and its sport id goes through parseSport. Each selection keeps its trio's
 * player ids, which MyTeamEmpty.convert later compares against the picked players.
 */
package com.jaldavex.feature.myteam.data.api

import com.jaldavex.feature.myteam.domain.usecase.MyTeamDataModel
import com.jaldavex.feature.myteam.domain.usecase.MyTeamMarket
import com.jaldavex.feature.myteam.ui.PlayerUi
import app.match2.parseSport
import betting4.Event
import com.squareup.moshi.Json
import jalvedor.model.MarketSelection
import jalvedor.model.OddsSelection
import jalvedor.model.TicketStatusMapper

/**
 * Only event lacks a default here, while the players and markets lists fall back to empty.
 */
data class MyTeamDto(
    @Json(name = "event") val event: MyTeamEventDto,
    @Json(name = "players") val players: List<MyTeamPlayerDto> = emptyList(),
    @Json(name = "markets") val markets: List<MyTeamMarketDto> = emptyList(),
) {
    /** The players become the header, each market keeps its selections in the server's order. */
    fun myTeamDataModel(): MyTeamDataModel = MyTeamDataModel(
        header = players.map { player ->
            PlayerUi(player.id, player.firstName, player.lastName, player.backgroundUrl, player.jerseyUrl)
        },
        markets = markets.map { market ->
            MyTeamMarket(market.id, market.name, market.selections.map { it.toMarketSelection(market) })
        },
        event = Event(
            id = event.id.toString(),
            isLive = event.isLive,
            sport = parseSport(event.sportId),
            competitionId = event.competitionId,
            name = event.name,
            date = event.date,
        ),
    )

    /**
     * Copies the owning market's id and name into every selection, so a MarketSelection still
     * knows its market once it leaves the list. The status code goes through
     * TicketStatusMapper.fromCode, and the player ids pass through unchanged.
     */
    private fun MyTeamSelectionDto.toMarketSelection(market: MyTeamMarketDto) = MarketSelection(
        oddsSelection = OddsSelection(id = id, name = name, odds = odds, isSuspended = isSuspended),
        status = TicketStatusMapper.fromCode(status),
        playerIds = playerIds,
        jalvedorMarketId = market.id,
        jalvedorName = market.name,
    )
}

/** The match the team plays, which the chosen selection is bet on. */
data class MyTeamEventDto(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String = "",
    @Json(name = "sport_id") val sportId: String = "",
    @Json(name = "competition_id") val competitionId: Long = 0,
    @Json(name = "is_live") val isLive: Boolean = false,
    @Json(name = "date") val date: Long = 0,
)

/**
 * The id is the value matched against a selection's player_ids; the missing names and image URLs
 * default to empty strings.
 */
data class MyTeamPlayerDto(
    @Json(name = "id") val id: Long,
    @Json(name = "first_name") val firstName: String = "",
    @Json(name = "last_name") val lastName: String = "",
    @Json(name = "background_url") val backgroundUrl: String = "",
    @Json(name = "jersey_url") val jerseyUrl: String = "",
)

/**
 * Its id and name are repeated on each of its selections by toMarketSelection.
 */
data class MyTeamMarketDto(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String = "",
    @Json(name = "selections") val selections: List<MyTeamSelectionDto> = emptyList(),
)

/** One team-goals outcome of the trio in player_ids (for example "2 goals" at 2.10). */
data class MyTeamSelectionDto(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String = "",
    @Json(name = "odds") val odds: Double = 0.0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "is_suspended") val isSuspended: Boolean = false,
    @Json(name = "player_ids") val playerIds: List<Long> = emptyList(),
)
