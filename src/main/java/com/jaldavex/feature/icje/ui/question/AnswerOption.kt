package com.jaldavex.feature.icje.ui.question

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

/**
 * One answer of an ICJE (gambling habits test) question: its text and the points it adds to the
 * score when picked.
 */
@Immutable
data class AnswerOption(
    @StringRes val textId: Int,
    val points: Int,
)
