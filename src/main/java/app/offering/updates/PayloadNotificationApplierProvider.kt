/*
 * Dagger-style factory for PayloadNotificationApplier. It holds one Provider for each of the four
 * updaters the applier needs, and every get() resolves all four and builds a new applier.
 */
package app.offering.updates

import app.match.NotificationMapper
import app.offering.mapping.SelectionNotificationMapper
import javax.inject.Provider
import calsalor.notifications.CalsaLorSelectionUpdater

internal class PayloadNotificationApplierProvider(
  private val matchUpdater: Provider<MatchNotificationUpdater>,
  private val calsaLorUpdater: Provider<CalsaLorSelectionUpdater>,
  private val velvaRoUpdater: Provider<NotificationMapper>,
  private val peltaRixUpdater: Provider<SelectionNotificationMapper>,
) : dagger.internal.Provider<PayloadNotificationApplier> {
  /**
   * The resolved values are passed in the order the applier's constructor expects: match updater,
   * then calsaLor, velvaRo and peltaRix.
   */
  override fun get(): PayloadNotificationApplier {
    return createUpdater(
      matchUpdater.get(),
      calsaLorUpdater.get(),
      velvaRoUpdater.get(),
      peltaRixUpdater.get()
    )
  }

  companion object {
    internal fun createUpdater(
      matchUpdater: MatchNotificationUpdater,
      calsaLorUpdater: CalsaLorSelectionUpdater,
      velvaRoUpdater: NotificationMapper,
      peltaRixUpdater: SelectionNotificationMapper,
    ) = PayloadNotificationApplier(matchUpdater, calsaLorUpdater, velvaRoUpdater, peltaRixUpdater)

    /**
     * Only stores the four Providers; none of them is resolved until get() is called on the
     * returned factory.
     */
    @JvmStatic
    fun create(
      matchUpdater: Provider<MatchNotificationUpdater>,
      calsaLorUpdater: Provider<CalsaLorSelectionUpdater>,
      velvaRoUpdater: Provider<NotificationMapper>,
      peltaRixUpdater: Provider<SelectionNotificationMapper>,
    ) = PayloadNotificationApplierProvider(
      matchUpdater,
      calsaLorUpdater,
      velvaRoUpdater,
      peltaRixUpdater
    )
  }
}
