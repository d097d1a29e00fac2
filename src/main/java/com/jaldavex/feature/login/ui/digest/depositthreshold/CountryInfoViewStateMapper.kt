/*
 * Copies the input state's five fields one-to-one into the view state, with no filtering or
 * transformation.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

class CountryInfoViewStateMapper {
    /**
     * The configs and the list are handed over by reference, so the view state shares the input
     * state's objects.
     */
    fun toViewState(state: DigestDepositThresholdCountryInfoInputState): DigestDepositThresholdCountryInfoViewState =
        DigestDepositThresholdCountryInfoViewState(
            birthplaceFieldConfig = state.birthplaceFieldConfig,
            nationalityFieldConfig = state.nationalityFieldConfig,
            optionalNationalityFieldConfigs = state.optionalNationalityFieldConfigs,
            addNationalityButtonVisibility = state.addNationalityButtonVisibility,
            isContinueButtonEnabled = state.isContinueButtonEnabled,
        )
}
