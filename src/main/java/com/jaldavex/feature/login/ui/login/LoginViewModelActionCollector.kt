package com.jaldavex.feature.login.ui.login

import app.account.data.DigestEvent
import kotlinx.coroutines.flow.FlowCollector

private class LoginViewModelActionCollector(
    private val viewModel: LoginViewModel
) : FlowCollector<DigestEvent.Updated> {
    /**
     * Every Updated event sends two effects in a fixed order: GoToDigest first, then Close.
     */
    override suspend fun emit(value: DigestEvent.Updated) {
        viewModel.sendEffect(LoginAction.GoToDigest)
        viewModel.sendEffect(LoginAction.Close)
    }
}
