/*
 * Dagger factory for AppUpdateChecker. get() reads the build constants, update preferences and
 * dispatcher from their providers and passes them to createUpdateChecker, which calls the
 * AppUpdateChecker constructor.
 */
package com.jaldavex.sdk.android.update

import javax.inject.Provider
import dagger.internal.Factory

import build.constants.AppBuildConstants
import com.jaldavex.core.storage.preference.update.UpdatePreferences
import kotlinx.coroutines.CoroutineDispatcher

class AppUpdateCheckerProvider(
    private val appBuildConstants: Provider<AppBuildConstants>,
    private val updatePreferences: Provider<UpdatePreferences>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>
) : Factory<AppUpdateChecker> {
    /**
     * Each call builds a new AppUpdateChecker, and each new checker starts its own read-then-save
     * of the stored version in its init block. A later instance may therefore find the current
     * version already stored and report no install or update.
     */
    override fun get(): AppUpdateChecker {
        return createUpdateChecker(
            appBuildConstants.get(),
            updatePreferences.get(),
            defaultDispatcher.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appBuildConstants: Provider<AppBuildConstants>,
            updatePreferences: Provider<UpdatePreferences>,
            defaultDispatcher: Provider<CoroutineDispatcher>
        ): AppUpdateCheckerProvider {
            return AppUpdateCheckerProvider(
                appBuildConstants,
                updatePreferences,
                defaultDispatcher
            )
        }

        fun createUpdateChecker(
            appBuildConstants: AppBuildConstants,
            updatePreferences: UpdatePreferences,
            defaultDispatcher: CoroutineDispatcher
        ): AppUpdateChecker = AppUpdateChecker(
            appBuildConstants, updatePreferences, defaultDispatcher
        )
    }
}
