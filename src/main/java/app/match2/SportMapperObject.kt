package app.match2

/**
 * The sport parsers of SportMapper.kt under the object name that most callers use
 * (SportMapper.parseLegacySport(code) ...).
 */
object SportMapper {

    fun parseLegacySport(s: String?): Sport = app.match2.parseLegacySport(s)

    fun parseSport(s: String?): sports.Sport = app.match2.parseSport(s)

    fun toSport(sport: Sport): sports.Sport = with(sport) { toSport() }

    fun toLegacySport(sport: sports.Sport): Sport = with(sport) { toLegacySport() }
}
