package com.jaldavex.tactics.inputfields

/**
 * ViewState for the InputField message component.
 *
 * @property text: Message text that will be displayed to the user.
 * @property version: [InputFieldStyle] information (used for corresponding style), default is DEF.
 * @property style: [StepIndicatorState] information (used for corresponding icon), default NEUTRAL.
 */
data class InputMessageViewState(
    val text: String,
    val version: InputFieldStyle = InputFieldStyle.DEF,
    val style: StepIndicatorState = StepIndicatorState.NEUTRAL
)
