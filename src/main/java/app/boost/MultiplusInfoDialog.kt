/*
 * Shows a branded modal that explains the multiplus feature using text and numbers from
 * BoostSummaryViewModel. The public composable collects the view model's state and passes each
 * current BoostSummaryState to a private content composable, so the dialog recomposes when the
 * state changes. The content stacks a subtitle, a styled explanation ending in an inline multiplus
 * icon, a banner with the minimum and maximum selections and bonuses laid over it, and a styled
 * footer. The dismiss button and the modal's dismiss request both call the same caller-supplied
 * callback.
 */
package app.boost

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jaldavex.compose.extensions.ContentMarker
import com.jaldavex.compose.extensions.EmbeddedImage
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.appendStyledText
import com.jaldavex.compose.extensions.colorTags
import com.jaldavex.compose.extensions.defaultTags
import com.jaldavex.compose.extensions.toInlineContent
import com.jaldavex.tactics.modals.BrandModal
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.TitleSpecs
import com.jaldavex.tactics.modals.UpButtonViewState
import app.di.ColorResIds
import app.di.IconResources
import app.resources.SuspendedInfoDrawables
import app.resources.SuspendedInfoStrings
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.accentContent
import app.text.style.primaryContent
import app.text.style.secondaryContent
import kotlin.collections.listOf

@Composable
fun multiplusInfoDialog(viewModel: BoostSummaryViewModel, onDismissDialog: () -> Unit) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new emission recomposes the dialog with the latest state.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Both onDismissRequest and the tertiary button's onClick go to onDismissDialog, so either way
    // of closing reaches the caller the same way.
    BrandModal(
        titleSpecs = TitleSpecs(
            titleText = stringResource(SuspendedInfoStrings.title),
            drawableRes = IconResources.multiplus
        ),
        content = {
            multiplusInfoContent(state)
        },
        onDismissRequest = onDismissDialog,
        upButtonViewState = UpButtonViewState(
            ButtonStyle.TERTIARY,
            ButtonViewState(
                stringResource(SuspendedInfoStrings.dismiss),
                onClick = onDismissDialog
            )
        )
    )

}

@Composable
private fun multiplusInfoContent(state: BoostSummaryState) {
    // The context is used to resolve color resource ids into int colors with getColor, which is
    // the form UiStyle.ColorUiStyle is given below.
    val context = LocalContext.current
    // This marker is paired twice in the style lists, once with a color and once with bold, so
    // each literal MULTI+ in the text gets both styles.
    val placeHolderMulti = ContentMarker.StringMarker("MULTI+")
    val multiplusImage = EmbeddedImage("multiplus", IconResources.multiplus)
    // mapOf takes the single pair returned by toInlineContent. Its key must match the embedded
    // image's id so the explanation Text can draw the icon.
    val inlineContent = mapOf(multiplusImage.toInlineContent())
    // This tag is appended to the end of the explanation and paired with multiplusImage, so the
    // icon always appears after the explanation's last word.
    val placeHolderImageTag = ContentMarker.StringMarker("<icon_multiplus>")

    // MULTI+ mentions and <b> tags are highlighted in the multiplus color
    val explanation = buildAnnotatedString {
        // toCollection().first() supplies the marker's literal text for appending. The custom
        // styles come before colorTags and defaultTags in the combined list.
        appendStyledText(
            state.explanation + placeHolderImageTag.toCollection().first(),
            listOf(
                placeHolderMulti to UiStyle.ColorUiStyle(context.getColor(ColorResIds.multiplusHighlight)),
                placeHolderMulti to UiStyle.FontWeightUiStyle(FontWeight.Bold),
                ContentMarker.TagMarker("b") to UiStyle.ColorUiStyle(context.getColor(ColorResIds.multiplusHighlight)),
            ) + colorTags(context) + defaultTags(),
            listOf(placeHolderImageTag to multiplusImage)
        )
    }

    // The children render top to bottom in this order: subtitle, explanation, banner, footer.
    Column {
        Text(
            text = stringResource(SuspendedInfoStrings.subtitle),
            color = MaterialTheme.colors.primaryContent,
            textAlign = TextAlign.Center,
            style = TextStyles.SMALL_TEXT_MEDIUM
        )
        // inlineContent is passed only here, because only the explanation carries the image tag.
        Text(
            text = explanation,
            modifier = Modifier.padding(top = Spacing.Xsmall.size),
            color = MaterialTheme.colors.secondaryContent,
            inlineContent = inlineContent,
            style = TextStyles.UNDERLINE_SMALL_MEDIUM,
        )
        // The Box stacks the Row on top of the banner image, so the numbers are drawn over the
        // artwork.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Spacing.Small.size)
        ) {
            // FillWidth scales the banner to the full width and keeps its aspect ratio, so the
            // banner's width sets the height of the whole Box. contentDescription is null, so
            // accessibility services skip the image.
            Image(
                painter = painterResource(SuspendedInfoDrawables.banner),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            // matchParentSize gives the Row the Box's measured size without changing it, so the
            // overlay always fits the banner.
            Row(
                modifier = Modifier.matchParentSize()
            ) {
                // weight(1f) on both columns splits the width in half. The left half shows the
                // minimum values in primaryContent.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                ) {
                    // The state's text is shown as it is, with no formatting applied here.
                    Text(
                        text = state.minSelections,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = MaterialTheme.colors.primaryContent,
                        style = TextStyles.TEXT_TINY_BOLD,
                    )
                    Text(
                        text = state.minBonus,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = MaterialTheme.colors.primaryContent,
                        style = TextStyles.UNDERLINE_SMALL_MEDIUM,
                    )
                }
                // The right half shows the maximum values in accentContent, which sets them apart
                // from the minimum side.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                ) {
                    Text(
                        text = state.maxSelections,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = MaterialTheme.colors.accentContent,
                        style = TextStyles.TEXT_TINY_BOLD,
                    )
                    Text(
                        text = state.maxBonus,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = MaterialTheme.colors.accentContent,
                        style = TextStyles.UNDERLINE_SMALL_MEDIUM,
                    )
                }
            }
        }
        // The footer comes from explanation2 and uses the same marker and tag styles as the
        // explanation.
        val footer = buildAnnotatedString {
            // The footer goes through appendStyledText with no embedded images, so the Text below
            // gets no inlineContent. It uses the same highlight rules as the explanation.
            appendStyledText(
                state.explanation2,
                listOf(
                    placeHolderMulti to UiStyle.ColorUiStyle(context.getColor(ColorResIds.multiplusHighlight)),
                    placeHolderMulti to UiStyle.FontWeightUiStyle(FontWeight.Bold),
                    ContentMarker.TagMarker("b") to UiStyle.ColorUiStyle(context.getColor(ColorResIds.multiplusHighlight)),
                ) + colorTags(context) + defaultTags()
            )
        }
        // It uses the same top padding, color and style as the explanation, so the two paragraphs
        // look the same.
        Text(
            text = footer,
            modifier = Modifier.padding(top = Spacing.Xsmall.size),
            color = MaterialTheme.colors.secondaryContent,
            style = TextStyles.UNDERLINE_SMALL_MEDIUM,
        )
    }


}
