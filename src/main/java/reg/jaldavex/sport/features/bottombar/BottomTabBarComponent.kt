/*
 * Renders a bottom tab bar from a view model's state, sliding it down by a fraction of its
 * measured height and swapping tab icons for Lottie animations when the state asks for them.
 * BottomTabBarComponent reads the state and wires two callbacks: taps go to onTabClick, and the
 * end of any Lottie animation in a tab goes to selectTab. BottomTabBar keeps its own height in
 * local state, which drives the animated offset, and lays out one BottomTab per entry. BottomTab
 * picks the icon, corner overlay and label colour from the tab state, and BottomTabLottie plays a
 * composition and reports when progress reaches its end.
 */
package reg.jaldavex.sport.features.bottombar

import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import designsystem.IconSize
import app.text.style.Spacing
import designsystem.tabLabelTextStyle
import designsystem.themeColor100
import designsystem.themeColor121
import designsystem.themeColor146

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.uiStateNonNull
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.badges.Badge
import com.jaldavex.tactics.badges.BadgeSize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue

import kotlin.math.roundToInt

@Composable
internal fun BottomTabBarComponent(
    viewModel: BottomBarViewModel,
    modifier: Modifier = Modifier,
) {
    val viewState by viewModel.uiStateNonNull()

    // onTabSelected is reached only through onLottieFinished, so selectTab follows a finished
    // animation in a tab rather than the tap itself.
    BottomTabBar(
        viewState = viewState,
        modifier = modifier,
        onTabClicked = { tab -> viewModel.onTabClick(tab) },
        onTabSelected = { tab -> viewModel.selectTab(tab) },
    )
}

@Composable
private fun BottomTabBar(
    viewState: BottomBarViewState,
    modifier: Modifier = Modifier,
    onTabClicked: (BottomBarTab) -> Unit,
    onTabSelected: (BottomBarTab) -> Unit,
) {
    // Stays 0 until the first layout reports a size, so the first frame is drawn with no offset
    // whatever fractionTranslationY is. For example, a height of 160 px and a ratio of 0.5 give y = 80 px
    // down, and a ratio of 1 moves the bar fully out of its own bounds.
    var barHeight by remember { mutableStateOf(0f) }
    // Slides the bar down by a fraction of its own height.
    val barOffset by animateIntOffsetAsState(
        targetValue = IntOffset(x = 0, y = (barHeight * viewState.fractionTranslationY).roundToInt()),
        label = "offset",
    )

    // Nothing is emitted while loading, so no size is reported and barHeight keeps its last value,
    // which is 0 only before the first layout.
    if (!viewState.loading) {
        // offset only moves where the row is placed, so the height read by onSizeChanged does not
        // change as the bar slides and cannot feed back into its own target.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .withTestTag("BottomBarContainer")
                .offset { barOffset }
                .onSizeChanged { size ->
                    barHeight = size.height.toFloat()
                }
                .background(MaterialTheme.colors.themeColor100),
        ) {
            // Each tab gets weight 1f, so n tabs split the width equally; four tabs each take a
            // quarter.
            viewState.tabs.forEach { tab ->
                BottomTab(
                    tab = tab,
                    modifier = Modifier.weight(1f),
                    onClick = {
                        if (viewState.isFullyShown) {
                            // Runs only when isFullyShown is true, so taps on a bar that is partly
                            // slid away are dropped.
                            onTabClicked(tab.tab)
                        }
                    },
                    onLottieFinished = {
                        onTabSelected(tab.tab)
                    }
                )
            }
        }
    }
}

@Composable
private fun BottomTab(
    tab: BottomTabViewState,
    onClick: () -> Unit,
    onLottieFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole column is the tap target, and the selected semantics flag lets accessibility
    // services and tests see which tab is active.
    Column(
        modifier = modifier
            .withTestTag(tab.specs.buttonName)
            .clickable(
                onClick = onClick
            )
            .padding(vertical = Spacing.Xxsmall.value)
            .semantics { selected = tab.isSelected },
    ) {
        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            // rememberLottieComposition yields null until the raw resource is parsed, so the
            // static icon below shows during loading even when the flag is on.
            val lottieComposition = if (tab.displaySelectionAnimation) {
                rememberLottieComposition(LottieCompositionSpec.RawRes(tab.specs.selectionAnimationRes)).value
            } else {
                null
            }

            // Needs both the flag and a resource; the !! relies on the null check made just before
            // it.
            val lottieCompositionNotification = if (tab.displayNotificationAnimation && tab.specs.notificationAnimationRes != null) {
                rememberLottieComposition(LottieCompositionSpec.RawRes(tab.specs.notificationAnimationRes!!)).value
            } else {
                null
            }

            val lottieCompositionAdditional = if (tab.displayAdditionalAnimation && tab.specs.additionalAnimationRes != null) {
                rememberLottieComposition(LottieCompositionSpec.RawRes(tab.specs.additionalAnimationRes!!)).value
            } else {
                null
            }

            // Priority is selection animation, then notification animation, then static icon; with
            // both animation flags set, only the selection one plays.
            if (tab.displaySelectionAnimation && lottieComposition != null) {
                BottomTabLottie(
                    composition = lottieComposition,
                    onAnimationComplete = onLottieFinished,
                    modifier = Modifier
                        .padding(top = Spacing.Xxsmall.value)
                        .size(32.dp)
                        .align(Alignment.Center)
                )
            } else if (tab.displayNotificationAnimation && lottieCompositionNotification != null) {
                BottomTabLottie(
                    composition = lottieCompositionNotification,
                    onAnimationComplete = onLottieFinished,
                    modifier = Modifier
                        .padding(top = Spacing.Xxsmall.value)
                        .size(32.dp)
                        .align(Alignment.Center)
                )
            } else {
                // Color.Unspecified keeps the drawable's own colours, and isSelected picks
                // onIconRes or offIconRes. The icon has no content description; the text label
                // below names the tab.
                Icon(
                    painter = painterResource(id = if (tab.isSelected) tab.specs.onIconRes else tab.specs.offIconRes),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier
                        .padding(top = Spacing.Xxsmall.value)
                        .size(32.dp)
                        .align(Alignment.Center)
                )
            }

            // The corner slot shows the additional animation first, else a count badge, else
            // nothing.
            if (tab.displayAdditionalAnimation && lottieCompositionAdditional != null) {
                // Its completion also calls onLottieFinished, so it triggers selectTab just like
                // the centre animation.
                BottomTabLottie(
                    composition = lottieCompositionAdditional,
                    onAnimationComplete = onLottieFinished,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(IconSize.Medium.value)
                )
            } else if (tab.notificationViewState is LogoHeaderArgs.Count) {
                // Shown only for the Count variant of notificationViewState; other variants leave
                // the corner empty.
                Badge(
                    tab.notificationViewState.count,
                    BadgeSize.SMALL,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .withTestTag("TabBadge")
                )
            }
        }

        // The label colour follows isSelected: themeColor121 when selected, themeColor146
        // otherwise.
        Text(
            text = stringResource(tab.specs.titleRes),
            modifier = Modifier
                .padding(bottom = Spacing.Xxsmall.value)
                .padding(horizontal = Spacing.Xxsmall.value)
                .align(Alignment.CenterHorizontally),
            color = if (tab.isSelected) {
                MaterialTheme.colors.themeColor121
            } else {
                MaterialTheme.colors.themeColor146
            },
            style = tabLabelTextStyle,
        )
    }
}

@Composable
private fun BottomTabLottie(
    composition: LottieComposition,
    onAnimationComplete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With the library defaults the composition plays once, so progress rises from 0f to 1f and
    // then stays there.
    val progress by animateLottieCompositionAsState(composition)
    // The side effect below reads this holder, so it calls the newest lambda even after
    // recomposition passes a different one.
    val currentOnAnimationComplete by rememberUpdatedState(onAnimationComplete)

    LottieAnimation(
        composition,
        progress,
        modifier,
    )

    // Reports completion once the animation has played to its end.
    SideEffect {
        // SideEffect runs after every successful recomposition, so the callback can run again on
        // any later recomposition while progress stays at 1f.
        if (progress >= 1f) {
            currentOnAnimationComplete()
        }
    }
}
