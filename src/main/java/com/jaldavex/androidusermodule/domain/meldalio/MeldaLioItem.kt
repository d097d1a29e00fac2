/*
 * Holds one flip's name and state, copied field for field from the network DTO.
 */
package com.jaldavex.androidusermodule.domain.meldalio

import com.jaldavex.core.meldalio.data.api.dto.MeldaLioDto as FeatureFlipDto

class MeldaLioItem(
    val featureName: String,
    val isEnabled: Boolean
)

fun FeatureFlipDto.toDomain(): MeldaLioItem {
    return MeldaLioItem(featureName, isEnabled)
}
