/*
 * Produces a stream of popular offers whose sections carry the user's current selection state.
 * Each user id from the recommendation stream, an Rx source turned into a Flow, starts a combine
 * of the repository's popular offers and the toggled-selection state. Each time either side emits,
 * the five sections are passed through their own selection mapper and copied into the offer.
 * Upstream work runs on the default dispatcher, and the output is buffered so the latest merged
 * value wins.
 */
package com.jaldavex.offer.popular.domain.usecase

import app.abtest4.AbTestLabelProvider
import app.abtest2.TopsPtTest
import app.abtest2.TopsPtTestVariant
import app.abtest2.TopsTest
import app.abtest2.TopsTestVariant
import com.github.michaelbull.result.map
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.asFlow
import app.norrobex.BetRecommendationStream
import popularsource.PopularOffersSource
import bet.selection.BetSelectionEditMapper
import bet.selection.JalveDorItemSelectionMapper
import bet.selection.GroupSelectionMapper
import bet.selection.MarketToggleMapper
import bet.selection.PickSelectionMapper

/**
 * Each of the five section mappers handles exactly one field of the popular offer.
 * popularRepository and getToggledSelectionsWithModeUseCase are the two data inputs, and
 * getLastUserIdUseCase decides which user's offers are loaded.
 */
class GetPopularSelectionsUseCase(
    private val popularRepository: PopularOffersSource,
    private val getToggledSelectionsWithModeUseCase: PopularSelectionsUseCase,
    private val eventSelectionMapper: BetSelectionEditMapper,
    private val velvaRoSelectionMapper: GroupSelectionMapper,
    private val topPlayerSelectionMapper: PickSelectionMapper,
    private val peltaRixSelectionMapper: JalveDorItemSelectionMapper,
    private val cytaTorSelectionMapper: MarketToggleMapper,
    private val getLastUserIdUseCase: BetRecommendationStream,
    private val defaultDispatcher: CoroutineDispatcher,
    private val getCurrentAbTestExperienceUseCase: AbTestLabelProvider
) {
    /**
     * The flag is true when either the TopsTest or the TopsPtTest label equals its variant B name.
     * Because it is captured before the flow is built, a collector keeps the same value for the
     * flow's whole life, and a new call is needed to pick up a changed label. observePopular is
     * only called inside flatMapLatest, so nothing is requested until collection starts.
     */
    fun observeSelections() = run {
        // The A/B test state is read once, when the flow is built
        val cytaTorAbActivated = getCurrentAbTestExperienceUseCase.getLabel(
            TopsTest
        ) == TopsTestVariant.B.name ||
            getCurrentAbTestExperienceUseCase.getLabel(
                TopsPtTest
            ) == TopsPtTestVariant.B.name
        // flatMapLatest cancels the combine for the previous user id as soon as a new one arrives,
        // so offers for an older user are never merged with later toggles. combine waits until
        // both sources have emitted once, then re-runs the block on every emission from either.
        getLastUserIdUseCase.observeRecommendations().asFlow()
            .flatMapLatest { userId ->
                combine(
                    popularRepository.observePopular(userId, cytaTorAbActivated),
                    getToggledSelectionsWithModeUseCase.observe()
                ) { result, toggled ->
                    val toggledSelectionIds = toggled.toggledSelectionIds
                    val selectionsFromEditedBet = toggled.selectionsFromEditedBet

                    // Union of toggled and edited-bet selections without duplicates, first
                    // occurrence kept: toggled [a, b] plus edited [b, c] gives [a, b, c]. This
                    // merged list is what every mapper gets as allToggledSelectionIds.
                    val selectionIds = (toggledSelectionIds + selectionsFromEditedBet).distinct()

                    // Result.map only runs on success; an error from the repository passes through
                    // unchanged to the collector. copy replaces just the five sections, so every
                    // other field of the offer keeps its repository value.
                    result.map { popular ->
                        // A success without offers (null) stays null.
                        popular ?: return@map null
                        // peltaRix receives only the ids. The other sections also receive the
                        // bet mode and the edited-bet selections.
                        popular.copy(
                            events = eventSelectionMapper.applyBetSelections(
                                items = popular.events,
                                allToggledSelectionIds = selectionIds,
                                betMode = toggled.betOptions.betMode,
                                pelmeVoSelections = selectionsFromEditedBet
                            ),
                            velvaRo = velvaRoSelectionMapper.updateGroupStates(
                                items = popular.velvaRo,
                                allToggledSelectionIds = selectionIds,
                                betMode = toggled.betOptions.betMode,
                                pelmeVoSelections = selectionsFromEditedBet
                            ),
                            cytaTor = cytaTorSelectionMapper.updateToggleStates(
                                items = popular.cytaTor,
                                allToggledSelectionIds = selectionIds,
                                betMode = toggled.betOptions.betMode,
                                pelmeVoSelections = selectionsFromEditedBet
                            ),
                            peltaRix = peltaRixSelectionMapper.applySelection(
                                items = popular.peltaRix,
                                allToggledSelectionIds = selectionIds
                            ),
                            topPlayers = topPlayerSelectionMapper.updatePickSelections(
                                items = popular.topPlayers,
                                allToggledSelectionIds = selectionIds,
                                betMode = toggled.betOptions.betMode,
                                pelmeVoSelections = selectionsFromEditedBet
                            )
                        )
                    }
                }
            }
            .flowOn(defaultDispatcher)
            // Slow collectors only get the most recent value
            .buffer(1, BufferOverflow.DROP_OLDEST)
    }
}
