/*
 * Pairs a required partner string with a required area string.
 */
package com.jaldavex.androidusermodule.domain.register

data class PartnerData(val partner: String, val area: String)
