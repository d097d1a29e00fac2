/*
 * Holds the secret, operator id and HMAC algorithm that ImgStreamingProvider uses to sign and send
 * requests.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming.providers.img

import com.jaldavex.androidusermodule.core.secure.HmacHelper

data class ImgStreamingProviderConfiguration(
    val secretKey: String,
    val operatorId: String,
    val algorithm: HmacHelper.HmacAlgorithm
)
