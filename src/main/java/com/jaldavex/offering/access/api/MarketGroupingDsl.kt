@file:OptIn(OnlyForUseByGeneratedProtoCode::class)

package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

/**
 * Exposes six repeated fields of the shared Market builder, each with a read view, an append and a
 * clear.
 */
class MarketGroupingDsl private constructor(
    private val builder: Market.Builder
) {

    companion object {
        fun create(
            builder: Market.Builder
        ): MarketGroupingDsl = MarketGroupingDsl(
            builder = builder
        )
    }

    // The list receivers only scope the calls; the data lives in the builder.
    fun DslList<Market, DslProxy>.addAllSplitCardGroups(
        values: Iterable<Market>
    ) {
        // Appends, so call clearSplitCardGroups first to replace the list instead of extending it.
        builder.addAllSplitCardGroups(
            values
        )
    }

    /**
     * Each read makes a new wrapper over the builder's list, so edit through the extension
     * functions.
     */
    val splitCardGroups: DslList<Market, DslProxy>
        get() = DslList(
            builder.splitCardGroupsList
        )

    fun DslList<Market, DslProxy>.clearSplitCardGroups() {
        builder.clearSplitCardGroups()
    }

    fun DslList<Selection, DslProxy>.addAllGroupMarkets(
        values: Iterable<Selection>
    ) {
        // groupMarkets holds Selection entries, not Market ones, so the element types differ
        // between these lists.
        builder.addAllGroupMarkets(
            values
        )
    }

    val groupMarkets: DslList<Selection, DslProxy>
        get() = DslList(
            builder.groupMarketsList
        )

    fun DslList<Selection, DslProxy>.clearGroupMarkets() {
        builder.clearGroupMarkets()
    }

    fun DslList<SelectionOption, DslProxy>.addAllSelectionMatrix(
        values: Iterable<SelectionOption>
    ) {
        builder.addAllSelectionMatrix(
            values
        )
    }

    val selectionMatrix: DslList<SelectionOption, DslProxy>
        get() = DslList(
            builder.selectionMatrixList
        )

    fun DslList<SelectionOption, DslProxy>.clearSelectionMatrix() {
        builder.clearSelectionMatrix()
    }

    fun DslList<Tag, DslProxy>.addAllSliders(
        values: Iterable<Tag>
    ) {
        builder.addAllSliders(
            values
        )
    }

    val sliders: DslList<Tag, DslProxy>
        get() = DslList(
            builder.slidersList
        )

    fun DslList<Tag, DslProxy>.clearSliders() {
        builder.clearSliders()
    }

    fun DslList<Tab, DslProxy>.addAllTabs(
        values: Iterable<Tab>
    ) {
        builder.addAllTabs(
            values
        )
    }

    val tabs: DslList<Tab, DslProxy>
        get() = DslList(
            builder.tabsList
        )

    fun DslList<Tab, DslProxy>.clearTabs() {
        builder.clearTabs()
    }

    fun DslList<MainSelection, DslProxy>.addAllMainSelections(
        values: Iterable<MainSelection>
    ) {
        builder.addAllMainSelections(
            values
        )
    }

    val mainSelections: DslList<MainSelection, DslProxy>
        get() = DslList(
            builder.mainSelectionsList
        )

    fun DslList<MainSelection, DslProxy>.clearMainSelections() {
        builder.clearMainSelections()
    }

    /**
     * The built Market can itself go into another builder's splitCardGroups.
     */
    fun build(): Market {
        return builder.build()
    }
}
