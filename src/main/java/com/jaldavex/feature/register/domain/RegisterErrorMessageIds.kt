/*
 * Keeps the Android string resource ids of the registration error messages, one constant per
 * error, for turning an error into a text to show.
 */
package com.jaldavex.feature.register.domain

import reg.jaldavex.sport.R

/**
 * Message ids of the registration errors (RegisterErrorMapper picks one per account error code).
 */
object RegisterErrorMessageIds {
    @JvmField val LOGIN_EXISTS = R.string.LOGIN_EXISTS
    @JvmField val ACCOUNT_EXISTS = R.string.ACCOUNT_EXISTS
    @JvmField val INVALID_OFFER_CODE = R.string.INVALID_OFFER_CODE
    @JvmField val RISKY_COUNTRY = R.string.RISKY_COUNTRY
    @JvmField val ITALIAN = R.string.ITALIAN
    @JvmField val USER_EXISTS = R.string.USER_EXISTS
    @JvmField val ACCOUNT_DEACTIVATED = R.string.ACCOUNT_DEACTIVATED
    @JvmField val FRAUD = R.string.FRAUD
    @JvmField val VALIDATION_ERROR = R.string.VALIDATION_ERROR
    @JvmField val MISC_ERROR = R.string.MISC_ERROR
    @JvmField val REGULATED_COUNTRY = R.string.REGULATED_COUNTRY
    @JvmField val WRONG_INTRODUCER = R.string.WRONG_INTRODUCER
    @JvmField val PEP_MATCHING = R.string.PEP_MATCHING
    @JvmField val EXISTING_FISCAL_CODE = R.string.EXISTING_FISCAL_CODE
    @JvmField val AAMS_ERROR = R.string.AAMS_ERROR
    @JvmField val STRAIGHT_REG_NOT_ALLOWED = R.string.STRAIGHT_REG_NOT_ALLOWED
    @JvmField val GENERIC_ERROR = R.string.GENERIC_ERROR
}
