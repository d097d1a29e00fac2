/*
 * Builds the domain Event for a shared bet DTO; both JalvedorMapper and SelectionListMapper call
 * it to fill in event data.
 */
package app.brisavan.mapping

import betting4.Event
import com.jaldavex.feature.brisavan.data.api.dto.ContestantDto
import com.jaldavex.feature.brisavan.data.api.dto.SharedBetDto
import app.match2.parseSport

class SharedBetEventMapper {

    /**
     * sportCode is used when it is non-null, otherwise sportId is used. matchId becomes a string,
     * matchDate is reduced to its time value, and a null isVirtual counts as not virtual.
     */
    fun toEvent(sharedBetDto: SharedBetDto) = Event(
        id = sharedBetDto.matchId.toString(),
        isLive = sharedBetDto.isLive,
        sport = parseSport(sharedBetDto.sportCode ?: sharedBetDto.sportId),
        competitionId = sharedBetDto.competitionId,
        name = sharedBetDto.matchName,
        contestants = sharedBetDto.contestants.map(ContestantDto::name),
        date = sharedBetDto.matchDate.time,
        isVirtualSport = sharedBetDto.isVirtual ?: false
    )

}
