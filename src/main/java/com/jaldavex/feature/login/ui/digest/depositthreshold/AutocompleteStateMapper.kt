package com.jaldavex.feature.login.ui.digest.depositthreshold

import selection.AutocompleteSelection

class AutocompleteStateMapper {
    /**
     * A null jobFieldConfig maps to NoSelection; otherwise it is wrapped as Selected.
     */
    fun map(state: DigestDepositThresholdJobInputState): DigestDepositThresholdJobViewState =
        DigestDepositThresholdJobViewState(
            companyViewState = state.companyViewState,
            jobViewConfig = state.jobFieldConfig?.let { AutocompleteSelection.Selected(it) } ?: AutocompleteSelection.NoSelection,
            sectorFieldConfig = state.sectorFieldConfig
        )
}
