/*
 * Styling options for Stepper: colors, label position and in-progress highlighting of the current
 * step.
 */
package com.jaldavex.tactics.steppers

data class StepperSpecs(
    val type: StepperType = StepperType.PRIMARY,
    val counter: StepperPosition = StepperPosition.NONE,
    val inProgress: Boolean = false
)
