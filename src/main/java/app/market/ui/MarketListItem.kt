package app.market.ui

import betting2.Visibility
import welnodex.WelnoDexViewState

/**
 * One row of a match's market list (match page, virtual event page): a sub-category title, or a
 * market of one of the three kinds SubCategoryViewStateMapper builds. position is the row's index
 * in the screen's final list, set once that list is built, so the screen can scroll to it.
 */
sealed interface MarketListItem {
    val subCategoryId: String
    val position: Int

    data class SubCategory(
        val name: String,
        override val subCategoryId: String,
        override val position: Int = 0,
    ) : MarketListItem

    sealed interface MarketListItemContent : MarketListItem {
        val id: Long
        val welnoDexViewState: WelnoDexViewState
        val marketContentViewState: MarketViewState
        val isSupersubVisible: Boolean
            get() = false

        data class SingleContent(
            override val id: Long,
            override val subCategoryId: String,
            val supersubViewState: Visibility = Visibility.Gone,
            override val welnoDexViewState: WelnoDexViewState,
            override val marketContentViewState: MarketViewState,
            override val position: Int = 0,
        ) : MarketListItemContent {
            override val isSupersubVisible: Boolean
                get() = supersubViewState is Visibility.Visible<*>
        }

        data class GroupedContent(
            override val id: Long,
            override val subCategoryId: String,
            override val welnoDexViewState: WelnoDexViewState,
            override val marketContentViewState: MarketViewState,
            override val position: Int = 0,
        ) : MarketListItemContent

        data class SliderContent(
            override val id: Long,
            override val subCategoryId: String,
            override val welnoDexViewState: WelnoDexViewState,
            override val marketContentViewState: MarketViewState,
            override val position: Int = 0,
        ) : MarketListItemContent
    }
}
