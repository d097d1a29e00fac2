/*
 * Converts view-state validation messages into the input-field component's ValidationMessage list,
 * resolving each TextResource during composition.
 */
package com.jaldavex.feature.register.ui

import androidx.compose.runtime.Composable
import compose.text.viewStateStringResourceWithPreview
import com.jaldavex.tactics.inputfields.ValidationMessage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun List<RegisterInputFieldViewState.ValidationMessage>.toValidationMessages(): ImmutableList<ValidationMessage> {
    // Order is preserved, and an empty list yields an empty immutable list.
    return map {
        ValidationMessage(viewStateStringResourceWithPreview(it.text, "Some message"), it.style)
    }.toImmutableList()
}
