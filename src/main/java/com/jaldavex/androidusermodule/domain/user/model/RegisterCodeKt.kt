/*
 * Gives each RegisterCode a fixed lowercase, space-separated text label, which toRoxTracking
 * returns.
 */
@file:JvmName("RegisterCodeKt")

package com.jaldavex.androidusermodule.domain.user.model

import com.jaldavex.androidusermodule.domain.user.model.RegisterCode.*

fun RegisterCode.toRoxTracking(): String {
    // The when is an expression with no else branch, so it must stay exhaustive and a new
    // RegisterCode constant won't compile until it gets a label here.
    return when (this) {
        UNKNOWN_ERROR -> "unknown"
        // OK maps to "none" instead of to its own name.
        OK -> "none"
        LOGIN_EXISTS -> "login exists"
        EMAIL_EXISTS -> "email exists"
        INVALID_OFFER_CODE -> "invalid offer code"
        RISKY_COUNTRY -> "risky country"
        ITALIAN -> "italian"
        USER_EXISTS -> "user exists"
        ACCOUNT_EXISTS -> "account exists"
        ACCOUNT_DEACTIVATED -> "account deactivated"
        MONTHLY_DEPOSIT_LIMIT_REQUIRED -> "monthly deposit limit required"
        NOT_VALIDATED -> "not validated"
        // Most labels drop an ERR or ERROR suffix, so AAMS_ERROR gives "aams", but some add words,
        // as "creation" does here.
        FAV_EVENTS_ERR -> "fav events creation"
        FRAUD_ERR -> "fraud"
        VALIDATION_ERR -> "validation"
        ALREADY_VALIDATED -> "already validated"
        FRAUD_INVESTIGATION -> "fraud investigation"
        WRONG_INTRODUCER -> "wrong introducer"
        MISC_ERROR -> "misc"
        POKER_MIGRATION -> "poker migration"
        REGULATED_COUNTRY -> "regulated country"
        TOKEN_NOT_ALLOWED -> "token not allowed"
        PEP_MATCHING -> "pep matching"
        EXISTING_FISCAL_CODE -> "existing fiscal code"
        AAMS_ERROR -> "aams"
        // Labels are written by hand rather than taken from the constant name, so STRAIGHT_REG
        // becomes "straight reregistration", and renaming a constant leaves its label as it is.
        STRAIGHT_REG_NOT_ALLOWED -> "straight reregistration not allowed"
        WRONG_PASSWORD -> "wrong password"
        SRIJ_VALIDATION_ERROR -> "srij validation"
        SRIJ_BANNED_PLAYER -> "srij banned player"
        GAM_STOP_BLOCKED -> "gam stop blocked"
        SGA_SPELPAUS_BLOCKED -> "sga spelpaus blocked"
        EAV_BLOCKED -> "eav blocked"
    }
}
