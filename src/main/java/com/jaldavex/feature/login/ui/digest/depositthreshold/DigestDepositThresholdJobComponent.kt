/*
 * Draws the job section of the deposit threshold digest and turns user input into
 * CountryInfoAction values for the view model. The public composable reads the view model's view
 * state and hands its jobViewState, plus the view model's onAction, to a private view that depends
 * only on what it is given. That view lays out a title, a company text field, a sector
 * autocomplete, a job autocomplete whose display depends on its config, and a continue button.
 * Each child wraps its event in its own action type, so the view model can tell the sources apart
 * by type.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.core.textfield.ui.TextField
import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteConfig
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import androidx.compose.ui.unit.dp
import compose.text.stringResourceWithPreview
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles

@Composable
fun DigestDepositThresholdJobComponent(viewModel: DepositThresholdDigestViewModel) {
    // The by delegate reads the state value, so each new view state recomposes this function and
    // passes fresh jobViewState down.
    val state by viewModel.viewStatesAsState()
    DigestDepositThresholdJobView(
        state = state.jobViewState,
        onAction = viewModel::onAction
    )
}

@Composable
private fun DigestDepositThresholdJobView(
    state: DigestDepositThresholdJobViewState,
    onAction: (CountryInfoAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The top padding adds space above the title only; the spacing between the later children
        // comes from the Column's spacedBy(16.dp).
        Text(
            text = stringResourceWithPreview(id = R.string.digest_company_section_title, "Onde trabalhas?"),
            modifier = Modifier.padding(top = Spacing.Medium.value),
            color = ColorTokens.themeColor121(MaterialTheme.colors),
            style = TextStyles.textStyle16BbCached,
        )
        TextField(
            state = state.companyViewState,
            onAction = { onAction(CompanyFieldAction(it)) }
        )
        JobAutocompleteField(
            configuration = state.sectorFieldConfig,
            onItemSelected = { onAction(SectorAutocompleteAction(it)) }
        )
        // The job field is drawn only inside the onVisible block, so whether it shows is decided
        // by jobViewConfig; its selections go out as JobAutocompleteActionAction, not
        // SectorAutocompleteAction like the field above.
        state.jobViewConfig.onVisible<AutocompleteConfig> { config ->
            JobAutocompleteField(
                configuration = config,
                onItemSelected = { onAction(JobAutocompleteActionAction(it)) }
            )
        }
        // CenterHorizontally overrides the Column's Start alignment for this child, though
        // fillMaxWidth already makes it span the full width.
        ContinueButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            state = state.submitViewState,
            onClick = { onAction(CountryInfoAction.ContinueAction.Continue) },
        )
    }
}

@Composable
private fun ContinueButton(
    modifier: Modifier = Modifier,
    state: DigestButtonViewState,
    onClick: () -> Unit
) {
    // Enabled and loading come from DigestButtonViewState; the label, primary type and large size
    // are fixed here, and the DigestSubmitButton test tag is added to the caller's modifier.
    ButtonFromState(
        onClick = onClick,
        modifier = modifier.withTestTag("DigestSubmitButton"),
        viewState = ButtonViewState(
            text = stringResourceWithPreview(id = R.string.digest_confirm_button_label, "Continue"),
            specs = ButtonSpecs(type = ButtonType.PRIMARY, size = ButtonSize.LARGE),
            enabled = state.enabled,
            loading = state.loading
        )
    )
}
