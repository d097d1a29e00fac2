/*
 * Builds a CombiResponseMapper from a match mapper, a contestant mapper and a date formatter. The
 * instance holds Providers and resolves them only when get() runs. The companion offers create()
 * to wrap Providers and createState() to build a mapper directly from dependencies that are
 * already resolved.
 */
package app.combi

import app.contestant.ContestantMapper
import dagger.internal.Factory
import javax.inject.Provider
import app.format.DateFormatter
import app.match.dto.MatchMapper

@Suppress("StaticMethod")
class ScoreboardStateFactory(
  private val scoreboardMapper: Provider<MatchMapper>,
  private val contestantMapper: Provider<ContestantMapper>,
  private val dateFormatter: Provider<DateFormatter>,
) : Factory<CombiResponseMapper> {

  /**
   * Each call resolves all three Providers again and constructs a new mapper.
   */
  override fun get(): CombiResponseMapper {
    return createState(
      scoreboardMapper = scoreboardMapper.get(),
      contestantMapper = contestantMapper.get(),
      dateFormatter = dateFormatter.get(),
    )
  }

  companion object {
    @JvmStatic
    fun create(
      scoreboardMapper: Provider<MatchMapper>,
      contestantMapper: Provider<ContestantMapper>,
      dateFormatter: Provider<DateFormatter>,
    ): ScoreboardStateFactory = ScoreboardStateFactory(
      scoreboardMapper,
      contestantMapper,
      dateFormatter,
    )

    fun createState(
      scoreboardMapper: MatchMapper,
      contestantMapper: ContestantMapper,
      dateFormatter: DateFormatter,
    ): CombiResponseMapper = CombiResponseMapper(
      scoreboardMapper = scoreboardMapper,
      contestantMapper = contestantMapper,
      dateFormatter = dateFormatter,
    )
  }
}
