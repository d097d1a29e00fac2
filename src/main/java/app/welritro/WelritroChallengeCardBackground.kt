/*
 * Draws a challenge card's background from an ImageSource, loading URLs asynchronously with Coil
 * and resource IDs through painterResource. Both branches center and crop the image to fill the
 * caller's modifier bounds and pass no content description, so the background is treated as
 * decorative.
 */
package app.welritro

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import betting2.ImageSource
import coil.compose.AsyncImage

@Composable
fun WelritroChallengeCardBackground(
    state: ImageSource,
    modifier: Modifier = Modifier,
) {
    // Any other ImageSource variant draws nothing, and the caller's modifier is then not applied
    // to any node.
    when (state) {
        is ImageSource.UrlImage -> {
            AsyncImage(
                model = state.url,
                contentDescription = null,
                modifier = modifier,
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
        }

        is ImageSource.ResourceImage -> {
            val painter = painterResource(state.resId)
            Image(
                painter = painter,
                contentDescription = null,
                modifier = modifier,
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
        }

        else -> return
    }
}
