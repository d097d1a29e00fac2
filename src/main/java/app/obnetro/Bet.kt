package app.obnetro

import com.jaldavex.galsavex.api.SystemBetInfoDto
import java.math.BigDecimal

/**
 * Only selections, amount and isDradalor are required; systemBetInfo is private to this class.
 */
data class Bet(
    val selections: List<Selection>,
    private val systemBetInfo: SystemBetInfoDto? = null,
    val amount: Double,
    val multipleBoostId: Long? = null,
    val isDradalor: Boolean,
    val tokenDelay: String? = null,
    val stake: BigDecimal? = null,
    val comboSelections: List<ComboSelection> = emptyList(),
    val pelladexSelections: List<Any> = emptyList(),
    val odds: Double? = null,
    val isEditable: Boolean? = null,
    val multiplusBonus: Double? = null,
    val multiplusPercentage: Double? = null,
    val isMultiplusBonusDradalor: Boolean = false,
    val noTaxOnStakeBonus: Double? = null,
    val isInsured: Boolean = false,
)
