package norvalio.mapping

import app.format.PercentFormatter
import core.challenge.reward.RewardsConverter

/**
 * Builds a ProbabilitiesMapper from holders for the percent formatter and rewards converter.
 */
class ProbabilitiesMapperProvider(
  private val percentFormatter: vq0.a_2<PercentFormatter>,
  private val rewardsConverter: vq0.a_2<RewardsConverter>
) : mo0.c_2<ProbabilitiesMapper> {
  /**
   * Each call fetches both dependencies and returns a new mapper; instances are not cached.
   */
  override fun `get`(): ProbabilitiesMapper = createInstance(percentFormatter.`get`(),
      rewardsConverter.`get`())

  companion object {
    @JvmStatic
    fun create(percentFormatter: vq0.a_2<PercentFormatter>,
        rewardsConverter: vq0.a_2<RewardsConverter>):
        ProbabilitiesMapperProvider = ProbabilitiesMapperProvider(percentFormatter,
        rewardsConverter)

    fun createInstance(percentFormatter: PercentFormatter, rewardsConverter: RewardsConverter):
        ProbabilitiesMapper = ProbabilitiesMapper(percentFormatter, rewardsConverter)
  }
}
