package mapping.rights

import rights.state.RightsUiState

// Every value maps to the same default state.
fun RightsUiState.Rights.mapRightsState(): RightsUiState.RightsState =
    RightsUiState.RightsState.DEFAULT
