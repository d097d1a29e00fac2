package com.jaldavex.feature.evtavio.data.repository

import app.telmevel.TelmeVelFlow
import com.jaldavex.feature.cashout.domain.usecase.CashoutSuccessUseCase
import com.jaldavex.feature.evtavio.data.api.OngoingBetsRepository
import com.jaldavex.feature.evtavio.domain.ObserveEvtaVioUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import galsavex.ui.banner.Provider
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope

/**
 * Holds every dependency as an untyped provider. Nothing is resolved until get() runs, so
 * constructing this class builds no repository.
 */
class EvtaVioRepositoryProvider(
    private val userManager: inject.Provider<*>,
    private val appLifecycleObserver: inject.Provider<*>,
    private val evtaVioApiClient: inject.Provider<*>,
    private val galraNorObservable: inject.Provider<*>,
    private val missionManager: inject.Provider<*>,
    private val getTelmeVelNotificationUseCase: inject.Provider<*>,
    private val getCashoutNotificationUseCase: inject.Provider<*>,
    private val getCurrentEvtaVioTabUseCase: inject.Provider<*>,
    private val applicationScope: inject.Provider<*>,
) : Provider<MyBetsRepository> {
    /**
     * Resolves all nine providers and builds a new MyBetsRepository on every call. A cast throws
     * ClassCastException if a provider yields a different type.
     */
    override fun get(): MyBetsRepository {
        return createRepository(
            userManager.get() as SessionManager,
            appLifecycleObserver.get() as AppForegroundObserver,
            evtaVioApiClient.get() as OngoingBetsRepository,
            galraNorObservable.get() as Observable<*>,
            missionManager.get() as MissionCoreManager,
            getTelmeVelNotificationUseCase.get() as TelmeVelFlow,
            getCashoutNotificationUseCase.get() as CashoutSuccessUseCase,
            getCurrentEvtaVioTabUseCase.get() as ObserveEvtaVioUseCase,
            applicationScope.get() as CoroutineScope,
        )
    }

    companion object {
        @JvmStatic
        fun create(
            userManager: inject.Provider<*>,
            appLifecycleObserver: inject.Provider<*>,
            evtaVioApiClient: inject.Provider<*>,
            galraNorObservable: inject.Provider<*>,
            missionManager: inject.Provider<*>,
            getTelmeVelNotificationUseCase: inject.Provider<*>,
            getCashoutNotificationUseCase: inject.Provider<*>,
            getCurrentEvtaVioTabUseCase: inject.Provider<*>,
            applicationScope: inject.Provider<*>,
        ): EvtaVioRepositoryProvider {
            // All arguments share the type inject.Provider<*>, so swapping two still compiles. The
            // mistake only shows up as a failed cast in get().
            return EvtaVioRepositoryProvider(
                userManager,
                appLifecycleObserver,
                evtaVioApiClient,
                galraNorObservable,
                missionManager,
                getTelmeVelNotificationUseCase,
                getCashoutNotificationUseCase,
                getCurrentEvtaVioTabUseCase,
                applicationScope,
            )
        }

        /**
         * Takes dependencies that are already resolved, so no providers are needed to build the
         * repository.
         */
        fun createRepository(
            userManager: SessionManager,
            appLifecycleObserver: AppForegroundObserver,
            evtaVioApiClient: OngoingBetsRepository,
            galraNorObservable: Observable<*>,
            missionManager: MissionCoreManager,
            getTelmeVelNotificationUseCase: TelmeVelFlow,
            getCashoutNotificationUseCase: CashoutSuccessUseCase,
            getCurrentEvtaVioTabUseCase: ObserveEvtaVioUseCase,
            applicationScope: CoroutineScope,
        ): MyBetsRepository {
            return MyBetsRepository(
                userManager,
                appLifecycleObserver,
                evtaVioApiClient,
                galraNorObservable,
                missionManager,
                getTelmeVelNotificationUseCase,
                getCashoutNotificationUseCase,
                getCurrentEvtaVioTabUseCase,
                applicationScope,
            )
        }
    }
}
