/*
 * Builds the ordered list of items for a popular-events screen from a PopularDomain. Events,
 * PeltaRix selections, top players, VelvaRo items and CytaTor items each go through their own
 * converter, which also receives the earlier item with the same id from the previous lists. Events
 * come first, with match-of-the-day cards at the front. The other sections are then inserted at
 * computed positions when their content, the event count and the A/B test labels allow.
 */
package app.bravatra.factory

import app.betting.selection.Selection as PeltaRixSelection
import app.peltarix.ui.PeltaRixItem
import app.peltarix.ui.PeltaRixItemMapper
import app.card.CardEvent
import app.event.PopularDomain
import app.eventcard.MatchCardViewStateConverter
import app.eventcard2.EventViewState
import app.odds.OddsAction
import app.cytator.CytaTor
import app.topplayer.TopPlayer
import app.resources3.CytaTorViewStateMapper
import app.abtest2.TopsPtTest
import app.abtest2.TopsPtTestVariant
import app.abtest2.TopsTest
import app.abtest2.TopsTestLegacyVariant
import app.abtest2.TopsTestVariant
import app.abtest4.AbTestLabelProvider
import app.jalvedor.usecases.GetMultipleStateUseCase
import app.extensions.insertConditionally
import betting4.GalsaVex
import com.jaldavex.feature.topplayers.ui.TopPlayerViewStateConverter
import offer.popular.myteam.MyTeamCardStateMapper
import velvaro.VelvaRo
import velvaro.ui.VelvaRoViewStateConverter

class MatchListViewStateMapper(
    private val eventCardViewStateConverter: MatchCardViewStateConverter,
    private val peltaRixViewStateConverter: PeltaRixItemMapper,
    private val velvaRoViewStateConverter: VelvaRoViewStateConverter,
    private val topPlayerViewStateConverter: TopPlayerViewStateConverter,
    private val myTeamOnTopPlayersViewStateConverter: MyTeamCardStateMapper,
    private val cytaTorViewStateConverter: CytaTorViewStateMapper,
    private val getMultipleStateUseCase: GetMultipleStateUseCase,
    private val getCurrentAbTestExperienceUseCase: AbTestLabelProvider
) {
    @Suppress("LongParameterList")
    fun map(
        domain: PopularDomain,
        previousEvents: List<CardEvent>,
        previousTopPlayers: List<TopPlayer>,
        previousVelvaRo: List<VelvaRo>,
        previousPeltaRix: List<PeltaRixSelection>,
        previousTopMultiples: List<CytaTor>,
        withMatchOfTheDay: Boolean
    ): List<OddsAction> {
        // Index of the first match-of-the-day event that has an image URL, or -1 when no event
        // qualifies.
        val firstEventWithImage =
            domain.events.indexOfFirst { it.isMatchOfTheDay && it.visual?.imageUrl != null }

        // Each event's isMatchOfTheDay is overwritten. It stays true only for the event at
        // firstEventWithImage, and only when withMatchOfTheDay is set, so with -1 no event keeps
        // it. The earlier card with the same eventId is passed, or null if there is none.
        val events = domain.events.mapIndexed { index, event ->
            eventCardViewStateConverter.toViewState(
                event.copy(
                    isMatchOfTheDay = index == firstEventWithImage && withMatchOfTheDay
                ),
                previousEvents.firstOrNull { it.eventId == event.eventId },
                emptyList(),
                false,
                false,
                true
            )
        }.map { OddsAction.Event(it) }

        // Booleans sort false before true, so descending order moves match-of-the-day view states
        // to the front. The sort is stable, so the other events keep their order.
        val selectedFirstFilter =
            events.sortedByDescending {
                it.viewState is EventViewState.NoActionEventViewState.MatchOfTheDay || it.viewState is EventViewState.ActionEventViewState.MatchOfTheDay
            }


        // Caps the list at SECTION_SIZE (10) before mapping. Only Popular results are kept, so
        // the section can end up shorter or empty. The Boolean is true when exactly one item
        // remains.
        val peltaRix = domain.peltaRix
            .take(SECTION_SIZE)
            .map { peltaRixDomain ->
                peltaRixViewStateConverter.map(
                    previousPeltaRix.firstOrNull { it.selectionId == peltaRixDomain.selectionId }?.peltaRix,
                    peltaRixDomain
                )
            }.filterIsInstance<PeltaRixItem.Popular>()
            .run { OddsAction.PeltaRix(this, size == 1) }

        // Each player's earlier odds come from the previous player with the same selectionId, and
        // the list index is passed along.
        val topPlayer = OddsAction.TopPlayers(
            myTeamViewState = myTeamOnTopPlayersViewStateConverter.toState(domain.myTeamId),
            viewStates = domain.topPlayers.mapIndexed { index, playerDomain ->
                topPlayerViewStateConverter.toViewState(
                    playerDomain,
                    previousTopPlayers.firstOrNull { it.selectionId == playerDomain.selectionId }?.odds,
                    index
                )
            }
        )

        // Unlike PeltaRix there is no cap. Earlier computedOdds are matched by id, and the Boolean
        // is true when exactly one item results.
        val velvaRo = domain.velvaRo
            .mapIndexed { index, myCombiItem ->
                velvaRoViewStateConverter.convert(
                    myCombiItem,
                    previousVelvaRo.firstOrNull { it.id == myCombiItem.id }?.computedOdds,
                    index
                )
            }.run { OddsAction.VelvaRo(this, size == 1) }

        // The current item and the previous item with the same id are both turned into multiple
        // states. The previous state is null when no id matches.
        val cytaTor = domain.cytaTor
            .mapIndexed { index, item ->
                cytaTorViewStateConverter.map(item, item.toMultipleState(), previousTopMultiples.firstOrNull { it.id == item.id }?.toMultipleState(), index)
            }.run { OddsAction.CytaTor(this, size == 1) }

        val isMatchOfDayPresent = firstEventWithImage > -1 && withMatchOfTheDay
        val isPeltaRixPresent = peltaRix.viewStates.isNotEmpty()
        // Top players need more than two events as well as at least one player view state.
        val isTopPlayersPresent = domain.events.size > 2 && topPlayer.viewStates.isNotEmpty()
        val isTopsAbTestVariantB = getCurrentAbTestExperienceUseCase.getLabel(TopsTest) == TopsTestVariant.B.name
        // CytaTor accepts the legacy B label of TopsTest or the B label of TopsPtTest. VelvaRo,
        // below, needs the non-legacy TopsTest B label.
        val isCytaTorAbTestVariantB = getCurrentAbTestExperienceUseCase.getLabel(TopsTest) == TopsTestLegacyVariant.B.name
            || getCurrentAbTestExperienceUseCase.getLabel(TopsPtTest) == TopsPtTestVariant.B.name
        val isVelvaRoPresent = domain.events.size > 2 && velvaRo.viewStates.isNotEmpty() && isTopsAbTestVariantB
        val isCytaTorPresent = domain.events.size > 2 && cytaTor.viewStates.isNotEmpty() && isCytaTorAbTestVariantB

        // Positions come from the flags. PeltaRix goes at 1 after a match of the day, else 0. Top
        // players go at matchOfDay + peltaRix + 2, so index 4 when both are present. VelvaRo and
        // CytaTor both use that value plus 1 for top players, which gives 5 in that case.
        return selectedFirstFilter
            .toMutableList<OddsAction>()
            .insertConditionally(isPeltaRixPresent, peltaRix, (if (isMatchOfDayPresent) 1 else 0))
            .insertConditionally(isTopPlayersPresent, topPlayer, (if (isMatchOfDayPresent) 1 else 0).plus(if (isPeltaRixPresent) 1 else 0).plus(2))
            .insertConditionally(isVelvaRoPresent, velvaRo, (if (isMatchOfDayPresent) 1 else 0).plus(if (isPeltaRixPresent) 1 else 0).plus(2).plus(if (isTopPlayersPresent) 1 else 0))
            .insertConditionally(isCytaTorPresent, cytaTor, (if (isMatchOfDayPresent) 1 else 0).plus(if (isPeltaRixPresent) 1 else 0).plus(2).plus(if (isTopPlayersPresent) 1 else 0))
    }

    /**
     * A selection stays available for multiplus only if it already was and the item has
     * isMultiplusEnabled set. The adjusted selections are wrapped in GalsaVex for the use case.
     */
    private fun CytaTor.toMultipleState() = getMultipleStateUseCase.computeMultipleState(
        GalsaVex(
            selections = selectionsInfos.map { selectionInfo ->
                selectionInfo.copy(isAvailableForMultiplus = selectionInfo.isAvailableForMultiplus && isMultiplusEnabled)
            }
        )
    )

    companion object {
        // Limits only the PeltaRix section.
        private const val SECTION_SIZE = 10
    }
}
