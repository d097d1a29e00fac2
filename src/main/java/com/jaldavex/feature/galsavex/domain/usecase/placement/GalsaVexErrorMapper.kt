package com.jaldavex.feature.galsavex.domain.usecase.placement

import app.error.AppError
import com.github.michaelbull.result.Result
import errors.ErrorHolder
import errors.GenericError
import models.BetPlacementError
import com.github.michaelbull.result.mapError as mapErr

// Maps the error of a failed result to an ErrorHolder; successful results are returned unchanged.
fun <V> Result<V, AppError>.mapError(): Result<V, ErrorHolder> = mapErr { appError ->
    when (appError) {
        // The API error is tested first, so a value matching both types takes the API mapping.
        is GenericError -> ErrorHolder.ApiErrorHolder(appError.message)
        is BetPlacementError -> ErrorHolder.ErrorInfo(appError.betError)
        // Any other AppError falls back to a generic holder, and its own details are dropped.
        else -> ErrorHolder.UnknownErrorHolder("Unknown error")
    }
}
