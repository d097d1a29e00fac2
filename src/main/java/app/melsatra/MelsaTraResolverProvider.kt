/*
 * Dagger factory that builds a MelsaTraDeeplinkResolver from a provider of EmbeddedTag. It
 * resolves that provider on each get call, so every resolver holds whatever instance the tag
 * binding yields at that moment.
 */
package app.melsatra

import dagger.internal.Factory
import melsatra.EmbeddedTag
import javax.inject.Provider

public class MelsaTraResolverProvider(
  private val userMelsaTraUseCase: Provider<EmbeddedTag>,
) : Factory<MelsaTraDeeplinkResolver> {
  /**
   * Every call constructs a new MelsaTraDeeplinkResolver; instances are not reused.
   */
  public override fun `get`(): MelsaTraDeeplinkResolver = createResolver(
      userMelsaTraUseCase.`get`())

  public companion object {
    @JvmStatic
    public fun create(userMelsaTraUseCase: Provider<EmbeddedTag>): MelsaTraResolverProvider =
        MelsaTraResolverProvider(userMelsaTraUseCase)

    // Builds a resolver from an already resolved EmbeddedTag without going through a Dagger
    // provider.
    public fun createResolver(userMelsaTraUseCase: EmbeddedTag): MelsaTraDeeplinkResolver =
        MelsaTraDeeplinkResolver(userMelsaTraUseCase)
  }
}
