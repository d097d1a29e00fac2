package app.zenvaza.styling

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.getYellow
import com.jaldavex.compose.extensions.ContentMarker
import com.jaldavex.compose.extensions.UiStyle

/** The <sankacolor> tag of the Zenvaza texts: the tagged words in the theme's yellow. */
@Composable
fun getWelritroColorStyling(): List<Pair<ContentMarker, UiStyle>> =
    listOf(ContentMarker.TagMarker("sankacolor") to UiStyle.ColorFullUiStyle(MaterialTheme.colors.getYellow()))
