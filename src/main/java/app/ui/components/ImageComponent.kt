package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import betting2.ImageSource
import coil.compose.AsyncImage

/**
 * An image from its source: a remote URL (loaded with coil), a drawable resource, or none. NoImage
 * still takes the modifier's size, so a row of icons keeps its layout.
 */
@Composable
fun ImageComponent(image: ImageSource, modifier: Modifier = Modifier) {
    when (image) {
        is ImageSource.UrlImage -> AsyncImage(model = image.url, contentDescription = null, modifier = modifier)
        is ImageSource.ResourceImage -> Image(painter = painterResource(image.resId), contentDescription = null, modifier = modifier)
        ImageSource.NoImage -> Spacer(modifier)
    }
}
