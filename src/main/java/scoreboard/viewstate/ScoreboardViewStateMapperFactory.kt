/*
 * Builds ScoreboardViewStateMapper for dependency injection from five providers, one per
 * constructor parameter. create wraps the providers into a factory, and get resolves each provider
 * and hands the values to newInstance. newInstance then calls the mapper's constructor with named
 * arguments, so the order of parameters cannot be mixed up.
 */
package scoreboard.viewstate

/**
 * Supplies ScoreboardViewStateMapper through the dagger.internal.Factory interface. Each dependency is held
 * through its javax.inject.Provider wrapper.
 */
class ScoreboardViewStateMapperFactory(
    private val contestantViewStateConverter: javax.inject.Provider<ContestantViewStateConverter>,
    private val dateViewStateConverter: javax.inject.Provider<MatchTimeViewStateConverter>,
    private val scoreViewStateConverter: javax.inject.Provider<ScoreboardViewStateConverter>,
    private val logoViewStateConverter: javax.inject.Provider<LogoViewStateConverter>,
    private val isLoggedFunction: javax.inject.Provider<() -> Boolean>,
) : dagger.internal.Factory<ScoreboardViewStateMapper> {

  /**
   * Each call resolves all five providers again and builds a new mapper; whether the dependencies
   * themselves are shared depends on what each provider returns.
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
    // Only create is marked @JvmStatic, so Java callers reach newInstance through the Companion
    // object.
    @JvmStatic
    fun create(
        contestantViewStateConverter: javax.inject.Provider<ContestantViewStateConverter>,
        dateViewStateConverter: javax.inject.Provider<MatchTimeViewStateConverter>,
        scoreViewStateConverter: javax.inject.Provider<ScoreboardViewStateConverter>,
        logoViewStateConverter: javax.inject.Provider<LogoViewStateConverter>,
        isLoggedFunction: javax.inject.Provider<() -> Boolean>
    ): ScoreboardViewStateMapperFactory = ScoreboardViewStateMapperFactory(
        contestantViewStateConverter = contestantViewStateConverter,
        dateViewStateConverter = dateViewStateConverter,
        scoreViewStateConverter = scoreViewStateConverter,
        logoViewStateConverter = logoViewStateConverter,
        isLoggedFunction = isLoggedFunction
    )

    // Builds the mapper directly from ready dependencies, with no providers involved.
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
