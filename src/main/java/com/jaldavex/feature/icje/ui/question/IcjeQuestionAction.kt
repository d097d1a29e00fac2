package com.jaldavex.feature.icje.ui.question

/**
 * What the ICJE question screen sends: the toolbar arrow (Back), the system back (Close), and
 * the answer picked with its points.
 */
sealed interface IcjeQuestionAction {
    data object Back : IcjeQuestionAction
    data object Close : IcjeQuestionAction
    data class AnswerSelected(val points: Int) : IcjeQuestionAction
}
