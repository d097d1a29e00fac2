/*
 * Holds one Provider for each of fifteen injected collaborators and defers resolving them until a
 * view model is requested. A createPresenter call on the instance resolves every provider with
 * get() and hands the results, along with the caller's SavedStateHandle and ToolbarViewModel, to
 * the companion's createPresenter, which invokes the WinningsViewModel constructor. The
 * companion's create builds the factory itself from those fifteen providers. All three methods
 * pass arguments by position, so the parameter order of the constructor, create, createPresenter
 * and WinningsViewModel must stay aligned whenever a dependency is added, removed or reordered.
 */
package com.jaldavex.feature.winnings.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import winnings3.WinningsAmountFormatter
import analytics.events.WinningAnalytics
import app.dialog.DebugLockManager
import build.constants.AppBuildConstants
import com.jaldavex.feature.winnings.domain.usecase.ClearWinningsByBetsUseCase
import com.jaldavex.feature.winnings.domain.usecase.ClaimWinningsRecapUseCase
import com.jaldavex.feature.winnings.domain.usecase.GetWinningsSummaryUseCase
import com.jaldavex.feature.winnings.domain.usecase.RefreshWinningsUseCase
import com.jaldavex.feature.winnings.domain.usecase.SyncWinningsUseCase
import com.jaldavex.toolbar.ToolbarViewModel
import error.logging.ErrorReporter
import push.PushManager
import screenshot.ImageSharer
import screenshot.ScrollViewCapture
import javax.inject.Provider

// Builds WinningsViewModel instances from injected providers plus the runtime arguments.
class WinningsPresenterFactory(
    private val appContext: Provider<@JvmSuppressWildcards Context>,
    private val getWinningsUseCase: Provider<@JvmSuppressWildcards GetWinningsSummaryUseCase>,
    private val validateWinningsUseCase: Provider<@JvmSuppressWildcards ClaimWinningsRecapUseCase>,
    private val converter: Provider<@JvmSuppressWildcards WinningsViewStateMapper>,
    private val amountConverter: Provider<@JvmSuppressWildcards WinningsAmountFormatter>,
    private val analyticsManager: Provider<@JvmSuppressWildcards WinningAnalytics>,
    private val exceptionLogger: Provider<@JvmSuppressWildcards ErrorReporter>,
    private val sharingScreenHelperProvider: Provider<@JvmSuppressWildcards ImageSharer.ImageSharerFactory>,
    private val appBuildConstants: Provider<@JvmSuppressWildcards AppBuildConstants>,
    private val pushManager: Provider<@JvmSuppressWildcards PushManager>,
    private val acknowledgeWinningsUseCase: Provider<@JvmSuppressWildcards ClearWinningsByBetsUseCase>,
    private val screenCapturer: Provider<@JvmSuppressWildcards ScrollViewCapture>,
    private val lockManager: Provider<@JvmSuppressWildcards DebugLockManager>,
    private val setShouldSkipBreakingAnimationUseCase: Provider<@JvmSuppressWildcards RefreshWinningsUseCase>,
    private val shouldSkipBreakingAnimationUseCase: Provider<@JvmSuppressWildcards SyncWinningsUseCase>,
) {
    /**
     * Each call resolves all fifteen providers afresh and keeps none of the results, so the
     * factory holds no state between calls. Whether two calls share the same collaborator objects
     * depends on how each provider is bound. The SavedStateHandle and ToolbarViewModel come from
     * the caller, because they belong to a single screen and are not injected.
     */
    fun createPresenter(
        savedStateHandle: SavedStateHandle,
        logoHeaderViewModel: ToolbarViewModel
    ): WinningsViewModel {
        // The Companion qualifier sends this call to the seventeen-argument overload rather than
        // to this two-argument member of the same name. The two runtime arguments go after
        // acknowledgeWinningsUseCase and before screenCapturer, which is where the
        // WinningsViewModel constructor expects them.
        return Companion.createPresenter(
            appContext.get(),
            getWinningsUseCase.get(),
            validateWinningsUseCase.get(),
            converter.get(),
            amountConverter.get(),
            analyticsManager.get(),
            exceptionLogger.get(),
            sharingScreenHelperProvider.get(),
            appBuildConstants.get(),
            pushManager.get(),
            acknowledgeWinningsUseCase.get(),
            savedStateHandle,
            logoHeaderViewModel,
            screenCapturer.get(),
            lockManager.get(),
            setShouldSkipBreakingAnimationUseCase.get(),
            shouldSkipBreakingAnimationUseCase.get(),
        )
    }

    /**
     * Gathers the construction paths in one place so the instance method and direct callers build
     * the factory and the view model the same way.
     */
    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<@JvmSuppressWildcards Context>,
            getWinningsUseCase: Provider<@JvmSuppressWildcards GetWinningsSummaryUseCase>,
            validateWinningsUseCase: Provider<@JvmSuppressWildcards ClaimWinningsRecapUseCase>,
            converter: Provider<@JvmSuppressWildcards WinningsViewStateMapper>,
            amountConverter: Provider<@JvmSuppressWildcards WinningsAmountFormatter>,
            analyticsManager: Provider<@JvmSuppressWildcards WinningAnalytics>,
            exceptionLogger: Provider<@JvmSuppressWildcards ErrorReporter>,
            sharingScreenHelperProvider: Provider<@JvmSuppressWildcards ImageSharer.ImageSharerFactory>,
            appBuildConstants: Provider<@JvmSuppressWildcards AppBuildConstants>,
            pushManager: Provider<@JvmSuppressWildcards PushManager>,
            acknowledgeWinningsUseCase: Provider<@JvmSuppressWildcards ClearWinningsByBetsUseCase>,
            screenCapturer: Provider<@JvmSuppressWildcards ScrollViewCapture>,
            lockManager: Provider<@JvmSuppressWildcards DebugLockManager>,
            setShouldSkipBreakingAnimationUseCase: Provider<@JvmSuppressWildcards RefreshWinningsUseCase>,
            shouldSkipBreakingAnimationUseCase: Provider<@JvmSuppressWildcards SyncWinningsUseCase>,
        ): WinningsPresenterFactory {
            // The arguments follow the constructor's declared order, and a swap between two
            // providers of the same type would still compile.
            return WinningsPresenterFactory(
                appContext,
                getWinningsUseCase,
                validateWinningsUseCase,
                converter,
                amountConverter,
                analyticsManager,
                exceptionLogger,
                sharingScreenHelperProvider,
                appBuildConstants,
                pushManager,
                acknowledgeWinningsUseCase,
                screenCapturer,
                lockManager,
                setShouldSkipBreakingAnimationUseCase,
                shouldSkipBreakingAnimationUseCase
            )
        }

        fun createPresenter(
            appContext: Context,
            getWinningsUseCase: GetWinningsSummaryUseCase,
            validateWinningsUseCase: ClaimWinningsRecapUseCase,
            converter: WinningsViewStateMapper,
            amountConverter: WinningsAmountFormatter,
            analyticsManager: WinningAnalytics,
            exceptionLogger: ErrorReporter,
            sharingScreenHelperProvider: ImageSharer.ImageSharerFactory,
            appBuildConstants: AppBuildConstants,
            pushManager: PushManager,
            acknowledgeWinningsUseCase: ClearWinningsByBetsUseCase,
            savedStateHandle: SavedStateHandle,
            logoHeaderViewModel: ToolbarViewModel,
            screenCapturer: ScrollViewCapture,
            lockManager: DebugLockManager,
            setShouldSkipBreakingAnimationUseCase: RefreshWinningsUseCase,
            shouldSkipBreakingAnimationUseCase: SyncWinningsUseCase
        ): WinningsViewModel {
            // Arguments are passed by position and copied straight through, with no checks or
            // defaults, so every dependency reaches the view model unchanged.
            return WinningsViewModel(
                appContext,
                getWinningsUseCase,
                validateWinningsUseCase,
                converter,
                amountConverter,
                analyticsManager,
                exceptionLogger,
                sharingScreenHelperProvider,
                appBuildConstants,
                pushManager,
                acknowledgeWinningsUseCase,
                savedStateHandle,
                logoHeaderViewModel,
                screenCapturer,
                lockManager,
                setShouldSkipBreakingAnimationUseCase,
                shouldSkipBreakingAnimationUseCase
            )
        }
    }
}
