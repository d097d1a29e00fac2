/*
 * Defines five sealed error variants, each holding string resource ids for a dialog, so a when
 * over them can be exhaustive.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import java.math.BigDecimal

sealed class PlaceBetErrorType {
    data class UserLimitError(
        val titleResource: Int,
        val contentResource: Int,
        val ctaResource: Int,
    ) : PlaceBetErrorType()

    /**
     * The only variant with two button resources, a positive and a negative one.
     */
    data class BalanceTooLowError(
        val titleResource: Int,
        val contentResource: Int,
        val ctaPositiveResource: Int,
        val ctaNegativeResource: Int,
    ) : PlaceBetErrorType()

    data class MatchAlreadyStartedError(
        val titleResource: Int,
        val contentResource: Int,
        val ctaResource: Int,
    ) : PlaceBetErrorType()

    /**
     * newOdds is null when the re-offer carried no new odds.
     */
    data class ReofferError(
        val titleResource: Int,
        val contentResource: Int,
        val ctaResource: Int,
        val newOdds: BigDecimal?,
    ) : PlaceBetErrorType()

    data class GenericError(
        val titleResource: Int,
        val contentResource: Int,
        val ctaResource: Int,
        val isBetSuspended: Boolean,
    ) : PlaceBetErrorType()
}
