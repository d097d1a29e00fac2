/*
 * Replaces the failure of a Result with an ErrorHolder chosen by the error's type.
 */
package com.jaldavex.feature.galsavex.domain.usecase.placement;

import betting.BettingModelError;
import error.ApiError;
import error.AppError;
import com.github.michaelbull.result.Result;
import com.github.michaelbull.result.ResultKt;
import placementerror.ErrorHolder;

public abstract class GalsaVexErrorMapper {
    // Maps the error of a failed result to an ErrorHolder; successful results are returned unchanged.
    public static final Object mapError(Object obj) {
        Object err;

        if (Result.isErr-impl(obj)) {
            // Casts the error to AppError, so a failure of any other type throws
            // ClassCastException.
            AppError appError = (AppError) Result.getError-impl(obj);
            // Checks run in order: an ApiError passes on its detail, and a BettingModelError
            // passes on its info. Any other AppError becomes an UnknownErrorHolder with a fixed
            // message.
            if (appError instanceof ApiError) {
                err = ResultKt.Err(new ErrorHolder.ApiErrorHolder(((ApiError) appError).getDetail()));
            } else if (appError instanceof BettingModelError) {
                err = ResultKt.Err(new ErrorHolder.ErrorInfo(((BettingModelError) appError).getInfo()));
            } else {
                err = ResultKt.Err(new ErrorHolder.UnknownErrorHolder("Unknown error"));
            }
            return err;
        }
        return obj;
    }
}
