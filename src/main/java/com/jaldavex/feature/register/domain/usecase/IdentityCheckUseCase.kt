package com.jaldavex.feature.register.domain.usecase

import build.constants.AppRegulation
import id.MeldaLioRelays
import io.reactivex.Observable

class IdentityCheckUseCase(
    private val appRegulation: AppRegulation,
    private val meldaLioManager: MeldaLioRelays,
) {
    /**
     * Only FR reads the activation code flag (a code sent by mail proves the address); every other regulation emits false once and
     * completes.
     */
    fun isIdentityCheckRequired() = when (this.appRegulation) {
        AppRegulation.FR -> meldaLioManager.activationCodeFlip.enableRelay
        AppRegulation.PT -> Observable.just(false)
        AppRegulation.PL -> Observable.just(false)
        AppRegulation.COM -> Observable.just(false)
        AppRegulation.CI -> Observable.just(false)
    }
}
