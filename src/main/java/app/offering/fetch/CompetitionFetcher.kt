/*
 * Turns a competition request into a Flow from the stub's matches call, retried when isRetryable
 * accepts the error, with the call running on the injected IO dispatcher.
 */
package app.offering.fetch

import com.jaldavex.grpc.extensions.isRetryable
import com.jaldavex.grpc.extensions.retryExponentialBackoff
import com.jaldavex.offering.access.api.AccessApiProto5
import com.jaldavex.offering.access.api.OfferingStub
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class CompetitionFetcher(
  private val stub: OfferingStub,
  private val ioDispatcher: CoroutineDispatcher
) {
  /**
   * flowOn moves only the stub call and its retries onto ioDispatcher; the collector keeps its own
   * context.
   */
  fun fetchCompetition(competitionRequest: AccessApiProto5.CompetitionRequest) =
    stub.getMatchesByCompetition(competitionRequest).retryExponentialBackoff(retryPredicate = {
      isRetryable(it)
    }).flowOn(ioDispatcher)
}
