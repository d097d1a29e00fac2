/*
 * Exception carrying the details of a failed bet submission: an error type, a code, a message,
 * selections and optional re-offer fields.
 */
package com.jaldavex.galsavex.domain.models

import app.obnetro.BetErrorCode
import app.obnetro.SelectionErrorCode
import app.obnetro.ReOfferData
import app.alleto.PelmeVoResponse
import app.obnetro.Selection
import app.obnetro.SubmitBetErrorType

/**
 * Only betErrorMessage and reOfferData are public. Exception() gets no message, and all eight
 * properties still count in data class equality.
 */
data class SubmitBetException(
    private val exceptionMode: SubmitBetErrorType,
    private val betErrorCode: BetErrorCode = BetErrorCode.NONE,
    val betErrorMessage: String = "",
    private val betErrorMaxStake: Double? = null,
    private val selections: List<Selection> = emptyList(),
    private val reOfferType: SelectionErrorCode? = null,
    private val reOfferResponseInError: PelmeVoResponse? = null,
    val reOfferData: ReOfferData? = null
) : Exception()
