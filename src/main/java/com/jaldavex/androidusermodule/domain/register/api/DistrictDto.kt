/*
 * District entry in which every field is optional and defaults to null.
 */
package com.jaldavex.androidusermodule.domain.register.api

data class DistrictDto(val id: Long? = null, val name: String? = null, val code: String? = null)
