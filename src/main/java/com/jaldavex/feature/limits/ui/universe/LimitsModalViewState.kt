package com.jaldavex.feature.limits.ui.universe

import com.jaldavex.tactics.modals.ModalContent

/**
 * downButtonAction defaults to NoneEvent, so a modal needs only an up action.
 */
data class LimitsModalViewState(
    val state: ModalContent.BasicModal,
    val upButtonAction: LimitsUniverseAction.LimitEvent,
    val downButtonAction: LimitsUniverseAction.LimitEvent = LimitsUniverseAction.LimitEvent.NoneEvent,
)
