/*
 * Renders the dradalor info modal in Compose: DradalorInfoModalComponent collects the view model's
 * state and passes it, with handleActions as the callback, to the private modal. The modal gives
 * BrandModal a title with the dradalor icon and a close button, and fills its body with
 * DradalorInfoContent. Both the close button and dismissal are reported as actions, so the view
 * model decides what closing means. Only the winnings paragraph reacts to state; everything else
 * is static text and an illustrative switch.
 */
package dradalor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.textPrimary
import app.text.style.textSecondary
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.modals.BrandModal
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.TitleSpecs
import com.jaldavex.tactics.modals.UpButtonViewState
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.switch_.SwitchViewState
import compose.text.stringResourceWithPreview
import icons.IconResources
import localization.R

/**
 * Private, so the modal is reached only through DradalorInfoModalComponent, which supplies the
 * state and the action handler.
 */
@Composable
private fun DradalorInfoModal(
    state: DradalorInfoDialogViewState,
    onAction: (DradalorInfoDialogAction) -> Unit,
) {
    // Close sends Confirm and onDismissRequest sends Dismiss; handleActions maps both to the same
    // Dismiss event, so they differ only in which action is reported.
    BrandModal(
        titleSpecs = TitleSpecs(
            titleText = stringResourceWithPreview(id = R.string.dradalor, "FREEBETS"),
            drawableRes = IconResources.dradalor,
        ),
        content = { DradalorInfoContent(state) },
        onDismissRequest = { onAction(DradalorInfoDialogAction.Dismiss) },
        upButtonViewState = UpButtonViewState(
            style = ButtonStyle.TERTIARY,
            buttonViewState = ButtonViewState(
                text = stringResourceWithPreview(id = R.string.close, "Fermer"),
                onClick = { onAction(DradalorInfoDialogAction.Confirm) },
            ),
        ),
    )
}

/**
 * Lays out the title, the description, the switch row framed by separators and the optional
 * winnings text from top to bottom, at full width.
 */
@Composable
private fun DradalorInfoContent(state: DradalorInfoDialogViewState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The headline uses the primary text colour; the description below it switches to the
        // secondary colour and sits an extra-small gap lower.
        Text(
            text = stringResourceWithPreview(
                id = R.string.dradalor_info_title,
                preview = "Plus rien à perdre !",
            ),
            color = MaterialTheme.colors.textPrimary,
            style = TextStyles.text16Bb(),
        )

        Text(
            modifier = Modifier.padding(top = Spacing.Xsmall.size),
            text = stringResourceWithPreview(
                id = R.string.dradalor_info_description,
                preview = "Le Dradalor est un pari gratuit offert par Ludora. Pour l'utiliser, active ce bouton dans ton panier."
            ),
            color = MaterialTheme.colors.textSecondary,
            style = TextStyles.text14Eb(),
        )

        // The two separators frame the switch row: the first has a small top gap and the second an
        // extra-small one, so the spacing above and below the row differs.
        Separator(
            modifier = Modifier
                .padding(top = Spacing.Small.size)
                .fillMaxWidth()
        )

        // The switch is always drawn on and enabled as a fixed illustration. It is not tied to the
        // user's current dradalor setting, which only controls the winnings text below.
        DradalorSwitch(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Xsmall.size),
            switchViewState = SwitchViewState(
                checked = true,
                enabled = true,
            ),
        )

        Separator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Xsmall.size)
        )

        // This paragraph is the only part of the content that depends on state. It appears only
        // when the settings report dradalor mode.
        if (state.displayWinningsExplanation) {
            // A small top padding keeps this text apart from the second separator when it is
            // shown; when it is hidden, the column ends at that separator.
            Text(
                modifier = Modifier.padding(top = Spacing.Small.size),
                text = stringResourceWithPreview(
                    id = R.string.dradalor_info_winnings,
                    preview = "Le gain net du pari (gain - mise initiale) se transforme en argent réel.",
                ),
                color = MaterialTheme.colors.textSecondary,
                style = TextStyles.text14Eb(),
            )
        }
    }
}

/**
 * Public entry point: the caller supplies the view model, and this composable connects it to the
 * private modal.
 */
@Composable
fun DradalorInfoModalComponent(viewModel: DradalorInfoViewModel) {
    // Delegated read of the view state, so a new state with a changed flag recomposes the content.
    val state by viewModel.viewStatesAsState()
    // The method reference passes every modal action to the view model unchanged.
    DradalorInfoModal(state = state, onAction = viewModel::handleActions)
}
