/*
 * Builds the winnings screen's dependencies from the app component and sets them on the activity.
 * getWinningsComponent must be called first, because it fetches the summary use case. inject then
 * creates the view model and passes its onScreenCaptured to the list capturer, so a captured image
 * goes straight back into the view model's share flow.
 */
package com.jaldavex.winnings.di

import android.app.Activity
import android.content.Context
import com.jaldavex.feature.winnings.domain.usecase.GetWinningsSummaryUseCase
import com.jaldavex.winnings.WinningsActivity
import com.jaldavex.winnings.WinningsViewModel
import com.jaldavex.winnings.domain.WinningsMapper
import com.jaldavex.winnings.sharing.screenshot.RecyclerViewCapturerBuilder
import com.jaldavex.winnings.sharing.screenshot.ScreenshotInterceptor
import injection2.ComponentApplication
import reg.jaldavex.sport.di.AppComponent
import screenshot.ImageSharer

/**
 * Injects the legacy winnings screen: its view model holds the user's last winnings (the app's
 * winnings summary) and shares the captured list as a PNG through the app's file provider.
 */
class WinningsComponent private constructor(
    private val appContext: Context,
    private val getWinningsSummary: GetWinningsSummaryUseCase,
) {

    fun inject(activity: WinningsActivity) {
        // The summary is read once here, so the view model keeps this snapshot for as long as the
        // activity lives.
        val viewModel = WinningsViewModel(
            WinningsMapper.toWinnings(getWinningsSummary()),
            ImageSharer.ImageSharerFactory(appContext).createSingle(SHARE_FILE_NAME, SHARE_DIRECTORY, appContext.packageName),
        )
        activity.viewModel = viewModel
        activity.capturerBuilder = RecyclerViewCapturerBuilder(viewModel::onScreenCaptured)
        activity.screenshotInterceptor = ScreenshotInterceptor(appContext.contentResolver)
    }

    companion object {
        private const val SHARE_FILE_NAME = "winnings"
        private const val SHARE_DIRECTORY = "screenshots"

        fun getWinningsComponent(activity: Activity): WinningsComponent {
            // Both casts throw ClassCastException if the application or its component is of
            // another type.
            val appComponent = (activity.application as ComponentApplication).appComponent as AppComponent
            return WinningsComponent(activity.applicationContext, appComponent.getWinningsSummaryUseCase())
        }
    }
}
