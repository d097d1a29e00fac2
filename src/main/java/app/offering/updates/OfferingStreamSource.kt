/*
 * Exposes the match stream from the offering gRPC stub for a set of match features. The call is
 * wrapped with retryOnGrpcException, using isRetriableNetworkError as the predicate that picks
 * which gRPC errors trigger a retry.
 */
package app.offering.updates

import com.jaldavex.grpc.extensions.isRetriableNetworkError
import com.jaldavex.grpc.extensions.retryOnGrpcException
import com.jaldavex.offering.access.api.AccessApiProto5
import com.jaldavex.offering.access.api.OfferingStub
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class OfferingStreamSource(
  private val ioDispatcher: CoroutineDispatcher,
  private val stub: OfferingStub,
) {

  fun source(request: AccessApiProto5.MatchFeatures): Flow<AccessApiProto5.MatchDetailsSyncPayload> {
    // flowOn comes last, so both the stub call and the retry operator run on ioDispatcher while
    // the collector keeps its own context.
    return stub.getMatch(request)
      .retryOnGrpcException { it.isRetriableNetworkError }
      .flowOn(ioDispatcher)
  }
}
