/*
 * Converts competition market payloads into OutrightDomain models and folds incoming notifications
 * into a payload. applyNotifications walks the notifications in list order, and each selection
 * notification yields a new payload copy through applyNotification. Each copy is the input to the
 * next step, so when two notifications touch the same market, the later one sees the earlier one's
 * result. mapEventGroup builds the header through HeaderMapper and maps every market through
 * EventMarketMapper.
 */
package app.offering.mappers

import app.market.mapping.EventMarketMapper
import com.jaldavex.offering.access.api.AccessApiProto5
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.copy
import market.selection.update.SelectionNotificationUpdater
import offer.outright.OutrightDomain

/**
 * Handles mapping outright data to domain models and applying [NotificationProto]'s selection updates to markets
 */
class EventGroupMapper(
    private val eventGroupMarketMapper: EventMarketMapper,
    private val marketNotificationUpdater: SelectionNotificationUpdater,
    private val headerMapper: HeaderMapper,
) {

    /**
     * Returns a copy whose markets list is rebuilt: markets matching the selection's market id go
     * through the updater, and the rest are kept unchanged. Because of mapNotNull, a null result
     * from updateMarket drops that market from the copy.
     */
    private fun applyNotification(
        selection: NotificationProto.Selection,
        payload: AccessApiProto5.CompetitionMarkets,
    ) = payload.copy {
        // The copy starts out with the existing markets, so without this clear the list would hold
        // both the old and the rebuilt entries.
        markets.clear()
        markets.addAll(payload.marketsList.mapNotNull {
            // Every market sharing the id is updated, not just the first one.
            if (it.id == selection.marketId) {
                marketNotificationUpdater.updateMarket(it, selection)
            } else {
                it
            }
        })
    }


    /**
     * Applies each selection notification to the payload in turn; other notifications are ignored
     */
    fun applyNotifications(
        notificationsList: List<NotificationProto.Notification>,
        previousPayload: AccessApiProto5.CompetitionMarkets,
    ): AccessApiProto5.CompetitionMarkets =
        notificationsList
            .fold(previousPayload) { payloadToUpdate, notification ->
                when (notification.notificationCase) {
                    // For example, with notifications [selection for market A, other kind,
                    // selection for market B], A is updated, the middle one passes the payload
                    // through, and B is updated on top of A's result.
                    NotificationProto.Notification.NotificationCase.SELECTION_NOTIFICATION -> applyNotification(
                        notification.selectionNotification, payloadToUpdate
                    )

                    else -> payloadToUpdate
                }
            }


    /**
     * Converts outright dto to a domain model
     */
    fun mapEventGroup(
        dto: AccessApiProto5.CompetitionMarkets,
    ): OutrightDomain {
        val header = dto.competition
        val markets = dto.marketsList
        // hasOutright is true exactly when the payload carries at least one market.
        val hasMarkets = markets.isNotEmpty()
        // The eligibility flag from the payload is what feeds hasOutrightOnly in the header.
        val hasCouponCalculator = dto.isEligible
        val widgets = dto.widgetsList
        // Filters are always empty and no default market type code is set.
        return OutrightDomain(
            header = headerMapper.buildHeader(
                competition = header,
                defaultMarketTypeCode = null,
                hasOutright = hasMarkets,
                hasOutrightOnly = hasCouponCalculator,
                widgets = widgets,
            ),
            filters = emptyList<String>(),
            markets = markets.map(eventGroupMarketMapper::map)
        )
    }
}
