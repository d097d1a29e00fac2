/*
 * Lays out the notification's one-line content and scrolls it sideways so text wider than the
 * banner can be read. An icon animation plays once. At its halfway point, a 5000 ms tween moves a
 * shared 0-to-1 fraction that shifts the row left by its overflow width. When that fraction is
 * nearly 1, a close button slides in at the right edge and reports OnCloseClicked.
 */
package com.jaldavex.feature.zenvaza.ui.notification

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.clickableWithInteractionSource
import com.jaldavex.compose.widget.RichText
import designsystem.IconSize
import app.text.style.Spacing
import designsystem.iconColor
import designsystem.textColor
import designsystem.titleStyle
import zenvaza.R
import compose.text.formattedStringResourceWithPreview
import compose.text.stringResourceWithPreview
import app.zenvaza.styling.getWelritroColorStyling

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun AnimatedVisibilityScope.WelritroNotificationContent(
    state: WelritroNotificationViewState,
    onAction: (NotificationAction) -> Unit,
) {
    Box(contentAlignment = Alignment.Center) {
        // Overflow width of the row in pixels. Layout writes it and the graphics layer reads it.
        var scrollY by remember { mutableIntStateOf(0) }
        // Scroll fraction: 0 shows the row's start, 1 shifts it by the whole overflow. It only
        // animates forward.
        val contentTranslateAnimation = remember { Animatable(0f) }
        // True from 99% of the scroll, so the close button appears only at the very end of the
        // 5000 ms tween.
        val isClosable by remember {
            derivedStateOf { contentTranslateAnimation.value >= 0.99f }
        }
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.welritro_notification_icon))
        // The defaults play the icon once, as soon as its composition loads.
        val progress by animateLottieCompositionAsState(composition)
        val launchContentTranslationAnimation by remember {
            derivedStateOf { progress >= 0.5f }
        }

        // Starts the scroll once the icon is half played. The false case does nothing.
        LaunchedEffect(launchContentTranslationAnimation) {
            if (launchContentTranslationAnimation) {
                contentTranslateAnimation.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(durationMillis = 5000),
                )
            }
        }

        // The shift is applied in the graphics layer, so it redraws without re-measuring. With 200
        // px overflow, a fraction of 0.5 draws the row 100 px to the left. The 48 dp end padding
        // counts in the measured width, so at full scroll the text stops 48 dp short of the right
        // edge, where the close button sits.
        Row(
            modifier = Modifier
                // Lets the row measure wider than its parent without scrolling on its own
                .basicMarquee(iterations = 0)
                // Width by which the row overflows its parent, scrolled into view by the translation below
                .onGloballyPositioned {
                    // Example: a row 600 px wide in a 400 px parent gives 200. With no parent, the
                    // whole row width is used.
                    scrollY = it.size.width - (it.parentLayoutCoordinates?.size?.width ?: 0)
                }
                .graphicsLayer { translationX = -contentTranslateAnimation.value * scrollY }
                .padding(start = Spacing.Small.size, end = 48.dp)
                .align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.size),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The goal scorer is put into the title. In the default text it is wrapped in a sankacolor
            // tag, which getWelritroColorStyling picks up when the text is styled.
            val title =
                formattedStringResourceWithPreview(
                    R.string.welritro_notification_title,
                    state.goalScorer,
                    preview = "<sankacolor>${state.goalScorer}</sankacolor> goal scorer",
                ).uppercase()

            // Kept to one line, so a long title widens the row and relies on the scroll.
            RichText(
                state = AnnotatedStringState(title, getWelritroColorStyling()),
                color = MaterialTheme.colors.textColor,
                maxLines = 1,
                style = titleStyle,
            )

            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(32.dp),
            )

            // Uppercased like the title and kept to one line, so it adds to the overflow.
            Text(
                text = stringResourceWithPreview(
                    R.string.welritro_notification_subtitle,
                    "boost your winnings for free by adding the goal period",
                ).uppercase(),
                color = MaterialTheme.colors.textColor,
                maxLines = 1,
                style = titleStyle,
            )
        }

        // Pinned to the box's end. It fades and slides in from its own width over 350 ms and has
        // no exit, since the scroll fraction never falls back here.
        androidx.compose.animation.AnimatedVisibility(
            visible = isClosable,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = Spacing.Small.size),
            enter = fadeIn(animationSpec = tween(durationMillis = 350)) + slideInHorizontally(
                animationSpec = tween(durationMillis = 350),
                initialOffsetX = { it },
            ),
        ) {
            // Remembered so the same interaction source survives recomposition.
            val interactionSource = remember { MutableInteractionSource() }
            Icon(
                painter = painterResource(icons.R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .requiredSize(IconSize.Medium.size)
                    .clickableWithInteractionSource(interactionSource) {
                        onAction(NotificationAction.OnCloseClicked.INSTANCE)
                    },
                tint = MaterialTheme.colors.iconColor,
            )
        }
    }
}
