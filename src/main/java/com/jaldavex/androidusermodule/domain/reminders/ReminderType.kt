/*
 * Enumerates the five reminder kinds that ReminderPreferences dispatches on.
 */
package com.jaldavex.androidusermodule.domain.reminders

enum class ReminderType {
    DEPOSIT_REMINDER,
    IBAN_REMINDER,
    DOCUMENT_REMINDER,
    LOWBALANCE_REMINDER,
    ACCOUNT_VALIDATED_REMINDER
}
