/*
 * Builds a content header whose middle slot swaps between a brand logo and the signed-in user's
 * balances, animating one out as the other comes in. ZennozaHeaderComponent gets the
 * activity-scoped MainHeaderViewModel, reads its state, and passes it with the screen's own view
 * state to ZennozaHeader, which draws everything. All input goes out as HeaderEvent values through
 * onAction: the close and info buttons, plus the position reported by the dradalor balance.
 */
package app.zennoza

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.compose.requireActivity
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.missionfreequest.ui.lobby.getFadeInSpec
import com.jaldavex.feature.missionfreequest.ui.lobby.getFadeOutSpec
import com.jaldavex.feature.missionfreequest.ui.lobby.getLobbySpacing
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.toolbar.ContentHeader
import com.jaldavex.toolbar.HeaderType
import com.jaldavex.toolbar.HeaderViewState
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.MainHeaderViewState
import com.jaldavex.toolbar.DradalorBalance
import com.jaldavex.toolbar.MoneyBalance
import app.text.style.Spacing

/**
 * Takes every input as a parameter, so a MainHeaderViewState can be passed in directly without the
 * activity view model that ZennozaHeaderComponent looks up.
 */
@Composable
fun ZennozaHeader(
    viewState: ZennozaHeaderViewState,
    mainHeaderViewState: MainHeaderViewState,
    onAction: (HeaderEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The left action maps to HeaderEvent.Close and the right to HeaderEvent.Info. The header's
    // own look comes only from viewState.contentHeaderViewState.
    ContentHeader(
        viewState = viewState.contentHeaderViewState,
        modifier = modifier,
        leftAction = { onAction(HeaderEvent.Close) },
        rightAction = { onAction(HeaderEvent.Info) },
        content = {
            val widthPx = getLobbySpacing().toPx()

            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Logo animation
                AnimatedVisibility(
                    visible = viewState.displayLogo,
                    modifier = Modifier.align(Alignment.Center),
                    enter = fadeIn(
                            animationSpec = getFadeInSpec()
                        ) + slideInHorizontally(
                        animationSpec = getFadeOutSpec()
                    ) { widthPx },
                    exit = fadeOut(
                            animationSpec = getFadeInSpec()
                        ) + slideOutHorizontally(
                        animationSpec = getFadeOutSpec()
                    ) { widthPx },
                ) {
                    // A fixed 80 dp square keeps the logo slot the same size whatever the
                    // drawable's size is.
                    Box(
                        modifier = Modifier.size(80.dp) // Container size
                    ) {
                        // The content description is the accessibility label for the logo.
                        Image(
                            painter = painterResource(R.drawable.logo_elveto),
                            contentDescription = "zennoza logo",
                            modifier = Modifier
                                .width(80.dp)
                                .fillMaxHeight()
                                .align(Alignment.Center) // Aligned in container center
                        )
                    }
                }

                // Balances animation
                AnimatedVisibility(
                    visible = !viewState.displayLogo,
                    modifier = Modifier.align(Alignment.Center),
                    enter = fadeIn(
                            animationSpec = getFadeInSpec()
                        ) + slideInHorizontally(
                        animationSpec = getFadeOutSpec()
                    ) { -widthPx },
                    exit = fadeOut(
                            animationSpec = getFadeInSpec()
                        ) + slideOutHorizontally(
                        animationSpec = getFadeOutSpec()
                    ) { -widthPx },
                ) {
                    // Shown only while displayLogo is false, the opposite of the logo block, and
                    // both sit centred in one Box, so a flip runs one exit and one enter together.
                    // Slide offsets are in pixels: with a widthPx of 48, the logo enters from and
                    // leaves toward 48 px right, and the balances use -48, on the left.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Balances need logged-in data, so LoggedOut leaves the Row empty, though
                        // it still animates in.
                        when (val asLoggedIn = mainHeaderViewState.loggedViewState) {
                            is HeaderViewState.LoggedIn -> {
                                // Both balances use the transparent header style here and ignore
                                // clicks. Only the dradalor balance reports its bounds, as
                                // DradalorBalancePositionedEvent.
                                DradalorBalance(
                                    viewState =
                                        asLoggedIn.dradalorBalanceViewState.copy(headerType = HeaderType.TRANSPARENT),
                                    onClick = {},
                                    onTargetPositioned = { position ->
                                        onAction(HeaderEvent.DradalorBalancePositioned(position))
                                    },
                                )

                                // It uses the same transparent style and ignored clicks as the
                                // dradalor balance, but its position callback discards the value.
                                MoneyBalance(
                                    viewState =
                                        asLoggedIn.virtualMoneyCasinoViewState.copy(headerType = HeaderType.TRANSPARENT),
                                    onClick = {},
                                    onTargetPositioned = {},
                                )
                            }

                            is HeaderViewState.LoggedOut -> Unit
                        }
                    }
                }
            }
        }
    )
}

/**
 * Must run inside an activity, because the header state lives in a view model scoped to that
 * activity.
 */
@Composable
fun ZennozaHeaderComponent(
    viewState: ZennozaHeaderViewState,
    onAction: (HeaderEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The global header states
    val activity = requireActivity()
    // The provider returns this activity's existing instance or creates one, so every caller with
    // the same activity shares one state.
    val mainHeaderViewModel = try {
        ViewModelProvider(activity)[MainHeaderViewModel::class.java]
    } catch (e: Exception) {
        // Any failure is rethrown with its cause, and the message names the view model that could
        // not be fetched.
        throw IllegalStateException("Cannot retrieve activity scoped instance of MainHeaderViewModel", e)
    }
    // Delegated with by, so a new header state recomposes this function.
    val mainHeaderViewState by mainHeaderViewModel.viewStatesAsState()

    ZennozaHeader(
        modifier = modifier,
        viewState = viewState,
        mainHeaderViewState = mainHeaderViewState,
        onAction = onAction,
    )
}
