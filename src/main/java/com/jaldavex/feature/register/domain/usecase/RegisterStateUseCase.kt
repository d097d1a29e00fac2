/*
 * Returns the presenter's promocodeRelay directly, without mapping or filtering.
 */
package com.jaldavex.feature.register.domain.usecase

import com.jaldavex.feature.register.domain.RegisterPresenter

class RegisterStateUseCase(private val registerManager: RegisterPresenter) {

    fun observe() = registerManager.promocodeRelay
}
