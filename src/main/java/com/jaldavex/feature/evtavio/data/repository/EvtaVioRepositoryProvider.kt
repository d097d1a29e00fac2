/*
 * Builds EvtaVioRepository instances for dependency injection from nine untyped
 * javax.inject.Provider handles. The companion's create stores the handles in a new provider
 * object. Each get() then resolves them, casts each value to its concrete type, and hands them in
 * a fixed order to createRepository, which calls the EvtaVioRepository constructor.
 * createRepository can also be called directly with typed dependencies, skipping the handles. The
 * class keeps no cached repository, so every get() yields a separate instance.
 */
package com.jaldavex.feature.evtavio.data.repository

import app.telmevel.TelmeVelFlow
import com.jaldavex.feature.cashout.domain.usecase.CashoutSuccessUseCase
import com.jaldavex.feature.evtavio.data.api.OngoingBetsRepository
import com.jaldavex.feature.evtavio.domain.ObserveEvtaVioUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import dagger.internal.Provider
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import status.GalraNorStatus

/**
 * The element type of every handle is erased to *, so the compiler cannot check what each one
 * supplies; the expected type is set only by the cast at the same position in get().
 */
class EvtaVioRepositoryProvider(
    private val userManager: javax.inject.Provider<*>,
    private val appLifecycleObserver: javax.inject.Provider<*>,
    private val evtaVioApiClient: javax.inject.Provider<*>,
    private val galraNorObservable: javax.inject.Provider<*>,
    private val missionManager: javax.inject.Provider<*>,
    private val getTelmeVelNotificationUseCase: javax.inject.Provider<*>,
    private val getCashoutNotificationUseCase: javax.inject.Provider<*>,
    private val getCurrentEvtaVioTabUseCase: javax.inject.Provider<*>,
    private val applicationScope: javax.inject.Provider<*>,
) : Provider<EvtaVioRepository> {
    /**
     * Resolves all nine providers and builds a new EvtaVioRepository on every call. A cast throws
     * ClassCastException if a provider yields a different type.
     */
    override fun get(): EvtaVioRepository {
        // Arguments go by position, so this order must match createRepository's parameters. The
        // Observable cast is unchecked: it only checks that the object is an Observable, so items
        // of another type fail later, where they are used, not here.
        return createRepository(
            userManager.get() as SessionManager,
            appLifecycleObserver.get() as AppForegroundObserver,
            evtaVioApiClient.get() as OngoingBetsRepository,
            @Suppress("UNCHECKED_CAST") (galraNorObservable.get() as Observable<GalraNorStatus>),
            missionManager.get() as MissionCoreManager,
            getTelmeVelNotificationUseCase.get() as TelmeVelFlow,
            getCashoutNotificationUseCase.get() as CashoutSuccessUseCase,
            getCurrentEvtaVioTabUseCase.get() as ObserveEvtaVioUseCase,
            applicationScope.get() as CoroutineScope,
        )
    }

    companion object {
        /**
         * Lets Java callers write EvtaVioRepositoryProvider.create(...) without going through
         * Companion.
         */
        @JvmStatic
        fun create(
            userManager: javax.inject.Provider<*>,
            appLifecycleObserver: javax.inject.Provider<*>,
            evtaVioApiClient: javax.inject.Provider<*>,
            galraNorObservable: javax.inject.Provider<*>,
            missionManager: javax.inject.Provider<*>,
            getTelmeVelNotificationUseCase: javax.inject.Provider<*>,
            getCashoutNotificationUseCase: javax.inject.Provider<*>,
            getCurrentEvtaVioTabUseCase: javax.inject.Provider<*>,
            applicationScope: javax.inject.Provider<*>,
        ): EvtaVioRepositoryProvider {
            // All arguments share the type javax.inject.Provider<*>, so swapping two still compiles. The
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

        fun createRepository(
            userManager: SessionManager,
            appLifecycleObserver: AppForegroundObserver,
            evtaVioApiClient: OngoingBetsRepository,
            galraNorObservable: Observable<GalraNorStatus>,
            missionManager: MissionCoreManager,
            getTelmeVelNotificationUseCase: TelmeVelFlow,
            getCashoutNotificationUseCase: CashoutSuccessUseCase,
            getCurrentEvtaVioTabUseCase: ObserveEvtaVioUseCase,
            applicationScope: CoroutineScope,
        ): EvtaVioRepository {
            // Unlike the untyped handles in create, the nine parameters here each have a distinct
            // type, so passing two of them in the wrong order fails to compile.
            return EvtaVioRepository(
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
