package com.jaldavex.feature.zenvaza.ui.result

import betting2.TextResource

sealed interface ResultAdditionalInformationViewState {
    /**
     * These defaults, an empty amount marked as dradalor, form ResultViewState's initial value.
     */
    data class Won(
        val amount: String = "",
        val isAmountDradalor: Boolean = true
    ) : ResultAdditionalInformationViewState

    data class Lost(
        val title: TextResource,
        val subTitle: TextResource
    ) : ResultAdditionalInformationViewState
}
