/*
 * Composable that builds a modal from strings and a color looked up through the current Android
 * Context, then shows it with BrandTextModal. The body and title go through appendStyledText, but
 * only the title's plain text is passed on. The button and the modal's own dismissal both call the
 * same onDismissDialog callback.
 */
package app.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.resources.SuspendedInfoStrings
import app.theme.ColorResIds
import app.theme.IconResources
import com.jaldavex.compose.extensions.ContentMarker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.appendStyledText
import com.jaldavex.tactics.modals.BrandTextModal
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.TitleSpecs
import com.jaldavex.tactics.modals.UpButtonViewState

@Composable
fun MelriZoDialog(
    onDismissDialog: () -> Unit
) {
    val localContext = LocalContext.current
    localContext.run {
        val description =
            buildAnnotatedString {
                // Two entries share the "b" marker, one giving the highlight color and one giving
                // bold weight, while the "i" marker carries a null style.
                appendStyledText(
                    getString(SuspendedInfoStrings.description), listOf(
                        ContentMarker.TagMarker("b") to UiStyle.ColorUiStyle(
                            getColor(
                                ColorResIds.highlight
                            )
                        ),
                        ContentMarker.TagMarker("b") to UiStyle.FontWeightUiStyle(FontWeight.Bold),
                        ContentMarker.TagMarker("i") to null
                    )
                )
            }

        val text =
            buildAnnotatedString {
                appendStyledText(
                    getString(
                        SuspendedInfoStrings.title
                    ), listOf(ContentMarker.TagMarker("i") to null)
                )
            }
        // Only the plain text is kept here, so any spans that appendStyledText added to the title
        // do not reach TitleSpecs.
        val titleSpecs = TitleSpecs(
            text.text,
            IconResources.titleIcon
        )
        val cta = getString(SuspendedInfoStrings.button)
        // Both the CTA button and the modal's dismiss path call onDismissDialog, so the caller
        // handles closing in one place.
        val upNavigateViewState = UpButtonViewState(
            style = ButtonStyle.TERTIARY,
            buttonViewState = ButtonViewState(text = cta, onClick = onDismissDialog)
        )
        BrandTextModal(
            titleSpecs = titleSpecs,
            body = description,
            onDismissDialog = onDismissDialog,
            upNavigateViewState = upNavigateViewState,
        )
    }
}
