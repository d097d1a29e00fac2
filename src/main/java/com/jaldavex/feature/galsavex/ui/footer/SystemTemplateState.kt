/*
 * Pairs a fold template with the text shown for it.
 */
package com.jaldavex.feature.galsavex.ui.footer

import betting4.FoldTemplate

data class SystemTemplateState(
    val systemTemplate: FoldTemplate,
    val systemTranslation: String
)
