/*
 * Defines two kinds of stake field, each disabled only on request. Currency also carries its text
 * and state.
 */
package com.jaldavex.feature.galsavex.ui.stake

sealed interface StakeFieldType {
    data class Dradalor(val disabled: Boolean = false) : StakeFieldType

    data class Currency(
        val value: String = "",
        val state: CurrencyState = CurrencyState.DEFAULT,
        val disabled: Boolean = false
    ) : StakeFieldType
}
