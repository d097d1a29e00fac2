/*
 * An exception type whose only payload is the RegisterCode it was built with.
 */
package com.jaldavex.androidusermodule.domain.register

import com.jaldavex.androidusermodule.domain.user.model.RegisterCode

class RegisterError(val code: RegisterCode) : Exception()
