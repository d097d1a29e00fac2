package com.jaldavex.inappmessage

import app.extensions.isTrue
import app.login.metrics.LoginMetricsUseCase

class IsFirstLoginUseCase(
    private val getFirstLoginStateUseCase: LoginMetricsUseCase
) {
    /**
     * Must be called from a coroutine because the metrics use case suspends. isTrue reduces its
     * result to a plain Boolean.
     */
    suspend operator fun invoke(): Boolean {
        return (getFirstLoginStateUseCase() as? Boolean).isTrue
    }
}
