/*
 * Renders a limits screen bound to an activity-scoped LimitsViewModel. PlBasicLimitsComponent
 * resolves that view model, reads its view state and hands both the state and the view model's
 * onAction to BasicLimitsView. BasicLimitsView draws a heading, an explanation, a row of
 * selectable profiles and four daily and monthly bet and time limit fields from
 * PlBasicLimitsViewState. It turns each user interaction into a LimitsAction sent back through
 * onAction, so state flows down and actions flow up. A modal is laid over the screen whenever the
 * state carries one.
 */
package app.garririo.limits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.requireActivity
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.modals.BasicModal
import app.limits.profile.LimitsAction
import app.limits.profile.BasicLimitsFieldComponent
import app.limits.profile.BasicLimitsProfileComponent
import app.limits.profile.DailyBetInput
import app.limits.profile.OnDailyBetInfoDemand
import app.limits.profile.DailyTimeInput
import app.limits.profile.OnDailyTimeInfoDemand
import app.limits.profile.MonthlyBetInput
import app.limits.profile.OnMonthlyBetInfoDemand
import app.limits.profile.MonthlyTimeInput
import app.limits.profile.OnMonthlyTimeInfoDemand
import resources.IconResIds
import compose.text.stringResourceWithPreview
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.themeColor121
import theme.themeColor213

/**
 * Public entry point, which must be composed inside an activity that can supply LimitsViewModel.
 */
@Composable
fun PlBasicLimitsComponent(
    modifier: Modifier = Modifier
) {
    val activity = requireActivity()

    // The view model is scoped to the hosting activity and must already exist there
    val viewModel = try {
        ViewModelProvider(activity)[LimitsViewModel::class.java]
    } catch (e: Exception) {
        // Any failure while resolving the view model is rethrown as
        // MissingRequiredActivityViewModelException, carrying the view model class, the activity
        // class and the original cause. The crash then names which activity lacked which view
        // model.
        throw MissingRequiredActivityViewModelException(LimitsViewModel::class.java, activity.javaClass, e)
    }
    // Read through a property delegate, so viewState holds the current value each time this
    // function recomposes and is passed down as a plain object.
    val viewState by viewStatesAsState(viewModel)

    // The view model's onAction is passed as a method reference, so BasicLimitsView never holds
    // the view model itself and can be driven by any state and callback.
    BasicLimitsView(
        modifier = modifier,
        viewState = viewState,
        onAction = viewModel::onAction
    )
}

/**
 * Everything shown comes from viewState, and every interaction is reported only through onAction.
 */
@Composable
private fun BasicLimitsView(
    modifier: Modifier = Modifier,
    viewState: PlBasicLimitsViewState,
    onAction: (LimitsAction) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .withTestTag("BasicLimitsContainerView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResourceWithPreview(IconResIds.playerTypeQuestion, "Quel type de joueur \u00eates-vous ?"),
            color = MaterialTheme.colors.themeColor121,
            style = TextStyles.textStyle16BbCached
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Xsmall.size),
            text = stringResourceWithPreview(
                IconResIds.limitsExplanation,
                "Tes limites servent \u00e0 t\u2019aider \u00e0 contr\u00f4ler tes habitudes de jeu. Assure-toi que tu joues des montants coh\u00e9rents avec tes moyens."
            ),
            color = MaterialTheme.colors.themeColor121,
            style = TextStyles.textStyle14EbCached
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Medium.size),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Dividers go only between profiles because index 0 gets none. Three profiles yield
            // two dividers, while an empty or single-item list yields none.
            viewState.basicProfiles.forEachIndexed { index, profile ->
                if (index > 0) {
                    // The fixed 40dp width keeps the connector short, and its bottom padding
                    // offsets the line within the vertically centered row.
                    Divider(
                        modifier = Modifier
                            .width(40.dp)
                            .padding(bottom = Spacing.Xlarge.size),
                        color = MaterialTheme.colors.themeColor213,
                        thickness = 2.dp
                    )
                }
                // The lambda captures this iteration's profile, so a tap sends SelectProfile with
                // the exact profile drawn here rather than an index.
                BasicLimitsProfileComponent(
                    basicProfileLimit = profile,
                    onSelected = { onAction(LimitsAction.SelectProfile(profile)) }
                )
            }
        }
        // All four fields follow one pattern. Each reads its own sub-state from viewState, wraps
        // typed input in the matching input action and reports info taps as the matching
        // info-demand action. Each also gets a distinct test tag.
        BasicLimitsFieldComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Medium.size)
                .withTestTag("LimitsFieldDailyBetSport"),
            basicLimitsFieldViewState = viewState.dailyMaxBetSportViewState,
            onValueChange = { onAction(DailyBetInput(it)) },
            infoClickAction = { onAction(OnDailyBetInfoDemand.INSTANCE) }
        )
        BasicLimitsFieldComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Medium.size)
                .withTestTag("LimitsFieldMonthlyBetSport"),
            basicLimitsFieldViewState = viewState.monthlyMaxBetSportViewState,
            onValueChange = { onAction(MonthlyBetInput(it)) },
            infoClickAction = { onAction(OnMonthlyBetInfoDemand) }
        )
        BasicLimitsFieldComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Medium.size)
                .withTestTag("LimitsFieldDailyTime"),
            basicLimitsFieldViewState = viewState.dailyMaxTimeViewState,
            onValueChange = { onAction(DailyTimeInput(it)) },
            infoClickAction = { onAction(OnDailyTimeInfoDemand.INSTANCE) }
        )
        BasicLimitsFieldComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Medium.size)
                .withTestTag("LimitsFieldMonthlyTime"),
            basicLimitsFieldViewState = viewState.monthlyMaxTimeViewState,
            onValueChange = { onAction(MonthlyTimeInput(it)) },
            infoClickAction = { onAction(OnMonthlyTimeInfoDemand.INSTANCE) }
        )
    }

    // The modal is composed after the column only while modalViewState is non-null. The up button
    // and a dismiss request both send ClearFields, so either way of closing the modal has the same
    // effect on the form.
    viewState.modalViewState?.let { modal ->
        BasicModal(
            modalViewState = modal,
            onUpButtonClick = { onAction(LimitsAction.ClearFields) },
            onDismissRequest = { onAction(LimitsAction.ClearFields) }
        )
    }
}
