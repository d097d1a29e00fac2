/*
 * Input to Stepper; progress counts the filled steps out of count segments.
 */
package com.jaldavex.tactics.steppers

data class StepperViewState(
    val specs: StepperSpecs = StepperSpecs(),
    val progress: Int = 0,
    val count: Int = 0,
)
