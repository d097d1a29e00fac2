package app.sports

/**
 * Refs of an Opta player-stats widget: the fixture, its competition and its season.
 */
data class OptaConfig(
    val fixtureId: String,
    val competitionId: String,
    val seasonId: String
)

data class OptaWidgetInfo(
    val optaConfig: OptaConfig
)
