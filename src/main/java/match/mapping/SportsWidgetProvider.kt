/*
 * Injection factory that builds a MatchMapper. It holds providers for seven collaborators: a
 * scoreboard mapper, a contestant mapper, four widget mappers and a UTC date mapper. On each get()
 * it resolves every provider and passes the results to MatchMapper's constructor. create() wraps
 * the providers, while newWidget() does the construction, so the get() path and direct callers
 * share the same argument order.
 */
package match.mapping

import app.competition.mapping.UtcDateMapper
import app.contestant.ContestantMapper
import app.widget.FightCardWidgetMapper
import app.widget.OptaWidgetMapper
import app.widget.SimpleWidgetMapper
import app.widget.SportradarWidgetMapper
import javax.inject.Provider
import scoreboard.ScoreboardMapper

/**
 * imgWidgetMapper holds a FightCardWidgetMapper provider and inHouseWidgetMapper holds a
 * SimpleWidgetMapper provider; the types, not the field names, decide which mapper lands in which
 * constructor slot.
 */
class SportsWidgetProvider(
    private val scoreboardMapper: Provider<ScoreboardMapper>,
    private val contestantMapper: Provider<ContestantMapper>,
    private val sportradarWidgetMapper: Provider<SportradarWidgetMapper>,
    private val optaWidgetMapper: Provider<OptaWidgetMapper>,
    private val imgWidgetMapper: Provider<FightCardWidgetMapper>,
    private val inHouseWidgetMapper: Provider<SimpleWidgetMapper>,
    private val offeringDateMapper: Provider<UtcDateMapper>
) : dagger.internal.Factory<MatchMapper> {
    /**
     * Providers are resolved in constructor-parameter order on every call, and nothing is cached,
     * so each call returns a new MatchMapper.
     */
    override fun get(): MatchMapper =
        Factory.newWidget(
            scoreboardMapper.get(),
            contestantMapper.get(),
            sportradarWidgetMapper.get(),
            optaWidgetMapper.get(),
            imgWidgetMapper.get(),
            inHouseWidgetMapper.get(),
            offeringDateMapper.get()
        )

    companion object Factory {
        // @JvmStatic lets Java callers call create() on the class directly instead of going
        // through the Factory companion.
        @JvmStatic
        fun create(
            scoreboardMapper: Provider<ScoreboardMapper>,
            contestantMapper: Provider<ContestantMapper>,
            sportradarWidgetMapper: Provider<SportradarWidgetMapper>,
            optaWidgetMapper: Provider<OptaWidgetMapper>,
            imgWidgetMapper: Provider<FightCardWidgetMapper>,
            inHouseWidgetMapper: Provider<SimpleWidgetMapper>,
            offeringDateMapper: Provider<UtcDateMapper>
        ): SportsWidgetProvider =
            SportsWidgetProvider(
                scoreboardMapper,
                contestantMapper,
                sportradarWidgetMapper,
                optaWidgetMapper,
                imgWidgetMapper,
                inHouseWidgetMapper,
                offeringDateMapper
            )

        // Parameter order mirrors MatchMapper's constructor, and each of the seven positions has
        // its own type. Reordering here means changing the constructor call to match.
        fun newWidget(
            scoreboardMapper: ScoreboardMapper,
            contestantMapper: ContestantMapper,
            sportradarWidgetMapper: SportradarWidgetMapper,
            optaWidgetMapper: OptaWidgetMapper,
            imgWidgetMapper: FightCardWidgetMapper,
            inHouseWidgetMapper: SimpleWidgetMapper,
            offeringDateMapper: UtcDateMapper
        ): MatchMapper =
            MatchMapper(
                scoreboardMapper,
                contestantMapper,
                sportradarWidgetMapper,
                optaWidgetMapper,
                imgWidgetMapper,
                inHouseWidgetMapper,
                offeringDateMapper
            )
    }
}
