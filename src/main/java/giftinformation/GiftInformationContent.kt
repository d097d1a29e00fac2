/*
 * Lays out a reward's explanation as a centred column: the image, loaded asynchronously from the
 * view state's url, fills the width, and the description text follows, with small spacing around
 * and between them.
 */
package giftinformation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import app.text.style.Spacing
import app.text.style.TextStyles
import coil.compose.AsyncImage
import designsystem.textPrimary
import gift.GiftInformationViewState

/** The bottom sheet explaining a reward: its picture above its text. */
@Composable
fun GiftInformationContent(
    viewState: GiftInformationViewState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(Spacing.Small.value),
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes accessibility services skip the picture, leaving the
        // description to be read; FillWidth scales it to the width while keeping its aspect ratio.
        AsyncImage(
            model = viewState.imageUrl,
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxWidth(),
        )
        // TextAlign.Center centres each line inside the text, while the column's alignment only
        // centres the block.
        Text(
            text = viewState.description,
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle14Ebnormal(),
        )
    }
}
