/*
 * Draws the common frame for shareable winnings images. A full-width box gets a theme colour with
 * a drawable painted over it. A column inside holds a transparent logo header and a progression
 * bar built from progress and target. The caller's content is then laid on top of the column.
 */
package winnings.share

import alignment.backgroundAlignment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.text.style.Spacing
import app.text.style.shareBoxBackground
import com.jaldavex.toolbar.ContentHeaderViewState
import com.jaldavex.toolbar.LogoHeader
import com.jaldavex.toolbar.ToolbarBackgroundStyle
import drawables.ShareDrawables
import winnings.progressionbar.WinningsProgressionBar

@Composable
fun WinningsShareBox(
    progress: Int,
    target: Int,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The background colour is applied first and the drawable is painted over it. FillWidth scales
    // the drawable to the box width, and backgroundAlignment positions it within the box.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colors.shareBoxBackground
            )
            .paint(
                painter = painterResource(ShareDrawables.boxBackground),
                contentScale = ContentScale.FillWidth,
                alignment = backgroundAlignment
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(top = Spacing.Medium.size)
        ) {
            LogoHeader(
                viewState = ContentHeaderViewState(
                    backgroundType = ToolbarBackgroundStyle.Transparent
                )
            )
            // target is passed as the number of items and progress as the selected index. For
            // example, progress 2 with target 5 marks index 2 of a 5-item bar.
            WinningsProgressionBar(
                itemCount = target,
                selectedIndex = progress,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(Spacing.Small.size)
            )
        }
        // Box stacks its children, so content is drawn over the column without moving it. Callers
        // clear the header with their own padding, as the bet component does.
        content()
    }
}
