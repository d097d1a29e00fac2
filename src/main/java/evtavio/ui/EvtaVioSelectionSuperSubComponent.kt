/*
 * Draws a full-width themed row that shows an informational banner only when the view state marks
 * it visible. The text, specs and visibility all come from the view state.
 */
package evtavio.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.style.Spacing
import app.text.style.themeColor216
import com.jaldavex.tactics.banners.Banner
import compose.text.viewStateStringResourceWithPreview

@Composable
fun EvtaVioSelectionSuperSubComponent(
    viewState: EvtaVioSelectionSuperSubViewState
) {
    // The row is laid out whether or not the banner shows, so its background and bottom padding
    // still take up a thin strip when visible is false.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.themeColor216)
            .padding(horizontal = Spacing.Small.size)
            .padding(bottom = Spacing.Xxsmall.size),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (viewState.visible) {
            Banner(
                text = viewStateStringResourceWithPreview(viewState.text, "SuperSub : Ton joueur est sorti et son remplaçant a marqué !"),
                specs = viewState.specs,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
