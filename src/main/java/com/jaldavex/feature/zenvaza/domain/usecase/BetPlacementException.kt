/*
 * Throwable that carries a BetError value for callers to inspect.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import betting.error.BetError

class BetPlacementException(val betPlacementError: BetError) : Throwable()
