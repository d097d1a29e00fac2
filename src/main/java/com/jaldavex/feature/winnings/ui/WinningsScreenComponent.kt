/*
 * Renders the winnings screen: a full-size pager of winnings pages over a themed background image,
 * with a fading header and progression bar above it and an optional crack screen.
 * WinningsScreenComponent collects view states from the view model and sends back presses and
 * every UI event to its dispatch. It also passes the view model's amount formatter down. When the
 * state carries a capturable page, WinningsCapturePage builds that page inside an Android view.
 * After a delay, it hands that view back through onAction as a capture request.
 */
package com.jaldavex.feature.winnings.ui

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowInsetsControllerCompat
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.findActivity
import com.jaldavex.compose.viewStatesAsState
import alignment.backgroundAlignment
import app.text.style.Spacing
import com.jaldavex.feature.winnings.ui.crack.WinningsCrackScreen
import reg.jaldavex.sport.R
import theme.themeColor128
import winnings.progressionbar.WinningsProgressionBar
import winnings.share.WinningsShareBetComponent
import winnings.share.WinningsShareBoomComponent
import winnings3.MarketViewStateConverter
import com.jaldavex.feature.winnings.ui.pager.WinningsPager
import com.jaldavex.toolbar.LogoHeaderComponent
import kotlinx.coroutines.delay

@Composable
private fun WinningsCapturePage(
    capturablePage: WinningsCapturablePage,
    onAction: (WinningsUiEvent) -> Unit,
    formatAmount: (Double) -> MarketViewStateConverter,
) {
    // Holds the Android view once an update block has run; the LaunchedEffect below is keyed on
    // it, so each change of this value restarts the effect.
    val view: MutableState<View?> = remember { mutableStateOf(null) }

    // Give the page time to render before asking for its capture
    LaunchedEffect(view.value) {
        // Trace: update sets the view, the effect waits 2000 ms, then sends OnPageCaptureRequested
        // with the page identifier. Setting null then restarts the effect, which waits again and
        // does nothing.
        delay(2_000)
        view.value?.let {
            onAction(
                WinningsUiEvent.OnPageCaptureRequested(
                    view = it,
                    identifier = capturablePage.pageViewState.identifier,
                ),
            )
        }
        // Clearing the value lets a later update that sets the same view count as a change and
        // request a fresh capture.
        view.value = null
    }

    val pageViewState = capturablePage.pageViewState
    // Only Boom and Bet items create a view, so any other item never sets view.value and never
    // triggers a capture.
    when (pageViewState) {
        is WinningsItem.BoomItem ->
            AndroidView(
                factory = { context -> context.createComposeView() },
                update = { composeView ->
                    composeView.setContent {
                        // The cast repeats the when check because the lambda reads capturablePage
                        // again rather than the smart-cast local.
                        WinningsShareBoomComponent(
                            viewState = capturablePage.pageViewState as WinningsItem.BoomItem,
                            target = capturablePage.maximumProgression,
                            progress = capturablePage.pageProgression,
                            formatAmount = formatAmount,
                        )
                    }
                    view.value = composeView
                },
            )

        is WinningsItem.BetItem ->
            AndroidView(
                factory = { context -> context.createScrollView() },
                update = { scrollView ->
                    scrollView.getChildAt(0).apply {
                        (this as? ComposeView)?.setContent {
                            // The ScrollView's first child is the ComposeView added in
                            // createScrollView. If the child is not a ComposeView, content is
                            // skipped, but the ScrollView is still stored for capture.
                            WinningsShareBetComponent(
                                capturablePage.pageViewState as WinningsItem.BetItem,
                                target = capturablePage.maximumProgression,
                                progress = capturablePage.pageProgression,
                            )
                        }
                    }
                    view.value = scrollView
                },
            )

        else -> Unit
    }
}

private fun Context.createComposeView(): ComposeView = ComposeView(this)

/**
 * Builds a ScrollView that matches its parent and has the background colour. Its single
 * ComposeView child is what the BetItem branch fills with content.
 */
private fun Context.createScrollView(): ScrollView {
    return ScrollView(this).apply {
        layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
            )
        setBackgroundResource(R.color.background)
        addView(ComposeView(this@createScrollView))
    }
}

@Composable
private fun WinningsScreen(
    state: WinningsViewState,
    onAction: (WinningsUiEvent) -> Unit,
    formatAmount: (Double) -> MarketViewStateConverter,
) {
    // Light icons on the status and navigation bars
    val activity: Activity? = LocalContext.current.findActivity()
    // Runs on every recomposition, not inside an effect; if no Activity is found, the bars are
    // left unchanged.
    activity?.window?.let {
        val controller = WindowInsetsControllerCompat(it, it.decorView)
        // False asks for light icons, suited to a dark bar background.
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false
    }

    // The page count is read through a lambda, so the pager follows later changes to
    // state.pageCount.
    val pagerState = rememberPagerState { state.pageCount }

    // Composed ahead of the Box, so the capture page sits beneath the pager in drawing order.
    state.capturablePageViewState?.let { WinningsCapturePage(it, onAction, formatAmount) }

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.themeColor128)
                .paint(
                    painter = painterResource(R.drawable.winnings_background),
                    alignment = backgroundAlignment,
                    contentScale = ContentScale.Crop,
                )
                .withTestTag("WinningsScreen"),
    ) {
        // The pager and the progression bar share pagerState, so the bar's selected index tracks
        // the page being shown.
        WinningsPager(
            viewState = state,
            onAction = onAction,
            formatAmount = formatAmount,
            modifier = Modifier.fillMaxSize().navigationBarsPadding(),
            state = pagerState,
        )

        // The header and progression bar lie over the top of the pager and fade in and out with
        // isTopInformationVisible.
        AnimatedVisibility(
            visible = state.isTopInformationVisible,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Column {
                LogoHeaderComponent(
                    modifier = Modifier.statusBarsPadding(),
                    onLeftAction = { onAction(WinningsUiEvent.OnCloseClicked) },
                    onRightAction = { onAction(WinningsUiEvent.OnShareClicked) },
                )
                WinningsProgressionBar(
                    itemCount = state.pageCount,
                    selectedIndex = pagerState.currentPage,
                    modifier = Modifier.fillMaxWidth().padding(Spacing.Small.size),
                )
            }
        }
    }

    // Composed after the Box, so the crack screen draws over the pager and header.
    if (state.isCrackScreenVisible) {
        WinningsCrackScreen(
            viewState = state.crackScreenViewState,
            onAction = onAction,
        )
    }
}

@Composable
fun WinningsScreenComponent(viewModel: WinningsViewModel) {
    val screenState by viewModel.viewStatesAsState()
    // Intercepts the system back press and turns it into an OnBack event instead of the default
    // back behaviour.
    BackHandler {
        viewModel.dispatch(WinningsUiEvent.OnBack)
    }
    WinningsScreen(
        state = screenState,
        onAction = viewModel::dispatch,
        formatAmount = viewModel::formatAmount,
    )
}
