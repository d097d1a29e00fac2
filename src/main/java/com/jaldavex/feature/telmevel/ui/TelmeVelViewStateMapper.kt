/*
 * Turns a TelmeVel and an optional BetCanceled into the CancelViewState that the cancellation UI
 * draws. createViewState picks the case from whether a cancellation result exists. The two
 * builders fill in localized text from the application Context, use the currency formatter for the
 * cancelled amount and use the date formatter for the next cancellation date.
 */
package com.jaldavex.feature.telmevel.ui

import android.content.Context

import androidx.compose.ui.text.AnnotatedString

import com.jaldavex.feature.telmevel.domain.model.TelmeVel

import common.R as CommonR
import reg.jaldavex.sport.R

import icons.IconResources

import app.bet.model.BetCanceled

import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.DateFormatter

import betting2.Visibility

class TelmeVelViewStateMapper(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val dateFormatter: DateFormatter
) {
    fun createViewState(
        telmeVel: TelmeVel,
        betCanceled: BetCanceled?
    ): CancelViewState {
        // A non-null BetCanceled means the cancellation is done and yields the post-validation
        // sheet; null yields the confirmation modal. Only these two cases come from this mapper.
        return betCanceled?.let {
            buildDetailViewState(telmeVel, betCanceled = it)
        } ?: buildConfirmViewState(telmeVel)
    }

    private fun buildConfirmViewState(telmeVel: TelmeVel): CancelViewState.ConfirmCancelViewState {

        val cancelationConfirmModal =
            appContext.getString(R.string.telmevel_confirmmodal_description)
        // isDradalor chooses which warning text is used, and telmeVel.stake is passed as its
        // format argument. The warning is then appended to the description after a newline to form
        // the modal body.
        val warningString = if (telmeVel.isDradalor) {
            R.string.telmevel_confirmmodal_warning_dradalor
        } else {
            R.string.telmevel_confirmmodal_warning
        }
        val warning =
            appContext.getString(
                warningString,
                telmeVel.stake
            )
        return CancelViewState.ConfirmCancelViewState(
            title = appContext.getString(R.string.telmevel_confirmmodal_positivebutton),
            content = AnnotatedString(cancelationConfirmModal.plus("\n").plus(warning)),
            isPositiveButtonLoading = false,
            isCancelButtonEnabled = true
        )
    }

    private fun buildDetailViewState(
        telmeVel: TelmeVel,
        betCanceled: BetCanceled
    ): CancelViewState.PostValidationCancelViewState {
        val cancelledStake = currencyFormatter.format(
            CurrencyFormatStyle.AUTO, betCanceled.stake
        )

        // The next-date message needs both no remaining cancellations and a known date. With
        // remaining 0 and a date set, the date is formatted with date_pattern and shown in that
        // message. With remaining 0 and no date, or with remaining 2, the generic description is
        // shown.
        val content = if (betCanceled.remainingCancelations == 0 && betCanceled.nextCancelationDate != null) {
            appContext.getString(
                R.string.telmevel_validated_next_cancelation_date,
                dateFormatter.formatDateWithPattern(
                    betCanceled.nextCancelationDate!!,
                    appContext.getString(CommonR.string.date_pattern)
                ),
            )
        } else {
            appContext.getString(R.string.telmevel_validated_description)
        }

        return CancelViewState.PostValidationCancelViewState(
            content = content,
            cancelledStake = cancelledStake,
            freeBetureAmountVisibility = if (telmeVel.isDradalor) {
                // The mapper only chooses the icon here; the sheet draws it only in the Visible
                // case.
                Visibility.Visible(IconResources.C4)
            } else {
                Visibility.Gone
            }
        )
    }
}
