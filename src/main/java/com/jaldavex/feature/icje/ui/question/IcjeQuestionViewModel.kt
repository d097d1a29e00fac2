/*
 * Steps through a fixed list of question string resources while keeping the current index and a
 * running score. Each AnswerSelected adds its points and shows the next question. On the last
 * question it adds the points and emits a navigate effect carrying the total instead of advancing.
 * Close and Back both emit the close effect.
 */
package com.jaldavex.feature.icje.ui.question

import android.content.Context
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.icje.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class IcjeQuestionViewModel(
    appContext: Context
) : ScopedViewModel<IcjeQuestionViewState, IcjeViewEffect>(
    appContext,
    IcjeQuestionViewState(),
) {

    init {
        // questionIndex is declared below, so its initializer has not run yet and it reads as the
        // JVM default 0. stepperProgress therefore starts at 1 only because that default and the
        // initializer agree.
        updateState {
            it.copy(
                stepperProgress = questionIndex + 1,
                question = questionIds.first(),
                answers = answerIds,
            )
        }
    }

    fun onAction(action: IcjeQuestionAction) {
        when (action) {
            is IcjeQuestionAction.Close,
            is IcjeQuestionAction.Back,
            -> emitEffect(IcjeViewEffect.ActivityDashboardViewEffectClose)

            is IcjeQuestionAction.AnswerSelected -> {
                // The last question ends the quiz and opens the result
                if (questionIndex == questionIds.size - 1) {
                    // With nine questions the last index is 8; the index is not advanced, so the
                    // state keeps showing question_9.
                    score += action.points
                    emitEffect(IcjeViewEffect.ActivityDashboardViewEffectNavigate(score))
                    return
                }
                // Example: at index 0 with 2 points, the index becomes 1, the score 2,
                // stepperProgress 2 and the question question_2, while answers stay as set in
                // init.
                questionIndex++
                score += action.points
                updateState {
                    it.copy(
                        stepperProgress = questionIndex + 1,
                        question = questionIds[questionIndex],
                    )
                }
            }
        }
    }

    private var questionIndex = 0

    private var score = 0

    /**
     * The destination calls this with no arguments whenever its entry needs a new view model.
     */
    interface QuestionViewModelFactory {
        fun create(): IcjeQuestionViewModel
    }

    companion object {
        private val questionIds = listOf(
            R.string.question_1,
            R.string.question_2,
            R.string.question_3,
            R.string.question_4,
            R.string.question_5,
            R.string.question_6,
            R.string.question_7,
            R.string.question_8,
            R.string.question_9,
        )

        /**
         * Points run 0 to 3, and this list is assigned once in init and never replaced.
         */
        private val answerIds: ImmutableList<AnswerOption> = persistentListOf(
            AnswerOption(R.string.question_1_answer_1, 0),
            AnswerOption(R.string.question_1_answer_2, 1),
            AnswerOption(R.string.question_1_answer_3, 2),
            AnswerOption(R.string.question_1_answer_4, 3),
        )
    }
}
