/*
 * Maps every ErrorCode to a short lowercase English label, one fixed string per constant. Labels
 * mostly repeat the constant name with the ERROR/ERR suffix dropped.
 */
package account

/**
 * This when is an expression body with no else branch, so it must cover every ErrorCode; a new
 * constant fails compilation until it gets a label here.
 */
fun ErrorCode.toMessage() = when (this) {
    ErrorCode.UNKNOWN_ERROR -> "unknown"
    // OK still maps to a text, "none", so callers always get a string back, even for success.
    ErrorCode.OK -> "none"
    ErrorCode.LOGIN_EXISTS -> "login exists"
    ErrorCode.EMAIL_EXISTS -> "email exists"
    ErrorCode.INVALID_OFFER_CODE -> "invalid offer code"
    ErrorCode.RISKY_COUNTRY -> "risky country"
    ErrorCode.ITALIAN -> "italian"
    ErrorCode.USER_EXISTS -> "user exists"
    ErrorCode.ACCOUNT_EXISTS -> "account exists"
    ErrorCode.ACCOUNT_DEACTIVATED -> "account deactivated"
    ErrorCode.MONTHLY_DEPOSIT_LIMIT_REQUIRED -> "monthly deposit limit required"
    ErrorCode.NOT_VALIDATED -> "not validated"
    ErrorCode.FAV_EVENTS_ERR -> "fav events creation"
    ErrorCode.FRAUD_ERR -> "fraud"
    ErrorCode.VALIDATION_ERR -> "validation"
    ErrorCode.ALREADY_VALIDATED -> "already validated"
    ErrorCode.FRAUD_INVESTIGATION -> "fraud investigation"
    ErrorCode.WRONG_INTRODUCER -> "wrong introducer"
    ErrorCode.MISC_ERROR -> "misc"
    ErrorCode.POKER_MIGRATION -> "poker migration"
    ErrorCode.REGULATED_COUNTRY -> "regulated country"
    ErrorCode.TOKEN_NOT_ALLOWED -> "token not allowed"
    ErrorCode.PEP_MATCHING -> "pep matching"
    ErrorCode.EXISTING_FISCAL_CODE -> "existing fiscal code"
    ErrorCode.AAMS_ERROR -> "aams"
    ErrorCode.STRAIGHT_REG_NOT_ALLOWED -> "straight reregistration not allowed"
    ErrorCode.WRONG_PASSWORD -> "wrong password"
    ErrorCode.SRIJ_VALIDATION_ERROR -> "srij validation"
    ErrorCode.SRIJ_BANNED_PLAYER -> "srij banned player"
    ErrorCode.GAM_STOP_BLOCKED -> "gam stop blocked"
    ErrorCode.SGA_SPELPAUS_BLOCKED -> "sga spelpaus blocked"
    ErrorCode.EAV_BLOCKED -> "eav blocked"
    // The PESEL codes keep separate labels for each check, so an empty value, bad format, wrong
    // checksum and birthdate mismatch stay distinguishable.
    ErrorCode.PESEL_ALREADY_EXISTS -> "pesel already exists"
    ErrorCode.PESEL_CANNOT_BE_EMPTY -> "pesel cannot be empty"
    ErrorCode.PESEL_INVALID_FORMAT -> "pesel invalid format"
    ErrorCode.PESEL_INCORRECT_BIRTHDATE_FORMAT -> "pesel incorrect birthdate format"
    ErrorCode.PESEL_INCORRECT_CHECKSUM -> "pesel incorrect checksum"
    ErrorCode.PESEL_BIRTHDATE_MISMATCH -> "pesel birthdate mismatch"
}
