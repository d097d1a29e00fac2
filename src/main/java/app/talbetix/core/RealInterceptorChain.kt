package app.talbetix.core

import android.view.View
import inflate.InflateRequest
import inflate.InflateResult
import inflate.Interceptor

/**
 * Custom implementation of [Interceptor.Chain]
 *
 * @param interceptors collection of all [Interceptor]s which should part of the chain
 * @param index index of the current proceeded interceptor
 * @param request represents the current view inflate request
 */
internal class RealInterceptorChain(
    private val interceptors: List<Interceptor>,
    private val index: Int,
    private val request: InflateRequest,
) : Interceptor.Chain {
    override fun proceed(request: InflateRequest): InflateResult {
        // Once every interceptor has run, the fallback creator builds the view. Its result is cast
        // to View, so a null or non-View result throws.
        if (index == interceptors.size) {
            return InflateResult(
                request.fallbackViewCreator() as View,
                request.name,
                request.context,
                request.attrs,
            )
        } else {
            // The next chain carries the request passed to proceed, not the stored one, so an
            // interceptor can hand a changed request to those after it.
            val next = RealInterceptorChain(interceptors, index + 1, request)

            // Get the current interceptor
            val interceptor = interceptors[index]

            return interceptor.intercept(next)
        }
    }

    override fun request(): InflateRequest = request
}
