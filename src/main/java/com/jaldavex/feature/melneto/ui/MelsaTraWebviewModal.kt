/*
 * Groups a modal's title, text and cta with its action.
 */
package com.jaldavex.feature.melneto.ui

import betting2.TextResource

data class MelsaTraWebviewModal(
    val title: TextResource,
    val text: TextResource,
    val cta: TextResource,
    val action: MelsaTraWebviewAction
)
