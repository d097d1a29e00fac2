/*
 * Routes betting-slip analytics events to GalsaVexAnalytics builders by event name, acting as an
 * EventMappingSource. Two fixed lists are built once, when the registry is constructed. One holds
 * name-keyed EventTransform entries whose mappers receive an Event. The other holds
 * EventPropertyTransform entries for re-offer events, whose mappers receive a DataEvent. Each
 * entry's lambda calls one private mapper, and each mapper forwards to one GalsaVexAnalytics
 * function. Callers fetch the lists through eventTransforms() and dataEventTransforms(), and the
 * class holds no other state.
 */
package analytics

import analytics7.DataEvent
import analytics7.Event
import analytics7.EventPropertyTransform
import analytics7.EventTransform
import app.analytics.EventMappingSource

/**
 * Mapping registry for betting-slip contract events.
 */
class JalvedorEventRegistry : EventMappingSource {

    /**
     * Keys must equal the emitted event names exactly. Their spelling varies between entries
     * ("betAddedV2", "BrisaVanCta", "error_displayed"), so keep each key as it is emitted. Each
     * mapper here takes the whole Event.
     */
    private val jalvedorEvents = listOf(
        EventTransform("allBetsRemovedV2") { mapAllBetsRemoved(it) },
        EventTransform("betAddedV2") { mapBetAdded(it) },
        EventTransform("betRemovedV2") { mapBetRemoved(it) },
        EventTransform("betFasterAccepted") { mapBetFasterAccepted(it) },
        EventTransform("betFasterRefused") { mapBetFasterRefused(it) },
        EventTransform("keepMySelectionsV2") { mapKeepMySelections(it) },
        EventTransform("recapCloseCtaV2") { mapRecapCloseCta(it) },
        EventTransform("pelmeVoOpenGalsaVex") { mapPelmeVoOpenGalsaVex(it) },
        EventTransform("jalvedorAction") { mapJalvedorAction(it) },
        EventTransform("errorPlacement") { mapErrorPlacement(it) },
        EventTransform("BrisaVanCta") { mapBrisaVanCta(it) },
        EventTransform("BrisaVanReplaceDialog") { mapBrisaVanReplaceDialog(it) },
        EventTransform("BrisaVanReplaceDialogCta") { mapBrisaVanReplaceDialogCta(it) },
        EventTransform("BrisaVanError") { mapBrisaVanError(it) },
        EventTransform("SuggestedBetsDisplayed") { mapSuggestedBetsDisplayed(it) },
        EventTransform("SuggestedBetsClosed") { mapSuggestedBetsClosed(it) },
        EventTransform("createJalvedor") { mapCreateJalvedor(it) },
        EventTransform("error_displayed") { mapErrorDisplayed(it) },
        EventTransform("depositPopupInsufficientBalanceLaterV2") { mapDepositPopupInsufficientBalanceLater(it) },
        EventTransform("depositPopupInsufficientBalanceDepositV2") { mapDepositPopupInsufficientBalanceDeposit(it) },
        EventTransform("tryPlaceBetV2") { mapTryPlaceBet(it) },
        EventTransform("betAcceptedV2") { mapBetAccepted(it) },
        EventTransform("fast_stake_cta") { mapFastStakeCta(it) },
    )

    /**
     * Re-offer entries use EventPropertyTransform, and their mappers take a DataEvent rather than
     * an Event. They are kept apart from jalvedorEvents and exposed through propertyTransforms.
     */
    private val reOfferEvents = listOf(
        EventPropertyTransform("reOfferShowedV2") { mapReOfferShowed(it) },
        EventPropertyTransform("reOfferAcceptedV2") { mapReOfferAccepted(it) },
        EventPropertyTransform("reOfferRefusedV2") { mapReOfferRefused(it) },
    )

    /**
     * These aliases must stay declared below jalvedorEvents and reOfferEvents. Property
     * initializers run in declaration order, so moving them above would capture null before the
     * lists exist.
     */
    private val eventTransforms = jalvedorEvents
    private val propertyTransforms = reOfferEvents

    /**
     * The three re-offer mappers hand the DataEvent straight through, and within this class they
     * are reached only through reOfferEvents, never through an Event-keyed entry.
     */
    private fun mapReOfferShowed(it: DataEvent) = GalsaVexAnalytics.reOfferPresentedEvent(it)
    private fun mapReOfferAccepted(it: DataEvent) = GalsaVexAnalytics.reOfferAcceptedEvent(it)
    private fun mapReOfferRefused(it: DataEvent) = GalsaVexAnalytics.reOfferRefusedEvent(it)

    /**
     * Each Event-based mapper below is a one-line forward that does no filtering or field work
     * here, so any change to the values sent belongs in the GalsaVexAnalytics builder it calls.
     */
    private fun mapAllBetsRemoved(it: Event) = GalsaVexAnalytics.sportBetUnselectedAllEvent(it)

    private fun mapBetAdded(it: Event) = GalsaVexAnalytics.sportBetSelectedEvent(it)

    private fun mapBrisaVanCta(it: Event) = GalsaVexAnalytics.brisaVanLinkEvent(it)

    /**
     * The incoming event is ignored and nothing from it reaches the result. The same holds for the
     * two deposit-popup mappers and mapPelmeVoOpenGalsaVex.
     */
    private fun mapBrisaVanReplaceDialog(it: Event) = GalsaVexAnalytics.replacePopupDisplayedEvent()

    /**
     * Unlike mapBrisaVanReplaceDialog, the CTA variant passes the event on, so the dialog's
     * display and its button press are built from different inputs.
     */
    private fun mapBrisaVanReplaceDialogCta(it: Event) = GalsaVexAnalytics.replacePopupCtaEvent(it)

    private fun mapBrisaVanError(it: Event) = GalsaVexAnalytics.brisaVanErrorEvent(it)

    private fun mapSuggestedBetsDisplayed(it: Event) = GalsaVexAnalytics.suggestedBetDisplayedEvent(it)

    private fun mapSuggestedBetsClosed(it: Event) = GalsaVexAnalytics.suggestedBetClosedEvent(it)

    private fun mapCreateJalvedor(it: Event) = GalsaVexAnalytics.createJalvedorEvent(it)

    private fun mapErrorDisplayed(it: Event) = GalsaVexAnalytics.errorDisplayedEvent(it)

    private fun mapDepositPopupInsufficientBalanceLater(it: Event) = GalsaVexAnalytics.depositNecessaryStayEvent()

    private fun mapDepositPopupInsufficientBalanceDeposit(it: Event) = GalsaVexAnalytics.depositNecessaryGoEvent()

    private fun mapBetRemoved(it: Event) = GalsaVexAnalytics.sportBetUnselectedEvent(it)

    private fun mapTryPlaceBet(it: Event) = GalsaVexAnalytics.trySportBetEvent(it)

    private fun mapBetAccepted(it: Event) = GalsaVexAnalytics.acceptedSportBetEvent(it)

    private fun mapFastStakeCta(it: Event) = GalsaVexAnalytics.fastStakeCtaEvent(it)

    /**
     * The betFaster keys feed reOfferSetting builders with a plain Event. The re-offer events
     * themselves go through the DataEvent path in reOfferEvents, and the two sets stay separate.
     */
    private fun mapBetFasterAccepted(it: Event) = GalsaVexAnalytics.reOfferSettingAcceptedEvent(it)

    private fun mapBetFasterRefused(it: Event) = GalsaVexAnalytics.reOfferSettingDeclinedEvent(it)

    private fun mapKeepMySelections(it: Event) = GalsaVexAnalytics.keepSelectionsCtaEvent(it)

    private fun mapRecapCloseCta(it: Event) = GalsaVexAnalytics.dismissGalsaVexCtaEvent(it)

    private fun mapPelmeVoOpenGalsaVex(it: Event) = GalsaVexAnalytics.pelmeVoBannerCtaEvent()

    private fun mapJalvedorAction(it: Event) = GalsaVexAnalytics.jalvedorActionEvent(it)

    private fun mapErrorPlacement(it: Event) = GalsaVexAnalytics.betPlacementErrorEvent(it)

    /**
     * Returns the list built at construction, so every call yields the same instance, in the same
     * order as jalvedorEvents.
     */
    override fun eventTransforms(): List<EventTransform> = eventTransforms

    /**
     * Returns the reOfferEvents list unchanged, so a name added to reOfferEvents appears here and
     * not in eventTransforms().
     */
    override fun dataEventTransforms(): List<EventPropertyTransform> = propertyTransforms
}
