/*
 * Renders the header of a multiple-bet card from either a Cashout or a PlacedBet. Each setter
 * copies the fields it needs into private state and then calls bindHeader, which sets the title
 * count, the subtitle and the live icon. The subtitle shows multiplus info first, system-bet info
 * if there is no multiplus, and nothing otherwise. The ended flag is read only while binding, so
 * setEndedMode must come before setPlacedBet to take effect. The injected view model decides
 * liveness and which multiplus wording to use.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.shared.sdk.format.AmountFormatter
import app.shared.sdk.text.span.FontSpan
import app.shared.sdk.view.hide
import app.shared.sdk.view.loadFont
import app.shared.sdk.view.setVisible
import app.shared.sdk.view.show
import app.shared.sport.R
import app.shared.sport.injection.ComponentInjector
import com.jaldavex.androidsportmodule.core.ui.text.SpannableFormatter
import com.jaldavex.androidsportmodule.domain.cashout.model.Cashout
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBet
import com.jaldavex.androidsportmodule.features.main.evtavio.ui.model.MultipleBetHeaderViewModel
import javax.inject.Inject

class MultipleBetHeaderView

@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var viewModel: MultipleBetHeaderViewModel

    // Setting this does not rebind; it only affects the next updateSubtitle call.
    private var ended: Boolean = false

    private var betCount: Int = 0
    // multiplusAmount and multiplusPercent are updated only when multiplus is applied, and they
    // are read only in that case, so stale values never show.
    private var multiplusAmount: Double = 0.0
    private var multiplusPercent: Double = 0.0
    private var multiplusApplied: Boolean = false
    private var systemBetName: String? = null
    private var systemBetReference: String? = null
    private var isLive: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_multiple_bet_header, this, true)
        // Injection runs after inflation in init, so viewModel is ready before either setter asks
        // it whether the bet is live.
        ComponentInjector.fromView(this).inject(this)
    }

    fun setCashout(cashout: Cashout) {
        // The count comes from the cashout bet's details. Multiplus and system-bet state are
        // cleared, so a cashout header always has its subtitle hidden.
        betCount = cashout.cashoutBet.details.size
        multiplusApplied = false
        systemBetName = null
        systemBetReference = null
        isLive = viewModel.isCashoutBetLive(cashout.cashoutBet)
        bindHeader()
    }

    fun setEndedMode(ended: Boolean) {
        this.ended = ended
    }

    fun setPlacedBet(placedBet: PlacedBet) {
        // win matters only together with ended in updateSubtitle, where an ended winning bet hides
        // the multiplus subtitle.
        win = placedBet.isWin
        betCount = placedBet.betSelections.size
        multiplusApplied = placedBet.isMultiplusApplied
        if (multiplusApplied) {
            multiplusAmount = placedBet.multiplusAmount
            multiplusPercent = placedBet.multiplusPercent
        }
        val systemBetInfo = placedBet.systemBetInfo
        systemBetName = systemBetInfo?.name
        systemBetReference = systemBetInfo?.reference
        isLive = viewModel.isPlacedBetLive(placedBet)
        bindHeader()
    }

    private fun bindHeader() {
        requireViewById<TextView>(R.id.item_active_bet_multiple_title)
            .text = String.format(resources.getString(R.string.evtavio_multiple_header_title), betCount)
        updateSubtitleVisibility()
        findViewById<ImageView>(R.id.item_active_bet_live_icon).setVisible(isLive)
    }

    private var win: Boolean = false

    private fun updateSubtitleVisibility() {
        // The order of these branches sets the priority: a bet that has both multiplus applied and
        // system info shows the multiplus subtitle.
        when {
            multiplusApplied -> updateSubtitle()
            systemBetName != null -> bindSystemBetSubtitle()
            else -> {
                findViewById<ImageView>(R.id.item_active_bet_multiplus_icon).hide()
                findViewById<TextView>(R.id.item_active_bet_multiple_subtitle).hide()
            }
        }
    }

    private fun bindSystemBetSubtitle() {
        val systemBetLabel = systemBetName
        val systemBetRef = String.format(
            resources.getString(R.string.evtavio_system_header_reference),
            systemBetReference
        )

        // The multiplus icon is hidden so that only the system-bet text shows in this case.
        findViewById<ImageView>(R.id.item_active_bet_multiplus_icon).hide()

        // The label is followed by a space and then the formatted reference, and each part gets
        // its own text style.
        val stringBuilder = SpannableFormatter.from(
            context,
            SpannableFormatter.Part(R.style.BoldSmall, "$systemBetLabel "),
            SpannableFormatter.Part(R.style.BoldSmallGrey, systemBetRef)
        )
        // The bold font span covers the whole text from 0 to length, so both styled parts render
        // in the bold font.
        stringBuilder.setSpan(
            FontSpan(loadFont(R.font.bold)),
            0,
            stringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireViewById<TextView>(R.id.item_active_bet_multiple_subtitle)
            .text = stringBuilder
        findViewById<TextView>(R.id.item_active_bet_multiple_subtitle).show()
    }

    private fun updateSubtitle() {
        // The amount is formatted before the early return, but it is used only in the non-PeltaRix
        // wording.
        val amount = AmountFormatter.format(multiplusAmount)
        // An ended bet that won hides both the icon and the subtitle, even when multiplus was
        // applied.
        if (ended && win) {
            findViewById<ImageView>(R.id.item_active_bet_multiplus_icon).hide()
            findViewById<TextView>(R.id.item_active_bet_multiple_subtitle).hide()
            return
        }
        findViewById<ImageView>(R.id.item_active_bet_multiplus_icon).show()
        findViewById<TextView>(R.id.item_active_bet_multiple_subtitle).show()
        requireViewById<TextView>(R.id.item_active_bet_multiple_subtitle).text =
            if (viewModel.isPeltaRix()) {
                String.format(
                    resources.getString(R.string.zalnovik_multiple_subtitle_peltaRix),
                    multiplusPercent.toInt()
                )
            } else {
                String.format(
                    resources.getString(R.string.evtavio_multiple_subtitle),
                    multiplusPercent.toInt(), amount
                )
            }

    }
}
