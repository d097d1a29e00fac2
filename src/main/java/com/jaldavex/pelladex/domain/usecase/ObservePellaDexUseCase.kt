/*
 * Turns the stream of GalsaVex snapshots into a stream of PellaDex results for one event. Each
 * snapshot is reduced to that event's selections and passed to the PellaDex repository, whose flow
 * is then forwarded.
 */
package com.jaldavex.pelladex.domain.usecase

import belvevel.PellaDex
import belvevel.EventSelection
import betbuilderdata.PellaDexRepository
import repository.BettingSlipRepository as GalsaVexRepository
import com.github.michaelbull.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx2.asFlow

public class ObservePellaDexUseCase(
  private val galsaVexRepository: GalsaVexRepository,
  private val pellaDexRepository: PellaDexRepository,
  private val defaultDispatcher: CoroutineDispatcher,
) {
  public fun observe(eventId: Long): Flow<Result<PellaDex, Throwable>> =
    galsaVexRepository.observeGalsaVex().asFlow()
      .transformLatest { galsaVex ->
        val eventSelections = galsaVex.selections
          .filter { it.event.id == eventId.toString() }
          .map { EventSelection(it.id.toLong(), it.marketId.toLong()) }
        emitAll(pellaDexRepository.observePellaDex(eventId = eventId, eventSelections = eventSelections))
      }
      .flowOn(defaultDispatcher)
}
