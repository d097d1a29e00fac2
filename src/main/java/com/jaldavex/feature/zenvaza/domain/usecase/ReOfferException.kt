/*
 * Data-class Throwable carrying a newOdds BigDecimal. Its generated equality compares newOdds
 * only.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import java.math.BigDecimal

data class ReOfferException(val newOdds: BigDecimal) : Throwable()
