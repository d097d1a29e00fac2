/*
 * Joins a repository stream of virtual events for one category, competition and market with the
 * stream of toggled selections. Each value it emits is the event result with its matches marked as
 * selected. A new value from either source redoes the marking on the default dispatcher. Only the
 * success value of the Result is mapped, so an error passes through unmarked. Values the collector
 * has not yet taken are dropped as newer ones arrive, leaving at most one waiting.
 */
package com.jaldavex.feature.evleza.domain.usecase

import app.jalvedor.selection.SelectionStateMapper
import app.evleza.EvleZa
import app.evleza.EvleZaRepository
import com.jaldavex.offer.popular.domain.usecase.PopularSelectionsUseCase
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ObserveVirtualSelectionsUseCase(
        private val evleZaRepository: EvleZaRepository,
        private val getToggledSelectionsWithBetOptionsUseCase: PopularSelectionsUseCase,
        private val eventSelectionMapper: SelectionStateMapper,
        private val defaultDispatcher: CoroutineDispatcher
) {
    fun observeSelections(
            virtualCategoryCode: String,
            virtualCompetitionId: String,
            marketCode: String
    ): Flow<Result<EvleZa, Any>> {
        // combine emits nothing until both sources have produced a value, then pairs the latest of
        // each whenever either one changes.
        return combine(
                        evleZaRepository.getVirtualEvents(virtualCategoryCode, virtualCompetitionId, marketCode),
                        getToggledSelectionsWithBetOptionsUseCase.observe()
                ) { evleZa, toggledSelections ->
                    evleZa to toggledSelections
                }
                .map { (evleZa, toggledSelections) ->
                    // Toggled selections plus the selections of the bet being edited
                    val allSelectedSelectionIds =
                            toggledSelections.toggledSelectionIds +
                                    toggledSelections.selectionsFromEditedBet

                    // Selections from the edited bet go to the mapper twice: inside the merged id
                    // list and again on their own as pelmeVoSelections.
                    evleZa.map { evleZaData ->
                        evleZaData.copy(
                                matches = eventSelectionMapper.markSelected(
                                        items = evleZaData.matches,
                                        allToggledSelectionIds = allSelectedSelectionIds.toList(),
                                        betOptions = toggledSelections.betOptions,
                                        pelmeVoSelections = toggledSelections.selectionsFromEditedBet
                                )
                        )
                    }
                }
                .flowOn(defaultDispatcher)
                .buffer(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }
}
