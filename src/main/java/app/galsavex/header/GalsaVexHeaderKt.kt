/*
 * Draws a collapsing header with a close button at the start, a logo or balances in the centre,
 * and a delete or more-options control at the end. The activity-bound entry fetches its presenter
 * from the activity's ViewModelProvider, collects its view state, and routes balance taps and
 * header actions back to that presenter. The other public entry takes a ready view state and
 * leaves every callback empty. Both pass a progress value to an animated wrapper, which maps it to
 * alpha, height and top padding before the static layout draws the content.
 */
package app.galsavex.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider

import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.requireActivity
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.dropdown.Dropdown
import com.jaldavex.tactics.dropdown.DropdownItemDecoration
import com.jaldavex.tactics.dropdown.DropdownItemModel
import com.jaldavex.tactics.dropdown.DropdownItemContent
import com.jaldavex.tactics.dropdown.DropdownStyle
import com.jaldavex.toolbar.BalanceType
import com.jaldavex.toolbar.DradalorBalance
import com.jaldavex.toolbar.MoneyBalance
import com.jaldavex.toolbar.balanceVisibleLocal

import app.text.style.Spacing
import app.text.style.headerBackground
import compose.text.stringResourceWithPreview
import icons.IconResources
import kotlinx.collections.immutable.persistentListOf

/**
 * Needs an activity from requireActivity, and the presenter lives at activity scope, so every
 * header in the same activity shares one presenter instance and its view state.
 */
@Composable
fun GalsaVexHeaderComponent(
    progress: Float,
    onCloseButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Obtain presenter
    val activity = requireActivity()
    val presenter: GalsaVexHeaderPresenter = try {
        ViewModelProvider(activity).get(GalsaVexHeaderPresenter::class.java)
    } catch (e: Exception) {
        // Any failure while getting the presenter is rethrown wrapped with the presenter and
        // activity classes, and the original exception is kept as the cause.
        throw MissingRequiredActivityViewModelException(GalsaVexHeaderPresenter::class.java, activity::class.java, e)
    }

    // Collect view state
    val headerViewState by viewStatesAsState(presenter)

    // Layout and behavior
    GalsaVexHeader(
        headerViewState = headerViewState,
        progress = progress,
        modifier = modifier,
        onCloseButtonClick = onCloseButtonClick,
        onBalanceClick = presenter.mainHeaderViewModel::onBalanceClick,
        onAction = presenter::onAction
    )
}

/**
 * Takes the view state directly, so no presenter is looked up; the close, balance and action
 * callbacks keep their empty defaults and taps do nothing.
 */
@Composable
fun GalsaVexHeaderComponent(
    headerViewState: GalsaVexHeaderViewState,
    progress: Float,
    modifier: Modifier = Modifier
) {
    GalsaVexHeader(
        headerViewState = headerViewState,
        progress = progress,
        modifier = modifier
    )
}

/**
 * Turns progress into size and fade, and modifier order matters here. The background comes before
 * padding, so the header colour also fills the top padding, and alpha comes last, so it fades only
 * the content and not that background. Because padding wraps height, the total height is
 * bottomPadding plus topPadding: with a 24dp status bar at progress 1 that is 24 + 56 = 80dp.
 */
@Composable
private fun GalsaVexHeader(
    headerViewState: GalsaVexHeaderViewState,
    progress: Float,
    modifier: Modifier = Modifier,
    onCloseButtonClick: () -> Unit = {},
    onBalanceClick: (BalanceType) -> Unit = {},
    onAction: (GalsaVexHeaderAction) -> Unit = {}
) {
    // Each remember is keyed on progress, so a new progress value builds fresh derived states and
    // all three values are recomputed together.
    val alpha by remember(progress) { derivedStateOf { getAlphaForProgress(progress) } }
    // This value is passed to height below, not to padding.
    val topPadding by remember(progress) { derivedStateOf { getTopPaddingForProgress(progress) } }
    val density = LocalDensity.current
    // The status bar inset top comes in pixels from the window and is converted to dp with the
    // current density; it is the most top space the header reaches at progress 1.
    val defaultStatusBarHeight = with(density) {
        WindowInsets.statusBars.getTop(this).toDp()
    }
    // Uses the status bar height read above; this value becomes the top padding, growing from 0 to
    // the full inset as progress runs from 0.1 to 1.
    val bottomPadding by remember(progress) { derivedStateOf { getBottomPaddingForProgress(progress, defaultStatusBarHeight) } }

    // Provides false for balanceVisibleLocal to every composable in this header subtree, including
    // the balance widgets in the centre row.
    CompositionLocalProvider(balanceVisibleLocal provides false) {
        GalsaVexHeader(
            headerViewState = headerViewState,
            modifier = modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.headerBackground)
                .padding(top = bottomPadding)
                .height(topPadding)
                .alpha(alpha),
            onCloseButtonClick = onCloseButtonClick,
            onBalanceClick = onBalanceClick,
            onAction = onAction
        )
    }
}

/**
 * A Box aligns each of the three slots on its own (centre-start, centre, centre-end), so the width
 * of one does not shift the others.
 */
@Composable
private fun GalsaVexHeader(
    headerViewState: GalsaVexHeaderViewState,
    onCloseButtonClick: () -> Unit,
    onBalanceClick: (BalanceType) -> Unit,
    onAction: (GalsaVexHeaderAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
    ) {
        // Left: Close button
        IconButton(
            viewState = IconButtonViewState(
                specs = IconButtonSpecs(
                    decoration = IconResources.close,
                    type = IconButtonType.GHOST_PRIMARY_ALT,
                    size = ButtonSize2.MEDIUM
                )
            ),
            onClick = onCloseButtonClick,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = Spacing.Medium.value)
                .withTestTag("GalsaVexHeaderClose")
        )

        // Center: Logo or Balance
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The logo replaces both balances. Otherwise each balance shows on its own flag,
            // dradalor before money.
            if (headerViewState.displayLogo) {
                Image(
                    painter = painterResource(IconResources.logo),
                    contentDescription = null
                )
            } else {
                // Both balances can show at once, side by side with Xsmall spacing; if neither
                // flag is set, the centre stays empty.
                if (headerViewState.dradalorBalanceViewState.visible) {
                    DradalorBalance(
                        viewState = headerViewState.dradalorBalanceViewState,
                        onClick = { onBalanceClick(BalanceType.DRADALOR) },
                        onTargetPositioned = {}
                    )
                }
                if (headerViewState.moneyBalanceViewState.visible) {
                    MoneyBalance(
                        viewState = headerViewState.moneyBalanceViewState,
                        onClick = { onBalanceClick(BalanceType.MONEY) },
                        onTargetPositioned = {}
                    )
                }
            }
        }

        // Right: Icon button (actions w/ dropdown)
        GalsaVexHeaderEndButton(
            headerViewState = headerViewState,
            onAction = onAction,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = Spacing.Medium.value)
        )
    }
}

/**
 * Picks the end control from isBrisaVanEnabled: either a more-options button that opens a two-item
 * dropdown, or a single delete-all button that dispatches DeleteAll directly.
 */
@Composable
private fun GalsaVexHeaderEndButton(
    headerViewState: GalsaVexHeaderViewState,
    onAction: (GalsaVexHeaderAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val brisaVanEnabled = headerViewState.isBrisaVanEnabled

    if (brisaVanEnabled) {
        // The open state is remembered inside this branch, so it survives recomposition but is
        // reset to closed if the flag turns the branch off and back on.
        var isMoreOptionsOpen by remember { mutableStateOf(false) }
        // Item order fixes the index mapping in onItemClicked, with 0 for share and 1 for delete
        // all; the list is rebuilt on each recomposition.
        val moreOptionsItems = persistentListOf(
            DropdownItemModel(
                stringResourceWithPreview(GalsaVexStrings.shareSelections, "Share these selections"),
                DropdownItemDecoration.StartDecoration(DropdownItemContent.IconContent(IconResources.share))
            ),
            DropdownItemModel(
                stringResourceWithPreview(GalsaVexStrings.deleteAll, "Delete all"),
                DropdownItemDecoration.StartDecoration(DropdownItemContent.IconContent(IconResources.deleteAll))
            )
        )

        // Dropdown menu anchored to the more options button
        Dropdown(
            expanded = isMoreOptionsOpen,
            onDismissRequest = { isMoreOptionsOpen = false },
            itemList = moreOptionsItems,
            onItemClicked = { index ->
                // Close menu then dispatch action
                isMoreOptionsOpen = false
                when (index) {
                    // Any index other than 0 or 1 matches no branch and dispatches nothing, though
                    // the menu is still closed.
                    0 -> onAction(GalsaVexHeaderAction.ShareBets)
                    1 -> onAction(GalsaVexHeaderAction.DeleteAll)
                }
            },
            modifier = modifier,
            version = DropdownStyle.DEF,
            true
        ) {
            // This button is the dropdown's anchor content, and it receives the open state as
            // selected.
            IconButton(
                modifier = Modifier.withTestTag("GalsaVexHeaderMoreOptions"),
                viewState = IconButtonViewState(
                    specs = IconButtonSpecs(
                        decoration = IconResources.moreOptions,
                        type = IconButtonType.GHOST_PRIMARY_ALT,
                        size = ButtonSize2.MEDIUM
                    ),
                    selected = isMoreOptionsOpen
                ),
                onClick = { isMoreOptionsOpen = true }
            )
        }
    } else {
        // Reuses the caller's modifier, so the end alignment and padding from the layout apply
        // here, with a test tag added.
        IconButton(
            modifier = modifier.withTestTag("GalsaVexHeaderDeleteAll"),
            viewState = IconButtonViewState(
                specs = IconButtonSpecs(
                    decoration = IconResources.deleteAll,
                    type = IconButtonType.GHOST_PRIMARY_ALT,
                    size = ButtonSize2.MEDIUM
                )
            ),
            onClick = { onAction(GalsaVexHeaderAction.DeleteAll) }
        )
    }
}

// region Animation
private fun getAlphaForProgress(progress: Float): Float {
    // Fade-in curve: fully transparent below 0.1, then linear 2.5p - 0.25 up to 0.5, then opaque.
    // The line meets both ends, so 0.1 gives 0, 0.3 gives 0.5 and 0.5 gives 1. Negative progress
    // fails both range checks and lands in else, giving 1.
    return when {
        progress >= 0f && progress < 0.1f -> {
            0F
        }
        progress >= 0.1f && progress < 0.5f -> {
            2.5F * progress - 0.25F
        }
        else -> {
            1F
        }
    }
}

private fun getTopPaddingForProgress(progress: Float): Dp {
    // Height curve: 64dp until 0.1, then 66 - 20p shrinks it linearly to 56dp at 0.5 (0.3 gives
    // 60dp), and 56dp beyond that. Negative progress reaches else and gives 56dp.
    return when {
        progress >= 0f && progress < 0.1f -> {
            64.dp
        }
        progress >= 0.1f && progress < 0.5f -> {
            (66f - 20f * progress).dp
        }
        else -> {
            56.dp
        }
    }
}

private fun getBottomPaddingForProgress(progress: Float, defaultStatusBarHeight: Dp): Dp {
    // There is no lower bound check here, so any progress under 0.1, negative included, gives 0dp.
    // Above that, the fraction (p - 0.1) / 0.9 of the status bar height is used: with a 24dp bar,
    // 0.55 gives 12dp and 1 gives the full 24dp. Progress above 1 gives more than the bar height.
    return when {
        progress < 0.1f -> {
            0.dp
        }
        else -> {
            ((progress - 0.1f) / 0.9f * defaultStatusBarHeight.value).dp
        }
    }
}
// endregion
