/*
 * Hands each error caught on a flow to the view model's handleStreamError.
 */
package com.jaldavex.offer.match.ui

import kotlinx.coroutines.flow.FlowCollector

class ErrorHandler(private val viewModel: MatchViewModel) {

  suspend fun create(collector: FlowCollector<Any?>, e: Throwable) {
    viewModel.handleStreamError(e)
  }
}
