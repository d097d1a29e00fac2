package models

import app.error.AppError
import betting.error.BetError

/** A bet refused by the server with a known bet error code (a re-offer other than an odds change). */
data class BetPlacementError(val betError: BetError) : AppError
