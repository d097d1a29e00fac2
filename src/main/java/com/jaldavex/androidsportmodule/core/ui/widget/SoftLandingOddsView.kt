/*
 * Lays out up to three selection tiles in a row and decides from the number of selections how many
 * tiles are shown and which placement each one gets. The layout is inflated into the view at
 * construction, and setSelections then reaches its three child tiles through synthetic view
 * properties.
 */
package com.jaldavex.androidsportmodule.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.androidsportmodule.domain.models.MarketSelection
import kotlinx.android.synthetic.main.layout_soft_landing_odds_view.*
import shared.base.resources.LayoutIds
import com.jaldavex.sdk.extension.setVisible

class SoftLandingOddsView@JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(LayoutIds.layout_soft_landing_odds_view, this, true)
    }

    /**
     * With fewer than two selections, all three tiles get a false visibility flag and none is
     * bound. Beyond three, only the first three selections are used. For example, two selections
     * show the first two tiles as LEFT_TWO_COLUMNS and RIGHT_TWO_COLUMNS and hide the third.
     */
    fun setSelections(selections: List<MarketSelection>) {
        val selectionCount = selections.size
        first_selection.setVisible(selectionCount >= 2)
        second_selection.setVisible(selectionCount >= 2)
        third_selection.setVisible(selectionCount >= 3)

        if (selectionCount == 2) {
            first_selection.bind(selections[0], SoftLandingOddPlacement.LEFT_TWO_COLUMNS)
            second_selection.bind(selections[1], SoftLandingOddPlacement.RIGHT_TWO_COLUMNS)
        } else if (selectionCount >= 3) {
            first_selection.bind(selections[0], SoftLandingOddPlacement.LEFT_THREE_COLUMNS)
            second_selection.bind(selections[1], SoftLandingOddPlacement.MIDDLE)
            third_selection.bind(selections[2], SoftLandingOddPlacement.RIGHT_THREE_COLUMNS)
        }
    }
}
