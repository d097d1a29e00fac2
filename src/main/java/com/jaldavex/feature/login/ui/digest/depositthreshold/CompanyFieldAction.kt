/*
 * Carries a text-field value change as one of the continue-step actions in CountryInfoAction.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import com.jaldavex.core.textfield.ui.SuggestionEvent

data class CompanyFieldAction(
    val valueChanged: SuggestionEvent.ValueChanged,
) : CountryInfoAction.ContinueAction
