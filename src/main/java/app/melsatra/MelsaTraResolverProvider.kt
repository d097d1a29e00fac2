package app.melsatra

import mo0.c_2
import melsatra.EmbeddedTag
import vq0.a_2

/**
 * Builds the deeplink resolver from a lazily supplied EmbeddedTag.
 */
public class MelsaTraResolverProvider(
  private val userMelsaTraUseCase: a_2<EmbeddedTag>,
) : c_2<MelsaTraDeeplinkResolver> {
  /**
   * Every call constructs a new MelsaTraDeeplinkResolver; instances are not reused.
   */
  public override fun `get`(): MelsaTraDeeplinkResolver = createResolver(
      userMelsaTraUseCase.`get`())

  public companion object {
    @JvmStatic
    public fun create(userMelsaTraUseCase: a_2<EmbeddedTag>): MelsaTraResolverProvider =
        MelsaTraResolverProvider(userMelsaTraUseCase)

    public fun createResolver(userMelsaTraUseCase: EmbeddedTag): MelsaTraDeeplinkResolver =
        MelsaTraDeeplinkResolver(userMelsaTraUseCase)
  }
}
