/*
 * Draws the insurance banner. The left side holds a title with an icon button above a description,
 * and the right side holds a switch wrapped in an onboarding tooltip. The checked value and the
 * onboarding flag come from InsuranceViewState. Every tap, toggle or dismiss is reported through
 * onAction as an InsuranceViewAction, so the caller decides how the state changes. The only local
 * state is a flag that records whether the switch has been laid out.
 */
package app.insurance.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.themeColor121
import app.text.style.themeColor153
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.switch_.Switch
import com.jaldavex.tactics.switch_.SwitchViewState
import com.jaldavex.tactics.tooltip.Tooltip
import com.jaldavex.tactics.tooltip.TooltipSize
import com.jaldavex.tactics.tooltip.TooltipViewState
import compose.text.stringResourceWithPreview
import icons.IconResources

@Composable
fun InsuranceView(
    viewState: InsuranceViewState,
    onAction: (InsuranceViewAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Becomes true once the switch has been positioned and never goes back to false; later layout
    // passes write the same value again. Because it is remembered, it survives recomposition but
    // resets if the banner leaves the composition.
    val isChecked = remember { mutableStateOf(false) }

    // The caller's modifier applies to this outer row, and the test tag lets UI tests find the
    // banner.
    Row(
        modifier = modifier
            .background(MaterialTheme.colors.themeColor153)
            .withTestTag("InsuranceBanner"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all the width the switch leaves free, so long text is
        // ellipsized instead of pushing the switch off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = Spacing.Small.size,
                    top = Spacing.Xxsmall.size,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title and the icon button share a row with a small fixed gap, centred vertically
            // against each other.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.size),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResourceWithPreview(
                        id = InsuranceStrings.insuranceTitle,
                        preview = "Assurer mon combiné",
                    ),
                    color = MaterialTheme.colors.themeColor121,
                    style = TextStyles.textStyle14BbCached(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // Tapping the icon only reports SecureClick; what follows is decided by the
                // onAction handler.
                IconButton(
                    viewState = IconButtonViewState(
                        specs = IconButtonSpecs(
                            decoration = IconResources.insuranceButtonIcon,
                            type = IconButtonType.GHOST_SECONDARY,
                            size = IconButtonSize.XSMALL,
                        ),
                    ),
                    onClick = { onAction(InsuranceViewAction.SecureClick) },
                )
            }

            // The description may wrap to a second line before it is cut with an ellipsis.
            Text(
                text = stringResourceWithPreview(
                    id = InsuranceStrings.insuranceDescription,
                    preview = "Ta mise remboursée si 1 sélection perdante",
                ),
                color = MaterialTheme.colors.themeColor121,
                style = TextStyles.textStyle12EbCached(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        // Visible only when the state asks for onboarding and the switch has already been
        // positioned, so it cannot show during the first layout pass. Dismissing it reports
        // InfoClick. The fixed 285dp width applies to the tooltip's modifier, and the switch is
        // passed in as its content.
        Tooltip(
            viewState = TooltipViewState(
                text = stringResource(InsuranceStrings.insuranceTooltip),
                visible = viewState.onboardingVisible && isChecked.value,
                size = TooltipSize.Large,
            ),
            modifier = Modifier
                .padding(horizontal = Spacing.Small.size, vertical = 0.dp)
                .width(285.dp)
                .withTestTag("InsuranceTooltip"),
            onDismiss = { onAction(InsuranceViewAction.InfoClick) },
        ) {
            // The checked value comes only from viewState, and toggles are just reported as
            // ToggleChecked with the requested value. Nothing in this composable stores that
            // value.
            Switch(
                viewState = SwitchViewState(checked = viewState.checked),
                modifier = Modifier
                    .padding(end = Spacing.Xxsmall.size)
                    .onGloballyPositioned { isChecked.value = true }
                    .withTestTag("InsuranceToggle"),
                onCheckedChange = { value ->
                    onAction(InsuranceViewAction.ToggleChecked(value))
                },
            )
        }
    }
}
