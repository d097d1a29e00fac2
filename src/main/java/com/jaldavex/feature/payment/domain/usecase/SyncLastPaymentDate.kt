/*
 * Turns the last login date into a UTC timestamp string stored through SessionManager.saveToken,
 * gated on the build's regulation and a one-second wait for login data.
 */
package com.jaldavex.feature.payment.domain.usecase

import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginValidatedInfoUseCase
import build.constants.AppRegulation
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import app.payment.WithdrawalDisplayState
import app.session.SessionManager

class SyncLastPaymentDate @Inject constructor(
    private val appRegulation: AppRegulation,
    private val paymentRepository: SessionManager,
    private val observeLoginValidatedInfoUseCase: ObserveLoginValidatedInfoUseCase,
) {

    /**
     * Only the FR regulation syncs a date. Other regulations, a timeout or a missing login date
     * all end in None.
     */
    suspend fun syncDate() {
        if (appRegulation != AppRegulation.FR) {
            paymentRepository.setDisplayState(WithdrawalDisplayState.None.INSTANCE)
            return
        }

        // Waits at most one second for the login info before giving up.
        val lastLoginDate = withTimeoutOrNull(1.seconds) {
            // first() suspends for the first authentication event; a null event and the timeout
            // both yield null, so the single check below covers both.
            observeLoginValidatedInfoUseCase.authenticationEvents()
                .first()?.lastLoginDate
        }
        if (lastLoginDate == null) {
            paymentRepository.setDisplayState(WithdrawalDisplayState.None.INSTANCE)
            return
        }

        val date = formatter.format(lastLoginDate)
        // The success path only saves the string and leaves the display state as it was.
        paymentRepository.saveToken(date)
    }

    private companion object {
        /**
         * Built once on first use, then shared across all calls and instances.
         */
        private val formatterLazy = lazy { createFormatter() }

        /**
         * Locale.US and UTC keep the output independent of device settings; Z prints the offset as
         * +0000.
         */
        private fun createFormatter() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }

        val formatter: SimpleDateFormat by formatterLazy
    }
}
