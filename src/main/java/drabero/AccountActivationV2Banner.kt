/*
 * Draws a rounded, coloured banner from an AccountActivationV2BannerViewState. Its layout is a top
 * row holding a countdown timer or fallback tag plus a close button, then centred description
 * text, then a call-to-action button. The composable keeps no state of its own, and all its
 * content comes from the view state. User actions leave only through the two callbacks, each keyed
 * by the state's messageIdentifier so the caller can tell which banner was dismissed or tapped.
 */
package drabero

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagVariant
import com.jaldavex.tactics.tags.TagViewState
import com.jaldavex.tactics.timer.Timer
import com.jaldavex.tactics.timer.TimerType
import com.jaldavex.tactics.timer.TimerViewState
import icons.IconResources
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.themeColor136
import theme.themeColor148

/**
 * onClick receives the message identifier and the non-null CTA link, while onDismiss receives only
 * the identifier. The caller's modifier is applied first, so its size or placement rules act
 * outside the clip, background and padding added here.
 */
@Composable
internal fun AccountActivationV2Banner(
    viewState: AccountActivationV2BannerViewState,
    onClick: (id: String, link: String) -> Unit,
    onDismiss: (id: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background so the fill takes the large rounded corners, and padding comes
    // after background so the small inset sits inside the coloured area rather than around it.
    val bannerModifier = modifier
        .clip(RoundedCornerShape(Radius.Large.value))
        .background(MaterialTheme.colors.themeColor148)
        .padding(all = Spacing.Small.value)
        .withTestTag(tag = "DrabeRo")
    // Children are stacked with an extra-small gap between each and centred across the banner's
    // width.
    Column(
        bannerModifier,
        verticalArrangement = Arrangement.spacedBy(space = Spacing.Xsmall.value),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The full-width Box overlays its children: the timer and tag share the centre, and the
        // close button, drawn last, sits above them in the top-end corner.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // onVisible is given the lambda that renders the remaining-time String as an
            // alternative-style Timer. The fallback tag below is placed at the same centre point,
            // so if both texts were rendered they would overlap.
            viewState.remainingTime.onVisible { it: String ->
                Timer(
                    modifier = Modifier
                        .align(alignment = Alignment.Center)
                        .withTestTag(tag = "DrabeRoRemaining"),
                    viewState = TimerViewState(type = TimerType.ALTERNATIVE, text = it),
                )
            }
            viewState.fallbackNoTime.onVisible { it: String ->
                Tag(
                    modifier = Modifier
                        .align(alignment = Alignment.Center)
                        .withTestTag(tag = "DrabeRoRemainingFallback"),
                    viewState = TagViewState(
                        text = it,
                        specs = TagSpecs(
                            type = TagVariant.IMPORTANT_ALT,
                            size = TagSize.LARGE,
                        ),
                    ),
                )
            }
            // Tapping the close icon reports only the message identifier, and the banner does not
            // hide itself, so removing it is up to whoever handles onDismiss.
            IconButton(
                viewState = IconButtonViewState(
                    specs = IconButtonSpecs(
                        decoration = IconResources.close,
                        type = IconButtonType.GHOST_PRIMARY_ALT,
                        size = ButtonSize2.XSMALL,
                    ),
                ),
                onClick = {
                    onDismiss(viewState.messageIdentifier)
                },
                modifier = Modifier
                    .align(alignment = Alignment.TopEnd)
                    .withTestTag(tag = "DrabeRoClose"),
            )
        }
        // Large horizontal padding narrows the centred description inside the full width, so the
        // text wraps away from the banner's edges.
        Text(
            text = viewState.descriptionText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Large.value)
                .withTestTag(tag = "DrabeRoDescription"),
            color = MaterialTheme.colors.themeColor136,
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle12BbCached(),
        )
        // The CTA is disabled whenever ctaLink is null, and the click handler checks it again with
        // let, so onClick is never called without a link. For example, ctaLink = null gives a
        // disabled button, and a tap does nothing.
        ButtonFromState(
            onClick = {
                viewState.ctaLink?.let {
                    onClick(viewState.messageIdentifier, it)
                }
            },
            modifier = Modifier.withTestTag(tag = "DrabeRoCta"),
            viewState = ButtonViewState(
                annotatedText = AnnotatedString(viewState.ctaText),
                specs = ButtonSpecs(
                    type = ButtonType.TERTIARY_ALT,
                    size = ButtonSize.MEDIUM,
                ),
                enabled = viewState.ctaLink != null,
            ),
        )
    }
}
