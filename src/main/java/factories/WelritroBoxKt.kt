/*
 * Draws a box with a background image chosen from the view state's source and the caller's content
 * layered on top. WelritroBox fills the box with the picture and then calls the content lambda.
 * The private image function picks a loader by the kind of source.
 */
package factories

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import betting2.ImageSource
import betting2.ImageSource.ResourceImage
import betting2.ImageSource.UrlImage
import coil.compose.AsyncImage

@Composable
fun WelritroBox(
    viewState: WelritroBoxViewState,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier) {
        WelritroBoxImage(
            source = viewState.base,
            modifier = Modifier.fillMaxSize(),
        )
        // Called after the image so the content is drawn over it rather than under it.
        content()
    }
}

@Composable
private fun WelritroBoxImage(
    source: ImageSource,
    modifier: Modifier = Modifier,
) {
    // Remote URLs load asynchronously through Coil and bundled resources load through a painter;
    // both scale the whole image to fit, centred, without cropping.
    when (source) {
        is UrlImage -> AsyncImage(
            modifier = modifier,
            model = source.url,
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
        is ResourceImage -> Image(
            modifier = modifier,
            painter = painterResource(id = source.resId),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
        // No picture: the box shows its content alone.
        ImageSource.NoImage -> Unit
    }
}
