package com.jaldavex.feature.limits.ui.universe

import com.jaldavex.tactics.modals.ModalContent

/**
 * downButtonAction defaults to None, so a modal needs only an up action.
 */
data class LimitsModalViewState(
    val state: ModalContent.BasicModal,
    val upButtonAction: LimitAction.LimitEvent,
    val downButtonAction: LimitAction.LimitEvent = LimitAction.LimitEvent.None,
)
