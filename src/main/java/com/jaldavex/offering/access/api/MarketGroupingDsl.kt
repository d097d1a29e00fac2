/*
 * Exposes the six repeated fields of a Market.Builder (split card groups, group markets, selection
 * matrix rows, sliders, tabs and main selections) as DslList views, each paired with an add-all
 * and a clear operation. The views are rebuilt around the builder's list on every read. The add
 * and clear extensions mutate that same builder. So the expected order is: make changes, then call
 * build, which returns a Market from the builder's state at that moment.
 */
@file:OptIn(OnlyForUseByGeneratedProtoCode::class)

package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.AccessApiProto.Market
import com.jaldavex.offering.access.api.AccessApiProto.NamedSelection
import com.jaldavex.offering.access.api.AccessApiProto.Row
import com.jaldavex.offering.access.api.AccessApiProto.Selection
import com.jaldavex.offering.access.api.AccessApiProto.Slider
import com.jaldavex.offering.access.api.AccessApiProto.TabSection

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
    fun DslList<NamedSelection, DslProxy>.addAllSplitCardGroups(
        values: Iterable<NamedSelection>
    ) {
        // Appends after any entries already present, in the iteration order of values; nothing is
        // replaced, so clear first when the list must be swapped out.
        builder.addAllSplitCardGroups(
            values
        )
    }

    /**
     * A new read-only DslList is wrapped around the builder's list on each access; changes go
     * through the add and clear extensions, not through this view.
     */
    val splitCardGroups: DslList<NamedSelection, DslProxy>
        get() = DslList(
            builder.splitCardGroupsList
        )

    /**
     * Empties only the split card groups; the other five lists keep their entries.
     */
    fun DslList<NamedSelection, DslProxy>.clearSplitCardGroups() {
        builder.clearSplitCardGroups()
    }

    /**
     * Market holds a list of Market here, so groups can nest markets inside a market; added
     * entries follow any existing ones.
     */
    fun DslList<Market, DslProxy>.addAllGroupMarkets(
        values: Iterable<Market>
    ) {
        builder.addAllGroupMarkets(
            values
        )
    }

    val groupMarkets: DslList<Market, DslProxy>
        get() = DslList(
            builder.groupMarketsList
        )

    fun DslList<Market, DslProxy>.clearGroupMarkets() {
        builder.clearGroupMarkets()
    }

    /**
     * Rows are appended in the order values yields them, so the final matrix order is the existing
     * rows followed by these.
     */
    fun DslList<Row, DslProxy>.addAllSelectionMatrix(
        values: Iterable<Row>
    ) {
        builder.addAllSelectionMatrix(
            values
        )
    }

    val selectionMatrix: DslList<Row, DslProxy>
        get() = DslList(
            builder.selectionMatrixList
        )

    fun DslList<Row, DslProxy>.clearSelectionMatrix() {
        builder.clearSelectionMatrix()
    }

    fun DslList<Slider, DslProxy>.addAllSliders(
        values: Iterable<Slider>
    ) {
        builder.addAllSliders(
            values
        )
    }

    val sliders: DslList<Slider, DslProxy>
        get() = DslList(
            builder.slidersList
        )

    fun DslList<Slider, DslProxy>.clearSliders() {
        builder.clearSliders()
    }

    fun DslList<TabSection, DslProxy>.addAllTabs(
        values: Iterable<TabSection>
    ) {
        builder.addAllTabs(
            values
        )
    }

    val tabs: DslList<TabSection, DslProxy>
        get() = DslList(
            builder.tabsList
        )

    fun DslList<TabSection, DslProxy>.clearTabs() {
        builder.clearTabs()
    }

    fun DslList<Selection, DslProxy>.addAllMainSelections(
        values: Iterable<Selection>
    ) {
        builder.addAllMainSelections(
            values
        )
    }

    val mainSelections: DslList<Selection, DslProxy>
        get() = DslList(
            builder.mainSelectionsList
        )

    fun DslList<Selection, DslProxy>.clearMainSelections() {
        builder.clearMainSelections()
    }

    /**
     * Reflects every add and clear made so far; the protobuf builder stays usable, so further
     * changes followed by another build give a second, separate Market.
     */
    fun build(): Market {
        return builder.build()
    }
}
