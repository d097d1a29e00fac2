package com.jaldavex.sdk.android.update

import build.constants.AppBuildConstants
import com.jaldavex.core.storage.preference.update.UpdatePreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import version.Version

class AppUpdateChecker(
    private val appBuildConstants: AppBuildConstants,
    updatePreferences: UpdatePreferences,
    private val defaultDispatcher: CoroutineDispatcher
) {

    /**
     * Null when nothing was stored, or until the read launched in init completes.
     */
    private var appVersionName: String? = null

    private val readJob: Job

    init {
        // Remember the previously stored version, then store the current one
        readJob = createScope().launch {
            appVersionName = updatePreferences.getUpdateVersion()
            val buildVersionName = appBuildConstants.versionName
            updatePreferences.saveUpdateVersion(buildVersionName)
        }
    }

    private fun createScope(): CoroutineScope = CoroutineScope(defaultDispatcher)

    // The check runs once the stored version is read; the caller is not blocked, since the read
    // runs on defaultDispatcher (the main dispatcher in the app), which a blocked main thread
    // would never run.
    fun checkInstall(onInstall: (Version) -> Unit) {
        createScope().launch {
            readJob.join()
            val currentVersionName = appBuildConstants.versionName
            val storedVersionName = appVersionName
            // Fires when there is no stored version or the stored one is lower, so an update triggers
            // this and checkUpdate alike.
            if (storedVersionName != null && Version(storedVersionName) >= Version(currentVersionName)) return@launch
            onInstall(Version(currentVersionName))
        }
    }

    fun checkUpdate(onUpdate: (Version, Version) -> Unit) {
        createScope().launch {
            readJob.join()
            val currentVersionName = appBuildConstants.versionName
            val storedVersionName = appVersionName
            // A null stored version never reports an update; a stored version equal to or above the
            // current one does nothing.
            if (storedVersionName != null && Version(storedVersionName) < Version(currentVersionName)) {
                onUpdate(Version(storedVersionName), Version(currentVersionName))
            }
        }
    }
}
