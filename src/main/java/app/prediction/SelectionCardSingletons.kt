/*
 * Holds two composable lambdas, an empty box content and a logo renderer, created once as object
 * properties so every reader gets the same instance.
 */
package app.prediction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.withTestTag

object SelectionCardSingletons {
    val emptyContentLambda: @Composable BoxScope.() -> Unit = {}

    /**
     * Loads the given string with Coil into a 40 dp circle on white, cropped to fill it and tagged
     * for UI tests.
     */
    val cyleRioLogoLambda: @Composable (String) -> Unit = {
        val shape = CircleShape
        AsyncImage(
            model = it,
            contentDescription = null,
            modifier = Modifier.size(40.dp)
                .clip(shape)
                .background(Color.White)
                .withTestTag("CyleRioLogo"),
            contentScale = ContentScale.Crop
        )
    }
}
