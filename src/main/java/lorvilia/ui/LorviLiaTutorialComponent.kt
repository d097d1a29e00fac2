/*
 * Draws the tutorial bottom sheet from the view model's state. The public component collects view
 * states and passes them to a private sheet whose visibility follows displayBottomSheet. The sheet
 * shows a copy icon, a title, a subtitle and one close button, each text given as a resource id
 * with a French literal. Both the button click and the sheet's onHidden callback call the same
 * onHide. The public component wires onHide to the view model's onBottomSheetHide, so closing by
 * either path emits the dismiss effect.
 */
package lorvilia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState
import compose.text.stringResourceWithPreview
import androidx.compose.foundation.Image
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.res.painterResource
import icons.IconResources

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun LorviLiaTutorialBottomSheet(
    viewState: LorviLiaTutorialViewState,
    onHide: () -> Unit
) {
    BottomSheetWithVisibility(
        show = viewState.displayBottomSheet,
        bottomSheetType = BottomSheetViewState.Custom(
            iconViewState = IconViewState.CustomIcon(LorviLiaTutorialIcon),
            title = stringResourceWithPreview(
                id = R.string.copy_my_bet_embedded_tutorial_title_tct,
                "Duplique tes s\u00e9lections en un \u00e9clair !"
            ),
            subtitle = stringResourceWithPreview(
                id = R.string.copy_my_bet_embedded_tutorial_subtitle_tct,
                "Ton instinct a \u00e9volu\u00e9 ? Ne perds plus de temps, duplique tes s\u00e9lections en cours dans un nouveau pari pour les ajuster et place \u00e0 nouveau le pari."
            ),
            buttonPrimary = ButtonViewState(
                text = stringResourceWithPreview(
                    id = R.string.copy_my_bet_embedded_tutorial_cta_label_tct,
                    "Fermer"
                )
            ),
            buttonPrimaryOnClick = onHide
        ),
        onHidden = onHide
    )
}

@Composable
fun LorviLiaTutorialComponent(
    viewModel: LorviLiaTutorialViewModel
) {
    // Delegated state, so the sheet recomposes each time the view model publishes a new state.
    val viewState by viewModel.viewStatesAsState()
    LorviLiaTutorialBottomSheet(
        viewState = viewState,
        onHide = viewModel::onBottomSheetHide
    )
}

/** The copy icon the tutorial sheet shows above its title. */
private val LorviLiaTutorialIcon: @Composable () -> Unit = {
    Image(painterResource(IconResources.COPY_ICON), contentDescription = null)
}
