package com.jaldavex.feature.login.ui.digest.depositthreshold

import com.jaldavex.core.textfield.ui.FieldViewState
import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteConfig
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState

/**
 * The job field here is an ia.d_2 defaulting to ia.d_2.b_2, not an AutocompleteConfig as in the
 * input state.
 */
data class DigestDepositThresholdJobViewState(
    val companyViewState: FieldViewState.TextFieldViewState = FieldViewState.TextFieldViewState(),
    val jobViewConfig: ia.d_2 = ia.d_2.b_2,
    val sectorFieldConfig: AutocompleteConfig = AutocompleteConfig(),
    val submitViewState: DigestButtonViewState = DigestButtonViewState()
)
