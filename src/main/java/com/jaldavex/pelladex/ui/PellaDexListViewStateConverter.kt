/*
 * Converts domain markets into a flat, ordered list of (string key, row state) pairs for a list
 * UI: an optional leading space, then for each market a banner, subtitle rows, selection rows, an
 * optional expand separator and a trailing space row. Group markets hold up to three sub-market
 * columns and go through buildMarketSection and buildMarketColumns, which match selections across
 * columns by name. Single markets go through buildGroupContent and buildGroupItems. The market's
 * layout type picks the row shape, and SPLIT_CARD splits selections into HOME, AWAY and OTHER
 * sections. A list of more than four items collapses to three unless expandedList holds an
 * expanded entry for that market id and position, and a separator row carries that state. Each
 * odds cell takes its enabled flag, trend, selected state, shape and loader or colour icon from
 * selectionsSelected, suppressed, matchId and the selection status.
 */
package com.jaldavex.pelladex.ui

import pelladex.PellaDexRowState
import pelladex.SelectionStatus
import betting.MarketTypeLayout
import com.jaldavex.tactics.odds.BettingOddsViewState
import com.jaldavex.tactics.odds.OddsContent
import com.jaldavex.tactics.odds.OddsShape
import com.jaldavex.tactics.odds.OddsSpecs
import com.jaldavex.tactics.odds.OddsState
import com.jaldavex.tactics.odds.OddsTrend
import betting2.TextResource
import betting2.Visibility
import contestant.Contestant
import app.errorhandling.ErrorReporter
import app.extensions.insertConditionally
import com.jaldavex.sdk.extension.isTrue
import app.extensions.mapWithLastFlag
import app.odds.market.ColumnSelectionViewState
import app.odds.market.GroupedMarketSelectionViewState
import app.odds.market.GroupedMarketSelectionsRowViewState
import kotlin.random.Random
import welnodex.WelnoDexViewState
import app.betting.selection2.MarketSelections
import belmevel.MarketExpandedData
import belmevel.BelmeVelPosition
import belmevel.BelmeVelViewState
import belvevel.PellaDexMarket
import belvevel.PellaDexSelection
import model.PellaDexSelectionStatus
import icons.IconResources
import app.market.selection.MarketSelectionRowViewState
import app.market.selection.MarketSelectionViewState
import app.market.selection.SelectionUiState
import app.market.subtitle.MarketSubtitleColumnViewState
import app.market.subtitle.MarketSubtitleViewState
import texts.TextKeys

/**
 * Has no fields, and its companion object is empty. Results depend only on the arguments, apart
 * from the random fallback key that handleIdError produces.
 */
class PellaDexListViewStateConverter {

    /**
     * Result order follows marketsDomain. Each market's rows are built by the builder for its
     * kind. When that build yields at least one row, a space row keyed "space-<market id>" goes to
     * insertConditionally. The per-market lists are then flattened after the optional leading
     * space. selectionsSelected holds the ids of selections that render as selected. matchId is
     * compared with selection ids to show a loader. suppressed disables every odds cell.
     */
    fun convertMarkets(
        marketsDomain: List<PellaDexMarket>,
        isExpandedList: List<MarketExpandedData>,
        matchId: Long?,
        selectionsSelected: List<Long>,
        contestants: List<Contestant>,
        showSpace: Boolean,
        suppressed: Boolean,
    ): List<Pair<String, PellaDexRowState>> = buildSpaceItems(showSpace) + marketsDomain.map { market ->
        when (market) {
            is PellaDexMarket.Group -> buildMarketSection(
                group = market,
                expandedList = isExpandedList,
                matchId = matchId,
                selectionsSelected = selectionsSelected,
                contestants = contestants,
                suppressed = suppressed,
            )
            is PellaDexMarket.Single -> buildGroupContent(
                group = market,
                expandedList = isExpandedList,
                matchId = matchId,
                selectionsSelected = selectionsSelected,
                contestants = contestants,
                suppressed = suppressed,
            )
        }.toMutableList().apply {
            // The condition is evaluated before anything is inserted, so a market that produced no
            // rows gets no lone space row.
            insertConditionally(
                condition = this.isNotEmpty(),
                item = spaceId(id = market.id) to PellaDexRowState.SpaceRow,
            )
        }
    }.flatten()

    /**
     * The leading spacer key is built from -10 rather than from a market id, giving "space--10"
     * because the template adds its own dash.
     */
    private fun buildSpaceItems(showSpace: Boolean): List<Pair<String, PellaDexRowState>> = if (showSpace) {
        listOf(spaceId(id = -10L) to PellaDexRowState.SpaceRow)
    } else {
        emptyList()
    }

    /**
     * Builds a group market: a banner followed by the column grid or split sections. The market is
     * dropped entirely when none of its first three columns has a selection.
     */
    private fun buildMarketSection(
        group: PellaDexMarket.Group,
        expandedList: List<MarketExpandedData>,
        matchId: Long?,
        selectionsSelected: List<Long>,
        contestants: List<Contestant>,
        suppressed: Boolean,
    ): List<Pair<String, PellaDexRowState>> {
        // Only the first three sub-markets are read as columns, both here and in
        // buildMarketColumns. A null subMarkets list gives three null columns.
        val columns = group.subMarkets
        val firstColumn = columns?.getOrNull(index = 0)
        val secondColumn = columns?.getOrNull(index = 1)
        val thirdColumn = columns?.getOrNull(index = 2)
        // selectionIds yields each column's selection rows, each row itself a list. The three
        // lists are joined and flattened only to test whether any selection exists at all.
        val allSelections = (
            firstColumn?.let(MarketSelections::selectionIds).orEmpty() +
                secondColumn?.let(MarketSelections::selectionIds).orEmpty() +
                thirdColumn?.let(MarketSelections::selectionIds).orEmpty()
            ).flatten()

        // With no selections in any column the whole market is dropped, banner included. This in
        // turn keeps convertMarkets from adding its space row.
        if (allSelections.isEmpty()) {
            return emptyList()
        }

        // The banner is added even when buildMarketColumns returns nothing, for example when every
        // column is suspended or null.
        return listOf(
            createBannerItem(group = group),
        ) + buildMarketColumns(
            group = group,
            expandedList = expandedList,
            matchId = matchId,
            selectionsSelected = selectionsSelected,
            contestants = contestants,
            suppressed = suppressed,
        )
    }

    /**
     * Produces the rows under a group banner. It picks either one grid that lines up the columns
     * by selection name, or three SPLIT_CARD sections.
     */
    private fun buildMarketColumns(
        group: PellaDexMarket.Group,
        expandedList: List<MarketExpandedData>,
        matchId: Long?,
        selectionsSelected: List<Long>,
        contestants: List<Contestant>,
        suppressed: Boolean,
    ): List<Pair<String, PellaDexRowState>> {
        val columns = group.subMarkets
        val firstColumn = columns?.getOrNull(index = 0)
        val secondColumn = columns?.getOrNull(index = 1)
        val thirdColumn = columns?.getOrNull(index = 2)

        val allColumns = listOf(
            firstColumn,
            secondColumn,
            thirdColumn,
        )

        // A column counts as bettable only when it is non-null and not suspended, because a null
        // column compares as null rather than false. Example: columns [suspended, null, null]
        // produce no rows, so only the banner shows.
        val atLeastOneBettableColumn = allColumns.any {
            it?.isSuspended == false
        }
        if (!atLeastOneBettableColumn) {
            return emptyList()
        }

        val firstSelections = firstColumn?.let(MarketSelections::selectionIds).orEmpty()
        val secondSelections = secondColumn?.let(MarketSelections::selectionIds).orEmpty()
        val thirdSelections = thirdColumn?.let(MarketSelections::selectionIds).orEmpty()

        val allSelections = firstSelections +
            secondSelections +
            thirdSelections

        // Rows are deduplicated across columns by the list of their Single names. HashSet.add
        // returns false for a name list already seen, so filter keeps only the first occurrence.
        // Example: column 1 rows [[Over],[Under]] and column 2 rows [[Over],[Under]] leave two
        // rows. Non-Single entries drop out of the name list.
        val seenNames = HashSet<List<String>>()
        val allSelectionsWithoutDuplicates = allSelections.filter { selection ->
            val names = selection.mapNotNull { (it as? PellaDexSelection.Single)?.name }
            seenNames.add(names)
        }

        // SPLIT_CARD becomes home, away and other sections. Every other layout becomes a single
        // grid in which each row shows one name and one odds cell per column.
        return when (group.marketTypeLayout) {
            MarketTypeLayout.NORMAL,
            MarketTypeLayout.COLUMNS,
            MarketTypeLayout.CAST,
            MarketTypeLayout.SPACED_BLOCKS,
            -> buildList<Pair<String, PellaDexRowState>> {
                // One subtitle row heads the grid, with a label per column. A column that is null
                // or suspended, or for which selectionIds returns null, gets Gone instead.
                add(
                    subtitleId(id = group.id, position = BelmeVelPosition.NONE) to PellaDexRowState.SubtitleRow(
                        subtitle = MarketSubtitleViewState.Grouped(
                            column1 = firstColumn.createContestantLabel(),
                            column2 = secondColumn.createContestantLabel(),
                            column3 = thirdColumn.createContestantLabel(),
                        ),
                    ),
                )
                // Rows are flattened to Single selections, so each distinct name becomes one grid
                // row. The over-four test counts them before collapsing. With five or more names,
                // the collapsed grid shows three of them plus an expand separator.
                val selectionsRow = allSelectionsWithoutDuplicates.flatten()
                    .filterIsInstance<PellaDexSelection.Single>()
                val isMoreThanFour = selectionsRow.hasMoreThanFour()
                // Collapsing looks up the expanded entry with position NONE. Only the last shown
                // row gets bottom space and a rounded corner, and only when there are four or
                // fewer names; otherwise the separator row follows it.
                filterMarketSelections(
                    selections = selectionsRow,
                    group = group,
                    expandedList = expandedList,
                ).mapWithLastFlag { isLast, marketSelection ->
                    add(
                        selectionId(
                            id = group.id,
                            selectionId = marketSelection.id,
                        ) to PellaDexRowState.GroupMarketSelectionsRow(
                            row = GroupedMarketSelectionsRowViewState(
                                name = marketSelection.name,
                                groupedMarketSelectionItemColumn = createOddsTriple(
                                    name = marketSelection.name,
                                    first = firstColumn,
                                    second = secondColumn,
                                    third = thirdColumn,
                                    matchId = matchId,
                                    selectionsSelected = selectionsSelected,
                                    suppressed = suppressed,
                                ),
                                bottomSpace = !isMoreThanFour && isLast,
                                bottomRoundedCorner = !isMoreThanFour && isLast,
                            ),
                        ),
                    )
                }
                // The separator is added only for more than four names. It uses the defaults
                // showSeparator false, isLast true and position NONE, so it is expandable and
                // draws no bottom line.
                addAll(
                    buildSeparatorItems(
                        isMoreThanFour,
                        group,
                        expandedList,
                    ),
                )
            }
            // SPLIT_CARD reads selection groups 0, 1 and 2 of each column as the top, middle and
            // bottom rows. Within a row, distinctBy keeps the first selection for each name, so a
            // name present in all three columns yields one grid row.
            MarketTypeLayout.SPLIT_CARD -> {
                val topRow = (
                    firstColumn.getColumnSelections(index = 0) +
                        secondColumn.getColumnSelections(index = 0) +
                        thirdColumn.getColumnSelections(index = 0)
                    ).distinctBy { it.name }

                val midRow = (
                    firstColumn.getColumnSelections(index = 1) +
                        secondColumn.getColumnSelections(index = 1) +
                        thirdColumn.getColumnSelections(index = 1)
                    ).distinctBy { it.name }

                val botRow = (
                    firstColumn.getColumnSelections(index = 2) +
                        secondColumn.getColumnSelections(index = 2) +
                        thirdColumn.getColumnSelections(index = 2)
                    ).distinctBy { it.name }
                // A section is marked last only if every later section is empty, so rounding and
                // the expander go to the last non-empty one. Example: middle and bottom empty
                // makes the top section last. Contestants 0 and 1 title the top and middle; the
                // bottom gets no contestant and so an empty title.
                buildSelectionItems(
                    group = group,
                    selections = topRow,
                    contestant = contestants.getOrNull(index = 0),
                    expandedList = expandedList,
                    matchId = matchId,
                    isLast = midRow.isEmpty() && botRow.isEmpty(),
                    selectionsSelected = selectionsSelected,
                    position = BelmeVelPosition.HOME,
                    suppressed = suppressed,
                ) +
                    buildSelectionItems(
                        group = group,
                        selections = midRow,
                        contestant = contestants.getOrNull(index = 1),
                        expandedList = expandedList,
                        matchId = matchId,
                        isLast = botRow.isEmpty(),
                        selectionsSelected = selectionsSelected,
                        position = BelmeVelPosition.AWAY,
                        suppressed = suppressed,
                    ) +
                    buildSelectionItems(
                        group = group,
                        selections = botRow,
                        expandedList = expandedList,
                        matchId = matchId,
                        isLast = true,
                        selectionsSelected = selectionsSelected,
                        position = BelmeVelPosition.OTHER,
                        suppressed = suppressed,
                    )
            }
        }
    }

    /**
     * Builds one SPLIT_CARD section of a group market: a subtitle, name rows with one cell per
     * column, and an optional separator. Subtitle and separator keys include the position, so the
     * three sections of one market get different keys.
     */
    private fun buildSelectionItems(
        group: PellaDexMarket.Group,
        selections: List<PellaDexSelection.Single>,
        contestant: Contestant? = null,
        expandedList: List<MarketExpandedData>,
        matchId: Long? = null,
        isLast: Boolean = false,
        selectionsSelected: List<Long>,
        position: BelmeVelPosition,
        suppressed: Boolean = false,
    ): List<Pair<String, PellaDexRowState>> {
        val columns = group.subMarkets
        val firstColumn = columns?.getOrNull(index = 0)
        val secondColumn = columns?.getOrNull(index = 1)
        val thirdColumn = columns?.getOrNull(index = 2)
        // The over-four test uses this section's own selections, not the whole market.
        val containsMoreThanFourElements = selections.hasMoreThanFour()
        val contestantName = contestant?.name.orEmpty()
        return buildList<Pair<String, PellaDexRowState>> {
            // An empty section gets no subtitle. Its title is the contestant name, or empty text
            // when there is no contestant.
            if (selections.isNotEmpty()) {
                addAll(
                    elements = listOf(
                        subtitleId(
                            id = group.id,
                            position = position,
                        ) to PellaDexRowState.SubtitleRow(
                            subtitle = MarketSubtitleViewState.Grouped(
                                title = TextResource.RawText(contestantName),
                                column1 = firstColumn.createContestantLabel(),
                                column2 = secondColumn.createContestantLabel(),
                                column3 = thirdColumn.createContestantLabel(),
                            ),
                        ),
                    ),
                )
            }
            // Collapsing uses this section's position, so each section expands on its own
            // MarketExpandedData entry. bottomSpace ends any short section, but the rounded corner
            // also needs isLast, so only the final section is rounded.
            addAll(
                elements = filterMarketSelections(
                    selections = selections,
                    group = group,
                    expandedList = expandedList,
                    position = position,
                ).filterIsInstance<PellaDexSelection.Single>().mapWithLastFlag { isLastSelection, marketSelection ->
                    selectionId(
                        id = group.id,
                        selectionId = marketSelection.id,
                    ) to PellaDexRowState.GroupMarketSelectionsRow(
                        row = GroupedMarketSelectionsRowViewState(
                            name = marketSelection.name,
                            groupedMarketSelectionItemColumn = createOddsTriple(
                                name = marketSelection.name,
                                first = firstColumn,
                                second = secondColumn,
                                third = thirdColumn,
                                matchId = matchId,
                                selectionsSelected = selectionsSelected,
                                suppressed = suppressed,
                            ),
                            bottomSpace = !containsMoreThanFourElements && isLastSelection,
                            bottomRoundedCorner = !containsMoreThanFourElements && isLastSelection && isLast,
                        ),
                    )
                },
            )
            // showSeparator is true here. On a section that is not last the separator draws a
            // bottom line and is not expandable. On the last section it is expandable and draws no
            // line.
            addAll(
                elements = buildSeparatorItems(
                    expanded = containsMoreThanFourElements,
                    market = group,
                    expandedList = expandedList,
                    showSeparator = true,
                    isLast = isLast,
                    position = position,
                ),
            )
        }
    }

    /**
     * Builds a single market: a banner followed by its rows. The market is dropped when it has no
     * selections at all.
     */
    private fun buildGroupContent(
        group: PellaDexMarket.Single,
        expandedList: List<MarketExpandedData>,
        matchId: Long?,
        selectionsSelected: List<Long>,
        contestants: List<Contestant>,
        suppressed: Boolean,
    ): List<Pair<String, PellaDexRowState>> {
        // distinctSelectionIds is used only to test for emptiness. When it is empty the market
        // yields no rows, so convertMarkets adds no space row for it.
        val allSelections = MarketSelections.distinctSelectionIds(group)

        if (allSelections.isEmpty()) {
            return emptyList()
        }

        // The banner for a single market shows its name and a visible hint icon that carries the
        // market id.
        return listOf(
            createGroupBanner(group = group),
        ) + buildGroupItems(
            group = group,
            expandedList = expandedList,
            matchId = matchId,
            selectionsSelected = selectionsSelected,
            contestants = contestants,
            suppressed = suppressed,
        )
    }

    /**
     * Picks the rows for a single market from its suspension state and its layout type.
     */
    private fun buildGroupItems(
        group: PellaDexMarket.Single,
        expandedList: List<MarketExpandedData>,
        matchId: Long?,
        selectionsSelected: List<Long>,
        contestants: List<Contestant>,
        suppressed: Boolean,
    ): List<Pair<String, PellaDexRowState>> {
        // A suspended market shows, after its banner, one alert-styled subtitle with the DEFAULT
        // text and nothing else. Its key is built with separatorId and position NONE.
        if (group.isSuspended) {
            return listOf(
                separatorId(
                    id = group.id,
                    position = BelmeVelPosition.NONE,
                ) to PellaDexRowState.SubtitleRow(
                    subtitle = MarketSubtitleViewState.Single(title = TextResource.SingularText(id = TextKeys.DEFAULT)),
                    isAlertStyle = true,
                ),
            )
        }
        // NORMAL, COLUMNS and CAST give rows of up to three cells. SPACED_BLOCKS gives one cell
        // per row, with spacer rows between blocks. SPLIT_CARD gives up to three titled sections.
        return when (group.marketTypeLayout) {
            MarketTypeLayout.NORMAL,
            MarketTypeLayout.COLUMNS,
            MarketTypeLayout.CAST,
            -> {
                // Each element is a row of selections, and only its first three entries become
                // cells. Empty rows are removed first, so the over-four test counts non-empty
                // rows.
                val selections = MarketSelections.selectionIds(group).filter { it.isNotEmpty() }
                val allSelectionsToDisplay = selections.hasMoreThanFour()
                filterGroupSelections(
                    items = selections,
                    group = group,
                    expandedList = expandedList,
                ).mapWithLastFlag { isLast, list ->
                    val isSingleSelection = list.size == 1
                    // The row key uses the first Single id among the row's first three entries,
                    // skipping null or Empty ones. A row with one entry gets large odds shapes and
                    // wider rows get small ones. Missing positions become Absent through
                    // toSelectionOdds on null.
                    selectionId(
                        id = group.id,
                        selectionId = findFirstSelectionId(list),
                    ) to PellaDexRowState.SelectionRow(
                        groupId = group.id,
                        row = MarketSelectionRowViewState(
                            selection0 = list.getOrNull(index = 0).toSelectionOdds(
                                matchId = matchId,
                                selectionsSelected = selectionsSelected,
                                suppressed = suppressed,
                                isSingleSelection = isSingleSelection,
                            ),
                            selection1 = list.getOrNull(index = 1).toSelectionOdds(
                                matchId = matchId,
                                selectionsSelected = selectionsSelected,
                                suppressed = suppressed,
                                isSingleSelection = isSingleSelection,
                            ),
                            selection2 = list.getOrNull(index = 2).toSelectionOdds(
                                matchId = matchId,
                                selectionsSelected = selectionsSelected,
                                suppressed = suppressed,
                                isSingleSelection = isSingleSelection,
                            ),
                            bottomSpace = !allSelectionsToDisplay && isLast,
                            bottomRoundedCorner = !allSelectionsToDisplay && isLast,
                        ),
                    )
                } + buildSeparatorItems(
                    expanded = allSelectionsToDisplay,
                    market = group,
                    expandedList = expandedList,
                )
            }
            MarketTypeLayout.SPACED_BLOCKS -> {
                // Each block keeps its original index, which is used later for spacer keys, and
                // holds only its Single selections.
                val blocks = group.selectionsGroups.mapIndexed { index, block ->
                    index to block.selections.filterIsInstance<PellaDexSelection.Single>()
                }
                val allSelections = blocks.flatMap { it.second }
                // The over-four test counts selections across all blocks, but the collapse below
                // acts on blocks. Without an expanded entry, the first three blocks stay, or all
                // of them when there are exactly four. Example: three blocks of two selections
                // make six, so a separator is added while all three blocks stay visible.
                val allSelectionsToDisplay = allSelections.hasMoreThanFour()
                filterGroupSelections(
                    items = blocks,
                    group = group,
                    expandedList = expandedList,
                ).mapWithLastFlag { isLastGroup, selectionsGroup ->
                    selectionsGroup.second.mapWithLastFlag { isLastSelection, selection ->
                        selectionId(
                            id = group.id,
                            selectionId = selection.id,
                        ) to PellaDexRowState.SelectionRow(
                            groupId = group.id,
                            row = MarketSelectionRowViewState(
                                selection0 = selection.toSelectionOdds(
                                    matchId = matchId,
                                    selectionsSelected = selectionsSelected,
                                    suppressed = suppressed,
                                    isSingleSelection = true,
                                ),
                                bottomSpace = !allSelectionsToDisplay &&
                                    isLastSelection &&
                                    isLastGroup,
                                bottomRoundedCorner = !allSelectionsToDisplay &&
                                    isLastSelection &&
                                    isLastGroup,
                            ),
                        )
                    }.let { rows ->
                        if (!isLastGroup) {
                            // A spacer row follows every shown block except the last. It is keyed
                            // by the block's original index, so the key does not change when
                            // earlier blocks are filtered.
                            rows + (selectionsSpacingId(
                                id = group.id,
                                index = selectionsGroup.first,
                            ) to PellaDexRowState.SelectionsSpacerRow)
                        } else {
                            rows
                        }
                    }
                }.flatten() + buildSeparatorItems(
                    expanded = allSelectionsToDisplay,
                    market = group,
                    expandedList = expandedList,
                )
            }
            MarketTypeLayout.SPLIT_CARD -> {
                // Selection groups 0, 1 and 2 become the HOME, AWAY and OTHER sections. A missing
                // group gives an empty section.
                val topRow = group.selectionsGroups.getOrNull(index = 0)
                val topRowSelections = topRow?.selections.orEmpty()
                    .filterIsInstance<PellaDexSelection.Single>()

                val midRow = group.selectionsGroups.getOrNull(index = 1)
                val midRowSelections = midRow?.selections.orEmpty()
                    .filterIsInstance<PellaDexSelection.Single>()

                val botRow = group.selectionsGroups.getOrNull(index = 2)
                val botRowSelections = botRow?.selections.orEmpty()
                    .filterIsInstance<PellaDexSelection.Single>()

                // Titles use the selection group's own name and fall back to contestants 0 and 1.
                // The bottom section has no fallback, so without a group name it gets no subtitle.
                val firstTitleName = topRow?.name ?: contestants.getOrNull(index = 0)?.name
                // The top section is last only when both later sections are empty.
                val isEmpty = midRowSelections.isEmpty() && botRowSelections.isEmpty()
                buildSelectionsSection(
                    group = group,
                    selections = topRowSelections,
                    name = firstTitleName,
                    expandedList = expandedList,
                    matchId = matchId,
                    isLast = isEmpty,
                    selectionsSelected = selectionsSelected,
                    position = BelmeVelPosition.HOME,
                    suppressed = suppressed,
                ) +
                    buildSelectionsSection(
                        group = group,
                        selections = midRowSelections,
                        name = midRow?.name ?: contestants.getOrNull(index = 1)?.name,
                        expandedList = expandedList,
                        matchId = matchId,
                        isLast = botRowSelections.isEmpty(),
                        selectionsSelected = selectionsSelected,
                        position = BelmeVelPosition.AWAY,
                        suppressed = suppressed,
                    ) +
                    buildSelectionsSection(
                        group = group,
                        selections = botRowSelections,
                        name = botRow?.name,
                        expandedList = expandedList,
                        matchId = matchId,
                        isLast = true,
                        selectionsSelected = selectionsSelected,
                        position = BelmeVelPosition.OTHER,
                        suppressed = suppressed,
                    )
            }
        }
    }

    /**
     * Builds one SPLIT_CARD section of a single market: an optional title, one-cell rows in large
     * shape, and an optional separator. It follows the same last-section rules as
     * buildSelectionItems.
     */
    private fun buildSelectionsSection(
        group: PellaDexMarket.Single,
        selections: List<PellaDexSelection.Single>,
        name: String?,
        expandedList: List<MarketExpandedData>,
        matchId: Long?,
        isLast: Boolean,
        selectionsSelected: List<Long>,
        position: BelmeVelPosition,
        suppressed: Boolean,
    ): List<Pair<String, PellaDexRowState>> {
        // The over-four test uses only this section's selections.
        val marketExpandedIsMoreThanFour = selections.hasMoreThanFour()
        return buildList<Pair<String, PellaDexRowState>> {
            // A subtitle appears only for a non-empty section with a name. A null name skips it,
            // whereas buildSelectionItems falls back to empty text.
            if (selections.isNotEmpty() && name != null) {
                addAll(
                    listOf(
                        subtitleId(
                            id = group.id,
                            position = position,
                        ) to PellaDexRowState.SubtitleRow(
                            subtitle = MarketSubtitleViewState.Single(
                                title = TextResource.RawText(name),
                            ),
                        ),
                    ),
                )
            }
            // Collapsing is keyed to this section's position, so expanding one section leaves the
            // others collapsed.
            addAll(
                elements = filterGroupSelections(
                    items = selections,
                    group = group,
                    expandedList = expandedList,
                    position = position,
                ).filterIsInstance<PellaDexSelection.Single>().mapWithLastFlag { isLastSelection, selection ->
                    selectionId(
                        id = group.id,
                        selectionId = selection.id,
                    ) to PellaDexRowState.SelectionRow(
                        groupId = group.id,
                        row = MarketSelectionRowViewState(
                            selection0 = selection.toSelectionOdds(
                                matchId = matchId,
                                selectionsSelected = selectionsSelected,
                                suppressed = suppressed,
                                isSingleSelection = true,
                            ),
                            bottomSpace = !marketExpandedIsMoreThanFour && isLastSelection,
                            bottomRoundedCorner = !marketExpandedIsMoreThanFour && isLastSelection && isLast,
                        ),
                    )
                },
            )
            // The separator rules match buildSelectionItems. Only a section with more than four
            // selections gets one.
            addAll(
                elements = buildSeparatorItems(
                    expanded = marketExpandedIsMoreThanFour,
                    market = group,
                    expandedList = expandedList,
                    showSeparator = true,
                    isLast = isLast,
                    position = position,
                ),
            )
        }
    }

    /**
     * Returns one separator row when expanded is true, which callers pass as their over-four
     * result; otherwise it returns nothing. bottomSeparatorVisible needs showSeparator and a
     * section that is not last, and isExpandable equals isLast. The row's MarketExpandedData holds
     * the market id, the position, and whether expandedList already has an expanded entry for
     * both.
     */
    private fun buildSeparatorItems(
        expanded: Boolean,
        market: PellaDexMarket,
        expandedList: List<MarketExpandedData>,
        showSeparator: Boolean = false,
        isLast: Boolean = true,
        position: BelmeVelPosition = BelmeVelPosition.NONE,
    ): List<Pair<String, PellaDexRowState>> = if (expanded) {
        // Both branches build the same row and differ only in which lookup supplies isExpand. The
        // two lookups apply the same test.
        when (market) {
            is PellaDexMarket.Group -> listOf(
                separatorId(
                    id = market.id,
                    position = position,
                ) to PellaDexRowState.SeparatorRow(
                    row = BelmeVelViewState(
                        bottomSeparatorVisible = showSeparator && !isLast,
                        isExpandable = isLast,
                        expandedData = MarketExpandedData(
                            id = market.id,
                            isExpand = isMarketSelected(
                                expandedList = expandedList,
                                group = market,
                                position = position,
                            ),
                            type = position,
                        ),
                    ),
                ),
            )
            is PellaDexMarket.Single -> listOf(
                separatorId(
                    id = market.id,
                    position = position,
                ) to PellaDexRowState.SeparatorRow(
                    row = BelmeVelViewState(
                        bottomSeparatorVisible = showSeparator && !isLast,
                        isExpandable = isLast,
                        expandedData = MarketExpandedData(
                            id = market.id,
                            isExpand = isGroupSelected(
                                expandedList = expandedList,
                                group = market,
                                position = position,
                            ),
                            type = position,
                        ),
                    ),
                ),
            )
        }
    } else {
        emptyList()
    }

    /**
     * Looks up the same selection name in each of the three columns. A column that lacks the name
     * or is not displayable gives Gone, so a grid row can have gaps.
     */
    private fun createOddsTriple(
        name: String,
        first: PellaDexMarket.Single?,
        second: PellaDexMarket.Single?,
        third: PellaDexMarket.Single?,
        matchId: Long?,
        selectionsSelected: List<Long>,
        suppressed: Boolean,
    ): GroupedMarketSelectionViewState {
        return GroupedMarketSelectionViewState(
            column1ViewState = first.buildOddsItem(name, matchId, selectionsSelected, suppressed),
            column2ViewState = second.buildOddsItem(name, matchId, selectionsSelected, suppressed),
            column3ViewState = third.buildOddsItem(name, matchId, selectionsSelected, suppressed),
        )
    }

    /**
     * A group banner uses formattedName and shows no hint icon, unlike createGroupBanner.
     */
    private fun createBannerItem(
        group: PellaDexMarket.Group,
    ): Pair<String, PellaDexRowState> = bannerId(id = group.id) to PellaDexRowState.BannerRow(
        viewState = WelnoDexViewState(
            title = group.formattedName,
        ),
    )

    private fun createGroupBanner(
        group: PellaDexMarket.Single,
    ): Pair<String, PellaDexRowState> = bannerId(id = group.id) to PellaDexRowState.BannerRow(
        viewState = WelnoDexViewState(
            title = group.name,
            hintIconViewState = Visibility.Visible(group.id),
        ),
    )

    /**
     * Row keys join a kind prefix with the market id and, where needed, the position's string form
     * or a selection id. For example, selection 42 in market 7 gives "selection-7-42".
     */
    private fun bannerId(id: Long) = "banner-$id"

    private fun separatorId(id: Long, position: BelmeVelPosition) = "separator-$id-$position"

    private fun subtitleId(id: Long, position: BelmeVelPosition) = "subtitle-$id-$position"

    private fun spaceId(id: Long) = "space-$id"

    private fun selectionId(id: Long, selectionId: Long) = "selection-$id-$selectionId"

    private fun selectionsSpacingId(id: Long, index: Int) = "selections_spacing-$id-$index"

    /**
     * Column header label holding the column's name and id. It is Gone whenever isGroupDisplayable
     * is false, which includes a null column.
     */
    private fun PellaDexMarket.Single?.createContestantLabel(): Visibility =
        if (isGroupDisplayable) {
            Visibility.Visible(
                MarketSubtitleColumnViewState(
                    label = TextResource.RawText(this?.name.orEmpty()),
                    marketId = this?.id ?: 0L,
                ),
            )
        } else {
            Visibility.Gone
        }

    /**
     * True when some entry has this market id, is expanded, and has the same position type. A
     * collapsed entry, or one for another position, does not count.
     */
    private fun isGroupSelected(
        expandedList: List<MarketExpandedData>,
        group: PellaDexMarket.Single,
        position: BelmeVelPosition,
    ): Boolean = expandedList.any { it.id == group.id && it.isExpand && it.type == position }

    /**
     * Same test as isGroupSelected, typed for group markets.
     */
    private fun isMarketSelected(
        expandedList: List<MarketExpandedData>,
        group: PellaDexMarket.Group,
        position: BelmeVelPosition,
    ): Boolean = expandedList.any {
        it.id == group.id && it.isExpand && it.type == position
    }

    /**
     * Finds the first of the column's distinct selections whose name equals name. It returns null
     * when the column is null or nothing matches. The id and availability lookups each repeat this
     * search.
     */
    private fun PellaDexMarket.Single?.findSelection(
        name: String,
    ): PellaDexSelection.Single? = this?.let { MarketSelections.distinctSelectionIds(it) }
        ?.firstOrNull { (it as PellaDexSelection.Single?)?.name == name } as PellaDexSelection.Single?

    private fun PellaDexMarket.Single?.findSelectionAvailability(
        name: String,
    ): PellaDexSelectionStatus? = findSelection(name)?.status

    /**
     * Null here tells buildOddsItem that the column has no selection of this name.
     */
    private fun PellaDexMarket.Single?.findSelectionId(
        name: String,
    ): Long? = findSelection(name)?.id

    /**
     * Gives null for Empty or null entries, so findFirstSelectionId moves on to the next slot.
     */
    private fun PellaDexSelection?.getSingleSelectionId(): Long? = (this as? PellaDexSelection.Single)?.id

    /**
     * The test is strictly more than four, because exactly four items are shown in full with no
     * separator.
     */
    private fun List<*>.hasMoreThanFour() = this.size > 4

    // A collapsed list keeps its first three items, or all of them when there are exactly four.
    private fun <T> filterGroupSelections(
        items: List<T>,
        group: PellaDexMarket.Single,
        expandedList: List<MarketExpandedData>,
        position: BelmeVelPosition = BelmeVelPosition.NONE,
    ) = items.filterIndexed { index, _ ->
        isGroupSelected(expandedList, group, position) || index < 3 || items.size == 4
    }

    /**
     * Same collapse rule as filterGroupSelections, for group markets. Example: six names collapsed
     * keep indices 0, 1 and 2; six names expanded for this id and position keep all six; four
     * names keep all four.
     */
    private fun filterMarketSelections(
        selections: List<PellaDexSelection.Single>,
        group: PellaDexMarket.Group,
        expandedList: List<MarketExpandedData>,
        position: BelmeVelPosition = BelmeVelPosition.NONE,
    ): List<PellaDexSelection.Single> = selections.filterIndexed { index, _ ->
        isMarketSelected(
            expandedList = expandedList,
            group = group,
            position = position,
        ) || index < 3 || selections.size == 4
    }

    /**
     * Tries slots 0, 1 and 2 in order and takes the first Single id. Only when all three are null
     * or Empty does it fall back to handleIdError.
     */
    private fun findFirstSelectionId(
        selections: List<PellaDexSelection?>,
    ): Long = selections.getOrNull(index = 0)?.getSingleSelectionId()
        ?: selections.getOrNull(index = 1)?.getSingleSelectionId()
        ?: selections.getOrNull(index = 2)?.getSingleSelectionId()
        ?: handleIdError()

    // A row without any selection id should not happen: report it and use a random id instead of crashing
    private fun handleIdError(): Long {
        // Declared locally so that the reported exception has its own type name.
        class MarketConversionColumnIdException : Exception()

        ErrorReporter.report(error = MarketConversionColumnIdException())
        return Random.nextLong()
    }

    /**
     * Returns the Singles of the column's selection group at index. It is empty when the column or
     * that group is missing.
     */
    private fun PellaDexMarket.Single?.getColumnSelections(
        index: Int,
    ): List<PellaDexSelection.Single> = this?.selectionsGroups
        ?.getOrNull(index = index)
        ?.selections
        .orEmpty()
        .filterIsInstance<PellaDexSelection.Single>()

    /**
     * Maps one row slot to its UI state. A Single becomes Present with full odds state, null
     * becomes Absent, and Empty becomes Placeholder.
     */
    private fun PellaDexSelection?.toSelectionOdds(
        matchId: Long?,
        selectionsSelected: List<Long>,
        suppressed: Boolean,
        isSingleSelection: Boolean,
    ): SelectionUiState = when (this) {
        is PellaDexSelection.Single -> {
            val selectionStatus = getSelectionState(
                selectionsSelected = selectionsSelected,
                id = id,
                status = status,
                suppressed = suppressed,
            )
            // A matchId equal to this selection's id replaces the colour icon with a loader. A
            // null matchId never equals an id.
            val content = if (matchId == id) {
                OddsContent.LoaderContent
            } else {
                OddsContent.IconContent(
                    icon = getSelectionColorRes(
                        selectionsSelected = selectionsSelected,
                        id = id,
                        suppressed = suppressed,
                    ),
                )
            }
            // Example: id 42 is in selectionsSelected, the status is Suspended and suppressed is
            // false. The result is enabled, with trend SUSPENDED, state SELECTED and the selected
            // colour icon. With suppressed true, the same cell is disabled and DEFAULT.
            SelectionUiState.Present(
                MarketSelectionViewState(
                    selectionId = id,
                    name = name,
                    oddsViewState = BettingOddsViewState(
                        enabled = (
                            id in selectionsSelected ||
                                status == PellaDexSelectionStatus.Available
                            ) &&
                            !suppressed,
                        specs = OddsSpecs(
                            type = when (status) {
                                // Only Suspended changes the trend. NotAvailable and null keep
                                // DEFAULT, and their cell stays disabled unless it is selected.
                                PellaDexSelectionStatus.Suspended -> OddsTrend.SUSPENDED
                                PellaDexSelectionStatus.Available,
                                PellaDexSelectionStatus.NotAvailable,
                                null,
                                -> OddsTrend.DEFAULT
                            },
                            state = when (selectionStatus) {
                                SelectionStatus.SELECTED -> OddsState.SELECTED
                                SelectionStatus.AVAILABLE,
                                SelectionStatus.UNAVAILABLE,
                                -> OddsState.DEFAULT
                            },
                            shape = if (isSingleSelection) {
                                // Large shape is used only when the row holds a single entry or
                                // the layout has one cell per row.
                                OddsShape.LargeShape(content)
                            } else {
                                OddsShape.SmallShape(content)
                            },
                            trendProgress = betTrend,
                        ),
                    ),
                ),
            )
        }
        // A null slot, such as in a row shorter than three, is Absent. An explicit Empty entry
        // keeps its place as a Placeholder.
        null -> SelectionUiState.Absent
        PellaDexSelection.Empty -> SelectionUiState.Placeholder
    }

    /**
     * Builds the odds cell for one name in one column. It is visible only when the column is
     * displayable and holds a selection with that name; the shape is always small.
     */
    private fun PellaDexMarket.Single?.buildOddsItem(
        name: String,
        matchId: Long?,
        selectionsSelected: List<Long>,
        suppressed: Boolean,
    ): Visibility {
        // Each lookup searches the column by name on its own. A null id means the column has no
        // selection of this name, which gives Gone.
        val selectionId = findSelectionId(name)
        val selectionAvailability = findSelectionAvailability(name)

        return if (isGroupDisplayable && selectionId != null) {
            Visibility.Visible(
                data = ColumnSelectionViewState(
                    subMarketId = this?.id ?: 0L,
                    selectionId = selectionId,
                    oddsViewState = BettingOddsViewState(
                        enabled = (
                            selectionId in selectionsSelected ||
                                selectionAvailability == PellaDexSelectionStatus.Available
                            ) &&
                            !suppressed,
                        specs = OddsSpecs(
                            type = when (selectionAvailability) {
                                PellaDexSelectionStatus.Suspended -> OddsTrend.SUSPENDED
                                PellaDexSelectionStatus.Available,
                                PellaDexSelectionStatus.NotAvailable,
                                null,
                                -> OddsTrend.DEFAULT
                            },
                            state = when (
                                getSelectionState(
                                    selectionsSelected = selectionsSelected,
                                    id = selectionId,
                                    status = selectionAvailability,
                                    suppressed = suppressed,
                                )
                            ) {
                                SelectionStatus.SELECTED -> OddsState.SELECTED
                                SelectionStatus.AVAILABLE,
                                SelectionStatus.UNAVAILABLE,
                                -> OddsState.DEFAULT
                            },
                            shape = OddsShape.SmallShape(
                                when (matchId) {
                                    // The when branch tests matchId for equality with selectionId,
                                    // so only the matching cell shows a loader.
                                    selectionId -> OddsContent.LoaderContent
                                    else -> OddsContent.IconContent(
                                        icon = getSelectionColorRes(
                                            selectionsSelected = selectionsSelected,
                                            id = selectionId,
                                            suppressed = suppressed,
                                        ),
                                    )
                                },
                            ),
                        ),
                    ),
                ),
            )
        } else {
            Visibility.Gone
        }
    }

    /**
     * The selected colour needs the id to be in selectionsSelected while suppressed is false. A
     * null id is never found, so it gets the default colour.
     */
    private fun getSelectionColorRes(
        selectionsSelected: List<Long>,
        id: Long?,
        suppressed: Boolean,
    ) = if ((id in selectionsSelected) && !suppressed) {
        IconResources.SELECTED_COLOR
    } else {
        IconResources.DEFAULT_COLOR
    }

    /**
     * Example: id 5 with selectionsSelected [5] and suppressed false gives SELECTED. With
     * suppressed true it gives UNAVAILABLE. When the id is not selected, status Available gives
     * AVAILABLE.
     */
    private fun getSelectionState(
        selectionsSelected: List<Long>,
        id: Long?,
        status: PellaDexSelectionStatus?,
        suppressed: Boolean,
    ): SelectionStatus = when {
        // Selection is checked first so that a chosen selection stays marked even when it is
        // suspended or not available. Suppression overrides both checks.
        id in selectionsSelected && !suppressed -> SelectionStatus.SELECTED
        suppressed -> SelectionStatus.UNAVAILABLE
        else -> when (status ?: PellaDexSelectionStatus.NotAvailable) {
            // A null status is treated as NotAvailable, so only Available yields AVAILABLE.
            PellaDexSelectionStatus.Available -> SelectionStatus.AVAILABLE
            PellaDexSelectionStatus.Suspended,
            PellaDexSelectionStatus.NotAvailable,
            -> SelectionStatus.UNAVAILABLE
        }
    }

    /**
     * False for a null column, for a suspended one, and for one where selectionIds returns null.
     * The null check comes first, so isSuspended is read only on a non-null market.
     */
    private val PellaDexMarket.Single?.isGroupDisplayable: Boolean
        get() = this?.let { MarketSelections.selectionIds(it) } != null && !this.isSuspended

    companion object
}
