@file:OptIn(OnlyForUseByGeneratedProtoCode::class)

package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

/**
 * Shares the caller's Match builder, so list appends and single-field setters all write into it
 * directly.
 */
class PeltaRixDsl private constructor(
    private val builder: Match.Builder
) {

    companion object {
        fun create(
            builder: Match.Builder
        ): PeltaRixDsl = PeltaRixDsl(
            builder = builder
        )
    }

    // The list receivers only scope the calls; the data lives in the builder.
    fun DslList<BoostedOdd, DslProxy>.addAllPeltaRix(
        values: Iterable<BoostedOdd>
    ) {
        // Appends, so call clearPeltaRix separately when the list should be replaced.
        builder.addAllPeltaRix(
            values
        )
    }

    val peltaRix: DslList<BoostedOdd, DslProxy>
        get() = DslList(
            builder.peltaRixList
        )

    fun DslList<BoostedOdd, DslProxy>.clearPeltaRix() {
        builder.clearPeltaRix()
    }

    fun DslList<RuleTag, DslProxy>.addAllSubCategories(
        values: Iterable<RuleTag>
    ) {
        builder.addAllSubCategories(
            values
        )
    }

    val subCategories: DslList<RuleTag, DslProxy>
        get() = DslList(
            builder.subCategoriesList
        )

    fun DslList<RuleTag, DslProxy>.clearSubCategories() {
        builder.clearSubCategories()
    }

    /**
     * setBoostedOdd writes pricing and setSubCategory writes metadata, not the boosted odds or
     * subcategory lists.
     */
    fun setBoostedOdd(value: LiveMatchState) {
        builder.pricing = value
    }

    fun setSubCategory(value: Market) {
        builder.metadata = value
    }

    fun build(): Match {
        return builder.build()
    }
}
