/*
 * Integer result codes, each stored on its constant and read back through getValue. The codes are
 * sparse and cluster by topic, for example 900 to 905 for PESEL checks and 600 to 601 for SRIJ.
 */
package account;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorCode {
    /**
     * This is the only negative code, sitting just below OK at 0.
     */
    UNKNOWN_ERROR(-1),
    OK(0),
    LOGIN_EXISTS(10),
    EMAIL_EXISTS(11),
    INVALID_OFFER_CODE(12),
    RISKY_COUNTRY(13),
    ITALIAN(14),
    USER_EXISTS(15),
    ACCOUNT_EXISTS(19),
    ACCOUNT_DEACTIVATED(20),
    MONTHLY_DEPOSIT_LIMIT_REQUIRED(41),
    NOT_VALIDATED(50),
    FAV_EVENTS_ERR(51),
    FRAUD_ERR(52),
    VALIDATION_ERR(53),
    ALREADY_VALIDATED(54),
    FRAUD_INVESTIGATION(55),
    WRONG_INTRODUCER(80),
    MISC_ERROR(99),
    POKER_MIGRATION(200),
    REGULATED_COUNTRY(210),
    TOKEN_NOT_ALLOWED(211),
    PEP_MATCHING(230),
    EXISTING_FISCAL_CODE(408),
    AAMS_ERROR(431),
    STRAIGHT_REG_NOT_ALLOWED(433),
    WRONG_PASSWORD(499),
    SRIJ_VALIDATION_ERROR(600),
    SRIJ_BANNED_PLAYER(601),
    GAM_STOP_BLOCKED(700),
    SGA_SPELPAUS_BLOCKED(701),
    EAV_BLOCKED(702),
    PESEL_ALREADY_EXISTS(900),
    PESEL_CANNOT_BE_EMPTY(901),
    PESEL_INVALID_FORMAT(902),
    PESEL_INCORRECT_BIRTHDATE_FORMAT(903),
    PESEL_INCORRECT_CHECKSUM(904),
    PESEL_BIRTHDATE_MISMATCH(905);
    
    /**
     * Holds every constant in declaration order, taken from values().
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    private ErrorCode(int value) {
        this.value = value;
    }

    /**
     * Returns the stored number, so WRONG_PASSWORD gives 499 and PESEL_BIRTHDATE_MISMATCH gives
     * 905.
     */
    public final int getValue() {
        return this.value;
    }
}
