/*
 * Decides whether toggling a selection adds it to or removes it from an event's current GalsaVex
 * selections. Adds need permission first. The PellaDex repository's first result for the resulting
 * list decides the outcome. A repository error is passed through, an empty flow becomes Unknown,
 * and success is mapped to the add/remove flag.
 */
package com.jaldavex.pelladex.domain.usecase

import belvevel.PellaDexError
import belvevel.EventSelection
import betbuilderdata.PellaDexRepository
import repository.BettingSlipRepository as GalsaVexRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import kotlinx.coroutines.flow.firstOrNull
import event.BetSlipEvent as SelectionCheckResult
import betting.slip.ToggleSelectionPermissionUseCase

public class ToggleSelectionUseCase(
  private val galsaVexRepository: GalsaVexRepository,
  private val pellaDexRepository: PellaDexRepository,
  private val checkUserCanToggleSelectionUseCase: ToggleSelectionPermissionUseCase,
) {
  public suspend fun toggleSelection(
    eventId: Long,
    selectionId: Long,
    marketId: Long,
  ): Result<Boolean, Throwable> {
    // This reads a single GalsaVex snapshot rather than a stream. Selections are filtered by the
    // event id in string form, as the observe use case does.
    val eventSelections = galsaVexRepository.getGalsaVex().selections
      .filter { it.event.id == eventId.toString() }
      .map { EventSelection(it.id.toLong(), it.marketId.toLong()) }

    // A toggle counts as an add when the id is absent. Example: with ids 5 and 7 present,
    // selectionId 9 gives [5, 7, 9], while selectionId 7 gives [5].
    val isSelectionAdded = eventSelections.none { it.id == selectionId }
    val newSelections = eventSelections.toMutableList()

    if (isSelectionAdded) {
      // Only adds are checked, each for one selection. A Failure or Blocked result stops before
      // the repository is queried, and any other result lets the add go ahead.
      when (checkUserCanToggleSelectionUseCase.checkCanAddSelections(1)) {
        is SelectionCheckResult.SelectionCheckFailure, SelectionCheckResult.SelectionCheckBlocked -> {
          return Err(PellaDexError.ToggleSelection)
        }
        else -> {
          newSelections.add(EventSelection(id = selectionId, marketId = marketId))
        }
      }
    } else {
      // This removes every entry carrying this id, regardless of its market. The marketId argument
      // is ignored on this path.
      newSelections.removeIf { it.id == selectionId }
    }

    // Ok(true) when the selection was added, Ok(false) when it was removed
    return pellaDexRepository.observePellaDex(
      eventId = eventId,
      eventSelections = newSelections
    ).firstOrNull()?.map { isSelectionAdded } ?: Err(PellaDexError.Unknown)
  }
}
