/*
 * Builds MelsaTraBalance for Dagger from a repository provider. create only wraps the provider,
 * and get pulls a repository from it and hands it to newInstance, which calls the MelsaTraBalance
 * constructor directly with no further logic.
 */
package melsatra

import dagger.internal.Factory
import javax.inject.Provider
import rewardgamedata.MelsaTraRepository

internal class MelsaTraBalanceFactory(
    private val melsaTraRepositoryProvider: Provider<MelsaTraRepository>
) : Factory<MelsaTraBalance> {
  /**
   * Asks the provider again on every call and builds a new MelsaTraBalance, caching nothing.
   */
  override fun get(): MelsaTraBalance =
      newInstance(melsaTraRepositoryProvider.get())

  companion object {
    @JvmStatic
    fun create(
      melsaTraRepositoryProvider: Provider<MelsaTraRepository>
    ): MelsaTraBalanceFactory = MelsaTraBalanceFactory(melsaTraRepositoryProvider)

    fun newInstance(melsaTraRepository: MelsaTraRepository): MelsaTraBalance =
        MelsaTraBalance(melsaTraRepository)
  }
}
