/*
 * Carries two separate email checks, domain validity and availability, as mutable flags.
 */
package com.jaldavex.androidusermodule.domain.register

data class EmailValidResponse(var isEmailDomainValid: Boolean, var isEmailAvailable: Boolean)
