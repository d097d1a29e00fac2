/*
 * Maps the parcelable transfer object to the domain model field by field.
 */
package com.jaldavex.androidusermodule.domain.realitycheck.api

import com.jaldavex.androidusermodule.domain.realitycheck.model.RealityCheckData

fun RealityCheckDataDto.toDomain(): RealityCheckData {
    return RealityCheckData(settings, transactions)
}
