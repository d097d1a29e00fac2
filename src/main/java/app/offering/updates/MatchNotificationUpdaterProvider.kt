/*
 * Dagger-style factory for MatchNotificationUpdater: each get() resolves a
 * SelectionNotificationUpdater from the injected Provider and builds a new updater through
 * createUpdater. The create function only wraps the Provider and does no resolving.
 */
package app.offering.updates

import javax.inject.Provider
import market.selection.update.SelectionNotificationUpdater

internal class MatchNotificationUpdaterProvider(
  private val marketNotificationUpdater: Provider<SelectionNotificationUpdater>,
) : dagger.internal.Provider<MatchNotificationUpdater> {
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
