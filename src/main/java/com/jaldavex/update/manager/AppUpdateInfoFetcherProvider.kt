/*
 * Dagger Factory that builds a new AppUpdateInfoFetcher on each get(), taking the AppUpdateManager
 * from its Provider at that moment. create and wrap build the factory or a fetcher directly.
 */
package com.jaldavex.update.manager

import com.google.android.play.core.appupdate.AppUpdateManager
import dagger.internal.Factory
import javax.inject.Provider

class AppUpdateInfoFetcherProvider(
    private val appUpdateManager: Provider<AppUpdateManager>
) : Factory<AppUpdateInfoFetcher> {

    override fun get(): AppUpdateInfoFetcher = wrap(appUpdateManager.get())

    companion object {
        @JvmStatic
        fun create(appUpdateManager: Provider<AppUpdateManager>): AppUpdateInfoFetcherProvider =
            AppUpdateInfoFetcherProvider(appUpdateManager)

        fun wrap(appUpdateManager: AppUpdateManager): AppUpdateInfoFetcher =
            AppUpdateInfoFetcher(appUpdateManager)
    }
}
