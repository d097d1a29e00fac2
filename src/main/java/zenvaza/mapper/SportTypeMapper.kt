/*
 * Converts the model SportType, imported under an alias, into the match SportType constant of the
 * same name.
 */
package zenvaza.mapper

import app.betting.match.SportType
import app.model.SportType as SportTypeDto

class SportTypeMapper {
    fun mapSportType(dto: SportTypeDto) = when (dto) {
        SportTypeDto.FOOTBALL -> SportType.FOOTBALL
        SportTypeDto.RUGBY -> SportType.RUGBY
    }
}
