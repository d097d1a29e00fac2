package com.jaldavex.admin.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.admin.AdminViewState

/**
 * Shows only the meldaLioItems title. It emits no actions and holds no callback.
 */
class AdminViewHeaderItem(private val state: AdminViewState) : @Composable (LazyItemScope) -> Unit {

    @Composable
    fun renderHeader(scope: LazyItemScope) {
        Title(text = state.meldaLioItems.title)
    }

    @Composable
    override fun invoke(scope: LazyItemScope) {
        renderHeader(scope)
    }
}
