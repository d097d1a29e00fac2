package app.zenvaza.styling

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.text.style.Radius
import app.text.style.backgroundColor
import ui.shape.ScoreboardThemeColors

/** The Zenvaza card look: a rounded card on the background colour (clip first, so the fill follows the corners). */
@Composable
fun Modifier.zenvazaStyling(): Modifier =
    clip(ScoreboardThemeColors.radiusShape(Radius.Medium.value))
        .background(MaterialTheme.colors.backgroundColor)
