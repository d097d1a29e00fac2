/*
 * Base view for a bet recap card: it inflates the shared recap layout, and bind fills that layout
 * from a ZalnoVikUi. Subclasses supply the icon, the accent color resource and the title, summary,
 * odds and bet-type bindings, which bind runs in a fixed order among the shared steps. The last
 * step picks a detail layout from the sealed information type, loads it into the recap_bet_detail
 * stub and fills it, so the lower part of the card depends on whether the bet is single, singles,
 * multiple or system.
 */
package com.jaldavex.androidsportmodule.features.recap

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jaldavex.androidsportmodule.core.ui.helpers.SportIconHelper
import com.jaldavex.sdk.widget.statusselection.StatusSelectionView
import shared.mobile.extensions.format.AmountFormatter
import shared.mobile.extensions.ui.getColorCompat
import shared.mobile.extensions.ui.getFontCompat
import shared.mobile.extensions.ui.setColorSpan
import shared.mobile.extensions.ui.setTypefaceSpan
import shared.mobile.extensions.ui.setVisible
import shared.mobile.extensions.ui.show
import shared.mobile.resources.ColorRes
import shared.mobile.resources.FontRes
import shared.mobile.resources.LayoutIds
import shared.mobile.resources.StringIds
import shared.mobile.resources.ViewIds

abstract class ZalnoVikView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Loaded once at construction and reused for every bold span that the bind helpers apply.
     */
    private val boldTypeface = context.getFontCompat(FontRes.bold)

    protected abstract val icon: Int

    protected abstract val color: Int

    /**
     * Sets the subclass icon, then fills the header through the hooks and shared helpers, and ends
     * with bindInformation, the only step here that inflates the detail stub.
     */
    fun bind(zalnoVikUi: ZalnoVikUi) {
        requireViewById<ImageView>(ViewIds.recap_icon).setImageResource(icon)

        bindTitle(zalnoVikUi)
        bindAmount(zalnoVikUi)
        bindSummary(zalnoVikUi)
        bindOdds(zalnoVikUi)
        bindBetType(zalnoVikUi)
        bindInformation(zalnoVikUi)
    }

    private fun bindAmount(zalnoVikUi: ZalnoVikUi) {
        findViewById<TextView>(ViewIds.recap_amount_title).setTextColor(context.getColorCompat(color))
        findViewById<TextView>(ViewIds.recap_amount_value).setTextColor(context.getColorCompat(color))
        requireViewById<TextView>(ViewIds.recap_amount_value).text = AmountFormatter.format(zalnoVikUi.amount)
    }

    private fun bindInformation(zalnoVikUi: ZalnoVikUi) {
        val zalnoVikInformation = zalnoVikUi.zalnoVikInformation
        // Because the information type is sealed, this when covers each subtype. Singles and
        // system show only a bet count, while single and multiple each get their own layout.
        when (zalnoVikInformation) {
            is SingleZalnoVikInformationUi -> bindSingle(zalnoVikInformation)

            is SinglesZalnoVikInformationUi -> {
                showBottomText(
                    StringIds.galsavex_recap_bettype_singles,
                    zalnoVikInformation.betCount
                )
            }

            is MultipleZalnoVikInformationUi -> {
                bindMultiple(zalnoVikInformation)
            }

            is SystemZalnoVikInformationUi -> {
                showBottomText(
                    StringIds.galsavex_recap_bettype_system,
                    zalnoVikInformation.betCount
                )
            }
        }
    }

    protected abstract fun bindTitle(zalnoVikUi: ZalnoVikUi)
    protected abstract fun bindSummary(zalnoVikUi: ZalnoVikUi)
    protected abstract fun bindOdds(zalnoVikUi: ZalnoVikUi)
    protected abstract fun bindBetType(zalnoVikUi: ZalnoVikUi)

    private fun bindSingle(information: SingleZalnoVikInformationUi) {
        // The stub's layout resource is set before show() so that the single-bet layout is the one
        // put in place. The views read below exist only after that.
        requireViewById<ViewStub>(ViewIds.recap_bet_detail).setLayoutResource(LayoutIds.view_betting_slip_recap_single)
        findViewById<ViewStub>(ViewIds.recap_bet_detail).show()
        requireViewById<TextView>(ViewIds.betting_slip_recap_event_name).text = information.eventName
        requireViewById<TextView>(ViewIds.betting_slip_recap_competition_name).text = information.competitionName

        val punctuation = context.getString(StringIds.punctuation_colonWithSpaces)

        // The selection name ends this text, after the market name and the colon punctuation
        // string, and the typeface span below targets that same selection name.
        val spannableSelection = "${information.marketName}$punctuation${information.selectionName}"

        requireViewById<TextView>(ViewIds.betting_slip_recap_result).text =
            SpannableString(spannableSelection)
                .apply { setTypefaceSpan(information.selectionName, boldTypeface) }

        requireViewById<ImageView>(ViewIds.betting_slip_recap_sport_image).setImageResource(SportIconHelper.getSportIcon(information.sportName))
    }

    private fun bindMultiple(information: MultipleZalnoVikInformationUi) {
        requireViewById<ViewStub>(ViewIds.recap_bet_detail).setLayoutResource(LayoutIds.view_betting_slip_recap_multiple)
        findViewById<ViewStub>(ViewIds.recap_bet_detail).show()

        // The boost line is visible when either boost is present and hidden when both are null.
        findViewById<TextView>(ViewIds.betting_slip_recap_multiple_boost).setVisible(information.multiplus != null || information.multiplusPeltaRix != null)
        // The header count is the number of selection statuses; for example, three statuses fill
        // the header string with 3.
        requireViewById<TextView>(ViewIds.betting_slip_recap_multiple_text).text = context.getString(
            StringIds.evtavio_multiple_header_title,
            information.statusSelections.size
        )

        findViewById<StatusSelectionView>(ViewIds.betting_slip_recap_multiple_selection).selectionStatusList =
            information.statusSelections

        val multiplus = information.multiplus
        if (multiplus != null) {
            // For percent 10, the text is the multi label followed by " 10% : " and the formatted
            // amount. The spans target that same formatted string, so both format calls must
            // produce the same text.
            val multiplusText = context.getString(StringIds.account_transactions_multi) +
                " ${multiplus.percent}% : ${AmountFormatter.format(multiplus.amount)}"

            requireViewById<TextView>(ViewIds.betting_slip_recap_multiple_boost).text =
                SpannableString(multiplusText).apply {
                    setTypefaceSpan(AmountFormatter.format(multiplus.amount), boldTypeface)
                    setColorSpan(
                        AmountFormatter.format(multiplus.amount),
                        context.getColorCompat(ColorRes.black)
                    )
                }
        }

        val peltaRix = information.multiplusPeltaRix
        // Runs after the multiplus block and writes the same TextView, so when both boosts are
        // set, the PeltaRix text is the one left showing.
        if (peltaRix != null) {
            val peltaRixText = context.getString(
                StringIds.zalnovik_multiple_subtitle_peltaRix,
                peltaRix.percent
            )

            requireViewById<TextView>(ViewIds.betting_slip_recap_multiple_boost).text =
                SpannableString(peltaRixText).apply {
                    setTypefaceSpan(peltaRix.percent.toString(), boldTypeface)
                    setColorSpan(
                        peltaRix.percent.toString(),
                        context.getColorCompat(ColorRes.black)
                    )
                }
        }
    }

    /**
     * Loads the bottom-text layout into the detail stub and formats the bet-type string with the
     * count as text; for example, a betCount of 4 is passed as "4".
     */
    private fun showBottomText(bettype: Int, value: Int) {
        requireViewById<ViewStub>(ViewIds.recap_bet_detail).setLayoutResource(LayoutIds.view_betting_slip_recap_bottom_text)
        findViewById<ViewStub>(ViewIds.recap_bet_detail).show()
        requireViewById<TextView>(ViewIds.betting_slip_recap_bottomText).text = context.getString(bettype, value.toString())
    }

    init {
        // Every child view that the bind helpers look up by id comes from this layout, so it is
        // inflated at construction, before any bind call.
        inflate(context, LayoutIds.view_bet_recap, this)
    }
}
