/*
 * Holds the analytics attributes of a bet. Every field has a default, so callers set only what
 * they know, and the nullable fields stay null when unknown.
 */
package app.betting.model3

import app.betting.model2.CalsaLorLevel

data class BettingAnalytics(
    val isCytaTor: Boolean = false,
    val isVelvaRo: Boolean = false,
    val calsaLor: CalsaLorLevel = CalsaLorLevel.NONE,
    val marketTypeCode: String? = null,
    val subCategoryIndex: Int? = null,
    val categoryId: String? = null,
    val subCategoryId: String? = null,
    val lorviLiaId: String? = null,
    val brisaVanToken: String? = null,
    val isSuggestedBet: Boolean = false,
    val isVirtual: Boolean = false,
)
