package com.jaldavex.grpc.interceptor

import com.jaldavex.core.authentication.domain.model.AuthenticationError
import com.jaldavex.core.authentication.domain.usecase.ObserveAccessTokenUseCase
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.fold
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Status
import io.grpc.StatusException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The AuthInterceptor class is responsible for authenticating outgoing gRPC requests. It is a
 * [ClientInterceptor] that monitors the access token provided by the [ObserveAccessTokenUseCase]
 * use case and adds the token as an "Authorization" header to the gRPC requests.
 *
 * Starting a call blocks the calling thread until the first access token is received; other
 * authentication errors are skipped while waiting.
 *
 * In case of a network or JWT decoding error, the interceptor throws a [StatusException] with the
 * status [Status.UNAUTHENTICATED].
 *
 * @param observeAccessTokenUseCase the use case used to monitor the access token.
 */
public class AuthInterceptor(private val observeAccessTokenUseCase: ObserveAccessTokenUseCase) :
    ClientInterceptor {
    /**
     * The token is looked up again each time a call starts, not once per interceptor.
     */
    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>?,
        callOptions: CallOptions?,
        next: Channel?,
    ): ClientCall<ReqT, RespT> {
        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(
            next?.newCall(
                method,
                callOptions,
            ),
        ) {
            override fun start(responseListener: ClientCall.Listener<RespT>?, headers: Metadata?) {
                // start cannot suspend, so the token is awaited here by blocking. The
                // Authorization header must be in the metadata before the call is started below.
                runBlocking {
                    // first stops at the first success. Non-fatal errors return false so waiting
                    // continues. If the flow completes with no success, first throws
                    // NoSuchElementException. When headers is null, a success still ends the wait
                    // but no header is added.
                    observeAccessTokenUseCase.observeAccessToken().first { result: Result<String, AuthenticationError> ->
                        result.fold(
                            success = {
                                headers?.put(
                                    authorizationKey,
                                    "Bearer $it",
                                )

                                true
                            },
                            failure = {
                                when (it) {
                                    is AuthenticationError.NetworkError,
                                    is AuthenticationError.JwtDecodeException,
                                    -> throw StatusException(Status.UNAUTHENTICATED)
                                    else -> false
                                }
                            },
                        )
                    }
                }

                // Runs only after the wait above, so the call starts with the header already set,
                // or not at all if an exception was thrown.
                super.start(responseListener, headers)
            }
        }
    }

    private companion object {
        /**
         * gRPC lowercases metadata key names. The ASCII marshaller needs the whole "Bearer
         * <token>" value to be printable ASCII.
         */
        val authorizationKey = Metadata.Key.of(
            "Authorization",
            Metadata.ASCII_STRING_MARSHALLER,
        )
    }
}
