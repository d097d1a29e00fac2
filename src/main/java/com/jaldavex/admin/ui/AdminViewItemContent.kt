/*
 * Renders the info section: state.infoItems.title, then a Section holding one full-width Info row
 * per item, in list order.
 */
package com.jaldavex.admin.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.admin.AdminViewState

class AdminViewItemContent(private val state: AdminViewState) : @Composable (LazyItemScope) -> Unit {

    @Composable
    fun renderItem(scope: LazyItemScope) {
        Title(text = state.infoItems.title)

        Section {
            val items = state.infoItems.items
            items.withIndex().forEach { (index, data) ->
                val isLast = items.size == index + 1
                Info(
                    modifier = Modifier.fillMaxWidth(),
                    data = data,
                    separator = !isLast
                )
            }
        }
    }

    @Composable
    override fun invoke(scope: LazyItemScope) {
        renderItem(scope)
    }
}
