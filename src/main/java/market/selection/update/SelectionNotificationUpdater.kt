package market.selection.update

import com.jaldavex.offering.access.api.AccessApiProto.Market
import com.jaldavex.offering.access.api.AccessApiProto.Selection
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.copy

/**
 * Writes a selection notification's odds and status into the markets that hold the selection,
 * wherever the market's layout keeps it (main selections, matrix rows, split-card groups, slider
 * values, tabs and the markets of a group).
 */
class SelectionNotificationUpdater {

    /** Updates [market] when it is the notified selection's market, or holds it in one of its group or tab markets. */
    fun applySelection(market: Market, selection: NotificationProto.Selection): Market = when {
        market.id == selection.marketId -> updateMarket(market, selection)
        market.groupMarketsList.any { it.id == selection.marketId } ||
            market.tabsList.any { tab -> tab.tabMarketsList.any { it.id == selection.marketId } } -> market.copy {
            groupMarkets.clear()
            groupMarkets += market.groupMarketsList.map { applySelection(it, selection) }
            tabs.clear()
            tabs += market.tabsList.map { tab ->
                tab.copy {
                    tabMarkets.clear()
                    tabMarkets += tab.tabMarketsList.map { applySelection(it, selection) }
                }
            }
        }
        else -> market
    }

    /** Updates the notified selection wherever [market] holds it. */
    fun updateMarket(market: Market, selection: NotificationProto.Selection): Market = market.copy {
        mainSelections.clear()
        mainSelections += market.mainSelectionsList.map { it.update(selection) }
        selectionMatrix.clear()
        selectionMatrix += market.selectionMatrixList.map { row ->
            row.copy {
                selections.clear()
                selections += row.selectionsList.map { choice ->
                    if (choice.hasSelection()) choice.copy { this.selection = choice.selection.update(selection) } else choice
                }
            }
        }
        splitCardGroups.clear()
        splitCardGroups += market.splitCardGroupsList.map { group ->
            group.copy {
                selections.clear()
                selections += group.selectionsList.map { it.update(selection) }
            }
        }
        sliders.clear()
        sliders += market.slidersList.map { slider ->
            slider.copy {
                sliderValues.clear()
                sliderValues += slider.sliderValuesList.map { value ->
                    value.copy {
                        selections.clear()
                        selections += value.selectionsList.map { choice ->
                            if (choice.hasSelection()) choice.copy { this.selection = choice.selection.update(selection) } else choice
                        }
                    }
                }
            }
        }
        groupMarkets.clear()
        groupMarkets += market.groupMarketsList.map { updateMarket(it, selection) }
    }

    private fun Selection.update(notification: NotificationProto.Selection): Selection =
        if (id == notification.selectionId) copy {
            odds = notification.odds
            status = notification.status
        } else this
}
