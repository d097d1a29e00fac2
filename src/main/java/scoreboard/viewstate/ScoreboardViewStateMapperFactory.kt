package scoreboard.viewstate

/**
 * Supplies ScoreboardViewStateMapper through the mo0.c_2 interface. Each dependency is held
 * through its vq0.a_2 wrapper.
 */
class ScoreboardViewStateMapperFactory(
    private val contestantViewStateConverter: vq0.a_2<ContestantViewStateConverter>,
    private val dateViewStateConverter: vq0.a_2<MatchTimeViewStateConverter>,
    private val scoreViewStateConverter: vq0.a_2<ScoreboardViewStateConverter>,
    private val logoViewStateConverter: vq0.a_2<LogoViewStateConverter>,
    private val isLoggedFunction: vq0.a_2<() -> Boolean>,
) : mo0.c_2<ScoreboardViewStateMapper> {

  /**
   * Each call builds a new mapper. Every dependency is resolved through its own get() at the time
   * of that call.
   */
  override fun get(): ScoreboardViewStateMapper =
      newInstance(
          contestantViewStateConverter.get(),
          dateViewStateConverter.get(),
          scoreViewStateConverter.get(),
          logoViewStateConverter.get(),
          isLoggedFunction.get()
      )

  companion object {
    // This only stores the wrappers. Nothing is resolved until get() is called.
    @JvmStatic
    fun create(
        contestantViewStateConverter: vq0.a_2<ContestantViewStateConverter>,
        dateViewStateConverter: vq0.a_2<MatchTimeViewStateConverter>,
        scoreViewStateConverter: vq0.a_2<ScoreboardViewStateConverter>,
        logoViewStateConverter: vq0.a_2<LogoViewStateConverter>,
        isLoggedFunction: vq0.a_2<() -> Boolean>
    ): ScoreboardViewStateMapperFactory = ScoreboardViewStateMapperFactory(
        contestantViewStateConverter = contestantViewStateConverter,
        dateViewStateConverter = dateViewStateConverter,
        scoreViewStateConverter = scoreViewStateConverter,
        logoViewStateConverter = logoViewStateConverter,
        isLoggedFunction = isLoggedFunction
    )

    // Builds a mapper directly from already-resolved dependencies, without going through the
    // wrappers.
    fun newInstance(
        contestantViewStateConverter: ContestantViewStateConverter,
        dateViewStateConverter: MatchTimeViewStateConverter,
        scoreViewStateConverter: ScoreboardViewStateConverter,
        logoViewStateConverter: LogoViewStateConverter,
        isLoggedFunction: () -> Boolean
    ): ScoreboardViewStateMapper = ScoreboardViewStateMapper(
        contestantViewStateConverter = contestantViewStateConverter,
        dateViewStateConverter = dateViewStateConverter,
        scoreViewStateConverter = scoreViewStateConverter,
        logoViewStateConverter = logoViewStateConverter,
        isLoggedFunction = isLoggedFunction
    )
  }
}
