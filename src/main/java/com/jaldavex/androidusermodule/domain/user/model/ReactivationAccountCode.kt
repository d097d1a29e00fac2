package com.jaldavex.androidusermodule.domain.user.model

/**
 * The answer codes of the account reactivation steps (Reactivate/ReactivateStep1..3); 0 is
 * success, an unknown code is [UNKNOWN_ERROR].
 */
enum class ReactivationAccountCode(val code: Int) {
    OK(0),
    WRONG_USERNAME_EMAIL(1),
    OK_USERNAME_EMAIL_WITHOUT_CUSTOMER_DETAILS(2),
    ACCOUNT_BLOCKED_WITHOUT_REASON(3),
    ACCOUNT_BLOCKED_WITH_REASON(4),
    ONE_TWO_FOUR_FAILED_SECURITY_ATTEMPTS(5),
    THREE_FAILED_SECURITY_ATTEMPTS(6),
    FIVE_FAILED_SECURITY_ATTEMPTS(7),
    UNKNOWN_ERROR(-1);

    companion object {
        fun fromCode(code: Int): ReactivationAccountCode = entries.firstOrNull { it.code == code } ?: UNKNOWN_ERROR
    }
}
