/*
 * Groups the job step inputs: the company text field and the job and sector autocomplete configs.
 * Only the job config is nullable, and it starts null.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import com.jaldavex.core.textfield.ui.FieldViewState
import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteConfig

data class DigestDepositThresholdJobInputState(
    val companyViewState: FieldViewState.TextFieldViewState = FieldViewState.TextFieldViewState(),
    val jobFieldConfig: AutocompleteConfig? = null,
    val sectorFieldConfig: AutocompleteConfig = AutocompleteConfig()
)
