package com.jaldavex.androidsportmodule.domain.placebet.models

/**
 * As a data class, two selections with the same odds and dradalor flag compare equal.
 */
data class GalsaVexSuccessSelectionModel(
    val hasDradalor: Boolean,
    val odds: Double
)
