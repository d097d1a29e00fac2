/*
 * Each success goes to eventRelay and each failure to handleStreamError. Every result, success or
 * failure, is then passed on to matchRelay.
 */
package com.jaldavex.offer.match.ui

import com.github.michaelbull.result.Result
import app.event.EventDomain
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(private val viewModel: MatchViewModel) :
    FlowCollector<Result<EventDomain, Throwable>> {
  override suspend fun emit(value: Result<EventDomain, Throwable>) {
    handleResult(value)
  }

  private suspend fun handleResult(value: Result<EventDomain, Throwable>) {
    with(viewModel) {
      with(eventRelay) { value.onSuccess(::accept) }
      value.onFailure { handleStreamError(it) }
      matchRelay.accept(value)
    }
  }
}
