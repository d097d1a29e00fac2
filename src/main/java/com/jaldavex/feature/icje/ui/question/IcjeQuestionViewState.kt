/*
 * Holds what the question screen draws: the one-based step number, the question's string resource
 * id and the answer options, with zero and empty defaults until init fills them in.
 */
package com.jaldavex.feature.icje.ui.question

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Immutable
data class IcjeQuestionViewState(
    val stepperProgress: Int = 0,
    @StringRes val question: Int = 0,
    val answers: ImmutableList<AnswerOption> = persistentListOf(),
)
