/*
 * Supplies one composable lambda that renders a TagViewState by handing it unchanged to the Tag
 * composable.
 */
package com.jaldavex.feature.evleza.ui

import androidx.compose.runtime.Composable
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagViewState

object VirtualEventCardBannerSingletons {
  public val bannerContent:
      @Composable
      (@ParameterName(name = "it") TagViewState) -> Unit =
      {
        Tag(
            viewState = it
        )
      }
}
