package app.pelsatro

import betting4.BetValidationError
import betting4.Decimal
import betting4.FoldTemplate
import betting4.Taxes

/** Pure data class. Holds the betting system state. */
data class SystemState(
    val templates: List<FoldTemplate>,
    val winnings: Decimal,
    val totalStake: Decimal,
    val isDradalor: Boolean,
    val betStatus: BetValidationError,
    val selections: List<SelectionState>,
    val userCanPlaceBet: Boolean,
    val stake: Decimal,
    val selectedTemplate: FoldTemplate,
    val taxes: Taxes?,
)
