/*
 * Persists reminder flags and a low-balance timestamp in the injected preferences store, with one
 * key per value taken from the companion constants. Each display getter reads its flag on every
 * access and inverts it. Because reads default to false, a reminder is displayed until something
 * saves it as shown. saveReminderAlreadyShown routes a ReminderType to its private writer.
 * resetAllRemindersAlreadyShown clears the three shown flags and the account-confirmed flag, but
 * leaves the never-again flag and the low-balance date untouched.
 */
package com.jaldavex.androidusermodule.domain.reminders

import app.common.utils.preferences.AppSharedPreferences
import java.util.Date
import javax.inject.Inject

class ReminderPreferences @Inject constructor(private val preferences: AppSharedPreferences) {

    private val documentReminderAlreadyShown: Boolean
        get() = preferences.getBoolean(DOCUMENT_ALREADY_SHOWN, false)

    private val documentReminderNeverToBeShownAgain: Boolean
        get() = preferences.getBoolean(DOCUMENT_NEVER_TO_BE_SHOWN_AGAIN, false)

    private fun saveDepositReminderAlreadyShown(alreadyShown: Boolean) {
        preferences.putBoolean(DEPOSIT_ALREADY_SHOWN, alreadyShown)
    }

    private fun saveDocumentReminderAlreadyShown(alreadyShown: Boolean) {
        preferences.putBoolean(DOCUMENT_ALREADY_SHOWN, alreadyShown)
    }

    private fun saveIbanReminderAlreadyShown(alreadyShown: Boolean) {
        preferences.putBoolean(IBAN_ALREADY_SHOWN, alreadyShown)
    }

    val accountConfirmedReminderToBeShown: Boolean
        get() = preferences.getBoolean(ACCOUNT_CONFIRMED_TO_BE_SHOWN, false)

    val displayDepositReminder: Boolean
        get() = !preferences.getBoolean(DEPOSIT_ALREADY_SHOWN, false)

    val displayDocumentReminder: Boolean
        get() = !documentReminderAlreadyShown && !documentReminderNeverToBeShownAgain

    val displayIbanReminder: Boolean
        get() = !preferences.getBoolean(IBAN_ALREADY_SHOWN, false)

    val lowBalanceReminderLaterDate: Date
        get() = Date(preferences.getLong(LOW_BALANCE_LATER_DATE, 0L))

    fun resetAllRemindersAlreadyShown() {
        // Only the types that have a shown flag are listed; the other two would be no-ops in
        // saveReminderAlreadyShown.
        for (reminderType in listOf(ReminderType.DEPOSIT_REMINDER, ReminderType.IBAN_REMINDER, ReminderType.DOCUMENT_REMINDER)) {
            saveReminderAlreadyShown(reminderType, false)
        }
        saveAccountConfirmedReminderToBeShown(false)
    }

    fun saveAccountConfirmedReminderToBeShown(alreadyShown: Boolean) {
        preferences.putBoolean(ACCOUNT_CONFIRMED_TO_BE_SHOWN, alreadyShown)
    }

    fun saveDocumentReminderNeverToBeShownAgain() {
        preferences.putBoolean(DOCUMENT_NEVER_TO_BE_SHOWN_AGAIN, true)
        // Choosing never-again also clears the account-confirmed flag.
        saveAccountConfirmedReminderToBeShown(false)
    }

    fun saveLowBalanceReminderLaterDate() {
        // Stores the current wall-clock time in milliseconds.
        preferences.putLong(LOW_BALANCE_LATER_DATE, System.currentTimeMillis())
    }

    fun saveReminderAlreadyShown(reminderType: ReminderType, alreadyShown: Boolean) {
        when (reminderType) {
            ReminderType.DEPOSIT_REMINDER -> saveDepositReminderAlreadyShown(alreadyShown)
            ReminderType.IBAN_REMINDER -> saveIbanReminderAlreadyShown(alreadyShown)
            ReminderType.DOCUMENT_REMINDER -> saveDocumentReminderAlreadyShown(alreadyShown)
            // These types have no stored flag, so the call changes nothing.
            ReminderType.LOWBALANCE_REMINDER, ReminderType.ACCOUNT_VALIDATED_REMINDER -> {
            }
        }
    }

    companion object {
        private const val ACCOUNT_CONFIRMED_TO_BE_SHOWN = "accountConfirmedNotificationBannerToBeShown"
        private const val DEPOSIT_ALREADY_SHOWN = "depositReminderAlreadyShown"
        private const val DOCUMENT_ALREADY_SHOWN = "documentNotificationBannerAlreadyShowed"
        private const val DOCUMENT_NEVER_TO_BE_SHOWN_AGAIN = "documentNotificationBannerShowNever"
        private const val IBAN_ALREADY_SHOWN = "ibanReminderAlreadyShown"
        private const val LOW_BALANCE_LATER_DATE = "lowBalanceLaterDate"
    }
}
