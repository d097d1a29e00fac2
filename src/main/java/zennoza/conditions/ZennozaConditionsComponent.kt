/*
 * Renders the how-to-play conditions modal from a ZennozaConditionsViewState and only reports user
 * choices through onAction, so the caller decides what Close and SeeRules do. The modal's content
 * slot is a scrollable column holding the logo, a centred title and one ZennozaConditionsItem per
 * entry in viewState.items, in list order. Each item resolves its TextResource into styled rich
 * text with embedded icons. The only state kept here is the scroll position.
 */
package zennoza.conditions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text.style.Spacing
import app.text.style.bodyTextColor
import app.text.style.textStyle14EbCached
import app.text.style.textStyle20BbCached
import app.text.style.titleTextColor
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.modals.CustomModal
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import compose.text.stringResource
import compose.text.stringResourceWithPreview
import zennoza.ZennozaTextColor
import icons.IconResources
import betting2.TextResource

/**
 * Button labels come from string resources, with English fallbacks for previews. The column builds
 * on the modifier that CustomModal passes to the content lambda rather than on a fresh Modifier,
 * so whatever CustomModal sets there is kept and scrolling is added on top.
 */
@Composable
fun ZennozaConditionsComponent(
    viewState: ZennozaConditionsViewState,
    onAction: (ZennozaConditionsAction) -> Unit
) {
    // The up button and a dismiss both emit Close. Only the down button emits SeeRules.
    CustomModal(
        modalViewState = ModalContent.CustomContentModal(
            upButton = ModalButton.PrimaryModalButton(
                text = stringResourceWithPreview(ZennozaTextColor.close, "Close")
            ),
            downButton = DownButtonVariant.Ghost(
                text = stringResourceWithPreview(ZennozaTextColor.seeTheRules, "See the rules")
            ),
        ),
        content = { modifier ->
            Column(
                modifier = modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The logo loads asynchronously from logoUrl. The bundled placeholder shows while
                // it loads and stays if the load fails. A null contentDescription marks the image
                // as decorative for accessibility services.
                AsyncImage(
                    model = viewState.logoUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = Spacing.Space300.value)
                        .size(32.dp)
                        .align(Alignment.CenterHorizontally),
                    error = painterResource(IconResources.logoPlaceholder),
                    placeholder = painterResource(IconResources.logoPlaceholder),
                    contentScale = ContentScale.Fit,
                )
                // The title fills the width so that TextAlign.Center centres it. Without this it
                // would sit at the start, because the column aligns its children to Start.
                Text(
                    text = stringResourceWithPreview(ZennozaTextColor.howToPlay, "How to play ?"),
                    modifier = Modifier.fillMaxWidth().padding(bottom = Spacing.Space500.value),
                    color = MaterialTheme.colors.titleTextColor,
                    style = textStyle20BbCached(),
                    textAlign = TextAlign.Center
                )
                // Rows are separated only by their bottom padding. An empty items list leaves just
                // the logo and the title.
                viewState.items.forEach { item ->
                    ZennozaConditionsItem(
                        imageResourceId = item.imageResourceIdentifier,
                        description = item.description,
                        modifier = Modifier.padding(bottom = Spacing.Space500.value)
                    )
                }
            }
        },
        onDismissRequest = { onAction(ZennozaConditionsAction.Close) },
        onDownButtonClick = { onAction(ZennozaConditionsAction.SeeRules) },
        onUpButtonClick = { onAction(ZennozaConditionsAction.Close) },
    )
}

/**
 * Draws one row with a 40 dp icon to the left of the description, both vertically centred and
 * spaced by Space300. imageResourceId must be a drawable id that painterResource can load, or
 * composition fails.
 */
@Composable
private fun ZennozaConditionsItem(
    imageResourceId: Int,
    description: TextResource,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(space = Spacing.Space300.value)
    ) {
        // The icon has no content description, so screen readers get the row's meaning from the
        // description text alone.
        Image(
            painter = painterResource(id = imageResourceId),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        // The resolved description is parsed for the tags handled by boldItalicUnderlineTags and
        // the images from dradalorIconContent, so markup in the string resource must use those.
        RichText(
            annotatedStringState = AnnotatedStringState(
                text = description.stringResource(),
                uiStyles = boldItalicUnderlineTags(),
                embeddedImages = dradalorIconContent()
            ),
            color = MaterialTheme.colors.bodyTextColor,
            style = textStyle14EbCached()
        )
    }
}
