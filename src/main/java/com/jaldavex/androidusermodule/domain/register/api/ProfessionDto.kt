/*
 * Profession entry whose id and name both default to null.
 */
package com.jaldavex.androidusermodule.domain.register.api

data class ProfessionDto(val id: Long? = null, val name: String? = null)
