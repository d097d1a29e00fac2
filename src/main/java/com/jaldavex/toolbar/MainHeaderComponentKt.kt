/*
 * Draws the app's top header bar in Compose: a tinted background that reaches under the status
 * bar, optional decorative images, a left group with logo, close and back icons, and a right group
 * that shows balances and badges when logged in or register and login buttons when logged out.
 * MainHeaderComponent picks the state source and hands it, with callbacks, to MainHeader, which
 * passes them down to the left and right groups. The state source is a default MainHeaderViewState
 * in preview, or an activity-scoped MainHeaderViewModel otherwise. MainHeader measures where the
 * left group ends and the right group begins in root coordinates, and shows the logo only while
 * the two do not meet. balanceVisibleLocal is provided from headerState.isBackgroundLight and read
 * by the children to choose light or dark colors and button types.
 */
package com.jaldavex.toolbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.compose.extensions.statusBarHeightPadding
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.findActivity
import com.jaldavex.compose.requireActivity
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.StyledButton
import designsystem.IconResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import geometry.packOffset
import theme.IconSize
import app.text.style.Spacing
import theme.headerBackgroundDark
import theme.headerBackgroundLight
import theme.headerDecorationTint
import theme.headerIconDark
import theme.headerIconLight

//region MainHeader

@Composable
private fun MainHeader(
    headerState: MainHeaderViewState,
    modifier: Modifier = Modifier,
    onBalanceDragged: (Offset) -> Unit,
    onBalanceWithValue: (BalanceType, Offset) -> Unit,
    onBackClick: () -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onEvtaVioClick: () -> Unit,
    onMyAccountClick: () -> Unit,
    onBalanceClick: (BalanceType) -> Unit,
) {
    // Right edge, in root pixels, of the left group, written by its onGloballyPositioned. It
    // starts at 0 so that, together with the infinite start below, the header counts as expanded
    // before any layout has happened.
    var loggedInViewMaxOffsetY by remember { mutableStateOf(0f) }
    // Left edge x, in root pixels, of whichever right group is shown. It starts at positive
    // infinity, so the first comparison is 0 < infinity, which is true.
    var balanceYMaxOffsetY by remember { mutableStateOf(Float.POSITIVE_INFINITY) }
    // True while the left group ends before the right group starts. Example: if the left group
    // ends at 180 px and the right group starts at 200 px, the result is true and the logo shows;
    // if the right group starts at 150 px, it is false and the logo is hidden. derivedStateOf
    // notifies readers only when the Boolean changes, not on every position write.
    val isMainHeaderExpanded by remember {
        derivedStateOf { loggedInViewMaxOffsetY < balanceYMaxOffsetY }
    }

    // Status bar top inset converted from pixels to dp, added to the header height so the
    // background also covers the area behind the status bar.
    val statusBarHeight = with(LocalDensity.current) {
        WindowInsets.statusBars.getTop(this).toDp()
    }

    // Nullable; when no activity is found from the context, the status bar update below is
    // skipped.
    val window = LocalContext.current.findActivity()?.window

    val isDarkTheme = isSystemInDarkTheme()
    // Runs after every successful composition, so the status bar icon style follows theme and
    // background changes. The light appearance (dark icons) is chosen only when the system theme
    // is light and the header background is light.
    SideEffect {
        window?.let {
            WindowInsetsControllerCompat(it, it.decorView).isAppearanceLightStatusBars =
                !isDarkTheme && headerState.isBackgroundLight
        }
    }

    // Below this point, balanceVisibleLocal holds headerState.isBackgroundLight. Readers outside
    // this provider get the default, true.
    CompositionLocalProvider(balanceVisibleLocal provides headerState.isBackgroundLight) {
        // Read inside the provider just above, so here it equals headerState.isBackgroundLight.
        val backgroundColor = if (balanceVisibleLocal.current) {
            MaterialTheme.colors.headerBackgroundLight
        } else {
            MaterialTheme.colors.headerBackgroundDark
        }
        // The outer box draws the background at headerState.backgroundOpacity and is tall enough
        // for the status bar plus the header itself; the decorations align to its corners.
        Box(
            modifier = modifier
                .background(backgroundColor.copy(alpha = headerState.backgroundOpacity))
                .height(statusBarHeight + dimensionResource(R.dimen.main_header_height))
                .statusBarHeightPadding(),
        ) {
            // Two decorative images pinned to the top start and top end corners, scaled to fill
            // the height and tinted with the decoration color.
            if (headerState.isLevel1PatternDisplayed) {
                Image(
                    painter = painterResource(IconResources.HEADER_BACKGROUND_START),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopStart),
                    contentScale = ContentScale.FillHeight,
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.headerDecorationTint),
                )
                Image(
                    painter = painterResource(IconResources.HEADER_BACKGROUND_END),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopEnd),
                    contentScale = ContentScale.FillHeight,
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.headerDecorationTint),
                )
            }
            // A single corner decoration at the top end, cropped rather than scaled to fit, and
            // also tinted.
            if (headerState.isLevel2PatternDisplayed) {
                Image(
                    painter = painterResource(IconResources.HEADER_CORNER),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopEnd),
                    alignment = Alignment.TopEnd,
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.headerDecorationTint),
                )
            }
            // The inner box holds the interactive content below the status bar and is limited to
            // the header height, so the left and right groups center vertically within the header
            // only.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(dimensionResource(R.dimen.main_header_height)),
            ) {
                // Reports its right edge (x plus width) on each global positioning, so the overlap
                // check can rerun. showBack is the overlap result, which MainHeaderLeft uses to
                // show or hide the logo.
                MainHeaderLeft(
                    headerState = headerState,
                    showBack = isMainHeaderExpanded,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .onGloballyPositioned { coordinates ->
                            loggedInViewMaxOffsetY = coordinates.positionInRoot().x + coordinates.size.width
                        },
                    onBackClick = onBackClick,
                )
                // Exactly one right group is shown, and both branches write their left x into
                // balanceYMaxOffsetY, so the overlap check works in either login state.
                when (val loggedViewState = headerState.loggedViewState) {
                    is HeaderViewState.LoggedIn -> MainHeaderLoggedIn(
                        state = loggedViewState,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .onGloballyPositioned { coordinates ->
                                balanceYMaxOffsetY = coordinates.positionInRoot().x
                            },
                        onEvtaVioClick = onEvtaVioClick,
                        onMyAccountClick = onMyAccountClick,
                        onSelectDradalorBalance = onBalanceClick,
                        onBalanceDragged = onBalanceDragged,
                        onBalanceWithValue = onBalanceWithValue,
                    )

                    is HeaderViewState.LoggedOut -> MainHeaderLoggedOut(
                        state = loggedViewState,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .onGloballyPositioned { coordinates ->
                                balanceYMaxOffsetY = coordinates.positionInRoot().x
                            },
                        onLoginClick = onLoginClick,
                        onRegisterClick = onRegisterClick,
                    )
                }
            }
        }
    }
}

/**
 * Entry point for the header. In preview and inspection tools there is no activity or view model,
 * so it renders the default state with no-op callbacks; only onBalanceDragged is still forwarded.
 */
@Composable
fun MainHeaderComponent(modifier: Modifier = Modifier, onBalanceDragged: (Offset) -> Unit = { }) {
    if (LocalInspectionMode.current) {
        MainHeader(
            headerState = MainHeaderViewState(),
            modifier = modifier,
            onBalanceDragged = onBalanceDragged,
            onBalanceWithValue = { _, _ -> },
            onBackClick = { },
            onLoginClick = { },
            onRegisterClick = { },
            onEvtaVioClick = { },
            onMyAccountClick = { },
            onBalanceClick = { },
        )
    } else {
        // ViewModelProvider scoped to the activity returns the same MainHeaderViewModel to every
        // caller in that activity, so several headers in one activity share one state.
        val activity = requireActivity()
        // Any failure to get the view model is rethrown as IllegalStateException naming the
        // activity class, with the original exception as its cause.
        val viewModel: MainHeaderViewModel = try {
            ViewModelProvider(activity)[MainHeaderViewModel::class.java]
        } catch (e: Exception) {
            throw IllegalStateException("Cannot retrieve activity scoped instance of MainHeaderViewModel in ${activity.javaClass.simpleName}", e)
        }
        // Read through a State delegate, so a change to the value recomposes MainHeader with the
        // new state.
        val headerViewState by viewModel.viewStatesAsState()
        // Balance positions arrive as an Offset and are packed into one value with packOffset
        // before they reach setDisplayedAmount.
        MainHeader(
            headerState = headerViewState,
            modifier = modifier,
            onBalanceDragged = onBalanceDragged,
            onBalanceWithValue = { type, offset -> viewModel.setDisplayedAmount(type, packOffset(offset.x, offset.y)) },
            onBackClick = viewModel::onMenuClick,
            onLoginClick = viewModel::onLoginClick,
            onRegisterClick = viewModel::onCloseClick,
            onEvtaVioClick = viewModel::onBalanceSecondaryClick,
            onMyAccountClick = viewModel::onBalanceInfoClick,
            onBalanceClick = viewModel::onBalanceClick,
        )
    }
}
//endregion

//region MainHeaderLeft
@Composable
private fun MainHeaderLeft(
    headerState: MainHeaderViewState,
    showBack: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
) {
    // Box stacks its children at CenterStart, so the invisible logo placeholder and the visible
    // row overlap, and the box is as wide as the wider of the two.
    Box(
        modifier = modifier.padding(
            start = Spacing.Small.dp,
        ),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Kept whenever displayLogo is true, even when showBack hides the visible logo, so the
        // group's width, and with it the right edge reported to MainHeader, does not drop below
        // the logo width. Without it, hiding the logo could shrink the group, end the overlap and
        // bring the logo back, switching back and forth.
        if (headerState.displayLogo) {
            // Invisible copy of the logo that keeps its space in the layout
            Row(
                modifier = Modifier.alpha(0f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(IconResources.LOGO),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The visible logo needs both the state flag and the no-overlap result from
            // MainHeader.
            if (headerState.displayLogo && showBack) {
                Icon(
                    painter = painterResource(IconResources.LOGO),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
            // Close and back both call the same onBackClick; if both flags are set, both icons
            // show, with close first.
            if (headerState.displayClose) {
                LeftClickableIcon(
                    IconResources.CLOSE,
                    onBackClick,
                )
            }
            if (headerState.displayBack) {
                LeftClickableIcon(
                    IconResources.BACK,
                    onBackClick,
                )
            }
        }
    }
}
//endregion

//region MainHeaderLoggedIn
@Composable
private fun MainHeaderLoggedIn(
    state: HeaderViewState.LoggedIn,
    modifier: Modifier = Modifier,
    onEvtaVioClick: () -> Unit,
    onMyAccountClick: () -> Unit,
    onSelectDradalorBalance: (BalanceType) -> Unit,
    onBalanceDragged: (Offset) -> Unit,
    onBalanceWithValue: (BalanceType, Offset) -> Unit,
) {
    // 4 dp converted to pixels for the current density, used to shift the reported badge position
    // downward.
    val spacing = with(LocalDensity.current) { 4.dp.toPx() }
    Row(
        modifier = modifier
            .padding(
                horizontal = Spacing.Small.dp,
            ),
    ) {
        // The balances are laid out as dradalor, virtual-money casino, then money. Each one
        // forwards its own BalanceType to the shared click and position callbacks.
        DradalorBalance(
            viewState = state.dradalorBalanceViewState,
            onClick = { onSelectDradalorBalance(BalanceType.DRADALOR) },
            onTargetPositioned = { onBalanceWithValue(BalanceType.DRADALOR, it) },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = Spacing.Xsmall.dp),
        )
        VirtualMoneyCasinoBalance(
            viewState = state.virtualMoneyCasinoViewState,
            onClick = { onSelectDradalorBalance(BalanceType.VIRTUAL_MONEY_CASINO) },
            onTargetPositioned = { onBalanceWithValue(BalanceType.VIRTUAL_MONEY_CASINO, it) },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = Spacing.Xsmall.dp),
        )
        MoneyBalance(
            viewState = state.moneyBalanceViewState,
            onClick = { onSelectDradalorBalance(BalanceType.MONEY) },
            onTargetPositioned = { onBalanceWithValue(BalanceType.MONEY, it) },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = Spacing.Xsmall.dp),
        )
        // Besides handling its click, this badge reports its root position each time it is
        // globally positioned, moved down by spacing. Example: at density 2, spacing is 8 px, so a
        // badge placed at (300, 40) reports (300, 48) to onBalanceDragged.
        HeaderBadge(
            iconRes = IconResources.MY_BETS,
            viewState = state.evtaVioViewState,
            onClick = onEvtaVioClick,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .onGloballyPositioned { coordinates ->
                    val position = coordinates.positionInRoot()
                    onBalanceDragged(position.copy(y = position.y + spacing))
                }
                .withTestTag("HeaderEvtaVioIcon"),
        )
        // The account badge reports no position, only a click.
        HeaderBadge(
            iconRes = IconResources.MY_ACCOUNT,
            viewState = state.myAccountViewState,
            onClick = onMyAccountClick,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .withTestTag("HeaderMyAccountIcon"),
        )
    }
}
//endregion

//region MainHeaderLoggedOut
@Composable
private fun MainHeaderLoggedOut(
    state: HeaderViewState.LoggedOut,
    modifier: Modifier = Modifier,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
) {
    // Register comes first; login keeps its start padding even when register is hidden.
    Row(
        modifier = modifier.padding(
            horizontal = Spacing.Small.dp,
        ),
    ) {
        if (state.registerButtonVisible) {
            // The register style follows the header background: SECONDARY over a light background,
            // SECONDARY_ALT otherwise.
            StyledButton(
                onClick = onRegisterClick,
                modifier = Modifier.withTestTag("HeaderRegisterButton"),
                text = AnnotatedString(stringResource(R.string.register)),
                specs = ButtonSpecs(
                    if (balanceVisibleLocal.current) ButtonType.SECONDARY else ButtonType.SECONDARY_ALT,
                    ButtonSize.MEDIUM,
                ),
            )
        }
        if (state.loginButtonVisible) {
            // Login always uses PRIMARY, whatever the background.
            StyledButton(
                onClick = onLoginClick,
                modifier = Modifier
                    .padding(start = Spacing.Xsmall.dp)
                    .withTestTag("HeaderLoginButton"),
                text = AnnotatedString(stringResource(R.string.login)),
                specs = ButtonSpecs(
                    ButtonType.PRIMARY,
                    ButtonSize.MEDIUM,
                ),
            )
        }
    }
}
//endregion

//region Compose helpers
@Composable
private fun LeftClickableIcon(
    @DrawableRes iconId: Int,
    onClick: () -> Unit,
) {
    val painter = painterResource(iconId)
    // The icon tint follows the provided background flag: headerIconLight when it is true,
    // headerIconDark otherwise.
    val contentColor = if (balanceVisibleLocal.current) {
        MaterialTheme.colors.headerIconLight
    } else {
        MaterialTheme.colors.headerIconDark
    }
    // A large icon with an unbounded ripple and a button role. The interaction source is
    // remembered per call site, so it survives recomposition. The close and back icons carry the
    // same test tag.
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .size(IconSize.Large.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                role = Role.Button,
                onClick = onClick,
            )
            .withTestTag("ToolbarLeftButton"),
        tint = contentColor,
    )
}
//endregion
