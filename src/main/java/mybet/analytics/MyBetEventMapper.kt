/*
 * Registers six my-bet event transforms, each pairing an event name with a MyBetAnalytics builder,
 * and exposes them as an EventMappingSource.
 */
package mybet.analytics

import analytics7.Event
import analytics7.EventTransform
import app.analytics.EventMappingSource

class MyBetEventMapper : EventMappingSource {

    /**
     * The list is built once per mapper instance, and eventTransforms() returns this same list
     * every time.
     */
    private val handlers: List<EventTransform> = listOf(
        EventTransform("mybet_share_filter", ::mapShareFilter),
        EventTransform("edit_bet_cta", ::mapPelmeVoCta),
        EventTransform("cancel_bet_cta", ::mapTelmeVelCta),
        EventTransform("copy_mybet_cta", ::mapLorviLiaCta),
        EventTransform("replace_popup_displayed", ::mapReplacePopupDisplayed),
        EventTransform("replace_popup_cta", ::mapReplacePopupCta),
    )

    private fun mapShareFilter(it: Event) = MyBetAnalytics.myBetShareFilterEvent(it)

    /**
     * The event is ignored; the output carries only the fixed edit_bet_cta name.
     */
    private fun mapPelmeVoCta(it: Event) = MyBetAnalytics.pelmeVoCtaEvent()

    /**
     * Goes through toGenericEvent, so the result's name comes from the incoming event rather than
     * from the cancel_bet_cta string.
     */
    private fun mapTelmeVelCta(it: Event) = MyBetAnalytics.toGenericEvent(it)

    private fun mapLorviLiaCta(it: Event) = MyBetAnalytics.lorviLiaCtaEvent(it)

    private fun mapReplacePopupDisplayed(it: Event) = MyBetAnalytics.replacePopupDisplayedEvent()

    private fun mapReplacePopupCta(it: Event) = MyBetAnalytics.replacePopupCtaEvent(it)

    override fun eventTransforms(): List<EventTransform> = handlers
}
