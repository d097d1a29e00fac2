/*
 * Draws a 32dp tappable header icon with an optional small badge in its top-right corner, all
 * driven by a HeaderBadgeViewState. The state controls three things separately: visible removes
 * the whole composable, enabled only changes opacity, and clickable decides whether a tap reaches
 * onClick.
 */
package com.jaldavex.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.text.style.Spacing
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.badges.Badge
import com.jaldavex.tactics.badges.BadgeSize
import com.jaldavex.tactics.badges.BadgeVersion

@Composable
fun HeaderBadge(
    iconRes: Int,
    viewState: HeaderBadgeViewState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // When not visible, nothing is emitted, so no space is taken and neither test tag exists.
    if (!viewState.visible) return

    // The 0.4 alpha dims both icon and badge, but a dimmed icon still forwards taps while
    // clickable is true.
    Box(
        modifier = modifier
            .alpha(if (viewState.enabled) 1.0f else 0.4f),
        contentAlignment = Alignment.Center,
    ) {
        // Padding is applied before size, so the 32dp box and its click area sit inside the
        // padding. Indication is null, so taps show no ripple. The interaction source is
        // remembered across recompositions.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(end = Spacing.Xxsmall.value)
                .padding(vertical = Spacing.Xxsmall.value)
                .withTestTag(HEADER_ICON_BUTTON)
                .size(32.dp)
                .clickable(
                    role = Role.Button,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { viewState.onClickIfEnabled(onClick) },
        )

        HeaderBadgeNotification(
            viewState = viewState.badgeNotificationViewState,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .withTestTag(HEADER_ICON_BADGE),
        )
    }
}

/**
 * The icon's click handler goes through this gate, so onClick runs only when clickable is true.
 */
private fun HeaderBadgeViewState.onClickIfEnabled(onClick: () -> Unit) {
    if (clickable) onClick()
}

@Composable
fun HeaderBadgeNotification(
    viewState: HeaderBadgeState,
    modifier: Modifier = Modifier,
) {
    // Any state other than Visible draws no badge. The badge version follows balanceVisibleLocal:
    // true picks DEF, false picks ALT.
    if (viewState is HeaderBadgeState.Visible) {
        Badge(
            text = viewState.text,
            type = BadgeSize.SMALL,
            version = if (balanceVisibleLocal.current) {
                BadgeVersion.DEF
            } else {
                BadgeVersion.ALT
            },
            modifier = modifier,
        )
    }
}

/**
 * Test tags that locate the icon and its badge.
 */
private const val HEADER_ICON_BUTTON = "HeaderIconButton"
private const val HEADER_ICON_BADGE = "HeaderIconBadge"
