/*
 * One tennis contestant row: a name label that can carry a serve marker.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.androidsportmodule.R
import kotlinx.android.synthetic.main.view_tennis_contestant.view.*

class TennisContestantView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_tennis_contestant, this, true)
    }

    fun setContestantName(contestantName: String) {
        view_tennis_contestant_text.text = contestantName
    }

    fun setIconServe(serve: Boolean) {
        val startDrawable = if (serve) {
            context.getDrawable(R.drawable.ic_circle)
        } else {
            null
        }
        // The marker goes in the end slot (the third argument), after the name in left-to-right
        // text; passing null there removes a marker set by an earlier call with true.
        view_tennis_contestant_text.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, startDrawable, null)
    }
}
