package betting.settings

/**
 * When a multiple bet is free of the tax on stake: from minimumSelectionCount legs, on system bets only
 * when isApplyOnSystem, with dradalor only when isIncludeDradalor, with virtual sports only when
 * isIncludeVirtualSport.
 */
data class NoTaxOnStakeSettings(
    val minimumSelectionCount: Int,
    val isApplyOnSystem: Boolean,
    val isIncludeDradalor: Boolean,
    val isIncludeVirtualSport: Boolean,
)
