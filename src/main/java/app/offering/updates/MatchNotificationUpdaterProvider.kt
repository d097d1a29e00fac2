package app.offering.updates

import galsavex.ui.banner.Provider
import factory.PProvider
import market.selection.update.SelectionNotificationUpdater

internal class MatchNotificationUpdaterProvider(
  private val marketNotificationUpdater: Provider<SelectionNotificationUpdater>,
) : PProvider<MatchNotificationUpdater> {
  /**
   * Each get() resolves the selection updater again and builds a new MatchNotificationUpdater.
   */
  override fun get(): MatchNotificationUpdater {
    return createUpdater(marketNotificationUpdater.get())
  }

  companion object {
    internal fun createUpdater(
      marketNotificationUpdater: SelectionNotificationUpdater,
    ) = MatchNotificationUpdater(marketNotificationUpdater)

    @JvmStatic
    fun create(
      marketNotificationUpdater: Provider<SelectionNotificationUpdater>,
    ) = MatchNotificationUpdaterProvider(marketNotificationUpdater)
  }
}
