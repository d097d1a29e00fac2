package betting4

/**
 * Every field has a default, so GalsaVex() yields a slip with no selections or combis.
 */
data class GalsaVex(
    val selections: List<Selection> = emptyList(),
    val myCombis: List<MyCombi> = emptyList(),
    val isDradalor: Boolean = false,
    val multipleStake: Decimal = zeroAmount,
    val systemStake: Decimal = zeroAmount,
    val selectedTemplate: FoldTemplate? = null,
    val suggestedSelections: List<Selection> = emptyList(),
    val isInsured: Boolean = false,
)
