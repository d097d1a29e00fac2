/*
 * Supplies UpdateCoordinator instances to a javax.inject-style graph by holding one Provider per
 * dependency and resolving them only when a coordinator is requested. get() pulls a value from
 * each of the twelve providers and passes them, in a fixed order, to createManager, which calls
 * the UpdateCoordinator constructor. The companion create function builds the factory itself from
 * the same providers, so a caller can get the factory and the coordinator at different times.
 * Because resolution waits until get(), no dependency is touched while the factory is being
 * constructed.
 */
package com.jaldavex.update.manager

import javax.inject.Provider
import android.content.Context
import app.extensions.GmsAvailability
import app.disposables.DeviceInfo
import build.constants.AppBuildMode
import build.constants.AppEnvironment
import com.jaldavex.sdk.android.update.AppUpdateChecker
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.update.data.UpdateRepository
import error.logging.ErrorReporter
import error.logging.RemoteLogger
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Each field is a Provider rather than a value, so the factory can exist before any dependency
 * does. Whether repeated get() calls return shared or fresh dependencies is decided by those
 * providers, not here.
 */
class UpdateManagerFactory(
    private val updateRepository: Provider<UpdateRepository>,
    private val appLifecycleObserver: Provider<AppForegroundObserver>,
    private val exceptionLogger: Provider<ErrorReporter>,
    private val appContext: Provider<Context>,
    private val appUpdateManagerWrapper: Provider<AppUpdateInfoFetcher>,
    private val playServicesWrapper: Provider<GmsAvailability>,
    private val appEnvironment: Provider<AppEnvironment>,
    private val buildMode: Provider<AppBuildMode>,
    private val remoteLogger: Provider<RemoteLogger>,
    private val updateDetector: Provider<AppUpdateChecker>,
    private val dispatcherIO: Provider<CoroutineDispatcher>,
    private val buildWrapper: Provider<DeviceInfo>,
) : Provider<UpdateCoordinator> {

    /**
     * Each call resolves every provider again and constructs a new UpdateCoordinator. The argument
     * order must match createManager's parameter list, which in turn mirrors the constructor's.
     */
    override fun get(): UpdateCoordinator =
        createManager(
            updateRepository.get(),
            appLifecycleObserver.get(),
            exceptionLogger.get(),
            appContext.get(),
            appUpdateManagerWrapper.get(),
            playServicesWrapper.get(),
            appEnvironment.get(),
            buildMode.get(),
            remoteLogger.get(),
            updateDetector.get(),
            dispatcherIO.get(),
            buildWrapper.get(),
        )

    companion object {

        // Marked @JvmStatic so Java callers can write UpdateManagerFactory.create(...) without
        // going through Companion. It only forwards the providers to the constructor in the same
        // order.
        @JvmStatic
        fun create(
            updateRepository: Provider<UpdateRepository>,
            appLifecycleObserver: Provider<AppForegroundObserver>,
            exceptionLogger: Provider<ErrorReporter>,
            appContext: Provider<Context>,
            appUpdateManagerWrapper: Provider<AppUpdateInfoFetcher>,
            playServicesWrapper: Provider<GmsAvailability>,
            appEnvironment: Provider<AppEnvironment>,
            buildMode: Provider<AppBuildMode>,
            remoteLogger: Provider<RemoteLogger>,
            updateDetector: Provider<AppUpdateChecker>,
            dispatcherIO: Provider<CoroutineDispatcher>,
            buildWrapper: Provider<DeviceInfo>,
        ) =
            UpdateManagerFactory(
                updateRepository,
                appLifecycleObserver,
                exceptionLogger,
                appContext,
                appUpdateManagerWrapper,
                playServicesWrapper,
                appEnvironment,
                buildMode,
                remoteLogger,
                updateDetector,
                dispatcherIO,
                buildWrapper,
            )

        // Takes values that are already resolved, so a coordinator can be built without any
        // providers. It has no @JvmStatic, so Java code reaches it as
        // UpdateManagerFactory.Companion.createManager(...).
        fun createManager(
            updateRepository: UpdateRepository,
            appLifecycleObserver: AppForegroundObserver,
            exceptionLogger: ErrorReporter,
            appContext: Context,
            appUpdateManagerWrapper: AppUpdateInfoFetcher,
            playServicesWrapper: GmsAvailability,
            appEnvironment: AppEnvironment,
            buildMode: AppBuildMode,
            remoteLogger: RemoteLogger,
            updateDetector: AppUpdateChecker,
            dispatcherIO: CoroutineDispatcher,
            buildWrapper: DeviceInfo
        ): UpdateCoordinator =
            UpdateCoordinator(
                updateRepository,
                appLifecycleObserver,
                exceptionLogger,
                appContext,
                appUpdateManagerWrapper,
                playServicesWrapper,
                appEnvironment,
                buildMode,
                remoteLogger,
                updateDetector,
                dispatcherIO,
                buildWrapper,
            )
    }
}
