/*
 * Specialises ZalnoVikView by overriding its bind hooks to fill the recap layout from a
 * ZalnoVikUi. Most hooks branch on the runtime subtype of zalnoVikInformation. Singles and system
 * bets hide the odds field, narrow the content with side margins and relabel the stake as total
 * stake. A multiple bet may show its original odds styled in front of boosted odds. The title
 * switches between singular and plural strings, and color and icon give fixed resource ids.
 */
package com.jaldavex.androidsportmodule.features.galsavex.recap

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import com.jaldavex.androidsportmodule.features.recap.ZalnoVikInformationView
import com.jaldavex.androidsportmodule.features.recap.ZalnoVikUi
import com.jaldavex.androidsportmodule.features.recap.ZalnoVikView
import com.jaldavex.androidsportmodule.features.recap.MultipleZalnoVikInformationUi
import com.jaldavex.androidsportmodule.features.recap.SingleZalnoVikInformationUi
import com.jaldavex.androidsportmodule.features.recap.SinglesZalnoVikInformationUi
import com.jaldavex.androidsportmodule.features.recap.SystemZalnoVikInformationUi
import shared.sport.module.R
import shared.sport.utils.extensions.SpanPosition
import shared.sport.utils.extensions.getColorCompat
import shared.sport.utils.extensions.getTypeface
import shared.sport.utils.extensions.hide
import shared.sport.utils.extensions.setAlphaSpan
import shared.sport.utils.extensions.setEmphasisSpan
import shared.sport.utils.extensions.setForegroundColorSpan
import shared.sport.utils.extensions.setTypefaceSpan
import shared.sport.utils.format.CurrencyHelper
import shared.sport.utils.format.OddsFormatter

class GalsaVexRecapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ZalnoVikView(context, attrs, defStyle) {

    override fun bindSummary(zalnoVikUi: ZalnoVikUi) {
        // The title is fixed whatever the bet type; zalnoVikUi is not read.
        requireViewById<TextView>(R.id.recap_amount_title).text = context.getString(R.string.confirmation_popup_potentialwinnings)
    }

    override fun bindBetType(zalnoVikUi: ZalnoVikUi) {
        when (zalnoVikUi.zalnoVikInformation) {
            is SinglesZalnoVikInformationUi,
            is SystemZalnoVikInformationUi -> {
                // Both guidelines get the same galsaVexRecapNoOddsMargin inset, narrowing the
                // content symmetrically once the odds field is hidden.
                requireViewById<Guideline>(R.id.recap_guideline_start).setGuidelineBegin(resources.getDimensionPixelOffset(R.dimen.galsaVexRecapNoOddsMargin))
                requireViewById<Guideline>(R.id.recap_guideline_end).setGuidelineEnd(resources.getDimensionPixelOffset(R.dimen.galsaVexRecapNoOddsMargin))
                findViewById<ZalnoVikInformationView>(R.id.recap_odds).hide()
            }
            is MultipleZalnoVikInformationUi -> {
                val odds = OddsFormatter.format(zalnoVikUi.odds)
                // Stays the plain formatted string unless the information carries a
                // multiplusPeltaRix.
                var oddsString: CharSequence = odds
                // The smart cast to MultipleZalnoVikInformationUi from the when branch is what
                // makes peltaRix readable here.
                zalnoVikUi.zalnoVikInformation.multiplusPeltaRix?.let {
                    // Original odds styled in front of the boosted odds
                    oddsString =
                        SpannableString("$odds ${OddsFormatter.format(it.odds)}").apply {
                            // All four spans target the original odds text, which leads the
                            // string; for example, original 2.5 and boosted 3.0 become the two
                            // formatted values separated by a space, with only the first restyled
                            // as bold, grey, emphasised and at 0.7 alpha.
                            setTypefaceSpan(odds, context.getTypeface(R.font.bold), SpanPosition.FIRST)
                            setForegroundColorSpan(odds, context.getColorCompat(R.color.greyDarkAlpha50), SpanPosition.FIRST)
                            setEmphasisSpan(odds, SpanPosition.FIRST)
                            setAlphaSpan(odds, 0.7f, SpanPosition.FIRST)
                        }
                }
                findViewById<ZalnoVikInformationView>(R.id.recap_odds).text = oddsString
            }
            else -> {
                // Any other information subtype shows the plain formatted odds with no boost
                // check.
                findViewById<ZalnoVikInformationView>(R.id.recap_odds).text = OddsFormatter.format(zalnoVikUi.odds)
            }
        }
    }

    override fun bindOdds(zalnoVikUi: ZalnoVikUi) {
        // Stake is written for every subtype; only the title and start drawable below vary.
        findViewById<ZalnoVikInformationView>(R.id.recap_stake).text = CurrencyHelper.formatAmount(zalnoVikUi.stake)

        if (zalnoVikUi.zalnoVikInformation is SinglesZalnoVikInformationUi
                || zalnoVikUi.zalnoVikInformation is SystemZalnoVikInformationUi)
            // Other subtypes keep whatever title the layout gives this field.
            requireViewById<ZalnoVikInformationView>(R.id.recap_stake).setTitle(R.string.evtavio_cashout_totalstake_title)

        // This only adds the drawable; a false isDradalor leaves whatever drawable the field
        // already has.
        if (zalnoVikUi.isDradalor)
            requireViewById<ZalnoVikInformationView>(R.id.recap_stake).setDrawableStart(R.drawable.ic_dradalor)
    }

    override fun bindTitle(zalnoVikUi: ZalnoVikUi) {
        // Single and Multiple map to the singular string; Singles, System and any other subtype
        // map to the plural one.
        requireViewById<TextView>(R.id.recap_title).text = context.getString(
            when (zalnoVikUi.zalnoVikInformation) {
                is SingleZalnoVikInformationUi,
                is MultipleZalnoVikInformationUi -> R.string.galsavex_validateSingular
                else -> R.string.galsavex_validatePlural
            })
    }

    /**
     * Both are resource ids, fixed for every bet type, not resolved colours or drawables.
     */
    override val color
            get() = R.color.colorPrimary

    override val icon
            get() = R.drawable.ic_validated_icon

    companion object
}
