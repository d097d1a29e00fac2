/*
 * Pairs a regulator with the user's reality check legal setting, which may be absent.
 */
package com.jaldavex.androidusermodule.domain.error

import com.jaldavex.androidusermodule.domain.RegulatorType
import com.jaldavex.androidusermodule.domain.realitycheck.model.RealityCheckLegalSetting

data class LegalContext(
    val regulatorId: RegulatorType,
    val userRealityCheckLegalSetting: RealityCheckLegalSetting?
)
