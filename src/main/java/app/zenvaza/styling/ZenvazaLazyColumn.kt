/*
 * Wraps LazyColumn for the Zenvaza screens, passing padding, alignment, arrangement and content
 * through unchanged and adding only fillMaxSize to the modifier.
 */
package app.zenvaza.styling

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The Zenvaza screens' scrolling list: a LazyColumn that takes the whole space left to it. */
@Composable
fun ZenvazaLazyColumn(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: LazyListScope.() -> Unit,
) {
    // fillMaxSize is chained after the caller's modifier, so padding or size limits the caller set
    // earlier still apply, and the list fills what is left.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = content,
    )
}
