package com.jaldavex.feature.login.ui.login

import app.account.data.DigestEvent
import kotlinx.coroutines.flow.FlowCollector

internal class LoginViewModelActionCollector(
    private val viewModel: LoginViewModel
) : FlowCollector<DigestEvent.NoneState> {
    /**
     * Every NoneState event sends two effects in a fixed order: GoToDigest first, then Close.
     */
    override suspend fun emit(value: DigestEvent.NoneState) {
        viewModel.sendEffect(LoginAction.GoToDigest)
        viewModel.sendEffect(LoginAction.Close)
    }
}
