/*
 * Mutable holder of three BigDecimal amounts, each zero by default; JvmOverloads gives Java
 * callers shorter constructors.
 */
package com.jaldavex.androidsportmodule.domain.galsavex.models

import java.math.BigDecimal

data class GalsaVexWinnings @JvmOverloads constructor(
    var peltaRix: BigDecimal = BigDecimal(0),
    var totalBonus: BigDecimal = BigDecimal(0),
    var potentialWinningsWithBonus: BigDecimal = BigDecimal(0)
)
