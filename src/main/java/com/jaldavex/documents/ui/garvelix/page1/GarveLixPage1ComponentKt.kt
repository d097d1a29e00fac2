/*
 * Renders the first proof-of-address choice screen from a ProofAddressPage1ViewState and forwards
 * every tap to the view model as a Page1Action. GarveLixPage1Component collects the view model's
 * state flow and hands it, with a reference to onClicked, to the stateless GarveLixPage1View. That
 * view lays out a header, a title, a description and tappable Section cards. A second card and its
 * "or" divider are added only when isActivationCodeAvailable is true.
 */
package com.jaldavex.documents.ui.garvelix.page1

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import com.jaldavex.toolbar.TitleHeaderComponent
import documents.ProofAddressPage1ViewState
import localization.localizedString
import strings.StringKeys
import app.text.style.Radius
import app.text.style.Spacing
import theme.bodyStyle
import theme.cardBackground
import theme.screenBackground
import theme.textPrimary
import theme.textSecondary
import theme.titleStyle

@Composable
fun GarveLixPage1Component(viewModel: GarveLixPage1ViewModel) {
    // Collection follows the lifecycle, pausing while the screen is below STARTED, and each new
    // state value recomposes the view below.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    GarveLixPage1View(
        state = state,
        onAction = viewModel::onClicked,
    )
}

@Composable
private fun GarveLixPage1View(
    state: ProofAddressPage1ViewState,
    onAction: (Page1Action) -> Unit,
) {
    // The outer column spans the full width on the screen background, and its test tag lets UI
    // tests find the page container.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colors.screenBackground)
                .withTestTag("DocumentsProofAddressPage1ContainerView"),
        verticalArrangement = Arrangement.Top,
    ) {
        // The header's right button sends Next, which onClicked turns into the PickImage effect.
        TitleHeaderComponent(
            onRightButtonClick = { onAction(Page1Action.Next.INSTANCE) },
        )
        // Padding is applied on start, top and end only, so any space below the last card comes
        // from that card's own modifier.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Spacing.Small.size,
                        top = Spacing.Medium.size,
                        end = Spacing.Small.size,
                    ),
        ) {
            Text(
                text = localizedString(StringKeys.garveLixPage1Title, "Confirmation de ton adresse postale"),
                color = MaterialTheme.colors.textPrimary,
                style = titleStyle,
            )
            Text(
                text =
                    localizedString(
                        StringKeys.garveLixPage1Description,
                        "Afin de valider ton compte nous devons confirmer ton adresse.",
                    ),
                modifier =
                    Modifier.padding(
                        top = Spacing.Xsmall.size,
                    ),
                color = MaterialTheme.colors.textSecondary,
                style = bodyStyle,
            )
            // This card sends Back, which the view model maps to TakePhoto; its top padding
            // separates it from the description.
            Section(
                modifier =
                    Modifier
                        .padding(top = Spacing.Small.size)
                        .withTestTag("DocumentsProofAddressPage1RibButtonView"),
                onClick = { onAction(Page1Action.Back.INSTANCE) },
                content = {
                    Text(text = localizedString(StringKeys.garveLixPage1RibButton, ""))
                },
            )
            // The view model sets this flag once at construction from
            // BetRegulationChecker.isEnabled(), so the divider and second card either both appear
            // or both stay hidden.
            if (state.isActivationCodeAvailable) {
                Row(
                    modifier = Modifier.padding(vertical = Spacing.Xlarge.size),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both separators have weight 1f, so they split the width left after the "Ou"
                    // label equally, one on each side.
                    Separator(Modifier.weight(1f), SeparatorType.STRONG)
                    Text(
                        text = localizedString(StringKeys.separatorOr, "Ou"),
                        modifier = Modifier.padding(horizontal = Spacing.Xlarge.size),
                        color = MaterialTheme.colors.textPrimary,
                        style = bodyStyle,
                    )
                    Separator(Modifier.weight(1f), SeparatorType.STRONG)
                }
                // This card sends Skip, which the view model maps to RemovePhoto; its bottom
                // padding spaces it from the column's end.
                Section(
                    modifier =
                        Modifier
                            .padding(bottom = Spacing.Small.size)
                            .withTestTag("DocumentsProofAddressPage1ActivationCodeButtonView"),
                    onClick = { onAction(Page1Action.Skip.INSTANCE) },
                    content = {
                        Text(text = localizedString(StringKeys.garveLixPage1ActivationCodeButton, ""))
                    },
                )
            }
        }
    }
}

// Rounded, clickable card row used for each proof-of-address option.
@Composable
private fun Section(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Modifier order matters here: clip comes before background and clickable so the fill and the
    // ripple follow the rounded corners, and padding comes after clickable so the padded area is
    // part of the touch target.
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(Radius.Medium.size))
                .background(color = MaterialTheme.colors.cardBackground)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    role = Role.Button,
                    onClick = onClick,
                ).padding(Spacing.Medium.size),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
