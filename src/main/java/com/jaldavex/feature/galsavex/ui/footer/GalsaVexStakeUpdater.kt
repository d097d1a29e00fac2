/*
 * Works out a new stake field state from each text edit and focus change. The typed text is parsed
 * into a number once, and that number drives two separate choices: the currency style at the end
 * of the field, and which text value to keep. Each choice starts from the passed stakeState, and
 * one copy returns the result with both changes. The updater keeps no state of its own, so
 * repeated calls with the same inputs give the same result.
 */
package com.jaldavex.feature.galsavex.ui.footer

import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.feature.galsavex.ui.stake.CurrencyState
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldType
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldViewState
import com.jaldavex.feature.galsavex.ui.stake.StakeParser
import com.jaldavex.tactics.inputfields.InputFieldState
import app.extensions.BigDecimalUtils

/**
 * The constructor is internal, so code outside this module gets instances through the factory
 * below.
 */
class GalsaVexStakeUpdater internal constructor(
    private val stakeParser: StakeParser
) {

    fun updateStake(
        value: TextFieldValue,
        stakeState: StakeFieldViewState,
        isFocused: Boolean
    ): StakeFieldViewState {

        val inputStake = stakeParser.parse(value.text)
        val currentDecoration = stakeState.endDecoration
        // The decoration is recomputed only in DEFAULT and VALIDATING. A DISABLED or ERROR field
        // keeps its current decoration.
        val endDecoration = when (stakeState.specs.state) {
            InputFieldState.DEFAULT, InputFieldState.VALIDATING -> {
                // Only a Currency decoration has a state to switch. Any other decoration type is
                // returned unchanged.
                if (currentDecoration is StakeFieldType.Currency) {
                    currentDecoration.copy(
                        state = if (!isFocused && inputStake <= BigDecimalUtils.zeroTotal) {
                            CurrencyState.ALT
                        } else {
                            CurrencyState.DEFAULT
                        }
                    )
                } else {
                    stakeState.endDecoration
                }
            }

            InputFieldState.DISABLED, InputFieldState.ERROR -> {
                stakeState.endDecoration
            }
        }
        // The typed value is only kept while focused with a positive stake; a non-positive stake clears the field
        val newValue = if (isFocused && inputStake > BigDecimalUtils.zeroTotal) {
            value
        } else {
            if (inputStake <= BigDecimalUtils.zeroTotal) {
                TextFieldValue()
            } else {
                // An unfocused positive stake ignores the incoming value and keeps the text
                // already stored, so an edit that arrives after focus is lost does not replace it.
                stakeState.textFieldValue
            }
        }
        return stakeState.copy(
            textFieldValue = newValue,
            endDecoration = endDecoration
        )
    }
}
