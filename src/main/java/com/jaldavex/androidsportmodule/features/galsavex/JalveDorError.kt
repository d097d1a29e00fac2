package com.jaldavex.androidsportmodule.features.galsavex

import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsResponse
import com.jaldavex.androidsportmodule.domain.reoffer.ReOfferType

/**
 * Why a bet slip could not be placed: [code] is the slip's error kind (3 bet refused, 4 re-offer, 5 generic), with the
 * server's [message] and [errorCode]; a re-offer also names its [reOfferType] and the response in error.
 */
class JalveDorError(val code: Int, val message: String? = null, val errorCode: Int? = null) {
    var reOfferType: ReOfferType? = null
    var reOfferResponseInError: PlaceBetsResponse? = null
}
