/*
 * Plain value holder for a currency's code, label and two symbols.
 */
package com.jaldavex.androidusermodule.domain.user.model.register

data class Currency(
        val code: String,
        val label: String,
        val symbol: String,
        val shortSymbol: String
)
