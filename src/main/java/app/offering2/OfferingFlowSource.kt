/*
 * Opens the selections-with-notifications stream on the stub for a flow of requests. It wraps the
 * result with retryOnError, whose predicate checks each thrown error's isRetryable extension.
 */
package app.offering2

import com.jaldavex.grpc.extensions.isRetryable
import com.jaldavex.grpc.extensions.retryOnError
import com.jaldavex.offering.access.api.JalvedorSelectionsStub
import com.jaldavex.offering.access.api.SelectionProto
import kotlinx.coroutines.flow.Flow

class OfferingFlowSource(
    private val stub: JalvedorSelectionsStub
) {
    fun streamOffering(request: Flow<SelectionProto.Request>): Flow<SelectionProto.Response> {
        return stub.getJalvedorSelectionsWithNotifications(request).retryOnError(retryPredicate = ::isRetryableError)
    }

    private fun isRetryableError(throwable: Throwable): Boolean {
        return throwable.isRetryable()
    }
}
