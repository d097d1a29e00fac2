/*
 * Shows the birthplace registration step by reusing the shared address form.
 * RegisterBirthplaceComponent reads the view model's states as Compose state. It passes them, with
 * the view model's onAction as the callback, to a private view that wraps RegisterAddressView in
 * the step animation container.
 */
package com.jaldavex.feature.register.ui.birthplace

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.feature.register.ui.address.RegisterAddressViewAction
import com.jaldavex.feature.register.ui.address.AddressViewState
import com.jaldavex.feature.register.ui.address.RegisterAddressView
import compose.text.stringResourceWithPreview

@Composable
fun RegisterBirthplaceComponent(
    viewModel: RegisterBirthplaceViewModel
) {
    // Delegating with by means each new view state read here recomposes the view with that state.
    val state by viewModel.viewStatesAsState()
    RegisterBirthplaceView(state, viewModel::onAction)
}

@Composable
private fun RegisterBirthplaceView(
    state: AddressViewState,
    accept: (RegisterAddressViewAction) -> Unit
) {
    RegisterStepAnimatorContainer {
        RegisterAddressView(
            stringResourceWithPreview(id = RegisterStrings.birthplaceTitle,"Where were you born?"),
            state,
            accept,
            "RegisterBirthplaceContainer"
        )
    }
}
