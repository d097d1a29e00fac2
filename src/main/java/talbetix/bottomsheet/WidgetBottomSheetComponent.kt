/*
 * Composable that draws a bottom sheet whose body follows the view model's load state: a spinner
 * while loading, an error text on failure, and the supplied Android view once displayed. The sheet
 * is always requested visible. When it is hidden, the view model's dismiss is called, which emits
 * the close effect that the hosting fragment turns into a dismissal.
 */
package talbetix.bottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.extensions.removeFromParent
import app.text.style.textStyle22Ca
import app.text.style.themeColor093
import app.text.style.themeColor121
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import compose.text.stringResourceWithPreview
import ui.LoadState
import compose.text.StringResources

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WidgetBottomSheetComponent(viewModel: WidgetBottomSheetViewModel, contentView: View, screenHeight: Int, modifier: Modifier = Modifier) {
    val screenState by viewModel.viewStatesAsState()
    // screenHeight is in pixels; converting with the current density gives the sheet's upper
    // height bound, e.g. 1800 px at density 3 becomes 600 dp.
    val maxHeightAsDp = with(LocalDensity.current) { screenHeight.toDp() }
    val modifierSheet = Modifier
        .fillMaxWidth()
        .heightIn(min = 300.dp, max = maxHeightAsDp)
    val sheetState = BottomSheetViewState.Empty(
        content = {
            Box(modifier = modifierSheet, contentAlignment = Alignment.Center) {
                // Every branch is centered in the same bounded box, so a state change only swaps
                // the box's child.
                when (screenState.loadState) {
                    is LoadState.IsLoading -> {
                        CircularProgressIndicator(
                            color = MaterialTheme.colors.themeColor093,
                        )
                    }
                    is LoadState.LoadingError -> {
                        Text(
                            text = stringResourceWithPreview(StringResources.error, "Oups..."),
                            color = MaterialTheme.colors.themeColor121,
                            style = textStyle22Ca,
                        )
                    }
                    is LoadState.IsDisplayed -> {
                        // The factory runs when this node is created, and the same View instance
                        // is reused across compositions; an Android View can have only one parent,
                        // so it has to be detached before being handed over.
                        AndroidView(
                            factory = { _ ->
                                // The view may still be attached to a previous parent
                                contentView.removeFromParent()
                                contentView.layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                )
                                contentView
                            },
                            modifier = Modifier
                                .verticalScroll(rememberScrollState())
                                .fillMaxSize()
                        )
                    }
                }
            }
        },
    )
    BottomSheetWithVisibility(
        show = true,
        bottomSheetType = sheetState,
        modifier = modifier,
        onHidden = remember(viewModel) { { viewModel.dismiss() } }
    )
}
