/*
 * Holds two composable lambdas, each created once inside an object, so every caller shares the
 * same lambda instance. badgeLambda draws a position string as a large, round inline badge and
 * adds a short spacer below it. spacerLambda only adds a vertical gap.
 */
package com.jaldavex.feature.topplayers.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.style.Spacing
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.badges.BadgeInline
import com.jaldavex.tactics.badges.BadgeInlineSpecs
import com.jaldavex.tactics.badges.BadgeInlineType
import com.jaldavex.tactics.badges.BadgeInlineViewState
import com.jaldavex.tactics.badges.BadgeShape
import com.jaldavex.tactics.badges.BadgeTextStyle

internal object TopPlayerComposableSingletons {
    /**
     * The string argument becomes the badge text as it is.
     */
    val badgeLambda: @Composable (String) -> Unit = { position ->
        BadgeInline(
            viewState = BadgeInlineViewState(
                text = position,
                specs = BadgeInlineSpecs(
                    size = BadgeTextStyle.LargeTextStyle,
                    type = BadgeInlineType.NORMAL,
                    alignment = BadgeShape.CircleShape,
                ),
            ),
            modifier = Modifier.withTestTag("TopPlayerPosition"),
        )
        Spacer(modifier = Modifier.height(Spacing.Space100.toDp()))
    }
    val spacerLambda: @Composable () -> Unit = {
        Spacer(modifier = Modifier.height(Spacing.Space600.toDp()))
    }
}
