package com.jaldavex.feature.topplayers.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagViewState

/** The player's rank in the top players ("#1", "#2", ...), as a small tag on the card. */
@Composable
fun TopPlayerBadge(
    position: String,
    modifier: Modifier = Modifier,
) {
    Tag(
        modifier = modifier.withTestTag("TopPlayerPosition"),
        viewState = TagViewState(text = position, specs = TagSpecs()),
    )
}
