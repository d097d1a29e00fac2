/*
 * Keeps two shared composable lambdas for a mission reward card: a single-line rich-text title and
 * a fixed-size reward image loaded from a string model.
 */
package com.jaldavex.mission.presentation.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.toTextStyle
import com.jaldavex.compose.widget.RichText
import androidx.compose.ui.res.painterResource
import resources.IconResources
import theme.textStyle16Ea
import theme.themeColor151

internal object MissionCardRewardSingletons {
  /**
   * Long titles are cut to one line ending in an ellipsis; the colour comes from the current
   * MaterialTheme colors.
   */
  val missionCardRewardTitle: @Composable (AnnotatedStringState) -> Unit = {
    RichText(
        text = it,
        color = MaterialTheme.colors.themeColor151(),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = textStyle16Ea
    )
  }

  /**
   * The string is passed to Coil's AsyncImage as its model; the icon resource shows while loading,
   * and Fit scales the image to fit within 52 dp.
   */
  val missionCardRewardImage: @Composable (String) -> Unit = {
    val placeholder = painterResource(id = IconResources.missionReward)
    AsyncImage(
        model = it,
        contentDescription = null,
        placeholder = placeholder,
        modifier = Modifier.size(52.dp),
            contentScale = ContentScale.Fit
    )
  }
}
