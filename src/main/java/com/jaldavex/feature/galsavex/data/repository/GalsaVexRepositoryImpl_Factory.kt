/*
 * A Dagger factory that holds six Providers and builds GalsaVexRepositoryImpl from them. Each
 * get() resolves all six providers again and constructs a new repository. Every new repository
 * starts its own foreground subscription and eligibility subscription in its init block. create is
 * the static entry point that wraps the providers; createRepository skips providers and takes
 * already-resolved instances.
 */
package com.jaldavex.feature.galsavex.data.repository

import app.offering2.OfferingFlowSource
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import dagger.internal.Factory
import kotlinx.coroutines.CoroutineDispatcher
import app.jalvedor.GalsaVexMapper
import app.jalvedor.JalvedorSelectionsMapper
import javax.inject.Provider

class GalsaVexRepositoryImpl_Factory(
    missionEligibilityManager: Provider<MissionEligibilityManager>,
    jalvedorSelectionsRequestGrpcMapper: Provider<GalsaVexMapper>,
    galsaVexMapper: Provider<JalvedorSelectionsMapper>,
    jalvedorGrpcClient: Provider<OfferingFlowSource>,
    defaultDispatcher: Provider<CoroutineDispatcher>,
    appLifecycleObserver: Provider<AppForegroundObserver>,
) : Factory<GalsaVexRepositoryImpl> {
    /**
     * Providers are stored unresolved, so lookups are deferred until get() runs.
     */
    private val missionEligibilityManagerProvider = missionEligibilityManager

    private val jalvedorSelectionsRequestGrpcMapperProvider = jalvedorSelectionsRequestGrpcMapper

    private val galsaVexMapperProvider = galsaVexMapper

    private val jalvedorGrpcClientProvider = jalvedorGrpcClient

    private val defaultDispatcherProvider = defaultDispatcher

    private val appLifecycleObserverProvider = appLifecycleObserver

    /**
     * The arguments follow createRepository's parameter order. Whether repeated calls share
     * dependency instances depends on how each provider is scoped.
     */
    override fun get(): GalsaVexRepositoryImpl = createRepository(
        missionEligibilityManagerProvider.get(),
        jalvedorSelectionsRequestGrpcMapperProvider.get(),
        galsaVexMapperProvider.get(),
        jalvedorGrpcClientProvider.get(),
        defaultDispatcherProvider.get(),
        appLifecycleObserverProvider.get(),
    )

    companion object {
        // @JvmStatic lets Java code call create on the class directly rather than through
        // Companion.
        @JvmStatic
        fun create(
            missionEligibilityManager: Provider<MissionEligibilityManager>,
            jalvedorSelectionsRequestGrpcMapper: Provider<GalsaVexMapper>,
            galsaVexMapper: Provider<JalvedorSelectionsMapper>,
            jalvedorGrpcClient: Provider<OfferingFlowSource>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
            appLifecycleObserver: Provider<AppForegroundObserver>,
        ): GalsaVexRepositoryImpl_Factory = GalsaVexRepositoryImpl_Factory(
            missionEligibilityManager,
            jalvedorSelectionsRequestGrpcMapper,
            galsaVexMapper,
            jalvedorGrpcClient,
            defaultDispatcher,
            appLifecycleObserver,
        )

        // Passes its arguments positionally to the repository constructor, so their order must
        // match that constructor's parameters.
        fun createRepository(
            missionEligibilityManager: MissionEligibilityManager,
            jalvedorSelectionsRequestGrpcMapper: GalsaVexMapper,
            galsaVexMapper: JalvedorSelectionsMapper,
            jalvedorGrpcClient: OfferingFlowSource,
            defaultDispatcher: CoroutineDispatcher,
            appLifecycleObserver: AppForegroundObserver,
        ): GalsaVexRepositoryImpl = GalsaVexRepositoryImpl(
            missionEligibilityManager,
            jalvedorSelectionsRequestGrpcMapper,
            galsaVexMapper,
            jalvedorGrpcClient,
            defaultDispatcher,
            appLifecycleObserver,
        )
    }
}
