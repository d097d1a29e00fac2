package com.jaldavex.sdk.android.update

import build.constants.AppBuildConstants
import com.jaldavex.core.storage.preference.update.UpdatePreferences
import kotlinx.coroutines.CoroutineDispatcher

class AppUpdateCheckerProvider(
    private val appBuildConstants: vq0.a_2<AppBuildConstants>,
    private val updatePreferences: vq0.a_2<UpdatePreferences>,
    private val defaultDispatcher: vq0.a_2<CoroutineDispatcher>
) : mo0.c_2<AppUpdateChecker> {
    /**
     * Each call builds a new checker, and each checker overwrites the stored version when created.
     * A checker built after that write reads the current version back and reports neither an
     * install nor an update.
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
            appBuildConstants: vq0.a_2<AppBuildConstants>,
            updatePreferences: vq0.a_2<UpdatePreferences>,
            defaultDispatcher: vq0.a_2<CoroutineDispatcher>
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
