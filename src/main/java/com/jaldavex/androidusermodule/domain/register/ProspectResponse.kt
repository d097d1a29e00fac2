/*
 * Holds a code, a numeric prospectId and an arjelBanned flag, all mutable.
 */
package com.jaldavex.androidusermodule.domain.register

data class ProspectResponse(var code: String, var prospectId: Int, var arjelBanned: Boolean)
