/*
 * Watches the app's foreground state, and each time the app comes to the foreground it fetches the
 * update requirement and publishes a resolved UpdateResult on stateStream. Resolution applies, in
 * order, suppression of optional prompts, an SDK-level gate, the store kind and, for Play Store
 * release builds, a live Play Core availability check. Going to the background cancels the running
 * fetch, and setSuppressPrompt re-resolves the repository's last update with the new flag. At
 * construction it also registers a callback that logs a first-session event with a filtered
 * installer name.
 */
@file:OptIn(UnsafeResultValueAccess::class, UnsafeResultErrorAccess::class)

package com.jaldavex.update.manager

import android.content.Context
import android.os.Build
import com.jaldavex.sdk.android.update.AppUpdateChecker
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.update.data.UpdateRepository
import com.google.android.play.core.install.model.UpdateAvailability
import com.github.michaelbull.result.annotation.UnsafeResultErrorAccess
import com.github.michaelbull.result.annotation.UnsafeResultValueAccess
import com.jakewharton.rxrelay2.BehaviorRelay
import build.constants.AppBuildMode
import build.constants.AppEnvironment
import app.disposables.DeviceInfo
import app.extensions.GmsAvailability
import app.extensions.getInstallerPackageName
import app.extensions.ignore
import app.extensions.isGooglePlayServicesAvailable
import io.reactivex.Observable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import error.logging.ErrorReporter
import error.logging.RemoteLogger
import app.update2.UpdateRequirement
import app.update2.UpdateResult
import app.update2.UpdateStore
import app.update2.UpdateType
import version.Version

class UpdateCoordinator constructor(
    private val updateRepository: UpdateRepository,
    appLifecycleObserver: AppForegroundObserver,
    private val exceptionLogger: ErrorReporter,
    private val appContext: Context,
    private val appUpdateManagerWrapper: AppUpdateInfoFetcher,
    private val playServicesWrapper: GmsAvailability,
    private val appEnvironment: AppEnvironment,
    private val buildMode: AppBuildMode,
    remoteLogger: RemoteLogger,
    updateDetector: AppUpdateChecker,
    private val dispatcherIO: CoroutineDispatcher,
    buildWrapper: DeviceInfo,
) {
    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope, so later checks can
     * still start.
     */
    private val coroutineScope = CoroutineScope(dispatcherIO + SupervisorJob())

    // region detect foreground
    private val stateRelay = BehaviorRelay.create<UpdateResult>()
    /**
     * Results equal to the previous one are dropped, so re-resolving an unchanged requirement does
     * not re-emit. The BehaviorRelay replays the latest result to new subscribers.
     */
    val stateStream: Observable<UpdateResult> = stateRelay.distinctUntilChanged()

    /**
     * Lazy, so the SDK level is read once, on first use in resolveState.
     */
    private val preOreoCheck = lazy { buildWrapper.getSdkVersion() < Build.VERSION_CODES.O }

    /**
     * An installer not in this list, including a null one, is logged as "other". The app's own
     * package is included.
     */
    private val allowedInstallers = listOf(
        "com.android.vending",
        "com.huawei.appmarket",
        "com.google.android.packageinstaller",
        appContext.packageName,
        "com.android.chrome",
        "com.google.android.apps.nbu.files",
        "com.apkpure.aegon",
        "com.coloros.filemanager"
    )

    init {
        // react when the application comes to the foreground
        appLifecycleObserver
            .distinctForegroundChanges()
            .subscribe { isForeground ->
                onForegroundChanged(isForeground)
            }
            .ignore()
        // Registers a callback that logs the first-session event with the version it is given.
        updateDetector.checkInstall { updateVersion ->
            logFirstSession(remoteLogger, updateVersion)
        }
    }

    /**
     * Holds the in-flight fetch so that a newer foreground event or a background event can cancel
     * it.
     */
    private var updateJob: Job? = null

    private fun onForegroundChanged(isForeground: Boolean) {
        if (isForeground) {
            checkForUpdate()
        } else {
            updateJob?.cancel()
        }
    }

    private fun logFirstSession(
        remoteLogger: RemoteLogger,
        updateVersion: Version,
    ) {
        val installer = getInstallerPackageName(appContext)
            .let { if (allowedInstallers.contains(it)) it else null }
            ?: "other"

        remoteLogger.i(
            "install",
            String.format("first session with version %s", updateVersion.versionName),
            attributes = mapOf(
                "install.play_services" to isGooglePlayServicesAvailable(appContext),
                "install.installer" to installer
            )
        )
    }
    // endregion

    // region check for update in store
    private fun checkForUpdate() {
        // Cancels an earlier fetch that is still running before starting a new one.
        updateJob?.cancel()
        updateJob = coroutineScope.launch {
            val result = updateRepository.fetchUpdate()
            when {
                // Errors are only reported, and stateStream keeps its previous value.
                result.isErr -> exceptionLogger.report(result.error)
                result.isOk -> stateRelay.accept(resolveState(result.value))
            }
        }
    }

    private val isPreOreo: Boolean
        get() = preOreoCheck.value

    private var suppressPrompt: Boolean = false
    fun setSuppressPrompt(isOptionalUpdateShownOnceInSession: Boolean) {
        this.suppressPrompt = isOptionalUpdateShownOnceInSession

        // resolveState may suspend on the Play Core call, so it runs in the scope. Nothing is
        // emitted if there is no last update. This job is not stored in updateJob, so going to the
        // background does not cancel it.
        coroutineScope.launch {
            updateRepository.lastUpdate?.let {
                stateRelay.accept(resolveState(it))
            }
        }
    }

    @Suppress("ReturnCount")
    private suspend fun resolveState(result: UpdateRequirement): UpdateResult {
        // don't prompt for another update if already prompted for an optional one in the session
        return when {
            // Branches are checked top to bottom, so a pre-Oreo device gets NotSupportedVersion
            // only when the requirement is neither None nor a suppressed optional one.
            result is UpdateRequirement.None -> UpdateResult.None
            result is UpdateRequirement.Optional && suppressPrompt -> UpdateResult.None
            isPreOreo -> UpdateResult.NotSupportedVersion(result.type)
            // From here on, store is asserted non-null, and for Ftp so is downloadUrl. A null
            // value throws inside the launched coroutine.
            result.store!! == UpdateStore.Ftp -> UpdateResult.InApp(
                result.type,
                result.downloadUrl!!
            )
            // The Play Core check runs only for Play Store requirements on PROD release builds
            // with GMS available. In every other case, the else branch uses the repository's
            // verdict directly.
            result.store!! == UpdateStore.PlayStore &&
                playServicesWrapper.gmsAvailable &&
                appEnvironment == AppEnvironment.PROD &&
                buildMode == AppBuildMode.RELEASE -> {
                try {
                    val appUpdateInfo = appUpdateManagerWrapper.awaitAppUpdateInfo()
                    // When Play reports no available update, an optional requirement becomes None
                    // and any other type becomes NotAvailable.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        result.toUpdateState()
                    } else {
                        when (result.type) {
                            UpdateType.OPTIONAL -> UpdateResult.None
                            else -> UpdateResult.NotAvailable
                        }
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so that a cancelled job stops. Any other failure
                    // falls back to the repository's verdict; for example, a mandatory requirement
                    // still yields OutAppMandatory.
                    if (e is CancellationException) throw e
                    result.toUpdateState()
                }
            }
            else -> result.toUpdateState()
        }
    }

    /**
     * Maps the type to an out-of-app result. OPTIONAL and MANDATORY assert that downloadUrl is
     * non-null.
     */
    private fun UpdateRequirement.toUpdateState(): UpdateResult {
        return when (type) {
            UpdateType.NONE -> UpdateResult.None
            UpdateType.OPTIONAL -> UpdateResult.OutAppOptional(downloadUrl!!)
            UpdateType.MANDATORY -> UpdateResult.OutAppMandatory(downloadUrl!!)
        }
    }
    // endregion
}
