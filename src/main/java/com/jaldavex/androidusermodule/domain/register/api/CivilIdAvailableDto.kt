/*
 * Availability reply whose flag stays null when the key is missing.
 */
package com.jaldavex.androidusermodule.domain.register.api

data class CivilIdAvailableDto(val isAvailable: Boolean? = null)
