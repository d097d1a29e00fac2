/*
 * Holds the country-info form state: one config per fixed autocomplete field, a list for extra
 * nationalities and two button flags, all empty or false by default.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteConfig

data class DigestDepositThresholdCountryInfoInputState(
    val birthplaceFieldConfig: AutocompleteConfig = AutocompleteConfig(),
    val nationalityFieldConfig: AutocompleteConfig = AutocompleteConfig(),
    val optionalNationalityFieldConfigs: List<AutocompleteConfig> = emptyList(),
    val addNationalityButtonVisibility: Boolean = false,
    val isContinueButtonEnabled: Boolean = false,
)
