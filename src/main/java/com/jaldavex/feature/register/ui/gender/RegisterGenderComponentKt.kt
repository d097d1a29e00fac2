/*
 * Binds RegisterGenderViewModel to a stateless view: view states are observed as Compose state and
 * each GenderAction from the view is passed to the view model's onAction.
 */
package com.jaldavex.feature.register.ui.gender

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState

@Composable
internal fun RegisterGenderComponent(viewModel: RegisterGenderViewModel) {
    // The by delegate makes this composable recompose whenever the returned state's value changes.
    val state by viewModel.viewStatesAsState()
    RegisterGenderView(
            state = state,
            onAction = viewModel::onAction,
    )
}

@Composable
private fun RegisterGenderView(
    state: RegisterGenderViewState,
    onAction: (GenderAction) -> Unit,
) {
    Column(
        modifier = Modifier.withTestTag("RegisterGenderContainer"),
    ) {
        // When isBonusVisible turns false the bonus view leaves composition and its remembered
        // image states are dropped, so showing it again restarts them from Empty.
        if (state.isBonusVisible) {
            RegisterGenderBonusView(state)
        }
        // Composed regardless of the bonus flag, always below the bonus in the column.
        RegisterGenderContentContainerView(state = state, onAction = onAction)
    }
}
