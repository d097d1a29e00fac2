package com.jaldavex.tactics.inputfields

/**
 * Message under an informative label (optional).
 * This message style can be changed to manage success, error, warning, ... messages.
 *
 * @property text: Message text that will be displayed to the user.
 * @property style: [StepIndicatorState] information (used for corresponding style).
 */
data class ValidationMessage(
    val text: String,
    val style: StepIndicatorState
)
