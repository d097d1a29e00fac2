/*
 * Dagger factory for ProbabilitiesMapper that holds providers for the percent formatter and the
 * rewards converter, and asks each for an instance whenever get is called.
 */
package norvalio.mapping

import app.format.PercentFormatter
import core.challenge.reward.RewardsConverter

class ProbabilitiesMapperProvider(
  private val percentFormatter: javax.inject.Provider<PercentFormatter>,
  private val rewardsConverter: javax.inject.Provider<RewardsConverter>
) : dagger.internal.Factory<ProbabilitiesMapper> {
  /**
   * Each call yields a new mapper.
   */
  override fun `get`(): ProbabilitiesMapper = createInstance(percentFormatter.`get`(),
      rewardsConverter.`get`())

  companion object {
    // Static for Java callers, and it only wraps the providers.
    @JvmStatic
    fun create(percentFormatter: javax.inject.Provider<PercentFormatter>,
        rewardsConverter: javax.inject.Provider<RewardsConverter>):
        ProbabilitiesMapperProvider = ProbabilitiesMapperProvider(percentFormatter,
        rewardsConverter)

    // Builds from ready dependencies.
    fun createInstance(percentFormatter: PercentFormatter, rewardsConverter: RewardsConverter):
        ProbabilitiesMapper = ProbabilitiesMapper(percentFormatter, rewardsConverter)
  }
}
