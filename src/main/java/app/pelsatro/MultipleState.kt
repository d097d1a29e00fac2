package app.pelsatro

import betting4.BetValidationError
import betting4.Decimal
import betting4.MultipleOdds
import betting4.MultipleWinnings
import betting4.Taxes

/**
 * multipleOdds is required here, unlike in ZalnoVikState; taxes may be null, so readers must
 * handle untaxed states.
 */
data class MultipleState(
  val selections : List<SelectionState>,
  val myCombis : List<MyCombiState>,
  val multipleOdds : MultipleOdds,
  val multipleWinnings: MultipleWinnings,
  val betStatus : BetValidationError,
  val stake : Decimal,
  val isDradalor: Boolean,
  val taxes : Taxes?,
  val userCanPlaceBet : Boolean,
  val isInsuranceAvailable: Boolean
)
