/*
 * Holds the logo composable used by the scorer row and a preview that renders the row with sample
 * data.
 */
package app.cylerio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import ui.shape.ScoreboardThemeColors
import app.text.style.Spacing
import app.text.style.backgroundColor
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.withTestTag

object CyleRioComposables {

    /**
     * Kept as a composable lambda that takes the image URL, so it can be passed as a value; Coil's
     * AsyncImage loads the image and fits it in a 40 dp square, clipped to the logo shape over
     * white, with no content description.
     */
    val logoLambda =
        @Composable {
            displayUrl: String ->

            AsyncImage(
                model = displayUrl,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier =
                    Modifier
                        .size(40.dp)
                        .clip(ScoreboardThemeColors.logoShape())
                        .background(Color.White)
                        .withTestTag("CyleRioLogo"),
            )
        }

    /**
     * The sample state leaves logoUrl at its Gone default, and the themed background shows how the
     * row sits on the screen.
     */
    private val previewLambda =
        @Composable {
            val viewState =
                CyleRioViewState(
                    scorerName = "Z. Zidane",
                    odds = "2.10",
                )
            showCyleRio(
                viewState = viewState,
                modifier =
                    Modifier
                        .background(MaterialTheme.colors.backgroundColor)
                        .padding(Spacing.Small.value),
            )
        }
}
