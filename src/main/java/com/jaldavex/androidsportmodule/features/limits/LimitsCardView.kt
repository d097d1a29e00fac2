/*
 * Card that inflates the limits card layout into itself, takes its elevation and corner radius
 * from dimension resources, and uses the LimitsCardView styled attributes to show the
 * minimum-amount row and the description only when each flag is set true. The inner LimitsView is
 * exposed as limitsView for callers to fill.
 */
package com.jaldavex.androidsportmodule.features.limits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.app.common.extensions.setVisible
import com.app.common.extensions.use
import com.app.sport.R

class LimitsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    val limitsView: LimitsView

    init {
        // Attaching to this card puts the inflated views under it, so the findViewById lookups
        // below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_limits_card, this, true)

        elevation = resources.getDimension(R.dimen.cardElevation)
        radius = resources.getDimension(R.dimen.cardCornerRadius)

        // Styled attributes decide which optional parts of the card are shown
        context.theme.obtainStyledAttributes(attrs, R.styleable.LimitsCardView, defStyleAttr, 0).use { typedArray ->
            findViewById<LimitsView>(R.id.limits_view).apply {
                // Looked up inside LimitsView, so this row must sit under limits_view in the
                // layout.
                findViewById<LimitsItemView>(R.id.my_limits_minimum_amount)
                    .setVisible(typedArray.getBoolean(R.styleable.LimitsCardView_displayMinimumAmount, false))
            }
            findViewById<TextView>(R.id.my_limits_description)
                .setVisible(typedArray.getBoolean(R.styleable.LimitsCardView_displayDescription, false))
        }
        limitsView = findViewById(R.id.limits_view)
    }
}
