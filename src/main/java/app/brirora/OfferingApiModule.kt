/*
 * Builds gRPC channels and service stubs for dependency injection. Two functions create
 * ManagedChannels on the same endpoint and differ only in the interceptors they attach. Each
 * remaining function wraps a given channel in one stub type and attaches the regulation headers to
 * every call. The factory classes call these functions from get(), so a channel has to exist
 * before any stub is built.
 */
package app.brirora

import android.content.Context
import app.regulation.headers.RegulationHeaders
import build.constants.AppEnvironment
import com.jaldavex.grpc.interceptor.AuthInterceptor
import com.jaldavex.offering.access.api.JalvedorSelectionsStub
import com.jaldavex.offering.access.api.GetMarketAndSelectionsCoroutineStub
import com.jaldavex.offering.access.api.GetScoreboardsCoroutineStub
import com.jaldavex.offering.access.api.GetTooltipByMarketIdCoroutineStub
import com.jaldavex.offering.access.api.MyCombiStub
import com.jaldavex.offering.access.api.OfferingStub
import com.jaldavex.offering.access.api.SearchMatchesStub
import com.jaldavex.offering.access.api.SportMenuStub
import com.jaldavex.offering.access.api.VirtualMatchesStub
import app.network.breaker.GrpcCircuitBreaker
import dagger.Provides
import io.grpc.ClientInterceptor
import io.grpc.ManagedChannel
import io.grpc.android.AndroidChannelBuilder
import io.grpc.stub.MetadataUtils

object OfferingApiModule {

    /**
     * With AppEnvironment.STUB the channel sends plaintext, and with any other value it uses TLS.
     * The channel builder runs interceptors in reverse order of addition, so the set's
     * interceptors see each call before the AuthInterceptor does. The set becomes a list in its
     * own iteration order.
     */
    @Provides
    @JvmStatic
    fun createGrpcChannel(
        endpoint: String,
        flipperGrpcInterceptor: Set<@JvmSuppressWildcards ClientInterceptor>,
        jwtClientInterceptor: AuthInterceptor,
        appEnvironment: AppEnvironment,
        applicationContext: Context,
    ): ManagedChannel =
        AndroidChannelBuilder.forTarget(endpoint)
            .apply { if (appEnvironment == AppEnvironment.STUB) usePlaintext() else useTransportSecurity() }
            .intercept(jwtClientInterceptor)
            .intercept(flipperGrpcInterceptor.toList())
            .context(applicationContext)
            .build()

    /**
     * Uses the same endpoint and security choice as createGrpcChannel but attaches no
     * AuthInterceptor. GrpcCircuitBreaker is added last, so it runs first on each call.
     */
    @Provides
    @JvmStatic
    fun createServerStateChannel(
        endpoint: String,
        flipperGrpcInterceptor: Set<@JvmSuppressWildcards ClientInterceptor>,
        serverStateInterceptor: GrpcCircuitBreaker,
        appEnvironment: AppEnvironment,
        applicationContext: Context,
    ): ManagedChannel =
        AndroidChannelBuilder.forTarget(endpoint)
            .apply { if (appEnvironment == AppEnvironment.STUB) usePlaintext() else useTransportSecurity() }
            .intercept(flipperGrpcInterceptor.toList())
            .intercept(serverStateInterceptor)
            .context(applicationContext)
            .build()

    /**
     * buildHeaders() runs only once, when the stub is created, so the headers are fixed at that
     * point. Later changes to RegulationHeaders reach calls only through a newly built stub.
     * withInterceptors returns a new stub and leaves the channel unchanged.
     */
    @Provides
    @JvmStatic
    fun createBettingClient(
        grpcChannel: ManagedChannel,
        grpcHeaderProvider: RegulationHeaders,
    ): MyCombiStub =
        MyCombiStub(grpcChannel)
            .withInterceptors(MetadataUtils.newAttachHeadersInterceptor(grpcHeaderProvider.buildHeaders()))


    @Provides
    @JvmStatic
    fun createCasinoClient(
        grpcChannel: ManagedChannel,
        grpcHeaderProvider: RegulationHeaders,
    ): SearchMatchesStub =
        SearchMatchesStub(grpcChannel)
            .withInterceptors(MetadataUtils.newAttachHeadersInterceptor(grpcHeaderProvider.buildHeaders()))

    @Provides
    @JvmStatic
    fun createWalletClient(
        grpcChannel: ManagedChannel,
        grpcHeaderProvider: RegulationHeaders,
    ): OfferingStub =
        OfferingStub(grpcChannel)
            .withInterceptors(MetadataUtils.newAttachHeadersInterceptor(grpcHeaderProvider.buildHeaders()))


    /**
     * Captures the headers in the same way as createBettingClient. Every stub built on one channel
     * shares that channel's connection and its channel-level interceptors.
     */
    @Provides
    @JvmStatic
    fun createPromoClient(
        grpcChannel: ManagedChannel,
        grpcHeaderProvider: RegulationHeaders,
    ): SportMenuStub =
        SportMenuStub(grpcChannel)
            .withInterceptors(MetadataUtils.newAttachHeadersInterceptor(grpcHeaderProvider.buildHeaders()))

    @Provides
    @JvmStatic
    fun createLiveClient(
        grpcChannel: ManagedChannel,
        grpcHeaderProvider: RegulationHeaders,
    ): GetTooltipByMarketIdCoroutineStub =
        GetTooltipByMarketIdCoroutineStub(grpcChannel)
            .withInterceptors(MetadataUtils.newAttachHeadersInterceptor(grpcHeaderProvider.buildHeaders()))

    @Provides
    @JvmStatic
    fun createSportsClient(
        grpcChannel: ManagedChannel,
        grpcHeaderProvider: RegulationHeaders,
    ): GetScoreboardsCoroutineStub =
        GetScoreboardsCoroutineStub(grpcChannel)
            .withInterceptors(MetadataUtils.newAttachHeadersInterceptor(grpcHeaderProvider.buildHeaders()))

    @Provides
    @JvmStatic
    fun createPaymentClient(
        grpcChannel: ManagedChannel,
        grpcHeaderProvider: RegulationHeaders,
    ): VirtualMatchesStub =
        VirtualMatchesStub(grpcChannel)
            .withInterceptors(MetadataUtils.newAttachHeadersInterceptor(grpcHeaderProvider.buildHeaders()))

    @Provides
    @JvmStatic
    fun createOfferingClient(
        grpcChannel: ManagedChannel,
        grpcHeaderProvider: RegulationHeaders,
    ): JalvedorSelectionsStub =
        JalvedorSelectionsStub(grpcChannel)
            .withInterceptors(MetadataUtils.newAttachHeadersInterceptor(grpcHeaderProvider.buildHeaders()))

    /**
     * Follows the same pattern: a new coroutine stub on the given channel, with the headers
     * captured when it is created.
     */
    @Provides
    @JvmStatic
    fun createOfferingRpcClient(
        grpcChannel: ManagedChannel,
        grpcHeaderProvider: RegulationHeaders,
    ): GetMarketAndSelectionsCoroutineStub =
        GetMarketAndSelectionsCoroutineStub(grpcChannel)
            .withInterceptors(MetadataUtils.newAttachHeadersInterceptor(grpcHeaderProvider.buildHeaders()))



}
