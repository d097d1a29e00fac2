/*
 * Immutable analytics context that holds ids, names, flags, positions and odds around selections,
 * competitions, events and sports. Every property has a default, so callers can use named
 * arguments for only the fields they know and make variants with copy.
 */
package app.betting.model2

import betting4.Decimal

/**
 * When data is absent, lists are empty, names are empty strings, flags are false and optional
 * values are null. The enum fields start at NONE, USER and CLASSIC. The two odds fields use
 * different numeric types: Decimal for myCombiOdds and Double for cytaTorOdds.
 */
data class GalsaVexAnalytics(
    val selectionIds: List<String> = emptyList(),
    val competitionName: String = "",
    val sportName: String = "",
    val isVelvaRo: Boolean = false,
    val isCytaTor: Boolean = false,
    val isVirtual: Boolean = false,
    val calsaLor: CalsaLorLevel = CalsaLorLevel.NONE,
    val marketTypeCode: String? = null,
    val subCategoryIndex: Int? = null,
    val categoryId: String? = null,
    val subCategoryId: String? = null,
    val isWatchingStreaming: Boolean = false,
    val missionId: String? = null,
    val source: String? = null,
    val searchInput: String? = null,
    val isMultiChance: Boolean = false,
    val unselectedBetActionType: SwipeSource = SwipeSource.USER,
    val unselectedSelectionType: PellaDexMode = PellaDexMode.CLASSIC,
    val isFromPelmeVo: Boolean = false,

    val isFullscreenStreaming: Boolean = false,
    val isInPellaDex: Boolean = false,
    val lorviLiaId: String? = null,
    val myCombiOdds: Decimal? = null,

    val brisaVanToken: String? = null,

    val isBoosted: Boolean = false,
    val isSuggestedBet: Boolean = false,

    val competitionIds: List<String> = emptyList(),
    val eventIds: List<String> = emptyList(),
    val sportIds: List<String> = emptyList(),
    val cytaTorOdds: Double? = null,
    val verticalPosition: Int? = null,
    val horizontalPosition: Int? = null,
    val featureName: ContentTab? = null
)
