/*
 * Exposes the six cashout event mappings as a fixed list of EventTransform entries. Each entry
 * pairs an event name with a CashoutEventMapper function through a private handler. The list is
 * built once per instance, and every eventTransforms call returns that same list.
 */
package app.cashout2

import analytics7.Event
import analytics7.EventTransform
import app.analytics.EventMappingSource
import app.analytics.RoxEvent

class CashoutEventRegistry : EventMappingSource {

    /**
     * These names repeat the literals emitted by CashoutAnalytics and set again by
     * CashoutEventMapper, so all three places must change together.
     */
    private val handlers: List<EventTransform> = listOf(
        EventTransform("try_cashout") { handleTryCashout(it) },
        EventTransform("confirmation_cashout_displayed") { handleConfirmationDisplayed(it) },
        EventTransform("cashout_success") { handleCashoutSuccess(it) },
        EventTransform("cashout_refused") { handleCashoutRefused(it) },
        EventTransform("cashout_reoffer_displayed") { handleReofferDisplayed(it) },
        EventTransform("cashout_reoffer_refused") { handleReofferRefused(it) }
    )

    override fun eventTransforms(): List<EventTransform> = handlers

    private fun handleTryCashout(event: Event): RoxEvent = CashoutEventMapper.mapTryCashout(event)
    private fun handleConfirmationDisplayed(event: Event): RoxEvent = CashoutEventMapper.mapConfirmationDisplayed(event)
    private fun handleCashoutSuccess(event: Event): RoxEvent = CashoutEventMapper.mapCashoutSuccess(event)
    private fun handleCashoutRefused(event: Event): RoxEvent = CashoutEventMapper.mapCashoutRefused(event)
    private fun handleReofferDisplayed(event: Event): RoxEvent = CashoutEventMapper.mapReofferDisplayed(event)
    private fun handleReofferRefused(event: Event): RoxEvent = CashoutEventMapper.mapReofferRefused(event)
}
