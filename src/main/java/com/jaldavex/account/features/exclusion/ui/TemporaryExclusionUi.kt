/*
 * Shows a screen for choosing a reactivation date on a calendar and sends each user action as an
 * event to a view model. TemporaryExclusionComponent reads the view model's state and passes it,
 * with the view model's onAction handler, to the stateless TemporaryExclusionView. The view always
 * shows a back header, then a loader or the date content depending on flags in the state, and it
 * can lay a modal over either one. Picking a day sends a DateSet event. The new state then comes
 * back through update, which moves the calendar and refreshes the shown date text.
 */
package com.jaldavex.account.features.exclusion.ui

import android.view.ContextThemeWrapper
import android.widget.CalendarView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.toolbar.TitleHeaderComponent
import footer.view.FooterComponent
import resources.StringRes
import resources.Styles
import theme.DateValueTextStyle
import app.text.style.Radius
import app.text.style.Spacing
import theme.TextStyle12Eb
import theme.TextStyle14Bb
import theme.TextStyle14Eb
import theme.cardBackground
import theme.loaderColor
import theme.screenBackground
import theme.textPrimary
import theme.textSecondary

@Composable
fun TemporaryExclusionComponent(viewModel: AccountExclusionViewModel) {
    // Reading through the by delegate makes this composable redraw whenever a new state comes out.
    // The view itself stays free of the view model, so it can be shown with a hand-built state.
    val viewState by viewModel.viewStatesAsState()
    TemporaryExclusionView(
        viewState = viewState,
        onAction = viewModel::onAction,
    )
}

/**
 * Wraps content in a rounded card. The background comes before the padding, so the card colour
 * also fills the padded margin.
 */
@Composable
private fun Section(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.cardBackground, RoundedCornerShape(Radius.Large.value))
            .padding(Spacing.Small.value)
    ) {
        content()
    }
}

@Composable
fun TemporaryExclusionView(
    viewState: TemporaryExclusionViewState,
    onAction: (DateSelectionEvent) -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .withTestTag("TemporaryExclusionView")
    ) {
        // The header sits outside the when, so the back action stays available while loading.
        TitleHeaderComponent(
            onLeftButtonClick = { onAction(DateSelectionEvent.BackCtaClicked.INSTANCE) }
        )

        // The order of the branches matters. If displayLoader and displayData are both true, the
        // loader wins. If both are false, nothing is drawn below the header.
        when {
            viewState.displayLoader -> {
                Box(
                    Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        color = MaterialTheme.colors.loaderColor
                    )
                }
            }

            viewState.displayData -> {
                Column(
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.screenBackground)
                        .padding(horizontal = Spacing.Small.value)
                ) {

                    Section(
                        Modifier.padding(top = Spacing.Medium.value)
                    ) {
                        Text(
                            text = viewState.subtitle,
                            color = MaterialTheme.colors.textPrimary,
                            style = TextStyle14Bb,
                        )

                        Text(
                            text = viewState.explanatoryText,
                            modifier = Modifier
                                .padding(top = Spacing.Xsmall.value),
                            color = MaterialTheme.colors.textSecondary,
                            style = TextStyle12Eb,
                        )

                        // The factory runs only when the platform view is created. So minDate and
                        // maxDate come from the state at that moment, and later changes to those
                        // bounds do not reach the calendar. The theme wrapper has to be applied at
                        // construction, because the context cannot be changed afterwards.
                        AndroidView(
                            factory = { context ->
                                val calendarView = CalendarView(
                                    ContextThemeWrapper(context, Styles.calendarTheme)
                                ).apply {
                                    setWeekDayTextAppearance(Styles.calendarWeekDayText)
                                    setDateTextAppearance(Styles.calendarDateText)
                                    minDate = viewState.minimumDateAvailable
                                    maxDate = viewState.maximumDateAvailable
                                }
                                calendarView
                            },
                            update = { calendarView ->
                                calendarView.date = viewState.reactivationDate
                                calendarView.setOnDateChangeListener { _, year, month, day ->
                                    onAction(
                                        DateSelectionEvent.DateSet(
                                            year,
                                            month,
                                            day,
                                        )
                                    )
                                }
                            },
                            modifier = Modifier.fillMaxWidth()
                        )

                        Separator(Modifier.fillMaxWidth())

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = Spacing.Medium.value),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f, fill = false) gives the label the space left over without
                            // forcing it to fill that space. A long label wraps instead of pushing
                            // the date value off the row.
                            Text(
                                text = stringResource(StringRes.reactivationDateLabel),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f, fill = false)
                                    .padding(end = Spacing.Medium.value),
                                color = MaterialTheme.colors.textSecondary,
                                style = TextStyle14Eb,
                                textAlign = TextAlign.Start,
                            )
                            // The text is taken straight from the state, so it only changes when
                            // the view model sends a new reactivationDateString after a DateSet.
                            Text(
                                text = viewState.reactivationDateString,
                                color = MaterialTheme.colors.textSecondary,
                                style = DateValueTextStyle,
                            )
                        }
                    }

                    // The click event carries no date. Only DateSet events send the chosen day
                    // from this view.
                    TextButton(
                        onClick = { onAction(DateSelectionEvent.DateValidationButtonClicked.INSTANCE) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = Spacing.Small.value,
                                top = Spacing.Xxxlarge.value,
                                end = Spacing.Small.value,
                            )
                            .withTestTag("TemporaryExclusionValidateReactivationDateButton"),
                        text = stringResource(StringRes.validateReactivationDate),
                    )

                    FooterComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.Xxxlarge.value),
                    )
                }
            }
        }
    }

    // The modal is drawn outside the column, so it can appear over either the loader or the
    // content. The events for its two buttons come from the state, so each modal shown can map its
    // buttons to different actions. Dismissing it always sends ModalDismissed.
    if (viewState.modalViewState.isDisplayed) {
        val uiModel = viewState.modalViewState.basicModalViewState
        BasicModal(
            modalViewState = uiModel,
            onUpButtonClick = { onAction(viewState.modalViewState.onPositiveClickAction) },
            onDownButtonClick = { onAction(viewState.modalViewState.onNegativeClickAction) },
            onDismissRequest = { onAction(ModalDismissed) }
        )
    }
}
