/*
 * Keeps the banner's composable content as values on a singleton, so every call site receives the
 * same lambda instances across recompositions.
 */
package eventcard.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.res.ImageRequestDefaults
import app.text.style.IconSize
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagViewState

internal object EventCardBannerComposables {

    val bannerTagsLambda: @Composable (TagViewState) -> Unit = @Composable { Tag(viewState = it) }
    /**
     * A null content description marks the icon as decorative for accessibility services.
     */
    val bannerTextLambda: @Composable (Int) -> Unit = @Composable { Image(ImageRequestDefaults.painter(it), null, Modifier.size(IconSize.Small.value)) }
}
