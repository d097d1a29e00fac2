/*
 * Holds the integer result codes of a bet placement call and turns one of them into a user-facing
 * message from the app's string resources. The BetErrorCode annotation only lets lint check that
 * callers pass a listed value. Its SOURCE retention leaves nothing at runtime, so any int still
 * reaches getErrorMessage. That method holds the only logic: a switch picks a string resource per
 * code, some codes share one message, and every code without its own case falls through to the
 * generic unmanaged-error text.
 */
package com.jaldavex.androidsportmodule.domain.galsavex.models;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import shared.common.resources.StringIds;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The constants are declared out of numeric order, so check the whole list before giving a new
 * constant a value; for example 230 is declared before 220.
 */
public class BetErrorCodeApi {
    /**
     * The only code that yields an empty message rather than a resource string.
     */
    public static final int OK = 0;
    /**
     * Has no case in getErrorMessage, so it shows the generic unmanaged-error text, as do the
     * other constants without a case.
     */
    public static final int WRONG_USER = 10;
    public static final int USER_BALANCE_TOO_LOW=20;
    public static final int NO_BET_TO_PLACE = 50;
    public static final int SELECTION_ODDS_CHANGED = 60;
    public static final int ITALY_BET_CLOSED = 70;
    public static final int WRONG_STAKE = 40;
    public static final int ITALY_NOT_AAMS_MATCHED = 80;
    public static final int INVALID_MARKET_STATUS = 100;
    public static final int MATCH_DATE_EXPIRED = 90;
    public static final int UNAVAILABLE_MARKET = 110;
    public static final int SELECTIONS_NOT_COMBINABLE = 120;
    public static final int COMBINED_ODDS_TOO_HIGH = 130;
    public static final int SELECTION_HANDICAP_CHANGED = 140;
    public static final int BEYOND_USER_BET_LIMIT = 150;
    public static final int INVALID_SYSTEM = 160;
    public static final int BEYOND_MAX_STAKE_LIMIT = 170;
    /**
     * Sits beside BEYOND_MAX_STAKE_LIMIT (170) but has no case of its own, so it gets the generic
     * message, not the max stake one.
     */
    public static final int BEYOND_MAX_STAKE_LIMIT_WITH_ALLOWED_MAX_AMOUNT = 171;
    public static final int USER_CANNOT_BET = 180;
    public static final int BEYOND_FR_USER_DAILY_BET_LIMIT = 190;
    public static final int BEYOND_USER_MONTHLY_LOSS_LIMIT = 200;
    public static final int BEYOND_USER_WEEKLY_LOSS_LIMIT = 210;
    public static final int BELOW_CURRENCY_MIN_BET_LIMIT = 230;
    public static final int BEYOND_MAX_WINNING_LIMIT = 220;
    public static final int BELOW_ODDS_MIN_LIMIT = 240;
    public static final int UNKNOWN_ATS_ACCOUNT = 250;
    public static final int EXTERNAL_PROVIDER_ERROR = 260;
    public static final int BET_IN_PENDING_BY_EXTERNAL_PROVIDER = 270;
    public static final int BET_REFUSED_BY_EXTERNAL_PROVIDER = 280;
    public static final int BONUS_NOT_VALID = 290;
    public static final int LEGAL_MAXIMUM_STAKE_LIMIT_EXCEEDED = 295;
    public static final int ITALY_BET_CLOSED_DUE_AAMS_CLOSING_HOURS = 300;
    public static final int BET_CLOSED_DUE_TECHNICAL_ISSUE = 305;
    public static final int LEGAL_PERIODIC_WAGERING_LIMIT_EXCEEDED = 310;
    public static final int UN_MANAGED_ERROR = 1000;
    /**
     * Numbered apart from the tens-based series and handled by the default branch of
     * getErrorMessage.
     */
    public static final int SECOND_LOGIN = 409;

    @IntDef({OK,
            WRONG_USER,
            USER_BALANCE_TOO_LOW,
            NO_BET_TO_PLACE,
            WRONG_STAKE,
            SELECTION_ODDS_CHANGED,
            ITALY_BET_CLOSED,
            ITALY_NOT_AAMS_MATCHED,
            MATCH_DATE_EXPIRED,
            UNAVAILABLE_MARKET,
            INVALID_MARKET_STATUS,
            SELECTIONS_NOT_COMBINABLE,
            COMBINED_ODDS_TOO_HIGH,
            SELECTION_HANDICAP_CHANGED,
            BEYOND_USER_BET_LIMIT,
            INVALID_SYSTEM,
            BEYOND_MAX_STAKE_LIMIT,
            BEYOND_MAX_STAKE_LIMIT_WITH_ALLOWED_MAX_AMOUNT,
            USER_CANNOT_BET,
            BEYOND_FR_USER_DAILY_BET_LIMIT,
            BEYOND_USER_MONTHLY_LOSS_LIMIT,
            LEGAL_MAXIMUM_STAKE_LIMIT_EXCEEDED,
            BEYOND_USER_WEEKLY_LOSS_LIMIT,
            BEYOND_MAX_WINNING_LIMIT,
            BELOW_CURRENCY_MIN_BET_LIMIT,
            BELOW_ODDS_MIN_LIMIT,
            BONUS_NOT_VALID,
            BET_CLOSED_DUE_TECHNICAL_ISSUE,
            ITALY_BET_CLOSED_DUE_AAMS_CLOSING_HOURS,
            LEGAL_PERIODIC_WAGERING_LIMIT_EXCEEDED,
            EXTERNAL_PROVIDER_ERROR,
            UNKNOWN_ATS_ACCOUNT,
            BET_IN_PENDING_BY_EXTERNAL_PROVIDER,
            BET_REFUSED_BY_EXTERNAL_PROVIDER,
            UN_MANAGED_ERROR,
            SECOND_LOGIN})  @Retention(RetentionPolicy.SOURCE)
    public @interface BetErrorCode {}

    /**
     * No instance state is kept; all use goes through the static members.
     */
    public BetErrorCodeApi() {}

    /**
     * Returns a string for any int, and context must be non-null because every branch except OK
     * calls getString on it. Example: 60 resolves galsavex_error_selectionOddsChanged, while 130
     * (COMBINED_ODDS_TOO_HIGH) finds no case and resolves galsavex_error_unManagedError.
     */
    public static String getErrorMessage(@NonNull Context context, @BetErrorCode int errorCode) {
        String message;
        switch (errorCode) {
            case OK:
                message = "";
                break;
            case USER_BALANCE_TOO_LOW:
                message = context.getString(StringIds.galsavex_error_userBalanceTooLow);
                break;
            case WRONG_STAKE:
                message = context.getString(StringIds.galsavex_error_wrongStake);
                break;
            case NO_BET_TO_PLACE:
                message = context.getString(StringIds.galsavex_error_noBetToPlace);
                break;
            case SELECTION_ODDS_CHANGED:
                message = context.getString(StringIds.galsavex_error_selectionOddsChanged);
                break;
            case UNAVAILABLE_MARKET:
                message = context.getString(StringIds.galsavex_error_unavailableMarket);
                break;
            case INVALID_MARKET_STATUS:
                message = context.getString(StringIds.galsavex_error_invalidMarketStatus);
                break;
            // Stacked labels: MATCH_DATE_EXPIRED (90) gets the same message as ITALY_BET_CLOSED
            // (70).
            case ITALY_BET_CLOSED:
            case MATCH_DATE_EXPIRED:
                message = context.getString(StringIds.galsavex_error_italyBetClosed);;
                break;
            case SELECTIONS_NOT_COMBINABLE:
                message = context.getString(StringIds.galsavex_error_selectionsNotCombinable);
                break;
            case SELECTION_HANDICAP_CHANGED:
                message =  context.getString(StringIds.galsavex_error_selectionHandicapChanged);
                break;
            case INVALID_SYSTEM:
                message =  context.getString(StringIds.galsavex_error_invalidSystem);
                break;
            case BEYOND_MAX_STAKE_LIMIT:
                message = context.getString(StringIds.galsavex_error_beyondMaxStakeLimit);
                break;
            case USER_CANNOT_BET:
                message = context.getString(StringIds.galsavex_error_userCannotBet);
                break;
            case BEYOND_FR_USER_DAILY_BET_LIMIT:
                message = context.getString(StringIds.galsavex_error_beyondFrUserDailyBetLimit);
                break;
            case BEYOND_USER_MONTHLY_LOSS_LIMIT:
                 message = context.getString(StringIds.galsavex_error_beyondUserMonthlyLossLimit);
                break;
            case BEYOND_USER_WEEKLY_LOSS_LIMIT:
                message = context.getString(StringIds.galsavex_error_beyondUserWeeklyLossLimit);
                break;
            case BEYOND_MAX_WINNING_LIMIT:
                message = context.getString(StringIds.galsavex_error_beyondMaxWinningLimit);
                break;
            case BELOW_ODDS_MIN_LIMIT:
                message = context.getString(StringIds.galsavex_error_belowOddsMinLimit);
                break;
            case LEGAL_PERIODIC_WAGERING_LIMIT_EXCEEDED:
                message = context.getString(StringIds.galsavex_error_legalPeriodicWageringLimitExceeded);
                break;
            // Reached by listed codes that have no case, such as WRONG_USER, SECOND_LOGIN or
            // UN_MANAGED_ERROR itself, and by any int outside the list.
            default:
                message = context.getString(StringIds.galsavex_error_unManagedError);
        }

        // Every branch, default included, assigns message, so it is never left unset here.
        return message;
    }
}
