package app.brisavan.mapping

import betting4.Event
import com.jaldavex.feature.brisavan.data.api.dto.ContestantDto
import com.jaldavex.feature.brisavan.data.api.dto.SharedBetDto
import app.match2.SportMapper

class SharedBetEventMapper {

    /**
     * sportCode is used over sportId when non-null, a null isVirtual becomes false, and the id is
     * the match id as text.
     */
    fun toEvent(sharedBetDto: SharedBetDto) = Event(
        id = sharedBetDto.matchId.toString(),
        isLive = sharedBetDto.isLive,
        sport = SportMapper.parseSport(sharedBetDto.sportCode ?: sharedBetDto.sportId),
        location = sharedBetDto.competitionId,
        label = sharedBetDto.matchName,
        contestantNames = sharedBetDto.contestants.map(ContestantDto::name),
        date = sharedBetDto.matchDate.time,
        isVirtual = sharedBetDto.isVirtual ?: false
    )

}
