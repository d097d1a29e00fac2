/*
 * Streams outright markets for a request as a Flow, retried on errors that isRetryable accepts,
 * with the stub call running on the IO dispatcher.
 */
package app.offering.fetch

import com.jaldavex.grpc.extensions.isRetryable
import com.jaldavex.grpc.extensions.retryExponentialBackoff
import com.jaldavex.offering.access.api.AccessApiProto5
import com.jaldavex.offering.access.api.OfferingStub
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

/**
 * The dispatcher comes before the stub here, the reverse of CompetitionFetcher.
 */
class OutrightFetcher(
  private val ioDispatcher: CoroutineDispatcher,
  private val stub: OfferingStub
) {
  fun fetchOutrights(outrightRequest: AccessApiProto5.OutrightRequest) =
    stub.getOutrightMarkets(outrightRequest).retryExponentialBackoff(retryPredicate = {
      isRetryable(it)
    }).flowOn(ioDispatcher)
}
