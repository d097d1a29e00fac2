/*
 * Renders one market selection as a compact tile with its name and formatted odds, then sizes,
 * rotates and sets text sizes for it according to where the tile sits in a row. The constructor
 * inflates the tile's layout into the view itself, so the name and odd text views exist before
 * bind runs. bind writes both texts first, then picks resource values for the placement: the two
 * side placements of a row share sizes and text sizes and differ only in rotation, while MIDDLE
 * has its own set.
 */
package com.jaldavex.androidsportmodule.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.androidsportmodule.domain.models.MarketSelection
import shared.base.resources.DimenIds
import shared.base.resources.IntegerIds
import shared.base.resources.LayoutIds
import shared.base.resources.ViewIds
import app.format.formatOdds

class SoftLandingOddView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // attachToRoot true makes the inflated views children of this layout, and bind's lookups
        // by id depend on that.
        LayoutInflater.from(context).inflate(LayoutIds.layout_soft_landing_odd_view, this, true)
    }

    /**
     * The view must already have layout params, for example from being declared inside a parent
     * layout, because width and height are written straight into that object. Calling it again
     * with another placement overwrites every size, rotation and text size, since each branch sets
     * all five.
     */
    fun bind(selection: MarketSelection, type: SoftLandingOddPlacement) {
        findViewById<TextView>(ViewIds.selection_name).apply {
            this?.text = selection.name
        }
        findViewById<TextView>(ViewIds.selection_odd).apply {
            this?.text = selection.odds.formatOdds()
        }
        // The local name shadows the property but refers to the same params object, so the
        // assignments below change the view's own params.
        val layoutParams = layoutParams
        when (type) {
            SoftLandingOddPlacement.LEFT_TWO_COLUMNS -> {
                // getDimension returns pixels as a float and toInt drops the fraction, so 120.7
                // becomes 120.
                layoutParams.width = context.resources.getDimension(DimenIds.softLandingOddViewLeftTwoColumnsWidth).toInt()
                layoutParams.height = context.resources.getDimension(DimenIds.softLandingOddViewLeftTwoColumnsHeight).toInt()
                // The integer resource is taken as degrees and converted to float, and the
                // rotation turns the whole tile around its pivot.
                rotation = context.resources.getInteger(IntegerIds.softLandingOddViewLeftRotation).toFloat()
                // COMPLEX_UNIT_PX is needed because getDimension has already converted the size to
                // pixels; the default sp unit would scale it a second time.
                requireViewById<TextView>(ViewIds.selection_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(DimenIds.softLandingOddViewLeftNameTextSize))
                requireViewById<TextView>(ViewIds.selection_odd).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(DimenIds.softLandingOddViewLeftOddTextSize))

            }
            SoftLandingOddPlacement.MIDDLE -> {
                layoutParams.width = context.resources.getDimension(DimenIds.softLandingOddViewMiddleWidth).toInt()
                layoutParams.height = context.resources.getDimension(DimenIds.softLandingOddViewMiddleHeight).toInt()
                rotation = context.resources.getInteger(IntegerIds.softLandingOddViewMiddleRotation).toFloat()
                requireViewById<TextView>(ViewIds.selection_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(DimenIds.softLandingOddViewMiddleNameTextSize))
                requireViewById<TextView>(ViewIds.selection_odd).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(DimenIds.softLandingOddViewMiddleOddTextSize))
            }
            SoftLandingOddPlacement.RIGHT_TWO_COLUMNS -> {
                // Uses the same size and text-size resources as LEFT_TWO_COLUMNS, so the two tiles
                // of a pair have the same shape and only the rotation resource differs.
                layoutParams.width = context.resources.getDimension(DimenIds.softLandingOddViewLeftTwoColumnsWidth).toInt()
                layoutParams.height = context.resources.getDimension(DimenIds.softLandingOddViewLeftTwoColumnsHeight).toInt()
                rotation = context.resources.getInteger(IntegerIds.softLandingOddViewRightTwoColumnsRotation).toFloat()
                requireViewById<TextView>(ViewIds.selection_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(DimenIds.softLandingOddViewLeftNameTextSize))
                requireViewById<TextView>(ViewIds.selection_odd).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(DimenIds.softLandingOddViewLeftOddTextSize))
            }
            SoftLandingOddPlacement.LEFT_THREE_COLUMNS -> {
                layoutParams.width = context.resources.getDimension(DimenIds.softLandingOddViewLeftThreeColumnsWidth).toInt()
                layoutParams.height = context.resources.getDimension(DimenIds.softLandingOddViewLeftThreeColumnsHeight).toInt()
                rotation = context.resources.getInteger(IntegerIds.softLandingOddViewLeftRotation).toFloat()
                requireViewById<TextView>(ViewIds.selection_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(DimenIds.softLandingOddViewLeftNameTextSize))
                requireViewById<TextView>(ViewIds.selection_odd).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(DimenIds.softLandingOddViewLeftOddTextSize))
            }
            SoftLandingOddPlacement.RIGHT_THREE_COLUMNS -> {
                // Mirrors LEFT_THREE_COLUMNS except for its rotation resource.
                layoutParams.width = context.resources.getDimension(DimenIds.softLandingOddViewLeftThreeColumnsWidth).toInt()
                layoutParams.height = context.resources.getDimension(DimenIds.softLandingOddViewLeftThreeColumnsHeight).toInt()
                rotation = context.resources.getInteger(IntegerIds.softLandingOddViewRightThreeColumnsRotation).toFloat()
                requireViewById<TextView>(ViewIds.selection_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(DimenIds.softLandingOddViewLeftNameTextSize))
                requireViewById<TextView>(ViewIds.selection_odd).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(DimenIds.softLandingOddViewLeftOddTextSize))
            }
        }
    }
}
