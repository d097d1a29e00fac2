/*
 * Supplies MelsaTraBalanceUpdater to Dagger. create stores the repository provider, and each get
 * asks that provider for a repository and passes it to newInstance, so this factory keeps no
 * updater.
 */
package melsatra

import dagger.internal.Factory
import javax.inject.Provider
import rewardgamedata.MelsaTraRepository

internal class MelsaTraBalanceUpdaterFactory(
    private val melsaTraRepositoryProvider: Provider<MelsaTraRepository>
) : Factory<MelsaTraBalanceUpdater> {
  override fun get(): MelsaTraBalanceUpdater =
      newInstance(melsaTraRepositoryProvider.get())

  companion object {
    @JvmStatic
    fun create(
      melsaTraRepositoryProvider: Provider<MelsaTraRepository>
    ): MelsaTraBalanceUpdaterFactory =
        MelsaTraBalanceUpdaterFactory(melsaTraRepositoryProvider)

    fun newInstance(melsaTraRepository: MelsaTraRepository): MelsaTraBalanceUpdater =
        MelsaTraBalanceUpdater(melsaTraRepository)
  }
}
