/*
 * Draws a rounded banner row holding a countdown timer, an action label, styled reward text and a
 * call-to-action button, with a small close icon laid over the top-end corner. Every value shown
 * comes from a TlsBannerViewState, and the composable keeps no state of its own. It only passes
 * user events out through the three callbacks. A tap on the banner body and a tap on the CTA
 * button both call the same onClick, while the close icon calls onCloseClick.
 */
package banner.tls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.themeColor108
import app.text.style.themeColor136
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.timer.LegacyTimerComponent
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.timer.TimerType
import icons.IconResources

/**
 * The caller owns all state, so hiding the banner after onCloseClick or onTimerFinished has to
 * happen outside, because nothing here removes it.
 */
@Composable
internal fun TlsBanner(
    viewState: TlsBannerViewState,
    onClick: () -> Unit,
    onCloseClick: () -> Unit,
    onTimerFinished: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so any size or outer padding it sets lies
    // outside the rounded background and the clickable area.
    Box(
        modifier = modifier
            .background(
                color = MaterialTheme.colors.themeColor108,
                shape = RoundedCornerShape(Radius.Large.value)
            )
            .clickable(onClick = onClick)
            .withTestTag("TlsBanner")
    ) {
        // The row and the close icon are both children of the Box, so the icon is drawn over the
        // row's top-end corner rather than placed beside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.Medium.xget()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onTimerFinished is handed to the timer component unchanged, and when it fires
            // depends on that component and on endTimer.
            LegacyTimerComponent(
                duration = viewState.endTimer,
                timerType = TimerType.ALTERNATIVE,
                onTimerFinished = onTimerFinished,
            )
            Spacer(modifier = Modifier.width(Spacing.Xsmall.xget()))
            Text(
                text = viewState.actionText,
                style = TextStyles.bb10(),
                color = MaterialTheme.colors.themeColor136,
                modifier = Modifier.withTestTag("TlsBannerAction")
            )
            Spacer(modifier = Modifier.width(Spacing.Xxsmall.xget()))
            // rewardText is an AnnotatedStringState, so it is drawn by RichText rather than Text,
            // unlike the plain actionText.
            RichText(
                text = viewState.rewardText,
                style = TextStyles.ma7(),
                color = MaterialTheme.colors.themeColor136,
                modifier = Modifier.withTestTag("TlsBannerReward")
            )
            Spacer(modifier = Modifier.width(Spacing.Xsmall.xget()))
            // This reuses onClick, so the CTA does the same thing as tapping the banner; ctaText
            // is wrapped in an AnnotatedString because the button state takes annotated text.
            ButtonFromState(
                onClick = onClick,
                viewState = ButtonViewState(
                    annotatedText = AnnotatedString(viewState.ctaText),
                    specs = ButtonSpecs(
                        type = ButtonType.TERTIARY_ALT,
                        size = ButtonSize.MEDIUM,
                    ),
                ),
                modifier = Modifier.withTestTag("TlsBannerCta"),
            )
        }
        IconButton(
            viewState = IconButtonViewState(
                specs = IconButtonSpecs(
                    decoration = IconResources.close,
                    type = IconButtonType.GHOST_PRIMARY_ALT,
                    size = IconButtonSize.XSMALL
                )
            ),
            onClick = onCloseClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(Spacing.Xsmall.xget())
                .withTestTag("TlsBannerClose")
        )
    }
}
