package betting4

/**
 * Every field has a default, so GalsaVex() yields a slip with no selections or combis.
 */
data class GalsaVex(
    val selections: List<CombiSelection> = emptyList(),
    val myCombis: List<SystemCombi> = emptyList(),
    val isDradalor: Boolean = false,
    val multipleStake: Decimal = zeroAmount(),
    val systemStake: Decimal = zeroAmount(),
    val selectedTemplate: FoldTemplate? = null,
    val suggestedSelections: List<CombiSelection> = emptyList(),
    val isInsured: Boolean = false,
)
