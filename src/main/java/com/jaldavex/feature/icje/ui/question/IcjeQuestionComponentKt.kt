/*
 * Renders one question screen of a nine-step questionnaire from the view state a view model
 * exposes, and turns taps and back presses into actions sent back to that view model.
 * IcjeQuestionComponent collects the state and hands it with the view model's onAction to
 * IcjeQuestionView. That view animates between states, and each state shows a header, a stepper
 * and a scrolling Content with the question and its answers. AnswerGroup keeps the tapped answer
 * as local state and reports its points only after a short pause, so the chosen radio button shows
 * before the next state replaces the screen.
 */
package com.jaldavex.feature.icje.ui.question

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.jaldavex.compose.collectViewState
import com.jaldavex.feature.icje.R
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.steppers.Stepper
import com.jaldavex.tactics.steppers.StepperPosition
import com.jaldavex.tactics.steppers.StepperSpecs
import com.jaldavex.tactics.steppers.StepperViewState
import com.jaldavex.toolbar.TitleHeaderComponent

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay

import compose.text.stringResourceWithPreview
import icje.Section
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.answerTextColor
import theme.radioSelectedColor
import theme.radioUnselectedColor
import theme.themeColor113
import theme.themeColor146
import theme.themeColor183

@Composable
fun IcjeQuestionComponent(viewModel: IcjeQuestionViewModel) {
    // Reading through the delegate means any new state from the view model recomposes the view
    // below with it.
    val viewState by viewModel.collectViewState()

    IcjeQuestionView(
        state = viewState,
        onAction = viewModel::onAction
    )
}

@Composable
private fun IcjeQuestionView(
    state: IcjeQuestionViewState,
    onAction: (IcjeQuestionAction) -> Unit,
) {
    // The whole state is the animation target, so every new state slides in as fresh content while
    // the old one slides out. Each state's content is composed on its own, so state remembered
    // inside it does not carry over to the next question.
    AnimatedContent(
        targetState = state,
        modifier = Modifier.fillMaxSize(),
        transitionSpec = { createContentTransform() using SizeTransform(clip = false) },
        label = "IcjeTestQuestionsAnimation",
    ) { content ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.themeColor113()),
        ) {
            // The header's left button sends Back, which is a different action from the Close sent
            // by the system back gesture below.
            TitleHeaderComponent(
                onLeftButtonClick = {
                    onAction(
                        IcjeQuestionAction.Back
                    )
                }
            )

            Content(
                state = content,
                onAction = onAction,
            )
        }
    }

    // This sits outside AnimatedContent, so one handler covers every question and the transitions
    // do not register or drop it.
    BackHandler {
        onAction(IcjeQuestionAction.Close)
    }
}

/**
 * Generic so one timing serves both the integer slide offsets and the float fade alphas, keeping
 * all four animations in step.
 */
private fun <T> tweenSpec(): TweenSpec<T> =
    tween(durationMillis = durationBetweenStepperStemps, easing = FastOutSlowInEasing)

private fun createContentTransform(): ContentTransform {
    // Offsets are in pixels of the full width. For a 1080 px screen the new content starts at x =
    // 1080 and moves to 0, while the old content moves from 0 to -1080, both fading over 300 ms.
    return slideInHorizontally(
        animationSpec = tweenSpec(),
        initialOffsetX = { it },
    ) + fadeIn(
        animationSpec = tweenSpec(),
    ) togetherWith slideOutHorizontally(
        animationSpec = tweenSpec(),
        targetOffsetX = { -it },
    ) + fadeOut(
        animationSpec = tweenSpec(),
    )
}

/**
 * Milliseconds shared by every enter and exit tween above.
 */
private const val durationBetweenStepperStemps = 300

@Composable
private fun Content(
    state: IcjeQuestionViewState,
    onAction: (IcjeQuestionAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = Spacing.Xxsmall.value),
    ) {
        Section {
            // The step count is fixed at nine whatever the answer list holds, and only the
            // progress comes from the state.
            Stepper(
                modifier = Modifier.fillMaxWidth(),
                StepperViewState(
                    StepperSpecs(
                        counter = StepperPosition.START,
                    ),
                    progress = state.stepperProgress,
                    count = 9,
                )
            )
            Text(
                text = stringResourceWithPreview(R.string.icje_test_question_header, "Au cours des douze derniers mois :"),
                modifier = Modifier
                    .padding(
                        top = Spacing.Medium.value,
                    ),
                color = MaterialTheme.colors.themeColor183(),
                style = TextStyles.sectionHeaderStyle(),
            )
            // The question is a string resource id from the state, so it must be a valid id or
            // stringResource throws.
            Text(
                text = stringResource(state.question),
                modifier = Modifier
                    .padding(
                        top = Spacing.Xsmall.value,
                    ),
                color = MaterialTheme.colors.themeColor146(),
                style = TextStyles.questionStyle(),
            )
            AnswerGroup(
                modifier = Modifier
                    .padding(
                        top = Spacing.Medium.value,
                    ),
                answers = state.answers,
                onAction = onAction,
            )
        }
    }
}

@Composable
private fun AnswerGroup(
    modifier: Modifier = Modifier,
    answers: ImmutableList<AnswerOption>,
    onAction: (IcjeQuestionAction) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // Both values start at -1, which means no answer is picked. They reset to -1 after each
        // report.
        var selectedAnswerIndex by remember { mutableIntStateOf(-1) }
        var points by remember { mutableIntStateOf(-1) }

        // Reports the chosen answer after a short delay, then clears the selection.
        LaunchedEffect(points) {
            // The effect also runs on first composition and again after the reset below sets
            // points to -1. This guard turns both cases into no-ops.
            if (selectedAnswerIndex < 0) {
                return@LaunchedEffect
            }
            // Keyed on points, so tapping an answer with different points within 200 ms cancels
            // this wait and starts a new one. Tapping an answer with the same points does not
            // restart it, and those points are still sent.
            delay(200)
            onAction(IcjeQuestionAction.AnswerSelected(points))
            // Clearing lets the same answer be reported again if it is tapped again. Setting
            // points to -1 reruns the effect, which then stops at the guard.
            selectedAnswerIndex = -1
            points = -1
        }

        answers.forEachIndexed { index, answer ->
            if (index != 0) {
                // Separators go only between rows, so n answers get n - 1 lines.
                Separator(modifier = Modifier.fillMaxWidth())
            }

            // The whole row is the selectable target with the radio button role. That is why the
            // button itself takes a null onClick and only shows the state.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp)
                    .selectable(
                        selected = selectedAnswerIndex == index,
                        role = Role.RadioButton,
                        onClick = {
                            selectedAnswerIndex = index
                            points = answer.points
                        },
                    ),
            ) {
                RadioButton(
                    selected = selectedAnswerIndex == index,
                    onClick = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = MaterialTheme.colors.radioSelectedColor(),
                        unselectedColor = MaterialTheme.colors.radioUnselectedColor(),
                        disabledColor = MaterialTheme.colors.radioUnselectedColor().copy(alpha = 0.4f),
                    ),
                )

                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = Spacing.Small.value),
                    text = stringResource(answer.textId),
                    color = MaterialTheme.colors.answerTextColor(),
                    style = TextStyles.textStyle16Ba(),
                )
            }
        }
    }
}
