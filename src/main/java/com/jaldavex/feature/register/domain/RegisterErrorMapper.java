/*
 * Turns an account ErrorCode into the integer message id shown when registration fails. The public
 * entry point delegates to a private switch that maps each listed code to a
 * RegisterErrorMessageIds constant and sends every other code to the generic message.
 */
package com.jaldavex.feature.register.domain;

import account.ErrorCode;

public abstract class RegisterErrorMapper {
    /**
     * Passing null throws NullPointerException, because a Java switch on an enum dereferences the
     * value before trying any case.
     */
    public static final int getErrorMessageResId(ErrorCode errorCode) {
        return resolveErrorMessageResId(errorCode);
    }

    private static final int resolveErrorMessageResId(ErrorCode errorCode) {
        switch (errorCode) {
            case LOGIN_EXISTS:
                return RegisterErrorMessageIds.LOGIN_EXISTS;
            // EMAIL_EXISTS shares the ACCOUNT_EXISTS message with the ACCOUNT_EXISTS code, so both
            // cases produce the same id.
            case EMAIL_EXISTS:
                return RegisterErrorMessageIds.ACCOUNT_EXISTS;
            case INVALID_OFFER_CODE:
                return RegisterErrorMessageIds.INVALID_OFFER_CODE;
            case RISKY_COUNTRY:
                return RegisterErrorMessageIds.RISKY_COUNTRY;
            case ITALIAN:
                return RegisterErrorMessageIds.ITALIAN;
            case USER_EXISTS:
                return RegisterErrorMessageIds.USER_EXISTS;
            case ACCOUNT_EXISTS:
                return RegisterErrorMessageIds.ACCOUNT_EXISTS;
            case ACCOUNT_DEACTIVATED:
                return RegisterErrorMessageIds.ACCOUNT_DEACTIVATED;
            // FRAUD_ERR and FRAUD_INVESTIGATION both resolve to FRAUD, so the returned id cannot
            // tell the two apart.
            case FRAUD_ERR:
                return RegisterErrorMessageIds.FRAUD;
            case VALIDATION_ERR:
                return RegisterErrorMessageIds.VALIDATION_ERROR;
            case FRAUD_INVESTIGATION:
                return RegisterErrorMessageIds.FRAUD;
            case MISC_ERROR:
                return RegisterErrorMessageIds.MISC_ERROR;
            case REGULATED_COUNTRY:
                return RegisterErrorMessageIds.REGULATED_COUNTRY;
            case WRONG_INTRODUCER:
                return RegisterErrorMessageIds.WRONG_INTRODUCER;
            case PEP_MATCHING:
                return RegisterErrorMessageIds.PEP_MATCHING;
            case EXISTING_FISCAL_CODE:
                return RegisterErrorMessageIds.EXISTING_FISCAL_CODE;
            case AAMS_ERROR:
                return RegisterErrorMessageIds.AAMS_ERROR;
            case STRAIGHT_REG_NOT_ALLOWED:
                return RegisterErrorMessageIds.STRAIGHT_REG_NOT_ALLOWED;
            // Any ErrorCode constant not listed above lands here and gets GENERIC_ERROR instead of
            // throwing.
            default:
                return RegisterErrorMessageIds.GENERIC_ERROR;
        }
    }
}
