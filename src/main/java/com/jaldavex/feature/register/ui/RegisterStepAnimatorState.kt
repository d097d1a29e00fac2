/*
 * Holds the millisecond timings and visibility flag that RegisterStepAnimatorContainer reads;
 * visible is Compose state, so setting it triggers recomposition.
 */
package com.jaldavex.feature.register.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class RegisterStepAnimatorState(
    var enterDuration: Int = 300,
    var exitDuration: Int = 300,
    var enterDelay: Int = 300,
) {
    var visible by mutableStateOf(false)
}
