/*
 * Displays one period of a score board: a title and each contestant's score, colored by the state
 * the injected QuarterViewModel gives the quarter. bind reads the quarter's period score and takes
 * the title from a short translation resource, falling back to the period index. It then writes
 * both scores and sets their text colors. The colors are resolved lazily from the view's context
 * on first use and reused by later binds.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.di.ComponentInjector
import com.jaldavex.androidsportmodule.domain.helper.PeriodTypeHelper
import com.jaldavex.androidsportmodule.domain.models.Quarter
import com.jaldavex.sdk.extension.ContextColors
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_scoreboard_quarter.view.*

class QuarterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var viewModel: QuarterViewModel

    private val whiteColor by lazy { ContextColors.getColor(context, R.color.white) }
    private val brownishGreyColor by lazy { ContextColors.getColor(context, R.color.grey) }
    private val warmGreyColor by lazy { ContextColors.getColor(context, R.color.greyLightMedium) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_scoreboard_quarter, this, true)
        ComponentInjector.component(this).inject(this)
    }

    fun bind(quarter: Quarter) {
        val periodScore = quarter.periodScore
        val score = periodScore.score
        val shortTranslationIdForPeriodType = PeriodTypeHelper.getShortTranslationIdForPeriodType(periodScore.periodType)

        // A positive id is used as a string resource; otherwise the plain index shows, so
        // periodIndex 3 gives "3".
        quarter_title.text = if (shortTranslationIdForPeriodType > 0) {
            context.getString(shortTranslationIdForPeriodType)
        } else {
            "${periodScore.periodIndex}"
        }

        // Scores are shown in their plain string form, with no padding or formatting.
        quarter_contestant1_score.text = "${score.contestant1}"
        quarter_contestant2_score.text = "${score.contestant2}"

        // ONGOING paints both scores white and DRAW paints both grey; CONTESTANT_ONE gives
        // contestant 1 greyLightMedium and contestant 2 grey, and CONTESTANT_TWO swaps them.
        when(viewModel.stateFor(quarter)) {
            QuarterViewModel.State.ONGOING -> {
                quarter_contestant1_score.setTextColor(whiteColor)
                quarter_contestant2_score.setTextColor(whiteColor)
            }
            QuarterViewModel.State.CONTESTANT_ONE -> {
                quarter_contestant1_score.setTextColor(warmGreyColor)
                quarter_contestant2_score.setTextColor(brownishGreyColor)
            }
            QuarterViewModel.State.CONTESTANT_TWO -> {
                quarter_contestant1_score.setTextColor(brownishGreyColor)
                quarter_contestant2_score.setTextColor(warmGreyColor)
            }
            QuarterViewModel.State.DRAW -> {
                quarter_contestant1_score.setTextColor(brownishGreyColor)
                quarter_contestant2_score.setTextColor(brownishGreyColor)
            }
        }
    }
}
