/*
 * Shows a bottom sheet of contestant selections, split into tabs, with one primary button.
 * QuavoDexComponent collects view state from the view model and passes its handlers to
 * QuavoDexView. QuavoDexView builds the sheet and its button, then hands the body to
 * QuavoDexContent. QuavoDexContent creates one QuavoDexList page per tab, and each page sizes
 * itself from the measured height of its rows.
 */
package quavodex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.market.selection.MarketSelectionComponent
import app.text.style.Spacing
import app.text.style.themeColor216
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.tabs.TabRow
import com.jaldavex.tactics.tabs.TabRowViewState

@Composable
fun QuavoDexComponent(viewModel: QuavoDexViewModel) {
    // Each new view state emitted by the view model recomposes the whole sheet.
    val viewState by viewModel.viewStatesAsState()
    QuavoDexView(
        viewState = viewState,
        onPrimaryButtonClick = viewModel::onSelectionValidated,
        onPlayerOddsClick = viewModel::onPlayerClicked,
        onBottomSheetHide = viewModel::onBottomSheetHide
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun QuavoDexView(
    viewState: QuavoDexViewState,
    onPrimaryButtonClick: () -> Unit,
    onPlayerOddsClick: (Long) -> Unit,
    onBottomSheetHide: () -> Unit
) {
    // The sheet's visibility follows displayBottomSheet, and onHidden reports dismissal back to
    // the view model. The button's selected flag is the negation of isButtonEnabled, so a disabled
    // button is also marked selected.
    BottomSheetWithVisibility(
        show = viewState.displayBottomSheet,
        bottomSheetType = BottomSheetViewState.Custom(
            iconViewState = IconViewState.NoIcon,
            title = viewState.title,
            content = { QuavoDexContent(viewState, onPlayerOddsClick) },
            buttonPrimary = ButtonViewState(
                annotatedText = AnnotatedString(viewState.buttonLabel),
                specs = ButtonSpecs(
                    size = ButtonSize.LARGE,
                    type = ButtonType.PRIMARY
                ),
                selected = !viewState.isButtonEnabled,
                enabled = viewState.isButtonEnabled
            ),
            buttonPrimaryOnClick = { onPrimaryButtonClick() }
        ),
        onHidden = onBottomSheetHide
    )
}

@Composable
private fun QuavoDexContent(
    viewState: QuavoDexViewState,
    onPlayerOddsClick: (Long) -> Unit
) {
    // With no tabs the body is empty, but the sheet still shows its title and button.
    if (viewState.tabs.isNotEmpty()) {
        // The page index from onPageCreate selects that tab's contestant list, and selecting a
        // page triggers nothing.
        TabRow(
            viewState = TabRowViewState(
                pages = viewState.tabs
            ),
            modifier = Modifier.background(MaterialTheme.colors.themeColor216),
            onPageCreate = { QuavoDexList(viewState, it.index, onPlayerOddsClick) },
            onPageSelect = {},
            verticalAlignment = Alignment.Top
        )
    }
}

@Composable
private fun QuavoDexList(
    viewState: QuavoDexViewState,
    index: Int,
    onPlayerOddsClick: (Long) -> Unit
) {
    // Holds the pixel height of the last row that reported its size, and every row overwrites it.
    // It starts at 0, so the first pass sizes the column from spacing alone and then grows once
    // rows are measured.
    var scrollStateDragging by remember { mutableIntStateOf(0) }
    val scrollValueDp: Dp = with(LocalDensity.current) { scrollStateDragging.toDp() }
    // The cap is 60% of the screen height, so an 800dp screen caps the column at 480dp. If a row
    // were 56dp, Xsmall 4dp and Large 16dp, six contestants would need (56+4)*6+16 = 376dp, which
    // fits under that cap.
    val maxHeightContainer = (LocalConfiguration.current.screenHeightDp * 0.6).dp
    // Tall enough for every row of the fullest tab, capped at 60% of the screen height
    val calculatedHeight =
        (scrollValueDp + Spacing.Xsmall.value) * viewState.maxNumberOfContestantsPerTab + Spacing.Large.value
    // Every tab page uses the count of the fullest tab, so shorter tabs leave blank space. Rows
    // past the cap are reached by scrolling.
    Column(
        modifier = Modifier
            .height(minOf(calculatedHeight, maxHeightContainer))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This top gap matches the Large term added in calculatedHeight.
        Spacer(modifier = Modifier.height(Spacing.Large.value))
        // contestants needs an entry for every tab index, otherwise indexing throws. Each row's
        // bottom padding matches the Xsmall term per row. Only the player id from a click is
        // passed on, and clicks on suspended selections are ignored.
        viewState.contestants[index].forEach { contestantViewState ->
            MarketSelectionComponent(
                viewState = contestantViewState,
                onSelectionClick = { playerId, _ ->
                    onPlayerOddsClick.invoke(playerId)
                },
                onSuspendedSelectionClick = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Spacing.Xsmall.value)
                    .padding(horizontal = Spacing.Small.value)
                    .onSizeChanged { scrollStateDragging = it.height }
            )
        }
    }
}
