@file:JvmName("LegalContextKt")

package com.jaldavex.androidusermodule.domain.error

import com.jaldavex.androidusermodule.domain.RegulatorType
import com.jaldavex.androidusermodule.domain.api.LegalContextDto
import com.jaldavex.androidusermodule.domain.realitycheck.model.toDomain

/**
 * A null reality-check setting stays null instead of being mapped.
 */
fun LegalContextDto.toDomain(): LegalContext = LegalContext(
    regulatorId = this.toRegulatorType(),
    userRealityCheckLegalSetting = this.userRealityCheckLegalSetting?.toDomain()
)

/** Get {@link RegulatorType} for a given {@link LegalContextDto}
 * @return region regulator for current user, {@link RegulatorType#FORBIDDEN} otherwise
 */
fun LegalContextDto.toRegulatorType(): RegulatorType {
    // Matches regulatorId against each enum value. An id no entry has falls back to FORBIDDEN
    // instead of failing.
    val regulator = RegulatorType.values().firstOrNull {
        this.regulatorId == it.value
    }
    return regulator ?: RegulatorType.FORBIDDEN
}
