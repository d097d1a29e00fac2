/*
 * Turns an API universe into the domain GameType of the same name, covering sports, casino, poker
 * and turf.
 */
package register.mapper

import app.account.GameType
import universe.UniverseDto

class UniverseMapper {
    fun toDomain(universe: UniverseDto): GameType {
        return when (universe) {
            UniverseDto.SPORTS -> GameType.SPORTS
            UniverseDto.CASINO -> GameType.CASINO
            UniverseDto.POKER -> GameType.POKER
            UniverseDto.TURF -> GameType.TURF
        }
    }
}
