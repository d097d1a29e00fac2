/*
 * Converts a job input state into its view state, copying the company and sector values unchanged.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import betting2.Visibility

class AutocompleteStateMapper {
    /**
     * The job field config is the one value transformed, through Visibility.visibilityOf.
     */
    fun map(state: DigestDepositThresholdJobInputState): DigestDepositThresholdJobViewState =
        DigestDepositThresholdJobViewState(
            companyViewState = state.companyViewState,
            jobViewConfig = Visibility.visibilityOf(state.jobFieldConfig),
            sectorFieldConfig = state.sectorFieldConfig
        )
}
