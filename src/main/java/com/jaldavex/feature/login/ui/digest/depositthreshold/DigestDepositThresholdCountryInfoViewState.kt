/*
 * Holds what the country-info screen renders; it mirrors the input state's fields, but its two
 * fixed configs default to an AutocompleteConfig built with an explicit AutocompleteDisplayConfig.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteConfig
import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteDisplayConfig

data class DigestDepositThresholdCountryInfoViewState(
    val birthplaceFieldConfig: AutocompleteConfig = AutocompleteConfig(displayConfig = AutocompleteDisplayConfig()),
    val nationalityFieldConfig: AutocompleteConfig = AutocompleteConfig(displayConfig = AutocompleteDisplayConfig()),
    val optionalNationalityFieldConfigs: List<AutocompleteConfig> = emptyList(),
    val addNationalityButtonVisibility: Boolean = false,
    val isContinueButtonEnabled: Boolean = false,
)
