package com.jaldavex.androidsportmodule.features.register.stepper

/**
 * Where each register step stands against the current one: the steps before it are validated,
 * the current one is selected, the ones after it are still to come.
 */
class StepStates {

    enum class StepState {
        VALIDATED,
        SELECTED,
        UPCOMING,
    }

    private var current = 0

    fun setCurrent(step: Int) {
        current = step
    }

    fun stateOf(index: Int): StepState = when {
        index < current -> StepState.VALIDATED
        index == current -> StepState.SELECTED
        else -> StepState.UPCOMING
    }
}
