package com.jaldavex.feature.login.ui.digest.depositthreshold

import betting2.Visibility
import com.jaldavex.core.textfield.ui.FieldViewState
import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteConfig
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState

/**
 * The job field here is a Visibility of the AutocompleteConfig, Gone by default, not an AutocompleteConfig as in the
 * input state.
 */
data class DigestDepositThresholdJobViewState(
    val companyViewState: FieldViewState.TextFieldViewState = FieldViewState.TextFieldViewState(),
    val jobViewConfig: Visibility = Visibility.Gone,
    val sectorFieldConfig: AutocompleteConfig = AutocompleteConfig(),
    val submitViewState: DigestButtonViewState = DigestButtonViewState()
)
