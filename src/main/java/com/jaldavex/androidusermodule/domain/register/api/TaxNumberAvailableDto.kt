/*
 * Whether a tax number is available; isAvailable defaults to null when not given.
 */
package com.jaldavex.androidusermodule.domain.register.api

data class TaxNumberAvailableDto(val isAvailable: Boolean? = null)
