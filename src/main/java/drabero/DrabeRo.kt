/*
 * Draws the first account activation banner as a rounded, padded column with three parts: a top
 * row holding a days-left tag centred across the width and a close button pinned to its top-end
 * corner, then the centred message, then the call-to-action button. Every text comes from
 * AccountActivationV1BannerViewState, and only remainingDays is resolved here, from a
 * TextResource. The composable keeps no state of its own. Both callbacks receive the view state's
 * messageIdentifier, and onOpen also receives the deeplink. Test tags prefixed "DrabeRoV1" mark
 * the banner and each of its children.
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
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
import compose.text.stringResource
import icons.IconResources
import theme.themeColor136
import theme.themeColor148

/**
 * The first account activation banner of the Popular page: the days left as a tag, the message
 * and its call to action. The call to action reports the message identifier with the deeplink;
 * the close button reports the identifier.
 */
@Composable
internal fun DrabeRo(
    viewState: AccountActivationV1BannerViewState,
    onOpen: (id: String, link: String) -> Unit,
    onDismiss: (id: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Compose applies modifiers in chain order, and that order matters here. Clip comes before
    // background, so the fill is cut to the Radius.Large corners. Padding comes after background,
    // so the colour also covers the padded margin. The caller's modifier comes first, so any size
    // or position it sets applies to the whole clipped box.
    val bannerModifier = modifier
        .clip(RoundedCornerShape(Radius.Large.value))
        .background(MaterialTheme.colors.themeColor148)
        .padding(all = Spacing.Small.value)
        .withTestTag(tag = "DrabeRoV1")
    // Children are stacked with Spacing.Xsmall between them and centred horizontally. Because the
    // top Box and the message both fill the width, the centring is only visible on the
    // call-to-action button.
    Column(
        bannerModifier,
        verticalArrangement = Arrangement.spacedBy(space = Spacing.Xsmall.value),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box fills the width so the tag can be centred while the close button sits in the
        // corner. Its TopStart alignment only applies to children without their own align, and
        // both children here set one.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The tag's text is resolved from the TextResource during composition, through
            // stringResource.
            Tag(
                modifier = Modifier
                    .align(alignment = Alignment.Center)
                    .withTestTag(tag = "DrabeRoV1Remaining"),
                viewState = TagViewState(
                    text = viewState.remainingDays.stringResource(),
                    specs = TagSpecs(
                        type = TagVariant.IMPORTANT_ALT,
                        size = TagSize.LARGE,
                    ),
                ),
            )
            // The close button is declared after the tag, so where the two overlap it draws on top
            // and receives the touch first. It reports only the messageIdentifier, through
            // onDismiss.
            IconButton(
                viewState = IconButtonViewState(
                    specs = IconButtonSpecs(
                        decoration = IconResources.close,
                        type = IconButtonType.GHOST_PRIMARY_ALT,
                        size = ButtonSize2.XSMALL,
                    ),
                ),
                onClick = { onDismiss(viewState.messageIdentifier) },
                modifier = Modifier
                    .align(alignment = Alignment.TopEnd)
                    .withTestTag(tag = "DrabeRoV1Close"),
            )
        }
        // The message fills the width minus Spacing.Large on each side, and its lines are centred.
        Text(
            text = viewState.actionText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Large.value)
                .withTestTag(tag = "DrabeRoV1Description"),
            color = MaterialTheme.colors.themeColor136,
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle12BbCached(),
        )
        // The label is wrapped in an AnnotatedString because it is passed as the view state's
        // annotatedText. A tap sends the messageIdentifier and the deeplink together to onOpen.
        ButtonFromState(
            onClick = { onOpen(viewState.messageIdentifier, viewState.deeplink) },
            modifier = Modifier.withTestTag(tag = "DrabeRoV1Cta"),
            viewState = ButtonViewState(
                annotatedText = AnnotatedString(viewState.cta),
                specs = ButtonSpecs(
                    type = ButtonType.TERTIARY_ALT,
                    size = ButtonSize.MEDIUM,
                ),
            ),
        )
    }
}
