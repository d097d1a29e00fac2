package com.jaldavex.androidsportmodule.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.format.formatOdds
import com.jaldavex.androidsportmodule.domain.galsavex.GalsaVexEvent
import com.jaldavex.androidsportmodule.domain.models.MarketSelection
import reg.jaldavex.sport.R

/**
 * One odd cell: the selection's name (unless hidden) over its odds. It is selected while the
 * selection is in the bet slip, and its odds turn green or red when they rise or fall.
 */
class OddView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val label = TextView(context).apply { gravity = Gravity.CENTER }
    private val odds = TextView(context).apply { gravity = Gravity.CENTER }

    /** The selection shown, or null for an empty cell. */
    var selection: MarketSelection? = null
        private set

    var showLabel: Boolean = true
        set(value) {
            field = value
            label.visibility = if (value) VISIBLE else GONE
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(label)
        addView(odds)
    }

    /** Shows [selection] (an empty, disabled cell when null), with its odds in the normal colour. */
    fun updateSelection(selection: MarketSelection?) {
        this.selection = selection
        label.text = selection?.name
        odds.text = selection?.odds?.formatOdds()
        isEnabled = selection != null
        isSelected = selection?.isSelected == true
        updateOddsStatus(MarketSelection.OddsStatus.NORMAL)
    }

    /** Follows the bet slip: the cell of the selection added or removed is selected or not. */
    fun updateFromGalsaVex(galsaVexEvent: GalsaVexEvent) {
        val selection = selection ?: return
        if (selection.id != galsaVexEvent.selectionId) return
        val added = galsaVexEvent.type == GalsaVexEvent.Event.ADDED
        selection.setIsSelected(added)
        isSelected = added
    }

    fun updateOddsStatus(status: MarketSelection.OddsStatus) {
        val color = when (status) {
            MarketSelection.OddsStatus.INCREASE -> R.color.green
            MarketSelection.OddsStatus.DECREASE -> R.color.red
            MarketSelection.OddsStatus.NORMAL, MarketSelection.OddsStatus.SELECTED -> R.color.black
        }
        odds.setTextColor(ContextCompat.getColor(context, color))
        if (status == MarketSelection.OddsStatus.SELECTED) isSelected = true
    }
}
